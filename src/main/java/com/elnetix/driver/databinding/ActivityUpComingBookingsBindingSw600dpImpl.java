package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Only res/layout is shipped, so the sw600dp variant binds the same views as the default one.
 */
public class ActivityUpComingBookingsBindingSw600dpImpl extends ActivityUpComingBookingsBindingImpl {
    /**
     * Adds nothing of its own; the default binding's slots and casts apply unchanged.
     */
    public ActivityUpComingBookingsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
