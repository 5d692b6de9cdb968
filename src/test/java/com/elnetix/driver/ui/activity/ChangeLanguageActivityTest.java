/*
 * Drives the language picker through Robolectric against the Backend rule. After signing in, it
 * opens the screen from the side menu and checks that English is marked as current. Tapping
 * English must open no dialog. Tapping French must show a confirmation, store "fr" for the driver
 * on the backend and in preferences, and restart HomeActivity as a fresh task whose menu texts are
 * French.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.driver;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.itemAt;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.model.Language;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void marksCurrentLanguageAndRestartsAtHomeInThePickedOne() throws Exception {
        signIn();
        ChangeLanguageActivity screen = (ChangeLanguageActivity) openFromMenu(R.id.txt_change_language);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Idling the main looper lets the RecyclerView lay out its rows before they are counted;
        // without it the child count could still be zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        Language first = itemAt(list, 0), second = itemAt(list, 1);
        assertEquals("en", first.code);
        assertTrue(first.isSelected());
        assertEquals("fr", second.code);
        assertFalse(second.isSelected());

        // Keeps the latest dialog so that any dialog opened by the click would be a different
        // instance; assertSame on the same reference shows nothing was shown or sent.
        Dialog before = ShadowDialog.getLatestDialog();
        // Position 0 is "en", the language already selected, so this click must do nothing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("picking the current language sends nothing", before, ShadowDialog.getLatestDialog());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Language changed to \"fr\".", dialogText());
        assertEquals("fr", driver(backend).get("language").getAsString());
        ok();

        Intent restart = nextStarted(screen);
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are masked so only NEW_TASK and CLEAR_TASK are compared; any other flag on the
        // intent does not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("fr", prefs().getString("lang", null));
        // Building HomeActivity from the restart intent shows the stored language taking effect:
        // "Mes gains" and "Changer de langue" are the French texts of the two menu entries.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertEquals("Mes gains", text(home, R.id.txt_my_earnings));
        assertEquals("Changer de langue", text(home, R.id.txt_change_language));
    }
}
