/*
 * Tests the fare screen shown when a trip ends, using ride r105 from the Backend rule's state.
 * finishTrip walks the trip screen from arrival through the start and finish sliders and returns
 * the intent it starts. openFare builds the fare screen from that intent and waits for both the
 * payment types and a non-zero total. The tests compare the shown fare with the ride's stored
 * payment, and follow submit and the print prompt to SelectPrinterActivity or HomeActivity. They
 * also check that an ended session makes submit retry what did not load, and that a refused submit
 * leaves the ride and the screen as they were.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.booking;
import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.find;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.openTrip;
import static com.elnetix.driver.TestSupport.prefs;
import static com.elnetix.driver.TestSupport.press;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.slide;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterFareActivityForTabTest {

    @Rule
    public Backend backend = new Backend();

    /** Finishes the trip of r105 and opens the fare screen as the trip screen does, once both answers are in. */
    private EnterFareActivityForTab openFare() {
        signIn();
        EnterFareActivityForTab fare = Robolectric.buildActivity(EnterFareActivityForTab.class, finishTrip()).setup().get();
        Spinner types = fare.findViewById(R.id.sp_subject);
        TextView total = fare.findViewById(R.id.total_fare_txt);
        // Types and total come from separate requests; the total still reading zero_amount means
        // the fare has not arrived, so both are awaited before any assertion.
        waitUntil(() -> types.getAdapter() != null && !fare.getString(R.string.zero_amount).equals(total.getText().toString()));
        return fare;
    }

    /** Runs the trip of r105 from arrival to finish (signed in) and returns the fare screen's intent. */
    private static Intent finishTrip() {
        AcceptedRequestActivity trip = openTrip(booking());
        trip.findViewById(R.id.btn_arrived).performClick();
        // Idling after arrival lets the posted work finish before the start slider moves; the
        // later idle does the same before the finish slider.
        shadowOf(Looper.getMainLooper()).idle();
        slide(trip.findViewById(R.id.btn_slider_start));
        // The finish slider only becomes visible once the start has been handled, so the test
        // polls for it.
        waitUntil(() -> trip.findViewById(R.id.btn_slider_finish).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        slide(trip.findViewById(R.id.btn_slider_finish));
        return nextStarted(trip);
    }

    /**
     * Depth-first search of the view tree that returns the first EditText found, or null if there
     * is none; it reaches the reason field inside the dialog's decor view.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheFareAndTypesAndNonPaymentNeedsAReasonBeforeSubmitAndPrint() {
        EnterFareActivityForTab fare = openFare();
        JsonObject payment = find(state(backend), "rides", "r105").getAsJsonObject("payment");
        // Base, GST and PST put a space after "$" but the total does not; each value is the stored
        // number's double form, so 12.5 shows as "$ 12.5".
        assertEquals("$ " + payment.get("base_fare").getAsDouble(), text(fare, R.id.base_fare_txt));
        assertEquals("$ " + payment.get("gst_value").getAsDouble(), text(fare, R.id.gst_txt));
        assertEquals("$ " + payment.get("pst_value").getAsDouble(), text(fare, R.id.pst_txt));
        assertEquals("$" + payment.get("fare_charged").getAsDouble(), text(fare, R.id.total_fare_txt));
        Spinner types = fare.findViewById(R.id.sp_subject);
        assertEquals(4, types.getAdapter().getCount());
        assertEquals("Non payment", types.getAdapter().getItem(3));

        // Choosing "Non payment" opens the "Mention Reason" dialog; confirming it empty leaves no
        // reason, so submit shows the toast and reopens the dialog.
        types.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mention Reason", dialogText());
        press(DialogInterface.BUTTON_POSITIVE);
        fare.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please mention reason for not paid", ShadowToast.getTextOfLatestToast());
        assertEquals("Mention Reason", dialogText());
        input(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Rider forgot his wallet");
        press(DialogInterface.BUTTON_POSITIVE);

        fare.findViewById(R.id.btn_submit).performClick();
        // With a reason set, submit asks for confirmation; once it is accepted the backend
        // completes the ride with the non-payment type and reason, and a print prompt follows.
        assertEquals(fare.getString(R.string.finishMessage), dialogText());
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> fare.getString(R.string.print_alert).equals(dialogText()));
        assertEquals(fare.getString(R.string.ride_finish_message), ShadowToast.getTextOfLatestToast());
        JsonObject ride = find(state(backend), "rides", "r105");
        assertEquals("completed", ride.get("status").getAsString());
        assertEquals("Non payment", ride.get("payment_type").getAsString());
        assertEquals("Rider forgot his wallet", ride.get("no_payment_reason").getAsString());

        // Accepting the print prompt opens printer selection with rideId "r105" and from
        // "tabenterfare", and the fare screen finishes.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent print = nextStarted(fare);
        assertEquals(SelectPrinterActivity.class.getName(), print.getComponent().getClassName());
        assertEquals("r105", print.getStringExtra("rideId"));
        assertEquals("tabenterfare", print.getStringExtra("from"));
        assertTrue(fare.isFinishing());
    }

    @Test
    public void paidSubmitWithoutPrintingGoesHome() {
        EnterFareActivityForTab fare = openFare();
        // Cash becomes the selected type once the types load; waiting for it fixes this test on
        // the paid path.
        waitUntil(() -> "Cash".equals(((Spinner) fare.findViewById(R.id.sp_subject)).getSelectedItem()));

        fare.findViewById(R.id.btn_submit).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> fare.getString(R.string.print_alert).equals(dialogText()));
        // Declining to print goes home and resets the stored ride_status to an empty string.
        press(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(HomeActivity.class.getName(), nextStarted(fare).getComponent().getClassName());
        assertTrue(fare.isFinishing());
        assertEquals("Cash", find(state(backend), "rides", "r105").get("payment_type").getAsString());
        assertEquals("", prefs().getString("ride_status", null));
    }

    /**
     * When the payment types and the fare could not be loaded (here an ended session), submit asks
     * for each again; a refused submit keeps the ride and the screen.
     */
    @Test
    public void submitAsksAgainForWhatDidNotLoadAndARefusedSubmitKeepsTheRide() {
        signIn();
        Intent intent = finishTrip();
        // Keeps the real token so it can be restored after the screen is built with a session the
        // backend refuses.
        String token = prefs().getString("login_token", null);
        prefs().edit().putString("login_token", "ended-session").commit();
        // With the refused token both loads fail and the expired-session dialog appears.
        EnterFareActivityForTab fare = Robolectric.buildActivity(EnterFareActivityForTab.class, intent).setup().get();
        String expired = "Your session has expired. Please log in again.";
        assertEquals(expired, dialogText());

        // With nothing loaded, submit only shows payment_method_error and asks again; the ride
        // stays "started".
        fare.findViewById(R.id.btn_submit).performClick();
        assertEquals(fare.getString(R.string.payment_method_error), ShadowToast.getTextOfLatestToast());
        assertEquals("started", find(state(backend), "rides", "r105").get("status").getAsString());

        prefs().edit().putString("login_token", token).commit();
        // After the token is restored, the first submit reloads the types; the next one asks for
        // the fare, after which the ride is "finished" on the backend and the total is no longer
        // zero.
        fare.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> ((Spinner) fare.findViewById(R.id.sp_subject)).getAdapter() != null);
        fare.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "finished".equals(find(state(backend), "rides", "r105").get("status").getAsString()));
        waitUntil(() -> !fare.getString(R.string.zero_amount).equals(text(fare, R.id.total_fare_txt)));

        // Ending the session again with everything loaded lets submit reach its confirmation; the
        // refused request shows the expired dialog, keeps ride_status "started" and leaves the
        // screen open.
        prefs().edit().putString("login_token", "ended-session").commit();
        fare.findViewById(R.id.btn_submit).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(expired, dialogText());
        assertEquals("started", prefs().getString("ride_status", null));
        assertFalse(fare.isFinishing());
    }
}
