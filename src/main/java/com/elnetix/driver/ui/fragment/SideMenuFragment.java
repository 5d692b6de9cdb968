/*
 * Wires every drawer row to one click handler that starts that row's screen with no extras. The
 * logout row instead calls the server, and only on a 200 answer does it wipe the preferences from
 * getPreferences and restart at login with an empty back stack. Errors go through the base
 * fragment's handleError or onError and leave the stored session in place.
 */
package com.elnetix.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.fragment.BaseFragment;
import com.elnetix.driver.databinding.FragmentSideMenuBinding;
import com.elnetix.driver.ui.activity.ChangeLanguageActivity;
import com.elnetix.driver.ui.activity.ChangePasswordActivity;
import com.elnetix.driver.ui.activity.ConnectPrinterActivity;
import com.elnetix.driver.ui.activity.DriverReportsActivity;
import com.elnetix.driver.ui.activity.LoginActivity;
import com.elnetix.driver.ui.activity.MyEarningsActivity;
import com.elnetix.driver.ui.activity.RideHistoryActivity;
import com.elnetix.driver.ui.activity.SetOnlineActivity;
import com.elnetix.driver.ui.activity.UpComingBookingsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The drawer menu of the home screen: each row opens a screen, and the last one logs the driver out.
 */
public class SideMenuFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false: the fragment manager adds the returned root to the
        // container itself, and the container only supplies layout parameters.
        FragmentSideMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_side_menu, container, false);
        binding.txtSetOnline.setOnClickListener(this);
        binding.txtMyEarnings.setOnClickListener(this);
        binding.txtChangePassword.setOnClickListener(this);
        binding.txtChangeLanguage.setOnClickListener(this);
        binding.txtRideHistory.setOnClickListener(this);
        binding.txtUpcomingBookings.setOnClickListener(this);
        binding.txtPrinter.setOnClickListener(this);
        binding.txtDriverReports.setOnClickListener(this);
        binding.txtLogout.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Rows are told apart by view id; an id not listed falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_set_online:
                startActivity(new Intent(getActivity(), SetOnlineActivity.class));
                break;
            case R.id.txt_upcoming_bookings:
                startActivity(new Intent(getActivity(), UpComingBookingsActivity.class));
                break;
            case R.id.txt_my_earnings:
                startActivity(new Intent(getActivity(), MyEarningsActivity.class));
                break;
            case R.id.txt_change_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.txt_change_language:
                startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
                break;
            case R.id.txt_ride_history:
                startActivity(new Intent(getActivity(), RideHistoryActivity.class));
                break;
            case R.id.txt_printer:
                startActivity(new Intent(getActivity(), ConnectPrinterActivity.class));
                break;
            case R.id.txt_driver_reports:
                startActivity(new Intent(getActivity(), DriverReportsActivity.class));
                break;
            case R.id.txt_logout:
                logOut();
                break;
        }
    }

    /**
     * Ends the session on the server, then forgets it here and returns to the sign-in screen.
     */
    private void logOut() {
        enableLoadingBar(true);
        // Sends the current language and the stored login_token, or an empty string when none is
        // stored. Retrofit on Android delivers the answer on the main thread, so the callbacks can
        // touch views and start activities.
        getApplicationClass().getApiService().logOut(getCurrentLanguage(), getPreferences().getString("login_token", "")).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                enableLoadingBar(false);
                // Only HTTP 200 ends the session here; any other status, including other 2xx
                // codes, goes to handleError.
                if (response.code() == 200) {
                    // commit writes synchronously, so the cleared values are already stored before
                    // the login screen starts and reads them.
                    getPreferences().edit().clear().commit();
                    // NEW_TASK with CLEAR_TASK removes every existing activity of the task, so
                    // Back from login cannot return to a signed-in screen.
                    startActivity(new Intent(getActivity(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network or parsing failure hides the spinner and leaves the session as it was.
                enableLoadingBar(false);
                onError(null);
            }
        });
    }
}
