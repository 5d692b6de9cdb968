/*
 * Follows a reprint from the history detail of ride r106 to the receipt screen and on to a
 * PrinterListener kept as the app's printer. try-with-resources closes the listener however the
 * test ends. The printed output is checked for the ride's receipt request and for the number,
 * payment type and total it carries.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.openDetail;
import static com.elnetix.driver.TestSupport.openReceipt;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.PrinterListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void reprintPrintsTheRidesReceiptOnTheConnectedPrinter() throws Exception {
        try (PrinterListener printer = new PrinterListener()) {
            printer.keepAsAppPrinter();
            signIn();
            RideHistoryDetailActivity detail = openDetail("r106");
            detail.findViewById(R.id.btn_reprint).performClick();
            // Reprint starts a printer-selection intent carrying the ride id under "rideId", and
            // openReceipt builds the receipt screen from that same intent.
            Intent select = nextStarted(detail);
            assertEquals("r106", select.getStringExtra("rideId"));

            PrintDataActivity receipt = openReceipt(select);
            receipt.findViewById(R.id.btn_txtprint).performClick();
            // Printing is asynchronous, so the test waits until the listener has received the
            // receipt request for r106 before checking its content.
            waitUntil(() -> printer.received().contains("showReceipt/r106?data="));
            String printed = printer.received();
            assertTrue(printed, printed.contains("1001") && printed.contains("Cash") && printed.contains("$ 14.15"));
        }
    }
}
