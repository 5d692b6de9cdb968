/*
 * Lets the driver send a help request about one ride, given as the Parcelable passed under
 * EXTRA_RIDE. Tapping submit sends the ride id, the spinner's selected subject and the description
 * text with the login token. The server's reply is shown through onInfo with its second argument
 * true, while error codes go to handleError and failures to onError.
 */
package com.elnetix.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityNeedHelpBinding;
import com.elnetix.driver.model.Ride;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedHelpActivity extends BaseActivity {

    /**
     * Intent key under which callers must put the Ride; without it, submit does nothing.
     */
    public static final String EXTRA_RIDE = "ride";

    ActivityNeedHelpBinding binding;

    Ride ride;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_need_help);
        configureToolBar(binding.toolbar);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_RIDE))
            ride = intent.getParcelableExtra(EXTRA_RIDE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitHelp();
                break;
        }
    }

    /**
     * Returns silently when no ride was passed, so no request is sent and no message is shown.
     */
    private void submitHelp() {
        if (ride == null)
            return;

        if (validateAllFields()) {
            enableLoadingBar(true);

            // The subject is sent as the text of the spinner's selected item, so it follows the
            // spinner's entries as displayed.
            getApplicationClass().getApiService().needHelp(getCurrentLanguage(), getPreferences().getString("login_token", ""),
                    ride.getRideId(), binding.spSubject.getSelectedItem().toString(), binding.edtDescription.getText().toString())
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // On a response the loading bar is cleared after the message is
                            // handled, on a failure before onError; either way it ends hidden.
                            if (response.code() == 200) {
                                onInfo(response.body().reply, true);
                            } else {
                                handleError(response);
                            }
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

    private boolean validateAllFields() {
        return true;
    }
}
