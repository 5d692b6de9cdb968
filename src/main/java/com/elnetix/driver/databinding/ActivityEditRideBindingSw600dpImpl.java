package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Variant for the sw600dp tag. Only res/layout is shipped, so it binds the same views and
 * slots as the default variant.
 */
public class ActivityEditRideBindingSw600dpImpl extends ActivityEditRideBindingImpl {

    /**
     * Passes both arguments straight through. All view lookup and the font pass happen in the
     * parent constructor.
     */
    public ActivityEditRideBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
