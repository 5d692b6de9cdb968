/*
 * Tests editing the completed ride r106. openEdit goes from the ride's detail screen through its
 * edit button to EditRideActivity, and fill types the amounts and reason and picks a payment
 * option by spinner position. print submits, expects SelectPrinterActivity with "from" set to
 * "edit", and opens the receipt from that intent through openReceipt. The first test checks the
 * edited values on the receipt and in the printed bytes, both for cash and for a non-payment with
 * a reason. The second test checks field validation.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.error;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.openDetail;
import static com.elnetix.driver.TestSupport.openReceipt;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.type;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.PrinterListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditRideActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void editedAmountsAndReasonShowOnTheReceiptAndArePrinted() throws Exception {
        try (PrinterListener printer = new PrinterListener()) {
            // Making the listener the app's printer sends the receipt's print output to the local
            // socket, where the test can read it.
            printer.keepAsAppPrinter();
            signIn();
            EditRideActivity edit = openEdit("r106");

            // Spinner position 0 is cash; 20 collected, 13.50 fare and 6.50 returned must each
            // appear after "$ " on the receipt and in the printout.
            PrintDataActivity receipt = print(edit, "20", "13.50", "6.50", 0, "");
            assertEquals("$ 20", text(receipt, R.id.tv_amount_collected));
            assertEquals("$ 13.50", text(receipt, R.id.tv_actual_fare));
            assertEquals("$ 6.50", text(receipt, R.id.returned_amount));
            assertEquals("Cash", text(receipt, R.id.paymentType_txt));
            receipt.findViewById(R.id.btn_txtprint).performClick();
            waitUntil(() -> printer.received().contains("showReceipt/r106?data="));
            String printed = printer.received();
            assertTrue(printed, printed.contains("$ 20") && printed.contains("$ 13.50") && printed.contains("$ 6.50"));

            // Position 3 is "Non payment", which takes a reason; the reason must show on the
            // receipt and in the second printout.
            receipt = print(edit, "0", "13.50", "0", 3, "Rider had no card");
            assertEquals("Non payment", text(receipt, R.id.paymentType_txt));
            assertEquals("Rider had no card", text(receipt, R.id.tv_reason));
            receipt.findViewById(R.id.btn_txtprint).performClick();
            // Records how much output the first print produced, so the wait and the checks look
            // only at bytes sent after it.
            int before = printed.length();
            waitUntil(() -> printer.received().indexOf("showReceipt/r106?data=", before) >= 0);
            printed = printer.received().substring(before);
            assertTrue(printed, printed.contains("Rider had no card") && printed.contains("Non payment"));
        }
    }

    @Test
    public void amountsMustBeNumbersAndNonPaymentNeedsAReason() {
        signIn();
        EditRideActivity edit = openEdit("r106");
        // An empty collected amount and a fare of "abc" both fail as missing amounts while "0"
        // returned passes; non-payment with an empty reason adds the reason error, and no activity
        // may start.
        fill(edit, "", "abc", "0", 3, "");
        edit.findViewById(R.id.btn_print).performClick();
        assertEquals(edit.getString(R.string.error_amount_required), error(edit, R.id.input_layout_amount_collected));
        assertEquals(edit.getString(R.string.error_amount_required), error(edit, R.id.input_layout_actual_fare));
        assertNull(error(edit, R.id.input_layout_returned_amount));
        assertEquals(edit.getString(R.string.error_reason_required), error(edit, R.id.input_layout_reason));
        assertNull(shadowOf(edit).getNextStartedActivity());

        // Valid numbers with cash need no reason, so the reason error clears and printer selection
        // opens.
        fill(edit, "10", "10", "0", 0, "");
        edit.findViewById(R.id.btn_print).performClick();
        assertNull(error(edit, R.id.input_layout_reason));
        assertEquals(SelectPrinterActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
    }

    private static EditRideActivity openEdit(String rideId) {
        RideHistoryDetailActivity detail = openDetail(rideId);
        detail.findViewById(R.id.btn_edit).performClick();
        Intent intent = nextStarted(detail);
        assertEquals(EditRideActivity.class.getName(), intent.getComponent().getClassName());
        // The edit screen is built from the intent the detail screen started, so it receives
        // exactly the extras that screen passes.
        return Robolectric.buildActivity(EditRideActivity.class, intent).setup().get();
    }

    private static PrintDataActivity print(EditRideActivity edit, String collected, String actual, String returned, int option, String reason) {
        fill(edit, collected, actual, returned, option, reason);
        edit.findViewById(R.id.btn_print).performClick();
        Intent select = nextStarted(edit);
        assertEquals("edit", select.getStringExtra("from"));
        return openReceipt(select);
    }

    private static void fill(EditRideActivity edit, String collected, String actual, String returned, int option, String reason) {
        type(edit, R.id.edt_amount_collected, collected);
        type(edit, R.id.edt_actual_fare, actual);
        type(edit, R.id.edt_returned_amount, returned);
        ((Spinner) edit.findViewById(R.id.sp_payment_option)).setSelection(option);
        type(edit, R.id.edt_reason, reason);
    }
}
