/*
 * Shows the ride passed in the intent through data binding and sends the screen's buttons to three
 * other screens, each handed this same ride or its id.
 */
package com.elnetix.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityRideHistoryDetailBinding;
import com.elnetix.driver.model.Ride;

/**
 * One past ride: fares, taxes and rating; asks for help with it, prints its receipt again, or
 * opens the edited receipt.
 */
public class RideHistoryDetailActivity extends BaseActivity {

    public static final String EXTRA_RIDE = "ride";

    private Ride ride;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRideHistoryDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ride_history_detail);
        configureToolBar(binding.toolbar);
        // The intent must carry EXTRA_RIDE: onClick passes this ride on, and the reprint branch
        // calls getRideId on it.
        ride = getIntent().getParcelableExtra(EXTRA_RIDE);
        binding.setItem(ride);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_help:
                startActivity(new Intent(this, NeedHelpActivity.class).putExtra(NeedHelpActivity.EXTRA_RIDE, ride));
                break;
            case R.id.btn_reprint:
                // The printer screen gets only the ride id, plus "from" set to "history".
                startActivity(new Intent(this, SelectPrinterActivity.class)
                        .putExtra("rideId", ride.getRideId())
                        .putExtra("from", "history"));
                break;
            case R.id.btn_edit:
                startActivity(new Intent(this, EditRideActivity.class).putExtra(EditRideActivity.EXTRA_RIDE, ride));
                break;
        }
    }
}
