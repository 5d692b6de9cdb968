package com.elnetix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.driver.model.MyLocation;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.socket.WebSocketService;
import com.elnetix.driver.ui.activity.AcceptedRequestActivity;
import com.elnetix.driver.ui.activity.HomeActivity;
import com.elnetix.driver.ui.activity.LoginActivity;
import com.elnetix.driver.ui.activity.NewRequestActivity;
import com.elnetix.driver.ui.activity.PrintDataActivity;
import com.elnetix.driver.ui.activity.RideHistoryActivity;
import com.elnetix.driver.ui.activity.RideHistoryDetailActivity;
import com.elnetix.driver.ui.activity.SelectPrinterActivity;
import com.elnetix.driver.ui.activity.SetOnlineActivity;
import com.elnetix.driver.ui.widget.SlideView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rt.printerlibrary.bean.WiFiConfigBean;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.factory.connect.WiFiFactory;
import com.rt.printerlibrary.factory.printer.UniversalPrinterFactory;
import com.rt.printerlibrary.printer.RTPrinter;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: waiting for answers, reading dialogs, signing in through the login screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper, where Retrofit and the socket service deliver, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Real-time deadline. Background threads keep working while the loop sleeps 20 ms between
        // rounds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Robolectric's paused main looper runs posted callbacks only when idled, so each
            // round delivers whatever has arrived.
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
        // Waits past the loading spinner, which is a plain Dialog, for an alert of either the
        // framework or the AppCompat class.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (ShadowDialog.getLatestDialog() instanceof AlertDialog || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ShadowAlertDialog shadow = shadowOf((android.app.AlertDialog) dialog);
            return String.valueOf(shadow.getMessage() != null && shadow.getMessage().length() > 0 ? shadow.getMessage() : shadow.getTitle());
        }
        // AppCompat alerts have no shadow accessors, so the text is read from their views: the
        // message first, then the title if the message is empty.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null && message.getText().length() > 0) {
            return message.getText().toString();
        }
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Taps a button of the newest alert; the dialog hands the click on through the main looper. */
    public static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button)).performClick();
        // The button posts its click handler, so the looper is idled to run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void ok() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Idles until no loading spinner shows. */
    public static void waitForAnswer() {
        waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // The spinner's class is exactly Dialog. Any subclass, such as an alert, counts as an
            // answer.
            return latest == null || !latest.isShowing() || latest.getClass() != Dialog.class;
        });
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without focus or keyboard events.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The error a TextInputLayout shows, or null. */
    public static String error(Activity screen, int layoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    public static boolean showsText(View view, String text) {
        // Depth-first search that matches the whole text exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the date field and sets the day in the picker it opens. */
    public static void pickDate(Activity screen, int field, Calendar day) {
        screen.findViewById(field).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        // OK fires the picker's date listener with the updated day.
        ok();
    }

    /** The stand-in's state. */
    public static JsonObject state(Backend backend) {
        try {
            // Checked exceptions become unchecked, so callers can use this inside waitUntil
            // lambdas.
            return JsonParser.parseString(backend.call("GET", "test/state", null)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seeded driver as the stand-in holds it. */
    public static JsonObject driver(Backend backend) {
        // The seeded driver is the first provider in the state.
        return state(backend).getAsJsonArray("providers").get(0).getAsJsonObject();
    }

    /** The item of the state's list with the id, or null. */
    public static JsonObject find(JsonObject state, String list, String id) {
        for (var item : state.getAsJsonArray(list)) {
            // Every item of the list needs a string "_id".
            if (item.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The screen the activity started last. */
    public static Intent nextStarted(Activity activity) {
        // Takes the intent off the activity's queue, so a second call sees the next one.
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
        // Counts as signed in once the app has stored is_logged_in after the login answer.
        waitUntil(() -> prefs().getBoolean("is_logged_in", false));
    }

    public static void signIn() {
        signIn("driver@example.com", "secret123");
    }

    /** Opens Home as the app does after sign-in, taps the side-menu row and starts the screen it asks for. */
    public static Activity openFromMenu(int menuRowId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Takes every queued intent off, so nextStarted below sees only the one the menu row
        // starts.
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

    /** Grants the location permissions and opens the screen that takes the driver on- and offline. */
    public static SetOnlineActivity openSetOnline() {
        // Granted before the screen is built, so the screen finds them already held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(SetOnlineActivity.class).setup().get();
    }

    /** The item that the list's adapter binds at the position, read from the binding of a row made for it. */
    @SuppressWarnings("unchecked")
    public static <T> T itemAt(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A fresh holder, not attached to the list, bound at the position. The row layout must
        // have a data binding with an item variable, which getItem reads.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        ViewDataBinding binding = DataBindingUtil.getBinding(row.itemView);
        try {
            return (T) binding.getClass().getMethod("getItem").invoke(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the history row of the ride and opens the detail screen it starts. */
    public static RideHistoryDetailActivity openDetail(RideHistoryActivity history, String rideId) {
        RecyclerView list = history.findViewById(R.id.recycler_view_rides);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int position = 0;
        // Linear search from the top that stops at the first row whose ride id matches.
        while (!TestSupport.<Ride>itemAt(list, position).getRideId().equals(rideId)) {
            position++;
        }
        // The scroll takes effect at the next layout, so the row's holder is awaited before the
        // click.
        list.scrollToPosition(position);
        // Copied into an effectively final local so the lambda can use it.
        int shown = position;
        waitUntil(() -> list.findViewHolderForAdapterPosition(shown) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = nextStarted(history);
        assertEquals(RideHistoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RideHistoryDetailActivity.class, intent).setup().get();
    }

    /** Opens the history from the side menu and the detail of the ride from its row. */
    public static RideHistoryDetailActivity openDetail(String rideId) {
        return openDetail((RideHistoryActivity) openFromMenu(R.id.txt_ride_history), rideId);
    }

    /** Opens the printer screen with the intent, then the receipt screen it goes on to, once the receipt has loaded. */
    public static PrintDataActivity openReceipt(Intent select) {
        assertEquals(SelectPrinterActivity.class.getName(), select.getComponent().getClassName());
        SelectPrinterActivity selectPrinter = Robolectric.buildActivity(SelectPrinterActivity.class, select).setup().get();
        Intent next = nextStarted(selectPrinter);
        // Skips every other started intent, including those without a component, until the receipt
        // screen. nextStarted fails if the queue runs out first.
        while (next.getComponent() == null || !PrintDataActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted(selectPrinter);
        }
        PrintDataActivity receipt = Robolectric.buildActivity(PrintDataActivity.class, next).setup().get();
        TextView invoice = receipt.findViewById(R.id.tv_invoice);
        // The receipt fills in after the screen starts, so the invoice text is awaited.
        waitUntil(() -> invoice.getText().length() > 0);
        return receipt;
    }

    /** The seeded booking r105 of the driver (McGill University to Atwater Market), as the app holds it. */
    public static Ride booking() {
        // These values must match the seeded r105 in the test backend.
        Ride ride = new Ride();
        ride.setRideId("r105");
        ride.rideType = "taxi";
        ride.setRideStatus("booked");
        ride.setSource(point("McGill University, Montreal", 45.5048, -73.5772));
        ride.destination = point("Atwater Market, Montreal", 45.48, -73.577);
        ride.fareEstimate = 9.2f;
        ride.setBaseFare(4.1f);
        return ride;
    }

    private static MyLocation point(String address, double latitude, double longitude) {
        MyLocation location = new MyLocation();
        location.setAddress(address);
        location.latitude = latitude;
        location.longitude = longitude;
        return location;
    }

    public static AcceptedRequestActivity openTrip(Ride ride) {
        // The trip screen reads the ride under NewRequestActivity's NEW_REQUEST key.
        return Robolectric.buildActivity(AcceptedRequestActivity.class,
                new Intent().putExtra(NewRequestActivity.NEW_REQUEST, ride)).setup().get();
    }

    /** Drags the slider's thumb from its start to the far end, as a finger does. */
    public static void slide(SlideView slider) {
        long t = SystemClock.uptimeMillis();
        // Needs a slider that is laid out. At width 0, maxTravel is 0 and the slide never
        // completes.
        float y = slider.getHeight() / 2f;
        // 5 px past the left padding lands on the thumb, which starts there.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getPaddingLeft() + 5, y, 0));
        // The far edge puts travel past maxTravel, so it clamps to the end, above the 90%
        // threshold.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    /** A 1x1 PNG, the picked image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** Clicks the button and answers the image picker it starts with the content URI of a small image file. */
    public static void pickImage(Activity activity, int button, String name) {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            // This file backs the content URI registered below, so the app reads these bytes
            // through it.
            Files.write(file.toPath(), PNG);
            Uri uri = Uri.parse("content://media/external/images/media/" + name);
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            activity.findViewById(button).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            // Fails unless the button started a GET_CONTENT picker.
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
            // Drops the picker intent, so later nextStarted calls do not see it.
            shadowOf(activity).clearNextStartedActivities();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Field names of stored uploads, each checked to be on disk with the picked image's bytes. */
    public static String storedFiles(JsonArray files) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement f : files) {
            File stored = new File(f.getAsJsonObject().get("path").getAsString());
            // Each upload must hold exactly the bytes of PNG.
            assertTrue(Arrays.equals(PNG, Files.readAllBytes(stored.toPath())));
            names.add(f.getAsJsonObject().get("fieldname").getAsString());
        }
        // Names come in upload order, for example "[a, b]".
        return names.toString();
    }

    /**
     * The app's socket service in a test, destroyed after it. Declare it with {@code @Rule(order = 1)}, so that
     * happens before the Backend rule stops the stand-in.
     */
    public static final class SocketService extends ExternalResource {

        private ServiceController<WebSocketService> service;

        /**
         * Creates the service as Android does on the first bind, for the screens' bindService to reach; it connects
         * when the driver is online.
         */
        public void bind() {
            var app = RuntimeEnvironment.getApplication();
            // Only created, not started. The screens reach it through bindService alone.
            service = Robolectric.buildService(WebSocketService.class).create();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                    service.get().onBind(new Intent(app, WebSocketService.class)));
        }

        /**
         * Signs the seeded driver in and goes online through the screen, then runs the socket service the screen
         * started (Robolectric only records startService) and hands it to the screens that bind to it; returns once
         * its socket is connected to the stand-in.
         */
        public void goOnline(Backend backend) {
            var app = RuntimeEnvironment.getApplication();
            signIn();
            openSetOnline().findViewById(R.id.btn_online_offline).performClick();
            waitUntil(() -> prefs().getBoolean("is_online", false));
            Intent started = shadowOf(app).getNextStartedService();
            // Flags 0 and start id 1, as a first start delivers them.
            service = Robolectric.buildService(WebSocketService.class, started).create().startCommand(0, 1);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class), service.get().onBind(started));
            // Takes every queued intent off, leaving the queue empty for the test.
            while (shadowOf(app).getNextStartedActivity() != null) {
                // drops Home, opened by going online
            }
            // Returns once the backend's socket list holds one tagged provider_id p1.
            waitUntil(() -> state(backend).getAsJsonArray("sockets").toString().contains("\"provider_id\":\"p1\""));
        }

        @Override
        protected void after() {
            // Null when neither bind nor goOnline ran.
            if (service != null) {
                service.destroy();
            }
        }
    }

    /** A network receipt printer: a TCP listener on 127.0.0.1 that keeps the bytes of the first connection. */
    public static final class PrinterListener implements Closeable {

        private final ServerSocket server;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        /**
         * volatile because the reader thread writes it and the test thread reads it.
         */
        private volatile Socket client;

        public PrinterListener() throws IOException {
            // Port 0 picks a free port. The backlog is 1 and it listens on loopback only.
            server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            Thread reader = new Thread(() -> {
                try {
                    // Only the first connection is accepted. Any later one waits unanswered.
                    client = server.accept();
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = client.getInputStream().read(buffer)) != -1) {
                        // Guarded by received, which received() also locks, so a read never sees a
                        // half-written buffer.
                        synchronized (received) {
                            received.write(buffer, 0, count);
                        }
                    }
                } catch (IOException closed) {
                    // The test is over.
                }
            });
            // A daemon thread, so a listener that is never closed does not keep the JVM running.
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
                // ISO-8859-1 maps each byte 0..255 to the char of the same code, so string offsets
                // equal byte offsets.
                return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }

        /** The data query of the first QR code that arrived, as printed (up to the next GS command). */
        public String qrData() {
            String sent = received();
            // 6 is the length of "?data=". The data ends at the next GS byte, 0x1D.
            int data = sent.indexOf("?data=") + 6;
            return sent.substring(data, sent.indexOf('\u001d', data));
        }

        /** Connects the printer SDK to this listener and keeps it as the app's printer, as the printer screen does. */
        public void keepAsAppPrinter() throws Exception {
            WiFiConfigBean config = new WiFiConfigBean("127.0.0.1", port());
            RTPrinter printer = new UniversalPrinterFactory().create();
            printer.setPrinterInterface(new WiFiFactory().create());
            printer.connect(config);
            // Both the listener's accept and the SDK's own state must show the connection before
            // the printer is handed to the app.
            waitUntil(() -> accepted() && printer.getPrinterInterface().getConnectState() == ConnectStateEnum.Connected);
            Application.getInstance().setRtPrinter(printer);
        }

        @Override
        public void close() throws IOException {
            // Closing the server stops a pending accept, and closing the client ends the read
            // loop.
            server.close();
            if (client != null) {
                client.close();
            }
        }
    }
}
