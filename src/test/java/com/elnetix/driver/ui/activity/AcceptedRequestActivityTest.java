/*
 * Robolectric tests that drive AcceptedRequestActivity against the Backend rule and check both the
 * screen and the backend state read back through state and find. The first test goes online, moves
 * a booking through the arrive, start and finish sliders, and checks the intents for the ride info
 * and fare screens. The second signs in without going online and uses ride r101, whose start the
 * server refuses. The third fires the backend's rider-cancel test endpoint and expects a dialog
 * followed by a return to HomeActivity.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.booking;
import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.find;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.openTrip;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.slide;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.SocketService;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.ui.widget.SlideView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcceptedRequestActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * With order 1 this rule sits inside the Backend rule, which keeps JUnit's default order, so
     * the backend is set up before the socket service and torn down after it.
     */
    @Rule(order = 1)
    public SocketService socket = new SocketService();

    @Test
    public void startSendsStartRideAndFinishOpensTheFareScreenForTheRide() {
        socket.goOnline(backend);
        // The default booking is ride r105, and before the start the address field shows its
        // pickup.
        AcceptedRequestActivity trip = openTrip(booking());
        assertEquals("McGill University, Montreal", text(trip, R.id.txt_address));

        // The ride-info menu item must start RideInfoActivity with the whole Ride as a parcelable
        // extra, so the id is read back from the parcel.
        shadowOf(trip).clickMenuItem(R.id.action_ride_info);
        Intent info = nextStarted(trip);
        assertEquals(RideInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("r105", ((Ride) info.getParcelableExtra(RideInfoActivity.EXTRA_RIDE)).getRideId());

        // Sliding arrive is what makes the start slider visible.
        slide(trip.findViewById(R.id.btn_slider_arrive));
        SlideView start = trip.findViewById(R.id.btn_slider_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        // Runs the main-looper tasks queued by the arrive step so the start slide acts on a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        slide(start);
        SlideView finish = trip.findViewById(R.id.btn_slider_finish);
        // The finish slider shows only once the start step completes, so the test polls for it
        // instead of asserting at once.
        waitUntil(() -> finish.getVisibility() == View.VISIBLE);
        JsonObject ride = find(state(backend), "rides", "r105");
        assertEquals("started", ride.get("status").getAsString());
        // After the start, the address switches from the pickup to the drop-off.
        assertEquals("Atwater Market, Montreal", text(trip, R.id.txt_address));
        // The running ride id is kept in preferences under "ride_id", with an empty default so a
        // missing key fails the check.
        assertEquals("r105", prefs().getString("ride_id", ""));

        shadowOf(Looper.getMainLooper()).idle();
        slide(finish);
        Intent fare = nextStarted(trip);
        assertEquals(EnterFareActivityForTab.class.getName(), fare.getComponent().getClassName());
        assertEquals("r105", fare.getStringExtra("rideId"));
        // The fare screen must get the exact started_at the backend recorded for the start, not a
        // time taken on the device.
        assertEquals(ride.get("started_at").getAsString(), fare.getStringExtra("startDateTime"));
        // Coordinates are compared with a 1e-9 tolerance, and the 0 default makes a missing extra
        // fail.
        assertEquals(45.5048, fare.getDoubleExtra("startLatitude", 0), 1e-9);
        assertEquals(45.48, fare.getDoubleExtra("finishlatitude", 0), 1e-9);
        assertEquals(-73.577, fare.getDoubleExtra("finishlongitude", 0), 1e-9);
        assertTrue(fare.hasExtra("totalWaitTime") && fare.hasExtra("totalFare") && fare.hasExtra("baseFare"));
        // Finishing the ride also closes the trip screen, so the fare screen replaces it.
        assertTrue(trip.isFinishing());
    }

    /** A start the server refuses shows its reply and leaves the start slider ready for another try. */
    @Test
    public void refusedStartShowsTheReplyAndKeepsTheStartSlider() {
        signIn();
        Ride offered = booking();
        // r101 is kept pending by the backend but is not assigned to this driver, so its start is
        // refused.
        offered.setRideId("r101");
        AcceptedRequestActivity trip = openTrip(offered);

        // Here the arrive step uses the btn_arrived button instead of the arrive slider.
        trip.findViewById(R.id.btn_arrived).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slide(trip.findViewById(R.id.btn_slider_start));

        assertEquals("This ride is not assigned to you.", dialogText());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.btn_slider_start).getVisibility());
        assertEquals(View.GONE, trip.findViewById(R.id.btn_slider_finish).getVisibility());
        // The refused start must leave the backend record unchanged.
        assertEquals("pending", find(state(backend), "rides", "r101").get("status").getAsString());
    }

    @Test
    public void ridersCancelShowsTheReplyAndReturnsHome() throws Exception {
        socket.goOnline(backend);
        AcceptedRequestActivity trip = openTrip(booking());

        // Simulates the rider cancelling r105 on the server; the dialog that follows comes with no
        // action on the trip screen.
        backend.call("POST", "test/rider_cancel", "{\"ride_id\":\"r105\"}");

        assertEquals("The rider has cancelled this ride.", dialogText());
        // HomeActivity is started only after the dialog is confirmed.
        ok();
        assertEquals(HomeActivity.class.getName(), nextStarted(trip).getComponent().getClassName());
        assertTrue(trip.isFinishing());
    }
}
