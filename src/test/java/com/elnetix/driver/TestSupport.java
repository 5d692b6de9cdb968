package com.elnetix.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elnetix.driver.ui.activity.HomeActivity;
import com.elnetix.driver.ui.activity.LoginActivity;
import com.rt.printerlibrary.bean.WiFiConfigBean;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.factory.connect.WiFiFactory;
import com.rt.printerlibrary.factory.printer.UniversalPrinterFactory;
import com.rt.printerlibrary.printer.RTPrinter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** What the app's tests share: waiting for answers, reading dialogs, signing in through the login screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper, where Retrofit and the socket service deliver, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not met in 10 s");
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The text of the newest alert once it shows (the loading dialog aside): its message, else its title. */
    public static String dialogText() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (ShadowDialog.getLatestDialog() instanceof AlertDialog || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ShadowAlertDialog shadow = shadowOf((android.app.AlertDialog) dialog);
            return String.valueOf(shadow.getMessage() != null && shadow.getMessage().length() > 0 ? shadow.getMessage() : shadow.getTitle());
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null && message.getText().length() > 0) {
            return message.getText().toString();
        }
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** The screen the activity started last. */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        return next;
    }

    /** Signs the seeded driver in through the login screen, as a user does. */
    public static void signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> prefs().getBoolean("is_logged_in", false));
    }

    public static void signIn() {
        signIn("driver@example.com", "secret123");
    }

    /** Opens Home as the app does after sign-in, taps the side-menu row and starts the screen it asks for. */
    public static Activity openFromMenu(int menuRowId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what earlier screens started
        }
        home.findViewById(menuRowId).performClick();
        Intent next = nextStarted(home);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A network receipt printer: a TCP listener on 127.0.0.1 that keeps the bytes of the first connection. */
    public static final class PrinterListener implements Closeable {

        private final ServerSocket server;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private volatile Socket client;

        public PrinterListener() throws IOException {
            server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            Thread reader = new Thread(() -> {
                try {
                    client = server.accept();
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = client.getInputStream().read(buffer)) != -1) {
                        synchronized (received) {
                            received.write(buffer, 0, count);
                        }
                    }
                } catch (IOException closed) {
                    // The test is over.
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        public int port() {
            return server.getLocalPort();
        }

        public boolean accepted() {
            return client != null;
        }

        /** What arrived so far, one char per byte. */
        public String received() {
            synchronized (received) {
                return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }

        /** Connects the printer SDK to this listener and keeps it as the app's printer, as the printer screen does. */
        public void keepAsAppPrinter() throws Exception {
            WiFiConfigBean config = new WiFiConfigBean("127.0.0.1", port());
            RTPrinter printer = new UniversalPrinterFactory().create();
            printer.setPrinterInterface(new WiFiFactory().create());
            printer.connect(config);
            waitUntil(() -> accepted() && printer.getPrinterInterface().getConnectState() == ConnectStateEnum.Connected);
            Application.getInstance().setRtPrinter(printer);
        }

        @Override
        public void close() throws IOException {
            server.close();
            if (client != null) {
                client.close();
            }
        }
    }
}
