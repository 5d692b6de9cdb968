/*
 * Tests the cancel flow of a booked ride on the ride info screen with the driver online over the
 * socket. openInfo() builds the screen around a Ride, and openCancelSheet() taps Cancel and
 * returns the reason sheet. Cancelling is checked in the backend state: the cancellations array is
 * filled and the ride is pending again. A refused cancel leaves the sheet open and the array
 * empty. A cancel pushed by the rider shows its message, and after ok() the screen returns home.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.booking;
import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.find;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.SocketService;
import com.elnetix.driver.model.Ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RideInfoActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Rule(order = 1)
    public SocketService socket = new SocketService();

    /**
     * A bare Intent carrying only the Ride under EXTRA_RIDE is enough; setup() runs the activity
     * through create, start and resume.
     */
    private static RideInfoActivity openInfo(Ride ride) {
        return Robolectric.buildActivity(RideInfoActivity.class, new Intent().putExtra(RideInfoActivity.EXTRA_RIDE, ride)).setup().get();
    }

    private static Dialog openCancelSheet(RideInfoActivity info) {
        info.findViewById(R.id.btn_cancel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void cancelWithAReasonCancelsTheRideThroughTheSocketAndReturnsHome() {
        // goOnline connects driver p1 before the screen opens, so the cancel below can reach the
        // backend through the socket.
        socket.goOnline(backend);
        RideInfoActivity info = openInfo(booking());
        Dialog sheet = openCancelSheet(info);

        sheet.findViewById(R.id.txt_ride_no_show).performClick();

        // The sheet closes and Home starts only after the server has accepted the cancel, hence
        // the wait on finishing.
        waitUntil(info::isFinishing);
        assertFalse(sheet.isShowing());
        assertEquals(HomeActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // The contains check matches the record's JSON text, so it depends on the key order
        // provider_id, ride_id, reason as well as on the values.
        assertTrue(state(backend).getAsJsonArray("cancellations").toString()
                .contains("\"provider_id\":\"p1\",\"ride_id\":\"r105\",\"reason\":\"Rider did not show up\""));
        assertEquals("pending", find(state(backend), "rides", "r105").get("status").getAsString());
    }

    /** The server refuses to cancel a finished ride: its reply shows and the reasons stay open. */
    @Test
    public void refusedCancelShowsTheReplyAndKeepsTheSheetOpen() {
        socket.goOnline(backend);
        Ride done = booking();
        // Reusing the booking with id r106 points the cancel at a ride the server holds as
        // completed, so it refuses the cancel.
        done.setRideId("r106");
        RideInfoActivity info = openInfo(done);
        Dialog sheet = openCancelSheet(info);

        sheet.findViewById(R.id.txt_wrong_address_shown).performClick();

        assertEquals("The ride is completed and cannot be cancelled.", dialogText());
        assertTrue(sheet.isShowing());
        assertFalse(info.isFinishing());
        // An empty array shows the refused cancel left no record behind.
        assertEquals("[]", state(backend).getAsJsonArray("cancellations").toString());
    }

    @Test
    public void ridersCancelShowsTheReplyAndReturnsHome() throws Exception {
        socket.goOnline(backend);
        RideInfoActivity info = openInfo(booking());

        // The rider's cancel comes from the server with no tap on this screen; the message and the
        // return home are driven only by that push.
        backend.call("POST", "test/rider_cancel", "{\"ride_id\":\"r105\"}");

        assertEquals("The rider has cancelled this ride.", dialogText());
        ok();
        assertEquals(HomeActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
