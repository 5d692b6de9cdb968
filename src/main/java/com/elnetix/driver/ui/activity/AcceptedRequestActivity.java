/*
 * Drives an accepted ride through three slide steps. Arrival records a local timestamp and swaps
 * in the start slider. Start posts the time and position to the server; on success it saves the
 * ride id and a "started" status to preferences and swaps in the finish slider. Finish passes ids,
 * positions, fares and the waiting time to the fare screen and closes. Positions come from the
 * bound socket service's last fix, else from the ride's own points. The service is bound in
 * onResume and unbound in onPause, and its listener drives the movement warning and the return
 * Home after a rider cancellation.
 */
package com.elnetix.driver.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.request.StartRideRequest;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityAcceptedRequestActivityBinding;
import com.elnetix.driver.model.MyLocation;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.model.StartRide;
import com.elnetix.driver.socket.WebSocketService;
import com.elnetix.driver.ui.widget.SlideView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The trip screen of an accepted ride (extra NewRequestActivity.NEW_REQUEST). The driver slides once
 * arrived at the pick-up, slides to start the ride (providers/startRide) and slides to finish it,
 * which opens the fare screen. The toolbar's ride info opens RideInfoActivity, where the ride can be
 * cancelled. While bound to the socket service it shows the movement warning and returns Home when
 * the rider cancels.
 */
