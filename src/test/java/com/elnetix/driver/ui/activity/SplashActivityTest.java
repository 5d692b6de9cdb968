/*
 * Checks the splash screen's routing on the stored is_logged_in flag: a signed-out run opens
 * Login, and the same run opens Home once the flag is stored.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensLoginWhenSignedOutAndHomeWhenSignedIn() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
        // The preferences outlive the first splash, so the second build sees the flag set here.
        prefs().edit().putBoolean("is_logged_in", true).commit();
        assertEquals(HomeActivity.class.getName(), screenAfterSplash());
    }

    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper's clock by one second runs any messages posted with a delay up
        // to that long, which is when this splash has finished and started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }
}
