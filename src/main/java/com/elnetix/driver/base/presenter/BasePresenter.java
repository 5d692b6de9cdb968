/*
 * Base presenter that holds one view, set through setView. It derives preferences, a
 * ContentResolver and the Application instance from that view's Context.
 */
package com.elnetix.driver.base.presenter;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elnetix.driver.Application;
import com.elnetix.driver.base.view.IBaseView;

public class BasePresenter<I extends IBaseView> {

    I iView;

    public I getView() {
        return this.iView;
    }

    public void setView(I view) {
        this.iView = view;
    }

    /**
     * setView must have been called with a non-null view first; otherwise iView is null and this
     * throws NullPointerException, as does getContentResolver.
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.iView.getContext());
    }

    public ContentResolver getContentResolver() {
        return this.iView.getContext().getContentResolver();
    }

    /**
     * Uses the runtime class, so each subclass reports its own name rather than BasePresenter.
     */
    public String tag() {
        return this.getClass().getSimpleName();
    }

    /**
     * The cast holds only when the application context is com.elnetix.driver.Application; any other
     * type throws ClassCastException.
     */
    public Application getApplicationClass() {
        return (Application) this.iView.getContext().getApplicationContext();
    }
}
