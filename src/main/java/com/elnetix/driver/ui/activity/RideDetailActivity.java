/*
 * Shows a booked ride through data binding, taken from the intent under EXTRA_RIDE. Accept hands
 * the same ride to the accepted-request screen under NewRequestActivity.NEW_REQUEST and closes
 * this one. Decline opens a bottom sheet of reasons that can't be dismissed by an outside tap or
 * Back. A chosen reason is sent over the web socket service, which is bound on each resume and
 * unbound on pause. mBound turns true only when the connection actually arrives.
 */
package com.elnetix.driver.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityRideDetailBinding;
import com.elnetix.driver.databinding.BottomsheetCancelPendingOptionsBinding;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.socket.WebSocketService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.socket.client.Ack;

/**
 * A ride the driver has booked: Accept starts the trip, Decline gives the booking up with a reason.
 */
public class RideDetailActivity extends BaseActivity {

    /**
     * Callers must put a Parcelable Ride under this key; cancelRide reads its id and type.
     */
    public static final String EXTRA_RIDE = "ride";
    ActivityRideDetailBinding binding;
    private Ride ride;
    private BottomSheetDialog cancelOptions;
    WebSocketService webSocketService;
    boolean mBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ride_detail);

        configureToolBar(binding.toolBar);
        ride = getIntent().getParcelableExtra(EXTRA_RIDE);
        binding.setItem(ride);
    }

    /**
     * Click handler of btn_accept and btn_decline (android:onClick in the layout).
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                // The ride travels on under NewRequestActivity's key, not under EXTRA_RIDE.
                startActivity(new Intent(this, AcceptedRequestActivity.class).putExtra(NewRequestActivity.NEW_REQUEST, ride));
                finish();
                break;
            case R.id.btn_decline:
                showCancelOptionsBottomSheet();
                break;
        }
    }

    private void showCancelOptionsBottomSheet() {
        BottomsheetCancelPendingOptionsBinding optionsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottomsheet_cancel_pending_options, null, false);
        cancelOptions = new BottomSheetDialog(this);
        cancelOptions.setContentView(optionsBinding.getRoot());
        // With both off, the sheet closes only through Don't Cancel or a successful cancel.
        cancelOptions.setCanceledOnTouchOutside(false);
        cancelOptions.setCancelable(false);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_dont_cancel) {
                    cancelOptions.dismiss();
                } else {
                    // The reason's label is the reason sent.
                    cancelRide(((TextView) view).getText().toString());
                }
            }
        };
        optionsBinding.txtNotAvailable.setOnClickListener(onClickListener);
        optionsBinding.txtPickupTooFar.setOnClickListener(onClickListener);
        optionsBinding.txtVehicleProblem.setOnClickListener(onClickListener);
        optionsBinding.txtOthers.setOnClickListener(onClickListener);
        optionsBinding.btnDontCancel.setOnClickListener(onClickListener);
        cancelOptions.show();
    }

    /**
     * On success the screen closes, back to the list it was opened from; otherwise the sheet stays
     * and the server's reply is shown.
     */
    private void cancelRide(String reason) {
        // Before the service connects, a chosen reason sends nothing and the sheet stays open.
        if (webSocketService != null) {
            enableLoadingBar(true);
            webSocketService.cancelRide(ride.getRideId(), reason, ride.getRideType(), new Ack() {
                @Override
                public void call(final Object... args) {
                    enableLoadingBar(false);
                    // The acknowledgement arrives on the socket's thread, so dismissing, finishing
                    // and showing errors are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // args[0] must be the JSON answer with a status and a reply.
                            BaseResponse response = new Gson().fromJson(args[0].toString(), BaseResponse.class);
                            if (response.status == 200) {
                                cancelOptions.dismiss();
                                finish();
                            } else {
                                onError(response.reply);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The return value is not kept; mBound becomes true only in onServiceConnected.
        bindService(new Intent(this, WebSocketService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinds only a connection that has arrived.
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            webSocketService = ((WebSocketService.LocalBinder) service).getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };
}
