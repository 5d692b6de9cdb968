package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static com.elnetix.driver.ui.activity.SetOnlineActivityTest.alertText;
import static com.elnetix.driver.ui.activity.SetOnlineActivityTest.find;
import static com.elnetix.driver.ui.activity.SetOnlineActivityTest.goOnline;
import static com.elnetix.driver.ui.activity.SetOnlineActivityTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.model.MyLocation;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.socket.WebSocketService;
import com.elnetix.driver.ui.widget.SlideView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AcceptedRequestActivityTest {

    @Rule
    public Backend backend = new Backend();

    private ServiceController<WebSocketService> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /** The seeded booking r105 of the driver (McGill University to Atwater Market), as the app holds it. */
    static Ride booking() {
        Ride ride = new Ride();
        ride.setRideId("r105");
        ride.rideType = "taxi";
        ride.setRideStatus("booked");
        ride.setSource(point("McGill University, Montreal", 45.5048, -73.5772));
        ride.destination = point("Atwater Market, Montreal", 45.48, -73.577);
        ride.fareEstimate = 9.2f;
        ride.setBaseFare(4.1f);
        return ride;
    }

    private static MyLocation point(String address, double latitude, double longitude) {
        MyLocation location = new MyLocation();
        location.setAddress(address);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Drags the slider's thumb from its start to the far end, as a finger does. */
    static void slide(SlideView slider) {
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getPaddingLeft() + 5, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    static AcceptedRequestActivity openTrip(Ride ride) {
        return Robolectric.buildActivity(AcceptedRequestActivity.class,
                new Intent().putExtra(NewRequestActivity.NEW_REQUEST, ride)).setup().get();
    }

    /** Runs the trip of r105 from arrival to finish (signed in) and returns the fare screen's intent. */
    static Intent finishTrip() {
        AcceptedRequestActivity trip = openTrip(booking());
        trip.findViewById(R.id.btn_arrived).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slide(trip.findViewById(R.id.btn_slider_start));
        waitUntil(() -> trip.findViewById(R.id.btn_slider_finish).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        slide(trip.findViewById(R.id.btn_slider_finish));
        return nextStarted(trip);
    }

    @Test
    public void startSendsStartRideAndFinishOpensTheFareScreenForTheRide() {
        service = goOnline(backend);
        AcceptedRequestActivity trip = openTrip(booking());
        assertEquals("McGill University, Montreal", ((TextView) trip.findViewById(R.id.txt_address)).getText().toString());

        shadowOf(trip).clickMenuItem(R.id.action_ride_info);
        Intent info = nextStarted(trip);
        assertEquals(RideInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("r105", ((Ride) info.getParcelableExtra(RideInfoActivity.EXTRA_RIDE)).getRideId());

        slide(trip.findViewById(R.id.btn_slider_arrive));
        SlideView start = trip.findViewById(R.id.btn_slider_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        slide(start);
        SlideView finish = trip.findViewById(R.id.btn_slider_finish);
        waitUntil(() -> finish.getVisibility() == View.VISIBLE);
        JsonObject ride = find(state(backend), "rides", "r105");
        assertEquals("started", ride.get("status").getAsString());
        assertEquals("Atwater Market, Montreal", ((TextView) trip.findViewById(R.id.txt_address)).getText().toString());
        assertEquals("r105", prefs().getString("ride_id", ""));

        shadowOf(Looper.getMainLooper()).idle();
        slide(finish);
        Intent fare = nextStarted(trip);
        assertEquals(EnterFareActivityForTab.class.getName(), fare.getComponent().getClassName());
        assertEquals("r105", fare.getStringExtra("rideId"));
        assertEquals(ride.get("started_at").getAsString(), fare.getStringExtra("startDateTime"));
        assertEquals(45.5048, fare.getDoubleExtra("startLatitude", 0), 1e-9);
        assertEquals(45.48, fare.getDoubleExtra("finishlatitude", 0), 1e-9);
        assertEquals(-73.577, fare.getDoubleExtra("finishlongitude", 0), 1e-9);
        assertTrue(fare.hasExtra("totalWaitTime") && fare.hasExtra("totalFare") && fare.hasExtra("baseFare"));
        assertTrue(trip.isFinishing());
    }

    /** A start the server refuses shows its reply and leaves the start slider ready for another try. */
    @Test
    public void refusedStartShowsTheReplyAndKeepsTheStartSlider() {
        signIn();
        Ride offered = booking();
        offered.setRideId("r101");
        AcceptedRequestActivity trip = openTrip(offered);

        trip.findViewById(R.id.btn_arrived).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slide(trip.findViewById(R.id.btn_slider_start));

        assertEquals("This ride is not assigned to you.", alertText());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.btn_slider_start).getVisibility());
        assertEquals(View.GONE, trip.findViewById(R.id.btn_slider_finish).getVisibility());
        assertEquals("pending", find(state(backend), "rides", "r101").get("status").getAsString());
    }

    @Test
    public void ridersCancelShowsTheReplyAndReturnsHome() throws Exception {
        service = goOnline(backend);
        AcceptedRequestActivity trip = openTrip(booking());

        backend.call("POST", "test/rider_cancel", "{\"ride_id\":\"r105\"}");

        assertEquals("The rider has cancelled this ride.", alertText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), nextStarted(trip).getComponent().getClassName());
        assertTrue(trip.isFinishing());
    }
}
