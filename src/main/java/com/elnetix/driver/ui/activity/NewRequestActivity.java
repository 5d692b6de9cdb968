/*
 * Shows an incoming ride request full screen, even over the lock screen, with the ride bound to
 * the layout, a map, a looping ringtone and a ring that fills as the time to accept runs out.
 * onCreate posts the timer start, which caps the window at 30 seconds before the ride's start time
 * plus load seconds runs out. A scheduled executor then updates the ring every 200 ms on the UI
 * thread. Accept and decline go through WebSocketService, which is bound on each resume. stopTimer
 * holds this class's only finish call: it shuts the executor and stops the ringtone, and it runs
 * on timeout, decline, a successful accept and a stop while focused.
 */
package com.elnetix.driver.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.driver.R;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityNewRequestBinding;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.socket.WebSocketService;

import io.socket.client.Ack;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NewRequestActivity extends BaseActivity {

    /**
     * Intent key for the Ride, both read here and passed on to AcceptedRequestActivity.
     */
    public static final String NEW_REQUEST = "new_request";

    ActivityNewRequestBinding mBinding;

    private GoogleMap mGoogleMap;

    Ride ride;

    TextView instrucation_text;

    TextView unKnownRequestText;
    MediaPlayer player;

    private long startTimeStamp, endTimeStamp;
    private long startOn;

    /**
     * Milliseconds the ring takes to fill, at most 30,000; set before startTimer, whose ticks read
     * it.
     */
    private int timeLeftToAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // These flags wake the screen, show the activity over the keyguard and keep the display on
        // while the request is shown.
        window.addFlags( WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_request);

        instrucation_text = findViewById(R.id.instrucation_text);

        unKnownRequestText = findViewById(R.id.unKnown_request_text);
        if (mGoogleMap == null) {
            initMap();
        }

        Intent intent = getIntent();
        ride = intent.getParcelableExtra(NEW_REQUEST);
        if (ride != null) {
            mBinding.setRequest(ride);
            // The ring uses the custom drawable with progress 0 of 100 and a full secondary track,
            // so it starts empty over a full background track.
            Drawable androidCustomProgressBar = getResources().getDrawable(R.drawable.new_request_progress_bar);
            ProgressBar mProgressBar = findViewById(R.id.circularProgressbar);
            Drawable temp = new ColorDrawable(Color.TRANSPARENT);
            mProgressBar.setBackgroundDrawable(temp);
            mProgressBar.setProgress(0);   // Main Progress
            mProgressBar.setSecondaryProgress(100); // Secondary Progress
            mProgressBar.setMax(100); // Maximum Progress
            mProgressBar.setProgressDrawable(androidCustomProgressBar);

            try {
                // Only a non-empty instruction replaces the placeholder; INVISIBLE hides the other
                // text while keeping its space in the layout.
                if (ride.instructions!=null  && !ride.instructions.equalsIgnoreCase(""))
                {
                    instrucation_text.setText("Special Request - "+ride.instructions);
                    unKnownRequestText.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Posting with no delay runs this on the main thread after onCreate returns; it reads the
        // ride taken from the NEW_REQUEST extra.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playRingTone();

                Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

                // The code treats startOn and loadSec as seconds and compares their sum with now
                // in seconds. Example: startOn 1000, loadSec 45, now 1010 gives diff 35 and a
                // 30,000 ms window; now 1030 gives 15 and 15,000 ms; now 1050 gives -5 and the
                // screen closes at once.
                endTimeStamp = ride.getStartOn() + ride.getLoadSec();

                int diff = (int) (endTimeStamp - now.getTimeInMillis() / 1000);

                if (diff > 30){
                    timeLeftToAccept = 30 * 1000;
                    startTimer();
                }
                else if (diff < 0){
                    // No executor exists yet here, so shutdownNow in stopTimer throws and is
                    // caught, and its finally block still stops the ringtone and finishes.
                    mBinding.circularProgressbar.setProgress(100);
                    stopTimer();
                }
                else {
                    // A diff of 0 gives a 0 ms window, so the first tick fails progress < 0 and
                    // closes the screen.
                    timeLeftToAccept = diff * 1000;
                    startTimer();
                }
            }
        }, 0);

    }

    /**
     * True from onServiceConnected until unBindService or a disconnect; it guards unbindService.
     */
    boolean mBound = false;

    WebSocketService webSocketService;

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            WebSocketService.LocalBinder binder = (WebSocketService.LocalBinder) service;
            webSocketService = binder.getService();

            // The camera moves only if the map is ready and the service already has a fix;
            // otherwise the map keeps its start view, or moves once it is ready.
            if (mGoogleMap != null && webSocketService.getLastLocation() != null) {
                moveCameraToLocation(webSocketService.getLastLocation());
            }

            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    /**
     * Binds only when askListOfPermissions reports the location permissions available; since
     * onResume calls it, it runs on every resume.
     */
    private void bindToService() {
        if (askListOfPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1006)) {
            Intent intent = new Intent(this, WebSocketService.class);
            bindService(intent, mConnection, BIND_AUTO_CREATE);
        }
    }

    private void unBindService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag is checked and then cleared.
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBindService();
    }

    ScheduledExecutorService executor;
    int progress = 0;
    private Handler handler = new Handler();
    Thread thread = null;

    private void startTimer() {
        // A call while a timer already runs ends the request through stopTimer instead of starting
        // a second executor.
        if (executor == null) {
            startTimeStamp = System.currentTimeMillis();
            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Elapsed wall-clock time since the timer started; for example, 7,500
                            // ms of a 15,000 ms window sets the ring to 50. Once it reaches the
                            // window, the ring is set full and the screen closes.
                            long progress = System.currentTimeMillis() - startTimeStamp;

                            log("progress in ms " + progress);

                            if (progress >= 0 && progress < timeLeftToAccept) {
                                mBinding.circularProgressbar.setProgress((int) (((1f * progress / timeLeftToAccept) * 100)));
                            }
                            else {
                                mBinding.circularProgressbar.setProgress(100);
                                stopTimer();
                            }
                        }
                    });
                }
            }, 0, 200, TimeUnit.MILLISECONDS);
        }
        else {
            stopTimer();
        }
    }

    private void stopTimer() {
        try {
            // shutdownNow stops further ticks; the catch covers a null executor, so the ringtone
            // stop and finish in the finally block run in every case.
            executor.shutdownNow();
            executor = null;
        } catch (Exception e) {
            executor = null;
        } finally {
            stopRingTone();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindToService();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the screen closes only through accept, decline, timeout or the
        // focused stop below.
        return;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // When the window still has focus as the activity stops, the service is unbound and the
        // request is closed; without focus, binding and timer are left as they are.
        if (hasWindowFocus()) {
            unBindService();
            stopTimer();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                acceptRide();
                break;

            case R.id.btn_decline:
                declineRide();
                break;
        }
    }

    public void initMap() {
        // The map fragment must be in the layout under R.id.map; its view gets the bg_new drawable
        // as background.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getView().setBackground(getResources().getDrawable(R.drawable.bg_new));
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Stores the map for moveCameraToLocation, which uses it with no null check, and
                // centres on the service's last location if the service is already bound.
                mGoogleMap = googleMap;
                if (webSocketService != null && webSocketService.getLastLocation() != null) {
                    moveCameraToLocation(webSocketService.getLastLocation());
                }

                if (ActivityCompat.checkSelfPermission(NewRequestActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(NewRequestActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                }

            }
        });

    }

    private boolean firstTime = true;

    private void moveCameraToLocation(Location location) {
        // The first move zooms to level 15 around the fix; later moves only pan and keep the
        // current zoom.
        if (firstTime) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            firstTime = false;
        }
        else {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    private void acceptRide() {
        // Does nothing while the service is unbound, leaving the request on screen.
        if (webSocketService != null) {
            enableLoadingBar(true);

            webSocketService.acceptRide(ride.getRideId(), ride.getRideType(), new Ack() {
                @Override
                public void call(Object... args) {
                    // The ack may arrive off the main thread, so the UI work is posted with
                    // runOnUiThread, and it is skipped if the activity is already finishing.
                    enableLoadingBar(false);

                    if (!NewRequestActivity.this.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (args != null) {

                                    try {
                                        // The first ack argument is parsed as a JSON response
                                        // wrapping a Ride; empty args, or a null parse result
                                        // reaching r.reply, throw inside the try and end in
                                        // onError(null).
                                        JsonObjectResponse<Ride> r = new Gson().fromJson(args[0].toString(), new TypeToken<JsonObjectResponse<Ride>>() {
                                        }.getType());

                                        if (r != null && r.status == 200) {
                                            if (r.object != null) {
                                                // The server's copy of the ride replaces the local
                                                // one before it is passed on; both ride-type
                                                // branches start AcceptedRequestActivity the same
                                                // way, then unbind and close this screen through
                                                // stopTimer.
                                                ride = r.object;

                                                if (ride.getRideType().equalsIgnoreCase("manual")) {
                                                    startActivity(new Intent(NewRequestActivity.this, AcceptedRequestActivity.class)
                                                            .putExtra(NEW_REQUEST, ride)
                                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                                    unBindService();
                                                    stopTimer();
                                                }
                                                else {
                                                    startActivity(new Intent(NewRequestActivity.this, AcceptedRequestActivity.class)
                                                            .putExtra(NEW_REQUEST, ride).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                                    unBindService();
                                                    stopTimer();
                                                }
                                            }
                                        }
                                        else {
                                            // A status other than 200 shows the server's reply
                                            // text.
                                            onError(r.reply);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        onError(null);
                                    }
                                }
                                else {
                                    onError(null);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    private void declineRide() {
        if (webSocketService != null) {
            // Decline is sent with no ack and waits for none; the screen closes at once.
            webSocketService.declineRide(ride.getRideId(), ride.getRideType());

            stopTimer();
        }
    }

    private void playRingTone() {
        // Plays the default ringtone in a loop until stopRingTone; if MediaPlayer.create returns
        // null, the request shows with no sound.
        player = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);

        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }

    private void stopRingTone() {
        if (player != null) {
            // The field is not cleared after release, so a later stopTimer call reaches the same
            // player again; the outer catch absorbs anything it throws then.
            try {
                // The player is stopped only while it is playing, and released either way.
                if (player.isPlaying()) {
                    try {
                        player.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
