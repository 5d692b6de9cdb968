/*
 * Shows the ride passed in the launching Intent and lets the driver cancel it through a bound
 * WebSocketService. The activity binds to the service in onResume and unbinds in onPause. When the
 * connection arrives, it keeps the service and registers itself as the service's socket event
 * listener. The cancel button opens a bottom sheet whose reason rows each call cancelRide with
 * their own text. A successful acknowledgement, or a rider cancellation pushed through
 * onRideCanceledByUser, returns the driver to HomeActivity and finishes this screen.
 */
package com.elnetix.driver.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityRideInfoBinding;
import com.elnetix.driver.databinding.BottomsheetCancelRideOptionsBinding;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.socket.WebSocketService;

import io.socket.client.Ack;

public class RideInfoActivity extends BaseActivity implements WebSocketService.OnSocketEventListener {

    /**
     * Intent extra key under which a Parcelable Ride is expected; onCreate reads it.
     */
    public static final String EXTRA_RIDE = "ride";
    ActivityRideInfoBinding binding;
    /**
     * Set only in onCreate from the Intent; stays null when the extra is absent.
     */
    private Ride ride;
    private BottomSheetDialog canceRideOptions;
    /**
     * Assigned in onServiceConnected; while it is null, cancelRide returns without doing anything.
     */
    WebSocketService webSocketService; //Reference to service
    boolean mBound = false; //To check whether WebSocket service is bound or not
    private boolean firstTime = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ride_info);

        configureToolBar(binding.toolbar);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_RIDE)) {
            ride = intent.getParcelableExtra(EXTRA_RIDE);
        }

        if (ride != null) {
            binding.setRide(ride);
        } else {
            // This branch runs only when ride is null, so the logged text always ends in null.
            log("Invalid ride info: " + ride);
        }
    }

    /*********************
     * Button click handler
     *******************/
    public void onClick(View v) {

        // Only btn_cancel is handled; clicks from any other view id do nothing.
        switch (v.getId()) {

            case R.id.btn_cancel:
                showCancelOptionsBottomSheet();
                break;
        }
    }

    /*
     * Bottomsheet for showing cancel ride options
     * */
    private void showCancelOptionsBottomSheet() {
        // Inflated with a null parent because the BottomSheetDialog supplies the container once
        // setContentView is called.
        BottomsheetCancelRideOptionsBinding cancelRideOptionsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottomsheet_cancel_ride_options, null, false);
        canceRideOptions = new BottomSheetDialog(this);
        canceRideOptions.setContentView(cancelRideOptionsBinding.getRoot());
        // Together with setCancelable(false), the sheet closes only through the don't-cancel
        // button or after a successful cancellation.
        canceRideOptions.setCanceledOnTouchOutside(false);
        canceRideOptions.setCancelable(false);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_dont_cancel) {
                    if (canceRideOptions!=null && canceRideOptions.isShowing())
                    canceRideOptions.dismiss();
                } else {
                    // Every other view wired to this listener below is a reason row, so its
                    // displayed text becomes the reason string sent to the server.
                    TextView reason = (TextView) view;
                    cancelRide(reason.getText().toString());
                }
            }
        };
        // One listener is shared by the four reason rows and the don't-cancel button, and it tells
        // them apart by view id.
        cancelRideOptionsBinding.txtRideNoShow.setOnClickListener(onClickListener);
        cancelRideOptionsBinding.txtRideRequestedCancel.setOnClickListener(onClickListener);
        cancelRideOptionsBinding.txtWrongAddressShown.setOnClickListener(onClickListener);
        cancelRideOptionsBinding.txtOthers.setOnClickListener(onClickListener);
        cancelRideOptionsBinding.btnDontCancel.setOnClickListener(onClickListener);
        canceRideOptions.show();

    }

    private void cancelRide(String reason) {
        if (webSocketService != null) {
            // The loading bar stays visible until the acknowledgement callback hides it.
            enableLoadingBar(true);
            webSocketService.cancelRide(ride.getRideId(), reason, ride.getRideType(), new Ack() {
                @Override
                public void call(Object... args) {
                    enableLoadingBar(false);
                    // UI work from the acknowledgement is posted with runOnUiThread, and it is
                    // skipped once the activity is finishing.
                    if (!isFinishing())
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first acknowledgement argument is parsed as JSON into
                                // BaseResponse. Status 200 means success; any other status shows
                                // the reply text through onError.
                                BaseResponse responseForCancelRideRequest = new Gson().fromJson(args[0].toString(), BaseResponse.class);
                                if (responseForCancelRideRequest.status == 200) {
                                    if (canceRideOptions!=null && canceRideOptions.isShowing())
                                    canceRideOptions.dismiss();
                                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity in
                                    // the task and removes the activities above it.
                                    startActivity(new Intent(RideInfoActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    finish();
                                } else {
                                    onError(responseForCancelRideRequest.reply);
                                }
                            }
                        });
                }
            });
        }
    }

    /********************
     * Service Handler
     **********************/
    @Override
    protected void onResume() {
        super.onResume();
        // Because binding happens here and unbinding in onPause, the socket listener is attached
        // only while the screen is in the foreground.
        bindToService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unBindService();
    }

    //////////////////////////BIND to SERVICE ///////////////////
    private void bindToService() {
        // Binds only when askListOfPermissions returns true for both location permissions under
        // request code 1006; otherwise webSocketService stays null and cancelRide does nothing.
        // mBound is set as soon as the bind is made, so onPause unbinds even before the
        // connection callback runs.
        if (askListOfPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1006))

            mBound = bindService(new Intent(this, WebSocketService.class), mConnection, Context.BIND_AUTO_CREATE);

    }

    private void unBindService() {
        //unbind this service from current context
        if (mBound) {
            // Guarded by mBound so that unbindService is called only after a successful
            // bindService.
            unbindService(mConnection);
            mBound = false;
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service's onBind returns its LocalBinder, which holds for a
            // bind within the same process.
            WebSocketService.LocalBinder binder = (WebSocketService.LocalBinder) service;
            webSocketService = binder.getService();
            if (webSocketService != null) {
                webSocketService.setOnSocketEventListener(RideInfoActivity.this);
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; webSocketService keeps its last reference.
            mBound = false;
        }
    };


    /**
     * Left empty because this screen ignores the socket events other than a rider cancellation.
     */
    @Override
    public void onUserAuthenticated(String isOnTrip) {

    }

    @Override
    public void onMovementDetected(boolean showWarning) {

    }

    @Override
    public void onRideCanceledByUser(BaseResponse baseResponse) {
        try {
            if (!isFinishing()) {
                // The socket event may arrive on a different thread, so the dialog is built and
                // shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog's message is the server's reply text from the pushed
                        // BaseResponse.
                        getAlertDialogBuilder(null, baseResponse.reply, false)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Pressing OK hides any loading bar left over from a
                                        // cancel request, then returns to HomeActivity the same
                                        // way a successful cancellation does.
                                        enableLoadingBar(false);
                                        startActivity(new Intent(RideInfoActivity.this,HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        finish();
                                    }
                                }).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void upComingRideAccepted(String rideId) {

    }

}
