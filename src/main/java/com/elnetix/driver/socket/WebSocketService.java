package com.elnetix.driver.socket;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.ui.activity.NewRequestActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * Keeps the driver's socket.io connection to the ride service while the driver is logged in and
 * online (prefs "is_logged_in" and "is_online"), authenticated by the pref "login_token". It
 * reports the location, opens NewRequestActivity for every new ride request and hands the other
 * pushed events to the bound screen's listener, on the main thread. Screens bind to it to accept,
 * decline and cancel rides; the acks answer JSON {status, reply, object}, status 200 on success.
 */
public class WebSocketService extends Service implements LocationListener {

    private static final String TAG = "WebSocketService";

    // Events the server pushes.
    private static final String EVENT_AUTHENTICATED = "authenticated";
    private static final String EVENT_NEW_RIDE_REQUEST = "new_ride_request";
    private static final String EVENT_RIDE_CANCELLED_BY_USER = "ride_cancelled_by_user";
    private static final String EVENT_UPCOMING_RIDE_TAKEN = "upcoming_ride_taken";

    // Events the app sends.
    private static final String EVENT_UPDATE_LOCATION = "update_location";
    private static final String EVENT_ACCEPT_RIDE = "accept_ride";
    private static final String EVENT_DECLINE_RIDE = "decline_ride";
    private static final String EVENT_CANCEL_RIDE = "cancel_ride";

    /**
     * Android sends a fix only once at least 5 s and 5 m have passed since the last one.
     */
    private static final long LOCATION_INTERVAL_MS = 5000;
    private static final float LOCATION_DISTANCE_M = 5;
    /**
     * Above this speed (m/s, about 10 km/h) the driver counts as moving.
     */
    private static final float MOVING_SPEED = 2.8f;

    /**
     * Socket events for the bound screen, always called on the main thread.
     */
    public interface OnSocketEventListener {
        /**
         * The server accepted the login token; isOnTrip is "true" when it holds a ride of this
         * driver in progress, else "false".
         */
        void onUserAuthenticated(String isOnTrip);

        /**
         * Called when the driver starts moving (true) or stops (false).
         */
        void onMovementDetected(boolean showWarning);

        /**
         * The rider cancelled the driver's ride; reply is the text to show.
         */
        void onRideCanceledByUser(BaseResponse baseResponse);

        /**
         * A pending scheduled ride has been booked, by this driver or another one.
         */
        void upComingRideAccepted(String rideId);
    }

    public class LocalBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    /**
     * socket.io calls its listeners on its own thread; posting through this handler moves them to
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private SharedPreferences preferences;
    private Socket socket;
    /**
     * The token the open socket was built with; a different token forces a new socket.
     */
    private String socketToken;
    private OnSocketEventListener onSocketEventListener;
    private LocationManager locationManager;
    private boolean locationUpdatesOn = false;
    private Location lastLocation;
    private boolean moving = false;

    /**
     * Login, logout and the online switch all go through the default preferences, so any change
     * there re-checks whether the socket should be connected.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Runs for every key, even unrelated ones; connect returns early when the
                    // socket already matches the token.
                    connect();
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept in a field because SharedPreferences holds its listeners only weakly; an inline
        // listener could be collected and stop firing.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        connect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connect();
        // After a kill the system restarts the service with a null intent; the intent is never
        // read, so that does not matter.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding also re-checks the connection, so a screen that only binds still gets a socket.
        connect();
        return binder;
    }

    /**
     * Once no screen is bound, none is left to hear the events; the next one to bind sets itself again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        onSocketEventListener = null;
        // Returning true sends later binds to onRebind instead of onBind, so connect is not run
        // for them.
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no later preference change calls connect on a service that is
        // shutting down.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        stopLocationUpdates();
        disconnect();
        super.onDestroy();
    }

    public void setOnSocketEventListener(OnSocketEventListener onSocketEventListener) {
        this.onSocketEventListener = onSocketEventListener;
    }

    /**
     * The latest fix, or null when none has arrived yet.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * ack runs on the socket's thread, or at once on the caller's thread when there is no socket.
     */
    public void acceptRide(String rideId, String rideType, Ack ack) {
        emit(EVENT_ACCEPT_RIDE, rideJson(rideId, rideType, null), ack);
    }

