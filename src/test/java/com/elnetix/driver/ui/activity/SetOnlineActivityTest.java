package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.socket.WebSocketService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetOnlineActivityTest {

    @Rule
    public Backend backend = new Backend();

    static JsonObject state(Backend backend) {
        try {
            return JsonParser.parseString(backend.call("GET", "test/state", null)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the newest alert once one is showing (the loading bar is a plain dialog). */
    static String alertText() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return dialogText();
    }

    static JsonObject find(JsonObject state, String list, String id) {
        for (var item : state.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Signs the seeded driver in and goes online through the screen, then runs the socket service the screen
     * started (Robolectric only records startService) and hands it to the screens that bind to it; returns once
     * its socket is connected to the stand-in.
     */
    static ServiceController<WebSocketService> goOnline(Backend backend) {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SetOnlineActivity setOnline = Robolectric.buildActivity(SetOnlineActivity.class).setup().get();
        setOnline.findViewById(R.id.btn_online_offline).performClick();
        waitUntil(() -> prefs().getBoolean("is_online", false));
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class, started).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class), service.get().onBind(started));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops Home, opened by going online
        }
        waitUntil(() -> state(backend).getAsJsonArray("sockets").toString().contains("\"provider_id\":\"p1\""));
        return service;
    }

    @Test
    public void goingOnlineStartsTheServiceAndHomeAndGoingOfflineStopsIt() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SetOnlineActivity screen = Robolectric.buildActivity(SetOnlineActivity.class).setup().get();
        TextView status = screen.findViewById(R.id.txt_status);
        assertEquals(screen.getString(R.string.you_are_offline), status.getText().toString());

        screen.findViewById(R.id.btn_online_offline).performClick();
        waitUntil(() -> prefs().getBoolean("is_online", false));
        JsonObject driver = find(state(backend), "providers", "p1");
        assertTrue(driver.get("is_online").getAsBoolean());
        assertEquals("ct1", driver.get("online_taxi_type").getAsString());
        assertEquals(WebSocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        waitUntil(() -> screen.getString(R.string.you_are_online).equals(status.getText().toString()));

        screen.findViewById(R.id.btn_online_offline).performClick();
        waitUntil(() -> !prefs().getBoolean("is_online", true));
        assertFalse(find(state(backend), "providers", "p1").get("is_online").getAsBoolean());
        assertEquals(WebSocketService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(screen.getString(R.string.you_are_offline), status.getText().toString());
    }

    /** The stored car type is what is sent: one the taxi does not have is refused, and the driver stays offline. */
    @Test
    public void refusedStatusShowsTheReplyAndKeepsTheStoredState() {
        signIn();
        prefs().edit().putString("category_id", "ct2").commit();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SetOnlineActivity screen = Robolectric.buildActivity(SetOnlineActivity.class).setup().get();

        screen.findViewById(R.id.btn_online_offline).performClick();

        assertEquals("This taxi type is not registered for your taxi.", alertText());
        assertFalse(prefs().getBoolean("is_online", false));
        assertFalse(find(state(backend), "providers", "p1").get("is_online").getAsBoolean());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(screen.getString(R.string.you_are_offline), ((TextView) screen.findViewById(R.id.txt_status)).getText().toString());
    }
}