public class AcceptedRequestActivity extends BaseActivity implements View.OnClickListener,
        SlideView.OnSlideCompleteListener, WebSocketService.OnSocketEventListener {

    ActivityAcceptedRequestActivityBinding binding;
    private Ride ride;
    /**
     * Set when the service connects; position() checks it for null because it is unset until the
     * first connection.
     */
    WebSocketService webSocketService;
    /**
     * True only between onServiceConnected and onPause or a disconnect; onPause checks it so it
     * unbinds only after a bind has connected.
     */
    boolean mBound = false;
    /**
     * Becomes true only after a successful start and decides whether the navigate row targets the
     * drop-off or the pick-up.
     */
    private boolean started = false;
    /**
     * Epoch seconds: arrival at the pick-up and the start the server recorded.
     */
    private long arrivedAt, startedAt;
    /**
     * The position sent with the start request, kept so finishRide hands the fare screen the same
     * start point.
     */
    private double startLatitude, startLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accepted_request_activity);
        configureToolBar(binding.toolbar);
        // Every later step reads ids, points and fares from this ride.
        ride = getIntent().getParcelableExtra(NewRequestActivity.NEW_REQUEST);
        binding.setRide(ride);

        binding.btnArrived.setOnClickListener(this);
        binding.layoutNavigate.setOnClickListener(this);
        // All three sliders share this activity as listener; onSlideComplete tells them apart by
        // view id.
        binding.btnSliderArrive.setOnSlideCompleteListener(this);
        binding.btnSliderStart.setOnSlideCompleteListener(this);
        binding.btnSliderFinish.setOnSlideCompleteListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu item is built in code; onOptionsItemSelected matches the same id to open the
        // ride info screen.
        menu.add(Menu.NONE, R.id.action_ride_info, Menu.NONE, R.string.ride_info)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ride_info) {
            startActivity(new Intent(this, RideInfoActivity.class).putExtra(RideInfoActivity.EXTRA_RIDE, ride));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrived button and the arrive slider both lead to onArrived.
            case R.id.btn_arrived:
                onArrived();
                break;
            case R.id.layout_navigate:
                // Before the start succeeds the driver is sent to the pick-up, afterwards to the
                // drop-off.
                navigate(started ? ride.getDestination() : ride.getSource());
                break;
        }
    }

    @Override
    public void onSlideComplete(SlideView slideView) {
        switch (slideView.getId()) {
            case R.id.btn_slider_arrive:
                onArrived();
                break;
            case R.id.btn_slider_start:
                startRide();
                break;
            case R.id.btn_slider_finish:
                finishRide();
                break;
        }
    }

    private void onArrived() {
        // Epoch seconds, the same unit as startedAt, so finishRide can subtract them: arrival at
        // 1000 and start at 1240 gives a wait of 240.
        arrivedAt = System.currentTimeMillis() / 1000;
        binding.btnArrived.setVisibility(View.GONE);
        binding.btnSliderArrive.setVisibility(View.GONE);
        // The start slider appears only after arrival, so a ride cannot be started from this
        // screen before it.
        binding.btnSliderStart.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a maps app on the point; nothing happens where no app can show it.
     */
    private void navigate(MyLocation point) {
        if (point == null) {
            return;
        }
        try {
            // The geo URI centres on 0,0 and queries the point, e.g. "geo:0,0?q=12.5,77.3", which
            // maps apps show as a marker.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + point.getLatitude() + "," + point.getLongitude())));
        } catch (ActivityNotFoundException e) {
            log("No maps app: " + e.getMessage());
        }
    }

    /**
     * The service's last fix, else the ride's own point.
     */
    private double[] position(MyLocation fallback) {
        // The service's fix is preferred; while no service is connected, or it has no fix, the
        // fallback point is used.
        Location location = webSocketService != null ? webSocketService.getLastLocation() : null;
        if (location != null) {
            return new double[]{location.getLatitude(), location.getLongitude()};
        }
        if (fallback != null) {
            return new double[]{fallback.getLatitude(), fallback.getLongitude()};
        }
        // With neither source it returns 0,0 rather than null, so callers can index the array
        // without checks.
        return new double[]{0, 0};
    }

    private void startRide() {
        // Both callbacks hide the loading bar again.
        enableLoadingBar(true);
        // Taken before the call so that an answer without a positive start time falls back to the
        // moment of the request.
        final long now = System.currentTimeMillis() / 1000;
        final double[] start = position(ride.getSource());
        StartRideRequest startRideRequest = new StartRideRequest();
        startRideRequest.setRideId(ride.getRideId());
        startRideRequest.setStartDateTime(String.valueOf(now));
        startRideRequest.setStartLatitude(String.valueOf(start[0]));
        startRideRequest.setStartLongitude(String.valueOf(start[1]));
        // An empty address is sent when the ride has no pick-up point.
        startRideRequest.setAddress(ride.getSource() != null ? ride.getSource().getAddress() : "");
        getApplicationClass().getApiService().startRide(getPreferences().getString("login_token", ""), startRideRequest).enqueue(new Callback<JsonObjectResponse<StartRide>>() {
            @Override
            public void onResponse(@NonNull Call<JsonObjectResponse<StartRide>> call, @NonNull Response<JsonObjectResponse<StartRide>> response) {
                enableLoadingBar(false);
                // Only a 200 with a body counts as started; any other answer leaves the start
                // slider in place and goes to handleError.
                if (response.code() == 200 && response.body() != null) {
                    StartRide startRide = response.body().object;
                    started = true;
                    // The server's start time wins when positive; otherwise the local time taken
                    // before the request is used.
                    startedAt = startRide != null && startRide.getStarted() > 0 ? startRide.getStarted() : now;
                    startLatitude = start[0];
                    startLongitude = start[1];
                    // The fare screen falls back to "ride_id"; an empty "ride_status" means no ride in progress.
                    getPreferences().edit().putString("ride_id", ride.getRideId()).putString("ride_status", "started").apply();
                    binding.btnSliderStart.setVisibility(View.GONE);
                    binding.btnSliderFinish.setVisibility(View.VISIBLE);
                    ((TextView) binding.layoutNavigate.getChildAt(0)).setText(R.string.navigate_to_drop_off);
                    binding.txtAddress.setText(ride.getDestination() != null ? ride.getDestination().getAddress() : "");
                } else {
                    // Resetting the slider lets the driver slide to start again after the error.
                    binding.btnSliderStart.reset();
                    handleError(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObjectResponse<StartRide>> call, @NonNull Throwable t) {
                enableLoadingBar(false);
                binding.btnSliderStart.reset();
                // A network failure also resets the slider and shows the generic error.
                onError(null);
            }
        });
    }

    /**
     * Hands the ride to the fare screen with the extras it reads; the wait is the time from arrival
     * to start.
     */
    private void finishRide() {
        // The finish point is the service's fix, else the ride's destination.
        double[] finish = position(ride.getDestination());
        // With no recorded arrival the wait is 0; the max clamps a server start earlier than the
        // local arrival, so start 990 against arrival 1000 gives 0, not -10.
        long waitTime = arrivedAt > 0 ? Math.max(0, startedAt - arrivedAt) : 0;
        // Start coordinates go as doubles and every other value as a string; the fare screen reads
        // these keys.
        startActivity(new Intent(this, EnterFareActivityForTab.class)
                .putExtra("rideId", ride.getRideId())
                .putExtra("startDateTime", String.valueOf(startedAt))
                .putExtra("startLatitude", startLatitude)
                .putExtra("startLongitude", startLongitude)
                .putExtra("finishlatitude", finish[0])
                .putExtra("finishlongitude", finish[1])
                .putExtra("totalFare", String.valueOf(ride.getFareEstimate()))
                .putExtra("baseFare", String.valueOf(ride.getBaseFare()))
                .putExtra("totalWaitTime", String.valueOf(waitTime)));
        // Closing this screen keeps Back on the fare screen from returning to a finished trip.
        finish();
    }

    /********************
     * Service Handler
     **********************/
    @Override
    protected void onResume() {
        super.onResume();
        // The service is bound only when askListOfPermissions returns true for both location
        // permissions; 1006 is the request code passed with them.
        if (askListOfPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1006)) {
            bindService(new Intent(this, WebSocketService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBound) {
            // Clearing the listener before unbinding stops the service from calling back into a
            // paused activity.
            webSocketService.setOnSocketEventListener(null);
            unbindService(mConnection);
            mBound = false;
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            webSocketService = ((WebSocketService.LocalBinder) service).getService();
            webSocketService.setOnSocketEventListener(AcceptedRequestActivity.this);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared here; webSocketService keeps its last reference, and
            // onPause then skips the unbind.
            mBound = false;
        }
    };

    @Override
    public void onUserAuthenticated(String isOnTrip) {

    }

    @Override
    public void onMovementDetected(boolean showWarning) {
        // The warning text follows each movement event, shown when showWarning is true and hidden
        // otherwise.
        binding.txtMovementInfo.setVisibility(showWarning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRideCanceledByUser(BaseResponse baseResponse) {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        getAlertDialogBuilder(null, baseResponse.reply, false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clearing ride_status marks that no ride is in progress before leaving
                        // the trip.
                        getPreferences().edit().putString("ride_status", "").apply();
                        // CLEAR_TOP brings an existing Home screen forward and drops the screens
                        // above it.
                        startActivity(new Intent(AcceptedRequestActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                }).show();
    }

    @Override
    public void upComingRideAccepted(String rideId) {

    }
}
