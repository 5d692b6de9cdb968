package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport;
import com.google.android.material.textfield.TextInputLayout;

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
        ChangePasswordActivity screen = (ChangePasswordActivity) TestSupport.openFromMenu(R.id.txt_change_password);

        Dialog before = ShadowDialog.getLatestDialog();
        submit(screen, "", "12345", "12346");
        assertEquals(screen.getString(R.string.error_password_blank), error(screen, R.id.input_layout_old_password));
        assertEquals(screen.getString(R.string.error_password_invalid), error(screen, R.id.input_layout_new_password));
        assertEquals(screen.getString(R.string.error_match_password), error(screen, R.id.input_layout_confirm_password));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("nothing may be sent", before, ShadowDialog.getLatestDialog());

        submit(screen, "wrong-old", "newpass1", "newpass1");
        assertNull(error(screen, R.id.input_layout_new_password));
        assertNull(error(screen, R.id.input_layout_confirm_password));
        AlertDialog refused = alert();
        assertEquals("The old password is incorrect.", message(refused));
        ok(refused);
        assertFalse(screen.isFinishing());

        submit(screen, "secret123", "newpass1", "newpass1");
        AlertDialog changed = alert();
        assertEquals("Your password has been changed.", message(changed));
        ok(changed);
        assertTrue(screen.isFinishing());

        prefs().edit().clear().commit();
        signIn("driver@example.com", "newpass1");
    }

    private static void submit(ChangePasswordActivity screen, String oldPassword, String newPassword, String confirm) {
        ((EditText) screen.findViewById(R.id.edt_old_password)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.edt_new_password)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.edt_confirm_password)).setText(confirm);
        screen.findViewById(R.id.btn_change_pass).performClick();
    }

    private static String error(ChangePasswordActivity screen, int layoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** The next answer dialog (the loading dialog is a plain Dialog). */
    static AlertDialog alert() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps OK; the dialog hands the click on through the main looper. */
    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
