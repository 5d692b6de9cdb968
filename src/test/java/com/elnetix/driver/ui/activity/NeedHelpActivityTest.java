/*
 * Robolectric tests of the help-request screen. One reaches it from a ride's detail screen, sends
 * a subject and description, checks the backend recorded them and that confirming the dialog
 * closes the screen. The other opens it directly for a ride the backend does not know and checks
 * that the refusal is shown and the screen stays.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.openDetail;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.model.Ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NeedHelpActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void helpForARideIsSentAndOkClosesTheScreen() throws Exception {
        signIn();
        // openDetail opens the ride-history detail for r106, whose help button leads here.
        RideHistoryDetailActivity detail = openDetail("r106");
        detail.findViewById(R.id.btn_help).performClick();
        Intent intent = nextStarted(detail);
        assertEquals(NeedHelpActivity.class.getName(), intent.getComponent().getClassName());
        NeedHelpActivity help = Robolectric.buildActivity(NeedHelpActivity.class, intent).setup().get();

        ((Spinner) help.findViewById(R.id.sp_subject)).setSelection(1);
        type(help, R.id.edt_description, "Umbrella left on the back seat");
        help.findViewById(R.id.btn_submit).performClick();

        assertEquals("Your request has been sent. Our support team will contact you soon.", dialogText());
        // The raw state text must contain the request with these fields in this order.
        assertTrue(backend.call("GET", "test/state", null).contains(
                "\"help_requests\":[{\"provider_id\":\"p1\",\"ride_id\":\"r106\",\"subject\":\"Lost item\",\"description\":\"Umbrella left on the back seat\""));
        ok();
        // The screen finishes only once the dialog is confirmed.
        assertTrue(help.isFinishing());
    }

    @Test
    public void refusedRequestShowsTheServersReplyAndStays() throws Exception {
        signIn();
        // A ride made in the test with an id the backend does not know, handed over as the
        // EXTRA_RIDE extra.
        Ride unknown = new Ride();
        unknown.setRideId("r999");
        NeedHelpActivity help = Robolectric.buildActivity(NeedHelpActivity.class,
                new Intent().putExtra(NeedHelpActivity.EXTRA_RIDE, unknown)).setup().get();
        // Submitted with the default subject and no description typed.
        help.findViewById(R.id.btn_submit).performClick();

        assertEquals("Ride not found.", dialogText());
        // After the refusal the screen stays open and help_requests stays empty.
        assertFalse(help.isFinishing());
        assertTrue(backend.call("GET", "test/state", null).contains("\"help_requests\":[]"));
    }
}
