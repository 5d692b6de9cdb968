/*
 * Robolectric tests of the login screen: field validation, a sign-in that stores the session and
 * leads to Home with the driver's name, server refusals shown in a dialog, and the forgot-password
 * and registration links. Every test drives one LoginActivity through the private signIn helper,
 * which types both fields and clicks the login button. Field errors are read back through the
 * screen's data binding by error().
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.showsText;
import static com.elnetix.driver.TestSupport.type;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.databinding.ActivityLoginBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up screen; it is
     * built while the instance is constructed, before the rules are applied.
     */
    private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void goodCredentialsStoreTheSessionAndOpenHomeWithTheDriversName() {
        signIn("driver@example.com", "secret123");
        waitUntil(() -> prefs().getBoolean("is_logged_in", false));
        // The empty default means a missing token fails the same way an empty one does.
        assertFalse(prefs().getString("login_token", "").isEmpty());

        Intent home = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is built from the intent Login started, so it gets the same extras.
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The name comes from the backend's driver record and may sit in any view of the side
        // menu.
        waitUntil(() -> showsText(screen.findViewById(R.id.side_menu), "David Gagnon"));
    }

    @Test
    public void invalidFieldsShowTheirErrorsAndSendNothing() throws Exception {
        // A malformed email and an empty password each get their own error.
        signIn("not-an-email", "");
        assertEquals(login.getString(R.string.error_email_invalid), error(true));
        assertEquals(login.getString(R.string.error_password_blank), error(false));

        // With a valid email the email error must clear, while the five-character password is
        // still refused.
        signIn("driver@example.com", "12345");
        assertNull(error(true));
        assertEquals(login.getString(R.string.error_password_invalid), error(false));
        // No closing quote follows login, so any recorded call whose kind starts with login fails
        // the test.
        assertFalse(backend.call("GET", "test/state", null).contains("\"kind\":\"login"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServersReply() {
        signIn("driver@example.com", "wrong-password");
        // The dialog shows the server's reply text as it came.
        assertEquals("The password is incorrect.", dialogText());
        assertFalse(prefs().getBoolean("is_logged_in", false));
    }

    @Test
    public void accountUnderReviewShowsTheDialogAndStoresNothing() {
        signIn("review@example.com", "review123");
        assertEquals("Your profile is under review with our team, once it will be verified we will notify you by an email.", dialogText());
        // No preference is stored at all and no screen is started.
        assertTrue(prefs().getAll().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void linksOpenForgotPasswordAndRegistration() {
        login.findViewById(R.id.btn_forgot).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        login.findViewById(R.id.btn_registration).performClick();
        assertEquals(RegistrationActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    private void signIn(String email, String password) {
        type(login, R.id.edt_email, email);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    private String error(boolean email) {
        // findBinding on a view of the inflated layout returns that layout's binding, so the email
        // field serves as a handle to reach both input layouts.
        ActivityLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.edt_email));
        CharSequence error = (email ? binding.inputLayoutEmail : binding.inputLayoutPassword).getError();
        // getError is null when the field shows no error; passing that through lets tests use
        // assertNull.
        return error == null ? null : error.toString();
    }
}
