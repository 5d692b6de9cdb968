/*
 * Robolectric tests of the incoming ride-request screen: accepting opens the trip with the ride
 * marked accepted, declining closes it and the server records the decline, and an unanswered
 * request closes by itself. pushRide, also used by HomeActivityTest, asks the backend to push a
 * seeded ride and builds the NewRequestActivity the socket service starts for it, so each test
 * first takes the driver online through the socket rule.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.find;
import static com.elnetix.driver.TestSupport.showsText;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.SocketService;
import com.elnetix.driver.model.Ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewRequestActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Order 1 places this rule inside the backend rule, which keeps the default order.
     */
    @Rule(order = 1)
    public SocketService socket = new SocketService();

    /** Pushes a seeded ride to the online driver and opens the screen the socket service starts for it. */
    static NewRequestActivity pushRide(Backend backend, String body) throws Exception {
        backend.call("POST", "test/push_ride", body);
        Intent[] next = new Intent[1];
        // The service, not an activity, starts the screen, so the application's shadow is asked;
        // the one-element array lets the lambda keep the intent it found.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(NewRequestActivity.class.getName(), next[0].getComponent().getClassName());
        // Built from that exact intent so the screen gets the pushed ride.
        return Robolectric.buildActivity(NewRequestActivity.class, next[0]).setup().get();
    }

    @Test
    public void pushedRequestShowsPickupAndInstructionsAndAcceptOpensTheTrip() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5);
        here.setLongitude(-73.56);
        here.setTime(System.currentTimeMillis());
        // A last known GPS position is set before the driver goes online.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        socket.goOnline(backend);
        NewRequestActivity request = pushRide(backend, "{\"ride_id\":\"r102\"}");
        View root = request.findViewById(android.R.id.content);
        // The pickup address may sit in any view under the content root.
        assertTrue(showsText(root, "300 Rue Saint-Paul O, Montreal"));
        // The ride's instructions follow a Special Request prefix.
        assertEquals("Special Request - Fragile, keep upright", text(request, R.id.instrucation_text));

        request.findViewById(R.id.btn_accept).performClick();

        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(request).getNextStartedActivity()) != null);
        assertEquals(AcceptedRequestActivity.class.getName(), next[0].getComponent().getClassName());
        // The Ride handed on under NEW_REQUEST must carry the accepted status.
        Ride accepted = next[0].getParcelableExtra(NewRequestActivity.NEW_REQUEST);
        assertEquals("r102", accepted.getRideId());
        assertEquals("accepted", accepted.getRideStatus());
        assertTrue(request.isFinishing());
        // The backend now has r102 assigned to driver p1.
        assertEquals("p1", find(state(backend), "rides", "r102").get("provider_id").getAsString());
    }

    @Test
    public void declineClosesTheRequestAndTheServerHearsIt() throws Exception {
        socket.goOnline(backend);
        NewRequestActivity request = pushRide(backend, "{\"ride_id\":\"r101\"}");

        request.findViewById(R.id.btn_decline).performClick();

        // Declining closes the screen at once; the server's record is then awaited.
        assertTrue(request.isFinishing());
        waitUntil(() -> state(backend).getAsJsonArray("declines").toString().contains("\"provider_id\":\"p1\",\"ride_id\":\"r101\""));
        // The ride itself stays pending, so declining only records this driver's refusal.
        assertEquals("pending", find(state(backend), "rides", "r101").get("status").getAsString());
    }

    /** The request stays open while its countdown runs and closes by itself once the countdown is over. */
    @Test
    public void unansweredRequestClosesWhenItsTimeRunsOut() throws Exception {
        socket.goOnline(backend);
        // The pushed body carries load_sec of 3.
        NewRequestActivity request = pushRide(backend, "{\"ride_id\":\"r101\",\"load_sec\":3}");
        // Half a second of real time and the main-looper work then due must not close the request
        // yet.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(request.isFinishing());

        waitUntil(request::isFinishing);
        // Running out of time starts no other screen.
        assertNull(shadowOf(request).getNextStartedActivity());
    }
}
