package com.elnetix.driver.base.fragment;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.elnetix.driver.Application;
import com.elnetix.driver.base.activity.BaseActivity;

import retrofit2.Response;

/**
 * Base of the fragments hosted by a BaseActivity. Feedback (loading, errors, info) goes to the
 * host; once the fragment is detached, as when an answer arrives after the screen closed, it is
 * dropped.
 */
public class BaseFragment extends Fragment {

    private BaseActivity getBaseActivity() {
        // Null when the fragment is detached or has another kind of host. The callers then do
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        }
        return null;
    }

    public void enableLoadingBar(boolean enable) {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.enableLoadingBar(enable);
        }
    }

    public Application getApplicationClass() {
        // Comes from the process rather than the host, so it also works while the fragment is
        // detached.
        return Application.getInstance();
    }

    public SharedPreferences getPreferences() {
        // Uses the application context, so it works while detached. It is the same store that
        // BaseActivity uses.
        return PreferenceManager.getDefaultSharedPreferences(Application.getInstance());
    }

    /**
     * Code of the language the driver chose, "en" until one is saved.
     */
    public String getCurrentLanguage() {
        return getPreferences().getString("lang", "en");
    }

    public void handleError(Response<?> response) {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.handleError(response);
        }
    }

    public void onError(String message) {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.onError(message);
        }
    }

    public void onInfo(String message) {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.onInfo(message);
        }
    }
}
