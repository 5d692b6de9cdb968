package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.model.Ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void sideMenuOpensTheHistoryWhichPagesAndARowOpensItsDetail() throws Exception {
        backend.call("POST", "test/add_history", "{\"count\": 10}");
        signIn();
        RideHistoryActivity history = (RideHistoryActivity) openFromMenu(R.id.txt_ride_history);

        RecyclerView list = history.findViewById(R.id.recycler_view_rides);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("r108-h10", ((RecyclerViewArrayAdapter<Ride>) list.getAdapter()).getItem(14).getRideId());

        RideHistoryDetailActivity detail = openDetail(history, "r106");
        View screen = detail.findViewById(android.R.id.content);
        for (String shown : new String[]{"$ 14.15", "$ 4.1", "$ 0.62", "$ 1.23", "10.0/10", "Alice Martin"}) {
            assertTrue(shown, showsText(screen, shown));
        }
    }

    @Test
    public void noRidesShowsTheEmptyText() {
        signIn("other.driver@example.com", "other123");
        RideHistoryActivity history = (RideHistoryActivity) openFromMenu(R.id.txt_ride_history);
        TextView empty = history.findViewById(R.id.empty_view);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(history.getString(R.string.no_rides_found), empty.getText().toString());
    }

    /** Clicks the history row of the ride and opens the detail screen it starts. */
    static RideHistoryDetailActivity openDetail(RideHistoryActivity history, String rideId) {
        RecyclerView list = history.findViewById(R.id.recycler_view_rides);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerViewArrayAdapter<Ride> adapter = (RecyclerViewArrayAdapter<Ride>) list.getAdapter();
        int position = 0;
        while (!adapter.getItem(position).getRideId().equals(rideId)) {
            position++;
        }
        list.scrollToPosition(position);
        int shown = position;
        waitUntil(() -> list.findViewHolderForAdapterPosition(shown) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = nextStarted(history);
        assertEquals(RideHistoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RideHistoryDetailActivity.class, intent).setup().get();
    }

    /** Opens the history from the side menu and the detail of the ride from its row. */
    static RideHistoryDetailActivity openDetail(String rideId) {
        return openDetail((RideHistoryActivity) openFromMenu(R.id.txt_ride_history), rideId);
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
