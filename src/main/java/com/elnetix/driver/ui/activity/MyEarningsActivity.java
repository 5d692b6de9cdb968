/*
 * Shows the driver's earnings for a date range and lets them request a payout or finish account
 * verification. onCreate runs getEarnings once, which fills a default 30-day range, fetches the
 * earnings for that range with the login token and binds the result to the layout. Each date field
 * opens a picker that changes one end of the range and fetches again. The payout button reads the
 * last fetched MyEearning to choose between a payout request, the account web page and the bank
 * detail screen. The from and to calendars are created in getEarnings, so the pickers depend on it
 * having run first.
 */
package com.elnetix.driver.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityMyEarningsBinding;
import com.elnetix.driver.model.MyEearning;
import com.elnetix.driver.stripe.StripeWebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEarningsActivity extends BaseActivity {

    ActivityMyEarningsBinding binding;

    int dateFromClick = 0, dateToClick = 0;

    /**
     * Range bounds at local midnight, created lazily by getEarnings; the pickers read them for
     * their start values and change them in place.
     */
    Calendar from, to;

    /**
     * Holds the last fetched earnings; until the first response arrives it is a freshly built
     * object, which the payout button still reads.
     */
    MyEearning myEearning = new MyEearning();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_earnings);
        configureToolBar(binding.toolbar);

        getEarnings();
    }

    private void setFromDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        binding.edtFrom.setText(sdf.format(from.getTimeInMillis()));
    }

    private void setToDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        binding.edtTo.setText(sdf.format(to.getTimeInMillis()));
    }

    /**
     * Fetches earnings for the range, filling the range first if it is unset, and sends the
     * request only when from lies before to; otherwise it shows a toast and sends nothing.
     */
    private void getEarnings() {
        if (from == null || to == null) {
            // The default range ends today at 00:00:00 local time and starts 30 days earlier at
            // the same hour, so the two request values usually differ by 30 × 86,400 = 2,592,000
            // seconds, less or more only if a daylight-saving change falls inside.
            to = Calendar.getInstance(TimeZone.getDefault());
            to.set(Calendar.HOUR_OF_DAY, 0);
            to.set(Calendar.MINUTE, 0);
            to.set(Calendar.SECOND, 0);

            from = Calendar.getInstance(TimeZone.getDefault());
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            from.add(Calendar.DATE, -30);

            setFromDate();
            setToDate();
        }

        if (from.before(to)) {

            enableLoadingBar(true);
            // The bounds are sent as epoch seconds, so the millisecond values are divided by 1000.
            getApplicationClass().getApiService().getMyEarnings(getCurrentLanguage(), getPreferences().getString("login_token", ""), from.getTimeInMillis() / 1000, to.getTimeInMillis() / 1000).enqueue(new Callback<JsonObjectResponse<MyEearning>>() {
                @Override
                public void onResponse(Call<JsonObjectResponse<MyEearning>> call, Response<JsonObjectResponse<MyEearning>> response) {
                    enableLoadingBar(false);

                    if (response.code() == 200) {

                        // The body object both drives the data-bound layout and is kept for the
                        // payout button's decision.
                        binding.setMyEarning(response.body().object);
                        myEearning = response.body().object;

                        // The label follows the verification flag, so the one button means either
                        // payout or verification.
                        if (myEearning.stripe_verified) {
                            binding.btnRequestPayout.setText("Request Payout");

                        }
                        else {
                            binding.btnRequestPayout.setText("Verify Account");
                        }

                    } else {
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(Call<JsonObjectResponse<MyEearning>> call, Throwable t) {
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
        else {
            toast(R.string.invalid_date_selection);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.edt_from:

                new DatePickerDialog(this, R.style.AppTheme_AlertDialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The chosen day is built at 00:00:00 and applied only if it lies before
                        // the current end, then earnings are fetched again; getEarnings checks the
                        // order a second time.
                        Calendar temp = Calendar.getInstance(TimeZone.getDefault());
                        temp.set(year, month, dayOfMonth, 0, 0, 0);

                        if (temp.before(to)) {
                            from.set(year, month, dayOfMonth, 0, 0, 0);

                            setFromDate();
                            getEarnings();
                        }
                        else {
                            toast(R.string.invalid_date_selection);
                        }
                    }
                }, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.edt_to:

                new DatePickerDialog(this, R.style.AppTheme_AlertDialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Mirror of the start picker: the new end is applied only if the current
                        // start lies before it.
                        Calendar temp = Calendar.getInstance(TimeZone.getDefault());
                        temp.set(year, month, dayOfMonth, 0, 0, 0);

                        if (from.before(temp)) {
                            to.set(year, month, dayOfMonth, 0, 0, 0);

                            setToDate();
                            getEarnings();
                        }
                        else {
                            toast(R.string.invalid_date_selection);
                        }
                    }
                }, to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.btn_request_payout:

                // A payout needs a verified account and an outstanding balance of at least 10:
                // 9.99 shows the insufficient-balance toast, 10 sends the request.
                if (myEearning.stripe_verified) {
                    binding.btnRequestPayout.setText("Request Payout");

                    if(myEearning.outstanding_earnings >= 10){
                        requestPayout();
                    }else{
                        Toast.makeText(this,"You have insufficient balance.",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    binding.btnRequestPayout.setText("Verify Account");

                    // An unverified account with bank data on file opens the account URL in a web
                    // view; with no bank data the driver is sent to add bank details first.
                    if(myEearning.bank_data.size() > 0) {
                        startActivity(StripeWebViewActivity.getIntent(this, myEearning.getStripeAccountUrl(), "Request Payout"));
                    }else{
                        Intent intent = new Intent(MyEarningsActivity.this, AddBankDetailActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Asks the server for a payout using only the language and login token; a 200 shows the reply
     * text through onInfo and other codes go to handleError. The earnings on screen are not
     * fetched again afterwards.
     */
    private void requestPayout(){
        enableLoadingBar(true);
        getApplicationClass().getApiService().requestPayout(getCurrentLanguage(),getPreferences().getString("login_token","")).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                enableLoadingBar(false);
                if (response.code() == 200) {
                    onInfo(response.body().reply);
                } else {
                    handleError(response);
                }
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
