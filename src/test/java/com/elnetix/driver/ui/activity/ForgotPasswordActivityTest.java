/*
 * Tests the forgot-password screen, built as a field, with send typing an email and tapping the
 * button. A known address shows the server's reply, and OK closes the screen. A malformed address
 * is rejected locally with a field error and no dialog. An unknown address gets the server's
 * refusal, and the field error is cleared.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.error;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;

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

    /**
     * JUnit creates a new test instance for each test, so every test gets its own freshly set-up
     * screen.
     */
    private final ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

    @Test
    public void knownEmailShowsTheServersReplyAndOkClosesTheScreen() {
        send("driver@example.com");
        assertEquals("A link to reset your password has been sent to driver@example.com.", dialogText());
        ok();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void invalidEmailShowsTheFieldErrorAndUnknownEmailTheServersReply() {
        send("driver@");
        assertEquals(screen.getString(R.string.error_email_invalid), error(screen, R.id.input_layout_email));
        // No dialog at all shows the malformed address never reached the server.
        assertNull(ShadowDialog.getLatestDialog());

        send("nobody@example.com");
        assertEquals("No account is registered with this email.", dialogText());
        // Sending a well-formed address clears the earlier field error even though the server
        // refuses it.
        assertNull(error(screen, R.id.input_layout_email));
    }

    private void send(String email) {
        type(screen, R.id.edt_email, email);
        screen.findViewById(R.id.btn_forgot_pass).performClick();
    }
}
