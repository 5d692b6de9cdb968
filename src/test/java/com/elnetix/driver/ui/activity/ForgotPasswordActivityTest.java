package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Rule
    public Backend backend = new Backend();

    private final ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

    @Test
    public void knownEmailShowsTheServersReplyAndOkClosesTheScreen() {
        send("driver@example.com");
        assertEquals("A link to reset your password has been sent to driver@example.com.", dialogText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void invalidEmailShowsTheFieldErrorAndUnknownEmailTheServersReply() {
        send("driver@");
        assertEquals(screen.getString(R.string.error_email_invalid),
                ((TextInputLayout) screen.findViewById(R.id.input_layout_email)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        send("nobody@example.com");
        assertEquals("No account is registered with this email.", dialogText());
        assertNull(((TextInputLayout) screen.findViewById(R.id.input_layout_email)).getError());
    }

    private void send(String email) {
        ((EditText) screen.findViewById(R.id.edt_email)).setText(email);
        screen.findViewById(R.id.btn_forgot_pass).performClick();
    }
}
