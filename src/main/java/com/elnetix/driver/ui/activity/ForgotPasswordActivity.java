/*
 * Sends a password-reset request for the typed email. The button click validates the email field
 * first, and only a valid address triggers the call. The call sends the current language and the
 * trimmed email, and a 200 answer shows the server's reply in a dialog whose OK closes the screen.
 */
package com.elnetix.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityForgotPasswordBinding;
import com.elnetix.driver.utility.StringUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    private ActivityForgotPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        configureToolBar(mBinding.toolbar, R.color.white);
    }

    public void onClick(View v) {
        // Other views routed here are ignored.
        if (v.getId() == R.id.btn_forgot_pass) {
            if (validateAllFields()) {
                forgotPassword();
            }
        }
    }


    public void forgotPassword() {
        enableLoadingBar(true);


        getApplicationClass().getApiService().forgotPassword(getCurrentLanguage(), mBinding.edtEmail.getText().toString().trim()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                enableLoadingBar(false);
                // Only 200 counts as success. Any other code goes to handleError and the screen
                // stays open.
                if (response.code() == 200) {
                    // The dialog text is the server's own reply message.
                    getAlertDialogBuilder(null, response.body().reply, false)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                enableLoadingBar(false);
                try {
                    t.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A network failure ends in onError with no response.
                onError(null);
            }
        });
    }


    private boolean validateAllFields() {
        // The field's error is set on failure and cleared on success, so a stale message
        // disappears once the email is corrected.
        boolean validData = true;
        if (!StringUtility.validateEmail(mBinding.edtEmail)) {
            validData = false;
            setFieldError(mBinding.inputLayoutEmail, getString(R.string.error_email_invalid));
        } else {
            setFieldError(mBinding.inputLayoutEmail, null);
        }
        return validData;
    }
}
