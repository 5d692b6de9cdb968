/*
 * Covers the ride history screen as reached from the side menu. The first test seeds extra history
 * rides on the backend, checks that scrolling loads a second page, then opens a row's detail and
 * looks for its amounts, rating and rider. The second signs in as a driver with no rides and
 * expects the empty text.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.openDetail;
import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.showsText;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport;
import com.elnetix.driver.model.Ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void sideMenuOpensTheHistoryWhichPagesAndARowOpensItsDetail() throws Exception {
        // Ten rides are added before sign-in. The first page then holds 10 rows, and scrolling to
        // the last of them, row 9, loads a second page that brings the count to 15.
        backend.call("POST", "test/add_history", "{\"count\": 10}");
        signIn();
        RideHistoryActivity history = (RideHistoryActivity) openFromMenu(R.id.txt_ride_history);

        RecyclerView list = history.findViewById(R.id.recycler_view_rides);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // Position 14 is the last row after the second page has loaded.
        assertEquals("r108-h10", TestSupport.<Ride>itemAt(list, 14).getRideId());

        RideHistoryDetailActivity detail = openDetail(history, "r106");
        View screen = detail.findViewById(android.R.id.content);
        // Fare amounts, rating and rider of ride r106 as the backend holds them, each passed as
        // the message of its own assertion.
        for (String shown : new String[]{"$ 14.15", "$ 4.1", "$ 0.62", "$ 1.23", "10.0/10", "Alice Martin"}) {
            assertTrue(shown, showsText(screen, shown));
        }
    }

    @Test
    public void noRidesShowsTheEmptyText() {
        // A second account that has no ride history, so the list loads empty and the empty view
        // turns visible.
        signIn("other.driver@example.com", "other123");
        RideHistoryActivity history = (RideHistoryActivity) openFromMenu(R.id.txt_ride_history);
        TextView empty = history.findViewById(R.id.empty_view);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(history.getString(R.string.no_rides_found), empty.getText().toString());
    }
}
