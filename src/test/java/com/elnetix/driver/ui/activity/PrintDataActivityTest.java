/*
 * Robolectric tests of receipt printing after a trip. With a PrinterListener kept as the app's
 * printer, SelectPrinterActivity goes straight on to PrintDataActivity, which shows the receipt
 * and its QR code, sends the print data to the listener and then opens Home. Without a printer,
 * connecting and printing are refused with messages and no screen follows; a ride without a
 * receipt shows an error and keeps printing disabled. Bluetooth is set enabled on the shadow
 * adapter before each test.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.PrinterListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrintDataActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void printsTheRideReceiptThenGoesHome() throws Exception {
        signIn();
        // try-with-resources closes the listener when the test ends, also when an assertion fails.
        try (PrinterListener printer = new PrinterListener()) {
            printer.keepAsAppPrinter();
            PrintDataActivity print = openReceipt("r106");

            // A visible QR code is the sign the receipt has loaded.
            waitUntil(() -> print.findViewById(R.id.qr_code).getVisibility() == View.VISIBLE);
            assertEquals("1001", text(print, R.id.tv_invoice));
            assertEquals("SRS-TX-000101", text(print, R.id.tv_srs_trans_number));
            assertEquals("TXN-1001", text(print, R.id.tv_transaction_no));
            // The full name must contain a space, that is, more than one part.
            assertTrue(text(print, R.id.tv_user_full_name).contains(" "));

            print.findViewById(R.id.btn_txtprint).performClick();
            // The expected lines are built from the screen's own title labels plus a space, a tab
            // and the value, so label wording can change without touching this test.
            String invoiceLine = text(print, R.id.title_invoice_id) + " \t1001";
            String totalLine = text(print, R.id.title_totalfare) + " \t$ 14.15";
            // Waits until the sent data includes the receipt link for r106 with its data query.
            waitUntil(() -> printer.received().contains("showReceipt/r106?data="));
            String sent = printer.received();
            // The data must open with a fixed control sequence and contain the QR command sequence
            // checked below.
            assertTrue(sent.startsWith("\u001b@"));
            assertTrue(sent.contains(invoiceLine));
            assertTrue(sent.contains(totalLine));
            assertTrue(sent.contains("\u001d(k"));
            // qrData gives the query of that link; having no raw quote shows the JSON was
            // URL-encoded, and decoding it yields the invoice id.
            String query = printer.qrData();
            assertFalse(query.contains("\""));
            assertEquals("1001", new JSONObject(Uri.decode(query)).getString("invoice_id"));

            // Five seconds of looper time let the screen move on to Home.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(HomeActivity.class.getName(), nextStarted(print).getComponent().getClassName());
        }
    }

    @Test
    public void withoutAPrinterNothingIsSent() throws Exception {
        signIn();
        SelectPrinterActivity select = Robolectric.buildActivity(SelectPrinterActivity.class, receiptIntent("r106")).setup().get();
        // With no printer kept the select screen asks for one and starts nothing.
        assertEquals("Please connect printer first", dialogText());
        assertNull(shadowOf(select).getNextStartedActivity());
        // The Wi-Fi option and then the device field lead to a dialog that ok() confirms.
        select.findViewById(R.id.rb_connect_wifi).performClick();
        select.findViewById(R.id.tv_device_selected).performClick();
        ok();
        select.findViewById(R.id.rb_connect_bluetooth).performClick();
        // Connecting over Bluetooth with no device ends in a failure toast.
        select.findViewById(R.id.btn_connect).performClick();
        assertEquals("Printer connected Unsuccess", ShadowToast.getTextOfLatestToast());

        // The intent SelectPrinterActivity would send, built by hand with a QR_CODE barcode type
        // since selection never gets that far here.
        Intent asSelectSends = new Intent(RuntimeEnvironment.getApplication(), PrintDataActivity.class)
                .putExtra("rideId", "r106").putExtra("from", "tabenterfare").putExtra("barcodeType", "QR_CODE");
        PrintDataActivity print = Robolectric.buildActivity(PrintDataActivity.class, asSelectSends).setup().get();
        waitUntil(() -> print.findViewById(R.id.qr_code).getVisibility() == View.VISIBLE);
        print.findViewById(R.id.btn_txtprint).performClick();
        // Printing without a connection gives a toast instead of sending.
        assertEquals("Please connect with a printer device , or restart printer", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Unlike after a successful print, no screen has started five seconds on.
        assertNull(shadowOf(print).getNextStartedActivity());
    }

    @Test
    public void aRideWithoutAReceiptShowsTheErrorAndCannotBePrinted() throws Exception {
        signIn();
        try (PrinterListener printer = new PrinterListener()) {
            printer.keepAsAppPrinter();
            PrintDataActivity print = openReceipt("r105");

            // r105 has no receipt, so the generic error dialog shows and the print button stays
            // disabled.
            assertEquals(print.getString(R.string.error_something_went_wrong), dialogText());
            assertFalse(print.findViewById(R.id.btn_txtprint).isEnabled());
        }
    }

    /** The intent the finished trip sends, with its ride id; what earlier screens started is dropped. */
    private static Intent receiptIntent(String rideId) {
        // getNextStartedActivity removes each intent it returns, so this drains what the app
        // started while signing in.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // signing in opened Home
        }
        // The rideId and from extras are what the finished trip passes on.
        return new Intent(RuntimeEnvironment.getApplication(), SelectPrinterActivity.class)
                .putExtra("rideId", rideId).putExtra("from", "tabenterfare");
    }

    /** SelectPrinterActivity with the app's printer kept goes straight on to the receipt. */
    private static PrintDataActivity openReceipt(String rideId) {
        SelectPrinterActivity select = Robolectric.buildActivity(SelectPrinterActivity.class, receiptIntent(rideId)).setup().get();
        // With the kept printer the select screen starts PrintDataActivity at once, which is then
        // built from that intent.
        Intent next = nextStarted(select);
        assertEquals(PrintDataActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PrintDataActivity.class, next).setup().get();
    }
}
