/*
 * Exercises the change-password form against the Backend rule; submit fills the old, new and
 * confirm fields and then taps the button. An invalid submit must set an error on each of the
 * three fields and send nothing. A wrong old password gets the server's refusal and keeps the
 * screen open, while the right one ("secret123") changes the password and closes the screen.
 * Clearing preferences and signing in again with the new password then shows the backend stored
 * it.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.error;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void checksFieldsRefusesWrongOldPasswordAndChangesItWithTheRightOne() {
        signIn();
        ChangePasswordActivity screen = (ChangePasswordActivity) openFromMenu(R.id.txt_change_password);

        Dialog before = ShadowDialog.getLatestDialog();
        // A blank old password, a five-character new one and a confirmation that differs each
        // break a separate rule, so one submit checks all three messages.
        submit(screen, "", "12345", "12346");
        assertEquals(screen.getString(R.string.error_password_blank), error(screen, R.id.input_layout_old_password));
        assertEquals(screen.getString(R.string.error_password_invalid), error(screen, R.id.input_layout_new_password));
        assertEquals(screen.getString(R.string.error_match_password), error(screen, R.id.input_layout_confirm_password));
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog being the same object as before proves no request reached the server.
        assertSame("nothing may be sent", before, ShadowDialog.getLatestDialog());

        submit(screen, "wrong-old", "newpass1", "newpass1");
        // With a valid new password and a matching confirmation the field errors are gone, so the
        // dialog that follows comes from the server's reply rather than local checks.
        assertNull(error(screen, R.id.input_layout_new_password));
        assertNull(error(screen, R.id.input_layout_confirm_password));
        assertEquals("The old password is incorrect.", dialogText());
        ok();
        assertFalse(screen.isFinishing());

        // "secret123" is the seeded driver's current password, so this submit succeeds and OK
        // finishes the screen.
        submit(screen, "secret123", "newpass1", "newpass1");
        assertEquals("Your password has been changed.", dialogText());
        ok();
        assertTrue(screen.isFinishing());

        // Clearing preferences drops the saved session, so signIn has to authenticate again, this
        // time with the new password.
        prefs().edit().clear().commit();
        signIn("driver@example.com", "newpass1");
    }

    private static void submit(ChangePasswordActivity screen, String oldPassword, String newPassword, String confirm) {
        type(screen, R.id.edt_old_password, oldPassword);
        type(screen, R.id.edt_new_password, newPassword);
        type(screen, R.id.edt_confirm_password, confirm);
        screen.findViewById(R.id.btn_change_pass).performClick();
    }
}
