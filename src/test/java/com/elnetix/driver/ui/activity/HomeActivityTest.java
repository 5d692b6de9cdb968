/*
 * Robolectric tests of the driver's home screen: a movement warning that follows simulated GPS
 * positions while online, the socket service that Home starts when opened from the splash screen,
 * and logging out. Each online test calls socket.goOnline(backend) before it builds any screen.
 * drive() advances the main looper six seconds and then feeds one location through the shadow
 * LocationManager, so the screen's reaction is checked with waitUntil after each call.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport;
import com.elnetix.driver.socket.WebSocketService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * With order 1 this rule sits inside the backend rule, which keeps JUnit's default order, so
     * the backend rule's setup runs before this one's and its teardown after.
     */
    @Rule(order = 1)
    public TestSupport.SocketService socket = new TestSupport.SocketService();

    @Test
    public void whileOnlineItWarnsOfMovementUntilTheCarStops() {
        socket.goOnline(backend);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View warning = home.findViewById(R.id.txt_movement_info);
        // No location has arrived yet, so the warning starts hidden.
        assertEquals(View.GONE, warning.getVisibility());

        // 12 m/s is about 43 km/h, which must bring up the warning.
        drive(12f, 45.5017);
        waitUntil(() -> warning.getVisibility() == View.VISIBLE);
        // A stopped car 0.001 degree of latitude further north, roughly 111 metres, must hide the
        // warning again.
        drive(0f, 45.5027);
        waitUntil(() -> warning.getVisibility() == View.GONE);
    }

    /** A GPS fix at the given speed in m/s, far and late enough after the last one for the service to hear it. */
    private static void drive(float speed, double latitude) {
        // idleFor also advances Robolectric's SystemClock, so the elapsed-realtime stamp set below
        // lies six seconds after the previous location's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        // Longitude stays fixed; only latitude and speed change between calls.
        fix.setLongitude(-73.5673);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Opened by the app's start while online, Home starts the socket service, which hears ride requests once Home pauses. */
    @Test
    public void startedWhileOnlineItStartsTheSocketServiceThatOutlivesTheScreen() throws Exception {
        socket.goOnline(backend);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash screen's delayed work run, so it has started
        // its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Home is built from the exact intent the splash screen started, with its extras.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, nextStarted(splash)).setup();
        // Robolectric lists a binding among the started services too: Home's start comes before its binding.
        List<Intent> services = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        assertEquals(2, services.size());
        // Index 0 is the plain start, which must target WebSocketService.
        assertEquals(WebSocketService.class.getName(), services.get(0).getComponent().getClassName());

        // With Home paused, pushRide still has to see NewRequestActivity opened, which shows the
        // service keeps listening.
        home.pause();
        NewRequestActivityTest.pushRide(backend, "{\"ride_id\":\"r101\"}");
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getNextStartedActivity removes each intent it returns, so the empty loop drains the
        // queue and the wait below sees only what logout starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop the screens that signing in started
        }
        home.findViewById(R.id.txt_logout).performClick();

        // A one-element array lets the lambda store the intent it finds, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Logging out must clear every stored preference, not only the login flag.
        assertTrue(prefs().getAll().isEmpty());
        // The backend's test state must hold a call recorded with kind logout.
        assertTrue(backend.call("GET", "test/state", null).contains("\"kind\":\"logout\""));
    }
}
