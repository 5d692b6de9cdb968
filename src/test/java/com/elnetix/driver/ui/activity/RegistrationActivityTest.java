/*
 * Robolectric tests of driver registration: a complete form with files that creates an
 * under-review provider and opens AddDriverActivity, validation that shows every field error and
 * sends nothing, and a taken email refused by the server. open() reaches the screen through the
 * login screen's registration button and waits for the zones. fillForm() picks a zone, waits for
 * its subzones, fills the text fields, accepts the date picker and attaches the licence and photo
 * images. The screen lives in a field that open() sets, so each test calls open() first.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.error;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.pickImage;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.storedFiles;
import static com.elnetix.driver.TestSupport.text;
import static com.elnetix.driver.TestSupport.type;
import static com.elnetix.driver.TestSupport.waitForAnswer;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Set by open() and used by fillForm() and choose(); null until open() runs.
     */
    private RegistrationActivity screen;

    @Test
    public void completeFormWithFilesRegistersAndOpensAddTaxiForZoneAndProvider() throws Exception {
        open();
        fillForm("new.driver@example.com");
        // A titled document is added, then the police image, which must tick the verification box.
        type(screen, R.id.edt_titledoc, "Insurance");
        pickImage(screen, R.id.btn_add_file, "insurance.png");
        pickImage(screen, R.id.btn_uploaddocument, "police.png");
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.policeverfication)).isChecked());
        screen.findViewById(R.id.btn_reg_submit).performClick();

        // peek leaves the intent queued, so nextStarted below can still take it after the provider
        // is looked up in state.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JsonObject provider = null;
        // The new provider is found in state by the email typed.
        for (JsonElement p : state(backend).getAsJsonArray("providers")) {
            if (p.getAsJsonObject().get("email").getAsString().equals("new.driver@example.com")) {
                provider = p.getAsJsonObject();
            }
        }
        Intent addTaxi = nextStarted(screen);
        assertEquals(AddDriverActivity.class.getName(), addTaxi.getComponent().getClassName());
        // z1 is the zone picked as Montreal, and pid must be the new provider's id.
        assertEquals("z1", addTaxi.getStringExtra("cityid"));
        assertEquals(provider.get("_id").getAsString(), addTaxi.getStringExtra("pid"));
        assertEquals("under_review", provider.get("status").getAsString());
        // sz2 is the subzone picked as Plateau.
        assertEquals("sz2", provider.get("subzone_id").getAsString());
        // police_verified is stored as the string true.
        assertEquals("true", provider.getAsJsonObject("other_info").get("police_verified").getAsString());
        // The provider's files must be exactly the licence, the photo and the police image, in
        // this order.
        assertEquals("[driving_licence, profile_photo, police_verification]", storedFiles(provider.getAsJsonArray("files")));
        JsonArray documents = provider.getAsJsonArray("documents");
        assertEquals("Insurance", documents.get(0).getAsJsonObject().get("title").getAsString());
        // The added document keeps its title and its one file.
        assertEquals("[documents[0]]", storedFiles(documents));
    }

    @Test
    public void missingOrInvalidFieldsShowTheirErrorsAndSendNothing() throws Exception {
        open();
        // Opening the subzone list before a zone is picked is refused with the zone error.
        screen.findViewById(R.id.edt_subzone).performClick();
        assertEquals(screen.getString(R.string.zone_error), error(screen, R.id.input_layout_zone));

        // Only an invalid email is typed, so submitting must flag every required field.
        type(screen, R.id.edt_email, "not-an-email");
        screen.findViewById(R.id.btn_reg_submit).performClick();
        assertEquals(screen.getString(R.string.subzone_error), error(screen, R.id.input_layout_subzone));
        assertEquals(screen.getString(R.string.first_name_error), error(screen, R.id.input_layout_fname));
        assertEquals(screen.getString(R.string.last_name_error), error(screen, R.id.input_layout_lname));
        assertEquals(screen.getString(R.string.error_email_invalid), error(screen, R.id.input_layout_email));
        assertEquals(screen.getString(R.string.mobile_error), error(screen, R.id.input_layout_cnumber));
        assertEquals(screen.getString(R.string.licence_number_error), error(screen, R.id.input_layout_dlnumber));
        assertEquals(screen.getString(R.string.licence_expiry_error), error(screen, R.id.input_layout_expireon));
        assertEquals(screen.getString(R.string.address_error), error(screen, R.id.input_layout_raddress));
        // No error on input_layout_cname, so that field may stay empty.
        assertNull(error(screen, R.id.input_layout_cname));
        // The two required images are reported by toasts rather than by field errors.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.licence_file_error)));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.photo_file_error)));

        // Adding a file with no title gives the title error and starts no picker.
        screen.findViewById(R.id.btn_add_file).performClick();
        assertEquals(screen.getString(R.string.enter_title), error(screen, R.id.input_layout_titledoc));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        // No add_driver entry in state means nothing was sent.
        assertFalse(backend.call("GET", "test/state", null).contains("add_driver"));
    }

    @Test
    public void takenEmailShowsTheServersReply() throws Exception {
        open();
        fillForm("Driver@example.com");
        screen.findViewById(R.id.btn_reg_submit).performClick();
        assertEquals("This email is already registered.", dialogText());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(backend.call("GET", "test/state", null).contains("add_driver"));
    }

    /** Opens the screen as the login screen's "registration" button does, once the zones have come. */
    private void open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_registration).performClick();
        screen = Robolectric.buildActivity(RegistrationActivity.class, nextStarted(login)).setup().get();
        // Clears what the screen started during setup, so later checks see only what the test
        // causes.
        shadowOf(screen).clearNextStartedActivities();
        // Waits for the zones to arrive before any test picks one.
        waitForAnswer();
    }

    private void fillForm(String email) {
        choose(R.id.edt_zone, "Montreal");
        // The subzones come with a second answer once the zone is picked.
        waitForAnswer();
        choose(R.id.edt_subzone, "Plateau");
        type(screen, R.id.edt_fname, "Nadia");
        type(screen, R.id.edt_lname, "Roy");
        type(screen, R.id.edt_email, email);
        type(screen, R.id.edt_cnumber, "5145550199");
        type(screen, R.id.edt_dlnumber, "R1234-567890-12");
        type(screen, R.id.edt_raddress, "12 Rue Sainte-Catherine, Montreal");
        screen.findViewById(R.id.edt_expireon).performClick();
        // ok() accepts the date picker as it opened, after which the field must hold a
        // ten-character date.
        ok();
        assertEquals(10, text(screen, R.id.edt_expireon).length());
        pickImage(screen, R.id.btn_ulicence, "licence.png");
        // The licence file name is shown once picked.
        assertEquals("licence.png", text(screen, R.id.filelicence));
        pickImage(screen, R.id.btn_uphoto, "photo.png");
    }

    /** Clicks a picker field and the dialog row with the label. */
    private void choose(int field, String label) {
        screen.findViewById(field).performClick();
        // The latest dialog is the picker's AppCompat AlertDialog, whose list holds the rows.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches the row whose item, as a string, equals the label.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // performItemClick with no view, the position and the position as id fires the
                // dialog's row listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A missing label fails the test, naming the row that was looked for.
        throw new AssertionError("no row " + label);
    }
}
