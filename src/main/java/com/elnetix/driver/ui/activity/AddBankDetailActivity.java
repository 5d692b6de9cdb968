/*
 * Posts the driver's payout bank details when the add button is pressed. The layout edits a fresh
 * BankDetail held by the binding, and addBankDetail sends that model with the current language and
 * the saved login token. A 200 answer shows the server's reply through onInfo; other codes go to
 * handleError, and a network failure shows the generic error.
 */
package com.elnetix.driver.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityAddBankdetailBinding;
import com.elnetix.driver.model.BankDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for the driver's payout bank account. The fields edit a BankDetail through the binding, and
 * the model is posted as it stands; the server checks it and answers with the text shown.
 */
public class AddBankDetailActivity extends BaseActivity {

    private ActivityAddBankdetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bankdetail);
        configureToolBar(binding.toolbar);
        // Each opening starts from an empty model, so nothing already saved is pre-filled.
        binding.setBankdetail(new BankDetail());
    }

    /**
     * Only the add button sends the request; any other view passed in is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add_bank) {
            addBankDetail();
        }
    }

    private void addBankDetail() {
        enableLoadingBar(true);
        // No field is checked here; the model goes out as the form left it and the server decides
        // whether it is valid.
        getApplicationClass().getApiService().addBankDetail(getCurrentLanguage(), getPreferences().getString("login_token", ""), binding.getBankdetail())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        enableLoadingBar(false);
                        if (response.code() == 200) {
                            // A 200 answer is read as carrying a body whose reply text is shown to
                            // the driver.
                            onInfo(response.body().reply, true);
                        } else {
                            handleError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        enableLoadingBar(false);
                        // The stack trace goes to the log before the generic error is shown.
                        t.printStackTrace();
                        onError(null);
                    }
                });
    }
}
