/*
 * Loads a past ride from the intent into the binding and, when print is pressed, checks the form
 * before anything leaves the screen. Validation runs every check so all failing fields show their
 * errors at once. On success the trimmed amounts, the chosen payment option and the reason are
 * bundled with the ride id and a "from" value of "edit", and the printer screen is opened with
 * them. Nothing is sent to the server from this screen.
 */
package com.elnetix.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityEditRideBinding;
import com.elnetix.driver.model.Ride;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Corrects what was collected for a past ride (amount collected, actual fare, returned amount,
 * payment option and reason) and prints the edited receipt through the printer screen.
 */
public class EditRideActivity extends BaseActivity {

    /**
     * Key callers must use for the Parcelable ride this screen reads in onCreate.
     */
    public static final String EXTRA_RIDE = "ride";

    private ActivityEditRideBinding mBinding;
    private Ride ride;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_ride);
        configureToolBar(mBinding.toolbar);
        ride = getIntent().getParcelableExtra(EXTRA_RIDE);
        mBinding.setRide(ride);
    }

    public void onClick(View view) {
        // Only the print button acts, and only when every field passes validation.
        if (view.getId() == R.id.btn_print && validateAllFields()) {
            Bundle bundle = new Bundle();
            bundle.putString("rideId", ride.getRideId());
            // The "edit" marker goes with the bundle, alongside the corrected values the printer
            // screen receives.
            bundle.putString("from", "edit");
            bundle.putString("amountCollected", mBinding.edtAmountCollected.getText().toString().trim());
            bundle.putString("actualFare", mBinding.edtActualFare.getText().toString().trim());
            bundle.putString("returnedAmount", mBinding.edtReturnedAmount.getText().toString().trim());
            // The payment option is passed as the spinner's selected item text, the same text the
            // reason check compares.
            bundle.putString("selected_option", mBinding.spPaymentOption.getSelectedItem().toString());
            bundle.putString("reason", mBinding.edtReason.getText().toString().trim());
            startActivity(new Intent(this, SelectPrinterActivity.class).putExtras(bundle));
        }
    }

    /**
     * Each amount must be a number; "Non payment" needs a reason, as when the ride was finished.
     */
    private boolean validateAllFields() {
        // The &= chain runs every check even after one fails, so each bad field gets its own error
        // in a single press.
        boolean valid = validateAmount(mBinding.inputLayoutAmountCollected, mBinding.edtAmountCollected);
        valid &= validateAmount(mBinding.inputLayoutActualFare, mBinding.edtActualFare);
        valid &= validateAmount(mBinding.inputLayoutReturnedAmount, mBinding.edtReturnedAmount);
        // Case is ignored, and a reason of only spaces trims to empty and fails, e.g. option "non
        // payment" with reason "  " is rejected.
        if (mBinding.spPaymentOption.getSelectedItem().toString().equalsIgnoreCase("Non payment")
                && mBinding.edtReason.getText().toString().trim().isEmpty()) {
            setFieldError(mBinding.inputLayoutReason, getString(R.string.error_reason_required));
            valid = false;
        } else {
            // Clearing the error here removes a message left from an earlier failed press.
            setFieldError(mBinding.inputLayoutReason, null);
        }
        return valid;
    }

    private boolean validateAmount(TextInputLayout inputLayout, EditText editText) {
        try {
            // Anything Double.parseDouble accepts passes, such as "12.50"; empty text or "12,50"
            // throws and gets the amount error.
            Double.parseDouble(editText.getText().toString().trim());
            setFieldError(inputLayout, null);
            return true;
        } catch (NumberFormatException e) {
            setFieldError(inputLayout, getString(R.string.error_amount_required));
            return false;
        }
    }
}
