package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Default variant of the forgot-password binding. Both variants share one layout and the same
 * slots, so it reuses the sw600dp implementation as is.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBindingSw600dpImpl {

    /**
     * Adds nothing of its own. Unlike the other screens here, the default class extends the
     * sw600dp one.
     */
    public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
