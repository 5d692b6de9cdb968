/*
 * Checks the driver reports screen against the seeded backend. It covers totals for all time, then
 * for a date range picked with pickDate, QR generation, and a printed report caught by
 * PrinterListener, which keepAsAppPrinter installs as the app's printer. The second test covers
 * the date pickers' rules. The end date is refused with a toast until a start date exists, and its
 * minimum is then the start day at midnight.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.pickDate;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.PrinterListener;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DriverReportsActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void reportsAllTimeThenARangeShowsTheQrAndPrints() throws Exception {
        signIn();
        try (PrinterListener printer = new PrinterListener()) {
            printer.keepAsAppPrinter();
            DriverReportsActivity reports = (DriverReportsActivity) openFromMenu(R.id.txt_driver_reports);

            // the seed's four completed rides: 2, 5 and 40 days and 9 hours ago
            waitUntil(() -> "4".equals(text(reports, R.id.tv_total_rides)));
            assertEquals("93.56", text(reports, R.id.tv_total_earning));

            // A range from six to two days ago keeps only the rides 2 and 5 days old and drops the
            // 9-hour and 40-day ones, so the totals fall to 2 rides and 55.03.
            pickDate(reports, R.id.from_date, daysAgo(6));
            pickDate(reports, R.id.to_date, daysAgo(2));
            waitUntil(() -> "2".equals(text(reports, R.id.tv_total_rides)));
            assertEquals("55.03", text(reports, R.id.tv_total_earning));

            reports.findViewById(R.id.btn_genrateQRcode).performClick();
            ImageView qr = reports.findViewById(R.id.qr_code);
            assertEquals(View.VISIBLE, qr.getVisibility());
            assertNotNull(qr.getDrawable());

            reports.findViewById(R.id.btn_txtprint).performClick();
            // The expected report line is the label text, a space, two tabs and the count, exactly
            // as it must appear in the printed bytes.
            String ridesLine = text(reports, R.id.title_total_rides) + " \t\t2";
            waitUntil(() -> printer.received().contains("showReceipt/r106?data="));
            // The output must begin with ESC @, the ESC/POS command that initialises the printer.
            assertTrue(printer.received().startsWith("\u001b@"));
            assertTrue(printer.received().contains(ridesLine));
            // The QR payload must be URL-encoded with no raw quotes; decoding it gives JSON whose
            // total_rides matches the filtered range.
            String query = printer.qrData();
            assertFalse(query.contains("\""));
            assertEquals("2", new JSONObject(Uri.decode(query)).getString("total_rides"));
        }
    }

    @Test
    public void theEndDateNeedsAStartAndCannotPrecedeIt() throws Exception {
        signIn();
        DriverReportsActivity reports = (DriverReportsActivity) openFromMenu(R.id.txt_driver_reports);
        waitUntil(() -> "4".equals(text(reports, R.id.tv_total_rides)));

        Dialog shown = ShadowDialog.getLatestDialog();
        reports.findViewById(R.id.to_date).performClick();
        assertEquals("Please enter the from date first ", ShadowToast.getTextOfLatestToast());
        // The toast replaces the date picker: the latest dialog is still the one seen before the
        // click.
        assertSame(shown, ShadowDialog.getLatestDialog());

        Calendar start = daysAgo(6);
        pickDate(reports, R.id.from_date, start);
        reports.findViewById(R.id.to_date).performClick();
        long earliest = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate();
        // The start is truncated to midnight; the picker's minimum must fall within the first
        // second of that day, which allows for millisecond differences in how it was set.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        assertTrue(earliest >= start.getTimeInMillis() && earliest < start.getTimeInMillis() + 1000);
    }

    /**
     * Returns the current moment moved back by the given number of days in the default time zone,
     * keeping the time of day.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }
}
