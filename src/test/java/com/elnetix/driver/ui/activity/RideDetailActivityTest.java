/*
 * Exercises the detail screen of a ride the driver has already booked, under Robolectric, against
 * the Backend rule's server state and a SocketService rule bound inside it. Every test enters
 * through open(), which signs in, marks the driver online, binds the socket and fetches the first
 * upcoming accepted ride from the API, so the screen gets the same Ride the accepted list would
 * pass. Accept is checked through the next started activity. Both decline tests go through
 * decline(), which taps a reason in the bottom sheet. The first then reads the backend state to
 * see the booking handed back, and the second checks the server's refusal.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.find;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.showsText;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elnetix.driver.Application;
import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.SocketService;
import com.elnetix.driver.model.Ride;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RideDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Order 1 nests this rule inside the Backend rule, which keeps JUnit's default lower order, so
     * the backend is up before the socket binds and outlives it at teardown.
     */
    @Rule(order = 1)
    public SocketService socket = new SocketService();

    @Test
    public void showsTheBookedRideAndAcceptOpensTheTripScreen() throws Exception {
        RideDetailActivity screen = open();
        View content = screen.findViewById(android.R.id.content);
        // Each expected text doubles as the assertion message, so a failure names the text that is
        // missing from the screen.
        for (String shown : new String[]{"Bruno Tremblay", "McGill University, Montreal", "Atwater Market, Montreal"}) {
            assertTrue(shown, showsText(content, shown));
        }

        screen.findViewById(R.id.btn_accept).performClick();
        // Accept hands the ride to AcceptedRequestActivity under NewRequestActivity.NEW_REQUEST
        // and closes this screen, which the next two asserts check.
        Intent trip = nextStarted(screen);
        assertEquals(AcceptedRequestActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("r105", trip.<Ride>getParcelableExtra(NewRequestActivity.NEW_REQUEST).getRideId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void declineWithAReasonGivesTheBookingBack() throws Exception {
        RideDetailActivity screen = open();
        decline(screen);

        // The decline reaches the server asynchronously, so the test waits for the screen to
        // finish before it reads the backend.
        waitUntil(screen::isFinishing);
        // Giving the booking back means two things in the stored ride: status returns to pending
        // and provider_id becomes JSON null.
        assertEquals("pending", find(state(backend), "rides", "r105").get("status").getAsString());
        assertTrue(find(state(backend), "rides", "r105").get("provider_id").isJsonNull());
        // The reason recorded is the text of the first sheet option, the one decline() taps.
        assertEquals("I am not available at that time",
                state(backend).getAsJsonArray("cancellations").get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void declineOfARideTheRiderCancelledShowsTheReplyAndStays() throws Exception {
        RideDetailActivity screen = open();
        // The rider cancels on the server before the driver declines, so the decline is refused:
        // the reply shows, the sheet stays open and the screen does not finish.
        backend.call("POST", "test/rider_cancel", "{\"ride_id\":\"r105\"}");
        Dialog sheet = decline(screen);

        assertEquals("The ride is cancelled and cannot be cancelled.", dialogText());
        assertTrue(sheet.isShowing());
        assertFalse(screen.isFinishing());
    }

    /** Signs in online and opens the detail of the booked ride r105 with the intent the accepted list builds. */
    private RideDetailActivity open() throws Exception {
        signIn();
        // The online flag is committed synchronously, so it is stored before the socket binds and
        // the screen is built.
        prefs().edit().putBoolean("is_online", true).commit();
        socket.bind();
        // execute() runs the call synchronously; page 1 is requested with the stored login token
        // ("" if none), and get(0) fails the test if the driver has no accepted ride. The tests
        // expect that first ride to be r105.
        Ride booked = Application.getInstance().getApiService()
                .upComingAcceptedRides("en", prefs().getString("login_token", ""), 1).execute().body().list.get(0);
        return Robolectric.buildActivity(RideDetailActivity.class,
                new Intent(Application.getInstance(), RideDetailActivity.class).putExtra("ride", booked)).setup().get();
    }

    /** Taps Decline and the first reason of the sheet. */
    private static Dialog decline(RideDetailActivity screen) {
        screen.findViewById(R.id.btn_decline).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Checking the type and visibility first makes a missing sheet fail here rather than as a
        // null dereference on the next line.
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        sheet.findViewById(R.id.txt_not_available).performClick();
        return sheet;
    }
}
