/*
 * Drives the upcoming bookings screen, opened from the side menu, whose two tabs each hold a
 * UpComingRidesFragment list. The pending tab is tested for paging, refresh, the empty text,
 * booking from a row and rides that another driver takes first. The accepted tab is tested for its
 * one booked ride and the detail it opens. Each test goes through open(), which sets the online
 * flag and binds the socket before the screen is built. fragment(), list(), row() and ids() then
 * reach into the current tab, and the result is checked against the backend state.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.find;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport;
import com.elnetix.driver.TestSupport.SocketService;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.ui.fragment.UpComingRidesFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpComingBookingsActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Rule(order = 1)
    public SocketService socket = new SocketService();

    /**
     * Set by open(); the helpers below read the fragments from it, so open() must run first.
     */
    private UpComingBookingsActivity screen;

    @Test
    public void pendingListLoadsPagesToTheEndAndRefreshes() throws Exception {
        // The backend seeds pending rides r103 and r104, so nine more make 11: the first page
        // shows 10 and scrolling to row 9 loads the 11th, r103-p9.
        backend.call("POST", "test/add_pending", "{\"count\": 9}");
        open(false);
        RecyclerView list = list(0);
        waitUntil(() -> ids(list).size() == 10);
        assertEquals("r103", ids(list).get(0));

        list.scrollToPosition(9);
        waitUntil(() -> ids(list).size() == 11);
        assertEquals("r103-p9", ids(list).get(10));

        // Once r104 is taken, a refresh reloads from the first page, and 11 minus the taken ride
        // leaves 10.
        backend.call("POST", "test/ride_taken", "{\"ride_id\":\"r104\",\"provider_id\":\"p3\"}");
        ((UpComingRidesFragment) fragment(0)).onRefresh();
        waitUntil(() -> ids(list).size() == 10 && !ids(list).contains("r104"));
    }

    @Test
    public void noPendingRidesShowsTheEmptyText() throws Exception {
        // Both seeded pending rides are given to p3, so the pending list comes back empty.
        for (String id : new String[]{"r103", "r104"}) {
            backend.call("POST", "test/ride_taken", "{\"ride_id\":\"" + id + "\",\"provider_id\":\"p3\"}");
        }
        open(false);
        TextView empty = fragment(0).getView().findViewById(R.id.empty_view);
        // The adapter check keeps the test from passing on an empty view that is visible before
        // the first load.
        waitUntil(() -> list(0).getAdapter() != null && empty.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.default_empty_list_info), empty.getText().toString());
    }

    /** Booked rides leave the list, those of page 1 too once page 2 has loaded, and the rows shown then can book. */
    @Test
    public void acceptOnARowBooksTheRideShowsTheReplyAndTheRideLeavesTheList() throws Exception {
        // Twelve more make 14 pending rides: 10 on page 1 and 4 more once scrolling loads page 2.
        backend.call("POST", "test/add_pending", "{\"count\": 12}");
        open(true);
        RecyclerView list = list(0);
        waitUntil(() -> ids(list).size() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> ids(list).size() == 14);

        // r103 and r104 sit on page 1. Each booking's reply is dismissed with ok() before the next
        // tap, and the backend then lists p1 as the ride's provider.
        for (String rideId : new String[]{"r103", "r104"}) {
            row(list, rideId).findViewById(R.id.btn_accept).performClick();
            assertEquals("The ride has been booked for you.", dialogText());
            ok();
            assertEquals("p1", find(state(backend), "rides", rideId).get("provider_id").getAsString());
            waitUntil(() -> !ids(list).contains(rideId));
        }
        // Only rows currently attached to the RecyclerView are checked; each must still have
        // Accept enabled after the earlier bookings.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).findViewById(R.id.btn_accept).isEnabled());
        }
        // The row now first in the list is booked as well, to show that booking still works after
        // the list has shrunk.
        String next = ids(list).get(0);
        row(list, next).findViewById(R.id.btn_accept).performClick();
        assertEquals("The ride has been booked for you.", dialogText());
        waitUntil(() -> !ids(list).contains(next));
    }

    @Test
    public void rideTakenByAnotherDriverLeavesTheList() throws Exception {
        // Online, so the socket is connected and the taken event can reach this list.
        open(true);
        RecyclerView list = list(0);
        waitUntil(() -> ids(list).contains("r104"));
        // Waiting until the backend lists p1 among its sockets ensures the taken event is sent
        // after the driver is connected.
        waitUntil(() -> state(backend).getAsJsonArray("sockets").toString().contains("\"p1\""));
        backend.call("POST", "test/ride_taken", "{\"ride_id\":\"r104\",\"provider_id\":\"p3\"}");
        waitUntil(() -> !ids(list).contains("r104"));
        // Only the taken ride leaves; the other seeded ride stays.
        assertTrue(ids(list).contains("r103"));
    }

    @Test
    public void bookingARideAnotherDriverTookShowsTheServersReply() throws Exception {
        // Offline here; the test relies on the list still holding r104 when it taps, since row()
        // needs the ride's position.
        open(false);
        RecyclerView list = list(0);
        waitUntil(() -> ids(list).contains("r104"));
        backend.call("POST", "test/ride_taken", "{\"ride_id\":\"r104\",\"provider_id\":\"p3\"}");
        row(list, "r104").findViewById(R.id.btn_accept).performClick();

        assertEquals("This ride has already been booked by another driver.", dialogText());
        // The refused booking leaves the ride with p3.
        assertEquals("p3", find(state(backend), "rides", "r104").get("provider_id").getAsString());
    }

    @Test
    public void acceptedTabListsTheBookedRidesAndARowOpensTheDetail() {
        open(false);
        // Tab 1 is the accepted tab; its label lives in a custom TextView, not in the tab's own
        // text.
        TabLayout.Tab accepted = ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1);
        assertEquals(screen.getString(R.string.tab_accepted), ((TextView) accepted.getCustomView()).getText().toString());
        accepted.view.performClick();
        RecyclerView list = list(1);
        waitUntil(() -> ids(list).size() == 1);
        assertEquals("r105", ids(list).get(0));

        row(list, "r105").findViewById(R.id.btn_action).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(RideDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the Ride under "ride", the key RideDetailActivityTest's open() also
        // uses.
        assertEquals("r105", detail.<Ride>getParcelableExtra("ride").getRideId());
    }

    /** Signs in, on- or offline, and opens the bookings from the side menu. */
    private void open(boolean online) {
        signIn();
        prefs().edit().putBoolean("is_online", online).commit();
        socket.bind();
        screen = (UpComingBookingsActivity) openFromMenu(R.id.txt_upcoming_bookings);
    }

    private Fragment fragment(int tab) {
        // Waits until both tab fragments are attached; indexing by tab assumes the fragment order
        // matches the tab order.
        waitUntil(() -> screen.getSupportFragmentManager().getFragments().size() == 2);
        return screen.getSupportFragmentManager().getFragments().get(tab);
    }

    private RecyclerView list(int tab) {
        return fragment(tab).getView().findViewById(R.id.recycler_view_rides);
    }

    /**
     * Scrolls to the ride and idles the main looper so the RecyclerView lays out and binds that
     * row before its view holder is looked up. A ride not in the list gives position -1.
     */
    private static View row(RecyclerView list, String rideId) {
        int position = ids(list).indexOf(rideId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns an empty list while no adapter is set, so waitUntil can poll it before the first
     * load.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            ids.add(TestSupport.<Ride>itemAt(list, i).getRideId());
        }
        return ids;
    }
}