    /**
     * No ack is passed, so when there is no socket the decline is dropped without notice.
     */
    public void declineRide(String rideId, String rideType) {
        emit(EVENT_DECLINE_RIDE, rideJson(rideId, rideType, null), null);
    }

    /**
     * reason goes into the JSON only when it is not null.
     */
    public void cancelRide(String rideId, String reason, String rideType, Ack ack) {
        emit(EVENT_CANCEL_RIDE, rideJson(rideId, rideType, reason), ack);
    }

    /////////////////////////// socket ///////////////////////////

    /**
     * Connects when the driver is logged in and online and no socket is open for the current
     * token; disconnects otherwise.
     */
    private synchronized void connect() {
        // A missing flag counts as false; this closes the socket but does not stop location
        // updates.
        if (!preferences.getBoolean("is_logged_in", false) || !preferences.getBoolean("is_online", false)) {
            disconnect();
            return;
        }
        String token = preferences.getString("login_token", "");
        if (socket != null) {
            // Same token: the open socket is kept, even while it is still connecting; socket.io
            // reconnects it by itself.
            if (token.equals(socketToken)) {
                return;
            }
            // The token changed, so the old socket is closed before a new one is opened.
            disconnect();
        }
        // Started before the socket, so lastLocation may already hold a fix when EVENT_CONNECT
        // fires.
        startLocationUpdates();
        try {
            IO.Options options = new IO.Options();
            // forceNew gives this socket its own Manager, so the connection of a socket closed
            // earlier is not reused.
            options.forceNew = true;
            // Encoded so that '&', '=' or '+' in the token cannot break the query, e.g. "a+b" is
            // sent as "a%2Bb".
            options.query = "token=" + URLEncoder.encode(token, "UTF-8");
            socket = IO.socket(getString(R.string.socket_url), options);
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            Log.e(TAG, "Cannot open the socket", e);
            // socket stays null, so the next preference change, start or bind tries again.
            return;
        }
        // Set only once the socket exists, so a failed attempt leaves no token behind.
        socketToken = token;

        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Sends the last known fix at once instead of waiting for the next change; nothing
                // goes out if there is no fix.
                sendLocation(lastLocation);
            }
        });
        socket.on(EVENT_AUTHENTICATED, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                JSONObject object = toJson(args).optJSONObject("object");
                // A missing object or flag gives "false"; the listener receives the text "true" or
                // "false", not a boolean.
                final String isOnTrip = String.valueOf(object != null && object.optBoolean("is_on_trip"));
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onSocketEventListener != null) {
                            onSocketEventListener.onUserAuthenticated(isOnTrip);
                        }
                    }
                });
            }
        });
        socket.on(EVENT_NEW_RIDE_REQUEST, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Parsed on the socket thread; the Ride is passed to the activity as an Intent
                // extra.
                final Ride ride = gson.fromJson(toJson(args).toString(), Ride.class);
                post(new Runnable() {
                    @Override
                    public void run() {
                        // NEW_TASK is needed to start an activity from a service; the screen opens
                        // even when nothing is bound.
                        startActivity(new Intent(WebSocketService.this, NewRequestActivity.class)
                                .putExtra(NewRequestActivity.NEW_REQUEST, ride)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
            }
        });
        socket.on(EVENT_RIDE_CANCELLED_BY_USER, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final BaseResponse response = gson.fromJson(toJson(args).toString(), BaseResponse.class);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onSocketEventListener != null) {
                            onSocketEventListener.onRideCanceledByUser(response);
                        }
                    }
                });
            }
        });
        socket.on(EVENT_UPCOMING_RIDE_TAKEN, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // A missing ride_id gives "", not null.
                final String rideId = toJson(args).optString("ride_id");
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onSocketEventListener != null) {
                            onSocketEventListener.upComingRideAccepted(rideId);
                        }
                    }
                });
            }
        });
        // Every listener is attached before connect, so no early event finds no handler.
        socket.connect();
    }

    private synchronized void disconnect() {
        if (socket != null) {
            // off() removes every listener, so this socket stops calling back; runnables already
            // posted still run.
            socket.off();
            socket.disconnect();
            socket = null;
            socketToken = null;
        }
    }

    /**
     * Without a socket (driver offline or logged out) an ack is answered at once with a status
     * other than 200, so the screen stops waiting. An open socket buffers the event until it is
     * connected.
     */
    private void emit(String event, JSONObject data, Ack ack) {
        // The field is read once, since connect and disconnect may replace it between the check
        // and the use.
        Socket current = socket;
        if (current != null) {
            if (ack != null) {
                current.emit(event, data, ack);
            } else {
                current.emit(event, data);
            }
        } else if (ack != null) {
            JSONObject error = new JSONObject();
            try {
                // Status 0 is never 200, so a caller that checks for 200 treats the answer as a
                // failure.
                error.put("status", 0);
                error.put("reply", getString(R.string.error_socket_not_connected));
            } catch (JSONException e) {
                Log.e(TAG, "Cannot build the error answer", e);
            }
            // Called on the caller's thread, not the socket's.
            ack.call(error);
        }
    }

    private JSONObject rideJson(String rideId, String rideType, String reason) {
        JSONObject data = new JSONObject();
        try {
            data.put("ride_id", rideId);
            data.put("ride_type", rideType);
            if (reason != null) {
                data.put("reason", reason);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Cannot build the ride event", e);
        }
        return data;
    }

    /**
     * The first event argument, the JSON object the server sent.
     */
    private JSONObject toJson(Object... args) {
        // Expects at least one argument and expects it to be a JSONObject; anything else throws.
        return (JSONObject) args[0];
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /////////////////////////// location ///////////////////////////

    /**
     * Starts GPS and network updates once location permission is granted. Devices (or test hosts)
     * without a provider simply get no updates.
     */
    private void startLocationUpdates() {
        // connect calls this for every new socket, so it returns once updates are running.
        if (locationUpdatesOn) {
            return;
        }
        // Either permission is enough; with neither, locationUpdatesOn stays false and the next
        // connect tries again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location known = locationManager.getLastKnownLocation(provider);
                // Keeps the newer of the two providers' last fixes, judged by fix time.
                if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                    lastLocation = known;
                }
                // Updates arrive on the main looper, so onLocationChanged and the listener it
                // calls run on the main thread.
                locationManager.requestLocationUpdates(provider, LOCATION_INTERVAL_MS, LOCATION_DISTANCE_M, this, Looper.getMainLooper());
                // Set as soon as one provider succeeds; a provider that throws is skipped.
                locationUpdatesOn = true;
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "No location updates from " + provider, e);
            }
        }
    }

    private void stopLocationUpdates() {
        if (locationManager != null && locationUpdatesOn) {
            locationManager.removeUpdates(this);
            locationUpdatesOn = false;
        }
    }

    private void sendLocation(Location location) {
        Socket current = socket;
        // A fix that finds no connected socket is dropped, not queued; the next change or connect
        // sends a newer one.
        if (location == null || current == null || !current.connected()) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("latitude", location.getLatitude());
            data.put("longitude", location.getLongitude());
            data.put("speed", location.getSpeed());
            data.put("bearing", location.getBearing());
        } catch (JSONException e) {
            Log.e(TAG, "Cannot build the location event", e);
            return;
        }
        current.emit(EVENT_UPDATE_LOCATION, data);
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        // Every fix is sent before the movement check runs.
        sendLocation(location);

        // A fix without a speed reads as 0.
        boolean nowMoving = location.getSpeed() > MOVING_SPEED;
        // Only a change notifies: speeds of 3.0 then 4.0 notify true once, and a later 1.0
        // notifies false.
        if (nowMoving != moving) {
            moving = nowMoving;
            if (onSocketEventListener != null) {
                onSocketEventListener.onMovementDetected(nowMoving);
            }
        }
    }

    // Declared for devices before API 29, where LocationListener has no default methods.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
