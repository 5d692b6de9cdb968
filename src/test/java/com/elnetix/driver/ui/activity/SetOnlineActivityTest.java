/*
 * Covers the online switch of SetOnlineActivity. The first test goes online and checks the stored
 * is_online flag, driver p1 in the backend with taxi type ct1, the WebSocketService start, the
 * Home screen start and the status text. Switching off again stops the service and restores the
 * offline text. The second test stores a taxi type the server rejects for this taxi. It checks
 * that the reply shows and that nothing changes: the flag, the backend, the services and the text.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.find;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.openSetOnline;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.socket.WebSocketService;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetOnlineActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void goingOnlineStartsTheServiceAndHomeAndGoingOfflineStopsIt() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        SetOnlineActivity screen = openSetOnline();
        TextView status = screen.findViewById(R.id.txt_status);
        assertEquals(screen.getString(R.string.you_are_offline), status.getText().toString());

        screen.findViewById(R.id.btn_online_offline).performClick();
        // The status change is asynchronous; the stored flag is the signal that the server's
        // answer has been handled.
        waitUntil(() -> prefs().getBoolean("is_online", false));
        JsonObject driver = find(state(backend), "providers", "p1");
        assertTrue(driver.get("is_online").getAsBoolean());
        // ct1 is the stored category sent along with the request; the second test changes that
        // stored value and is refused.
        assertEquals("ct1", driver.get("online_taxi_type").getAsString());
        // getNextStartedService takes the record off Robolectric's queue, so each started service
        // is seen once.
        assertEquals(WebSocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The status text updates after the answer arrives, so it is polled instead of read once.
        waitUntil(() -> screen.getString(R.string.you_are_online).equals(status.getText().toString()));

        screen.findViewById(R.id.btn_online_offline).performClick();
        waitUntil(() -> !prefs().getBoolean("is_online", true));
        assertFalse(find(state(backend), "providers", "p1").get("is_online").getAsBoolean());
        // Going offline stops the same service that going online started.
        assertEquals(WebSocketService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(screen.getString(R.string.you_are_offline), status.getText().toString());
    }

    /** The stored car type is what is sent: one the taxi does not have is refused, and the driver stays offline. */
    @Test
    public void refusedStatusShowsTheReplyAndKeepsTheStoredState() {
        signIn();
        // Overwritten after signIn() so the stored ct2, not the value sign-in saved, is what the
        // request sends.
        prefs().edit().putString("category_id", "ct2").commit();
        Application app = RuntimeEnvironment.getApplication();
        SetOnlineActivity screen = openSetOnline();

        screen.findViewById(R.id.btn_online_offline).performClick();

        assertEquals("This taxi type is not registered for your taxi.", dialogText());
        assertFalse(prefs().getBoolean("is_online", false));
        assertFalse(find(state(backend), "providers", "p1").get("is_online").getAsBoolean());
        // Null means no service start was recorded at all.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(screen.getString(R.string.you_are_offline), text(screen, R.id.txt_status));
    }
}
