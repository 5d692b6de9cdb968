/*
 * Robolectric tests of the earnings screen: the default thirty-day range and its totals, refusal
 * of a From date later than To, a reload for a narrower range, and the payout button, which leads
 * first to bank details, then to the Stripe connect page, then to a real payout, and finally
 * refuses an empty balance. The earnings total is recomputed by earned() from the backend's test
 * state, summing charged fares of driver p1's completed rides finished inside the range, while the
 * other amounts are fixed to the seeded figures. midnight(), day() and money() turn calendars and
 * amounts into the text the screen shows.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.driver;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.pickDate;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.type;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.model.MyEearning;
import com.elnetix.driver.stripe.StripeWebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyEarningsActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void loadsLastThirtyDaysRefusesFromAfterToAndReloadsNewRange() throws Exception {
        signIn();
        MyEarningsActivity screen = open();
        // Today at midnight is the To date; From defaults to midnight thirty days earlier.
        Calendar today = midnight(0);
        assertEquals(day(midnight(-30)), text(screen, R.id.edt_from));
        assertEquals(day(today), text(screen, R.id.edt_to));
        // Seed: r106..r108 are settled (75.96) less the 20.00 paid 20 days ago; r110 finished 9 h ago.
        assertEquals("$" + money(earned(midnight(-30), today)), text(screen, R.id.txt_earnings));
        // 75.96 less the 20.00 payout gives 55.96.
        assertEquals("$55.96", text(screen, R.id.txt_outstanding_amount));
        assertEquals("$20.00", text(screen, R.id.txt_pending_amount));
        assertEquals("$17.60", text(screen, R.id.txt_availablesoon_amount));

        // Kept so assertSame can prove below that a refused date loads nothing new.
        MyEearning loaded = screen.myEearning;
        // Tomorrow is later than the To date, today, so the pick is refused with a toast and From
        // keeps its old value.
        pickDate(screen, R.id.edt_from, midnight(1));
        assertEquals(screen.getString(R.string.invalid_date_selection), ShadowToast.getTextOfLatestToast());
        assertEquals(day(midnight(-30)), text(screen, R.id.edt_from));
        // Running all pending main-looper work gives any reload the chance to start before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the date picker, so no dialog was opened after it.
        assertTrue("nothing may be loaded", ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertSame(loaded, screen.myEearning);

        pickDate(screen, R.id.edt_from, midnight(-3));
        assertEquals(day(midnight(-3)), text(screen, R.id.edt_from));
        // A new model object shows the three-day range has loaded.
        waitUntil(() -> screen.myEearning != loaded);
        assertEquals("$" + money(earned(midnight(-3), today)), text(screen, R.id.txt_earnings));
        // The 20.00 pending in the thirty-day range drops to 0.00 when only the last three days
        // are asked for.
        assertEquals("$0.00", text(screen, R.id.txt_pending_amount));
    }

    @Test
    public void payoutAsksForBankThenStripeThenPaysAndRefusesSmallBalance() throws Exception {
        signIn();
        MyEarningsActivity screen = open();
        // With no bank data stored yet the button asks to verify the account.
        assertEquals("Verify Account", text(screen, R.id.btn_request_payout));
        screen.findViewById(R.id.btn_request_payout).performClick();
        Intent next = nextStarted(screen);
        assertEquals(AddBankDetailActivity.class.getName(), next.getComponent().getClassName());
        AddBankDetailActivity bank = Robolectric.buildActivity(AddBankDetailActivity.class, next).setup().get();
        type(bank, R.id.edt_account_holder_name, "David Gagnon");
        type(bank, R.id.edt_bank_name, "Banque Nationale");
        type(bank, R.id.edt_routing_number, "00601234");
        type(bank, R.id.edt_account_number, "12345678");
        bank.findViewById(R.id.btn_add_bank).performClick();
        assertEquals("Bank details added.", dialogText());
        // ok() confirms the dialog, after which the bank screen must be finishing.
        ok();
        assertTrue(bank.isFinishing());
        // driver(backend) reads the driver's record, whose first bank_data entry must hold the
        // typed values.
        JsonObject stored = driver(backend).getAsJsonArray("bank_data").get(0).getAsJsonObject();
        assertEquals("Banque Nationale", stored.get("bank_name").getAsString());
        assertEquals("00601234", stored.get("routing_number").getAsString());

        // Reopened so the screen loads the driver again, now with bank data.
        screen = open();
        screen.findViewById(R.id.btn_request_payout).performClick();
        next = nextStarted(screen);
        StripeWebViewActivity stripe = Robolectric.buildActivity(StripeWebViewActivity.class, next).setup().get();
        assertEquals("Request Payout", stripe.getSupportActionBar().getTitle().toString());
        // The content root's first child is the page layout and its second child the WebView,
        // whose last loaded URL must be p1's connect page.
        ViewGroup page = (ViewGroup) ((ViewGroup) stripe.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:8089/stripe/connect/p1", shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());

        // After this post the reopened screen's button must read Request Payout.
        backend.call("POST", "stripe/connect/p1/verify", null); // the form of that page
        screen = open();
        assertEquals("Request Payout", text(screen, R.id.btn_request_payout));
        screen.findViewById(R.id.btn_request_payout).performClick();
        // The payout equals the outstanding 55.96.
        assertEquals("A payout of $55.96 has been requested.", dialogText());
        // Two payouts: the seeded one and the one just requested.
        assertEquals(2, driver(backend).getAsJsonArray("payouts").size());

        screen = open();
        assertEquals("$0.00", text(screen, R.id.txt_outstanding_amount));
        // Held so assertSame below can prove the refused click opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_request_payout).performClick();
        assertEquals("You have insufficient balance.", ShadowToast.getTextOfLatestToast());
        // Idling runs any posted work before that check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        // The backend's payout count stays at two.
        assertEquals(2, driver(backend).getAsJsonArray("payouts").size());
    }

    /** Opens the screen from the side menu and waits for its first figures. */
    private static MyEarningsActivity open() {
        // A non-null Stripe account URL on the loaded model is taken as the sign that the screen's
        // first answer has arrived.
        MyEarningsActivity screen = (MyEarningsActivity) openFromMenu(R.id.txt_my_earnings);
        waitUntil(() -> screen.myEearning.getStripeAccountUrl() != null);
        return screen;
    }

    /** What the seeded driver's completed rides finished in [from, to] charged. */
    private double earned(Calendar from, Calendar to) {
        // Rides of other providers or not completed are skipped; finished_at is in epoch seconds,
        // so both millisecond bounds are divided by 1000, and both bounds count as inside.
        double sum = 0;
        for (JsonElement e : state(backend).getAsJsonArray("rides")) {
            JsonObject ride = e.getAsJsonObject();
            if (!"p1".equals(str(ride, "provider_id")) || !"completed".equals(str(ride, "status"))) continue;
            long finished = ride.get("finished_at").getAsLong();
            if (finished >= from.getTimeInMillis() / 1000 && finished <= to.getTimeInMillis() / 1000) {
                sum += ride.getAsJsonObject("payment").get("fare_charged").getAsDouble();
            }
        }
        return sum;
    }

    private static String str(JsonObject o, String key) {
        // Null for a missing key or a JSON null, so the equals checks above skip such rides
        // instead of throwing.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Calendar midnight(int daysFromToday) {
        // Starts from now, clears hour, minute and second, then shifts by whole days:
        // midnight(-30) is the start of the day thirty days ago, midnight(1) the start of
        // tomorrow.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DATE, daysFromToday);
        return c;
    }

    private static String day(Calendar c) {
        // Two-digit day, short month name and four-digit year in the default locale, the form
        // compared with the From and To fields.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(c.getTime());
    }

    private static String money(double value) {
        // Locale.US keeps a dot as the decimal separator: 55.96 gives "55.96" and 20 gives
        // "20.00".
        return String.format(Locale.US, "%.2f", value);
    }
}
