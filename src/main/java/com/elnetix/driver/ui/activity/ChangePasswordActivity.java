/*
 * Lets the user change their password. onCreate binds the layout, and removeErrors attaches
 * listeners that clear field errors on touch or submit from the keyboard. changePassword runs
 * validateAllField first and then sends the current language, the stored login token and the old
 * and new passwords through the API service. An HTTP 200 reply shows the server's message in a
 * dialog whose OK button closes the screen; any other code goes to handleError, and a network
 * failure goes to onError. The loading bar is turned on before the call and off in both callbacks.
 */
package com.elnetix.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityChangePasswordBinding;
import com.elnetix.driver.utility.StringUtility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {
    private ActivityChangePasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding has to be set here, before configureToolBar and removeErrors, because both read
        // views from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        configureToolBar(mBinding.toolbar);
        removeErrors();
    }

    /**
     * This is public and takes a View, so the layout can wire it as a click handler. Only the
     * change-password button starts a request, and any other view is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_change_pass) {
            changePassword();
        }
    }

    /**
     * No request is sent unless validateAllField returns true. The values sent are trimmed, as is
     * the new password's length check; the match check runs on the untrimmed text.
     */
    public void changePassword() {
        if (validateAllField()) {
            enableLoadingBar(true);
            getApplicationClass().getApiService().changePassword(getCurrentLanguage(), getPreferences().getString("login_token", ""), mBinding.edtOldPassword.getText().toString().trim(), mBinding.edtNewPassword.getText().toString().trim())
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // Only exactly 200 counts as success; a 201, for example, goes to
                            // handleError. response.body().reply is read only on this branch.
                            if (response.code() == HttpURLConnection.HTTP_OK) { //for success request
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
                            // This runs after both branches, so the loading bar hides whether the
                            // reply was a success or an error.
                            enableLoadingBar(false);
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            enableLoadingBar(false);
                            try {
                                t.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            onError(null);
                        }
                    });
        }
    }

    /**
     * @return true if all fields are validated properly
     */
    public boolean validateAllField() {
        // Every check runs even after an earlier one fails, so all field errors show at once
        // instead of only the first.
        boolean isValid = true;
        // The old password's error is set when it fails but is not cleared here when it passes. It
        // goes away through the touch listener in removeErrors.
        if (!StringUtility.validateEditText(mBinding.edtOldPassword)) {
            isValid = false;
            setFieldError(mBinding.inputLayoutOldPassword, getString(R.string.error_password_blank));
        }
        // The new password needs at least 6 characters once trimmed, as it is sent. For example,
        // "12345" fails and "123456" passes.
        if ((mBinding.edtNewPassword.getText().toString().trim().length()) < 6) {
            setFieldError(mBinding.inputLayoutNewPassword, getString(R.string.error_password_invalid));
            isValid = false;
        } else
            setFieldError(mBinding.inputLayoutNewPassword, null);

        // The comparison is exact and untrimmed, so "abc123 " against "abc123" fails even though
        // the trimmed values sent would match. Two equal blank fields pass here but are caught by
        // the length check above.
        if (!mBinding.edtNewPassword.getText().toString().equals(mBinding.edtConfirmPassword.getText().toString())) {
            setFieldError(mBinding.inputLayoutConfirmPassword, getString(R.string.error_match_password));
            isValid = false;
        } else
            setFieldError(mBinding.inputLayoutConfirmPassword, null);

        return isValid;
    }


    /**
     * Only the old and new password fields clear their errors on touch. The confirm field's error
     * is cleared only when validation of the match passes.
     */
    public void removeErrors() {
        mBinding.edtOldPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setFieldError(mBinding.inputLayoutOldPassword, null);
                return false;
            }
        });

        mBinding.edtNewPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setFieldError(mBinding.inputLayoutNewPassword, null);
                return false;
            }
        });

        // Pressing Done on the confirm field submits the same way as the button, validation
        // included. Returning false lets the default editor action handling still run.
        mBinding.edtConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    changePassword();
                }
                return false;
            }
        });
    }
}
