/*
 * Robolectric tests for AddDriverActivity opened the way registration opens it. Before each test,
 * the setup registers a driver through providers/AddDriver and opens the screen with city z1 and
 * the new provider id. One test picks a car and type, fills the fields, attaches the RC copy,
 * photo and a titled document, and checks the stored taxi record. It then follows the intent to
 * LoginActivity, where the new account is reported as under review. The other test walks through
 * the refusals for an unknown city, empty fields, a changed car and missing files. The helpers
 * fill and choose work on the shared screen field.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.error;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.pickImage;
import static com.elnetix.driver.TestSupport.state;
import static com.elnetix.driver.TestSupport.storedFiles;
import static com.elnetix.driver.TestSupport.type;
import static com.elnetix.driver.TestSupport.waitForAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddDriverActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Taken from the registration reply, passed to the screen as "pid" and used to find the taxi
     * record the submit creates.
     */
    private String providerId;
    private AddDriverActivity screen;

    /** A driver just registered (under review, no taxi), and the add-taxi screen as registration opens it. */
    @Before
    public void openForNewDriver() throws Exception {
        // The registration carries no password, while the login below still types one.
        String answer = backend.call("POST", "providers/AddDriver", "{\"zone_id\":\"z1\",\"subzone_id\":\"sz1\","
                + "\"first_name\":\"Nadia\",\"last_name\":\"Roy\",\"email\":\"new.driver@example.com\","
                + "\"mobile\":\"5145550199\",\"licence_number\":\"R1234\"}");
        // The new driver's id sits at data._id in the reply.
        providerId = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("_id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDriverActivity.class)
                .putExtra("cityid", "z1").putExtra("pid", providerId);
        screen = Robolectric.buildActivity(AddDriverActivity.class, intent).setup().get();
        // Lets the request the screen makes on opening finish before a test reads its pickers.
        waitForAnswer();
    }

    @Test
    public void completeFormUploadsTheTaxiAndLeadsToLoginWhereTheAccountIsUnderReview() throws Exception {
        // choose returns the rows shown and clicks index 1, so Honda -- Odyssey is picked, which
        // the record stores as car2.
        assertEquals(Arrays.asList("Toyota -- Camry", "Honda -- Odyssey"), choose(R.id.edt_select_car, 1));
        // Index 0, Minivan, is stored as type id ct2.
        assertEquals(Arrays.asList("Minivan", "Parcel"), choose(R.id.edt_select_cartype, 0));
        fill();
        // The two pictures are stored under the names rc_photo and car_photo, in that order.
        pickImage(screen, R.id.btn_rccopy, "rc.png");
        pickImage(screen, R.id.btn_uphoto_dr, "car.png");
        // The title is typed before the document file is picked, and the record keeps it beside
        // the stored file.
        type(screen, R.id.edt_titledoc, "Insurance");
        pickImage(screen, R.id.btn_addFile, "insurance.png");
        screen.findViewById(R.id.btn_dr_submit).performClick();

        assertEquals("Taxi Added Successfully", dialogText());
        // Keeps the last taxi whose provider_id matches; with no match taxi stays null and the
        // next assertion throws NullPointerException.
        JsonObject taxi = null;
        for (JsonElement t : state(backend).getAsJsonArray("taxis")) {
            if (t.getAsJsonObject().get("provider_id").getAsString().equals(providerId)) {
                taxi = t.getAsJsonObject();
            }
        }
        assertEquals("car2", taxi.get("car_id").getAsString());
        assertEquals("[\"ct2\"]", taxi.get("type_ids").toString());
        assertEquals("QC 7781", taxi.get("plateno").getAsString());
        assertEquals("2021", taxi.get("year").getAsString());
        assertEquals("[rc_photo, car_photo]", storedFiles(taxi.getAsJsonArray("files")));
        assertEquals("[documents[0]]", storedFiles(taxi.getAsJsonArray("documents")));
        assertEquals("Insurance", taxi.getAsJsonArray("documents").get(0).getAsJsonObject().get("title").getAsString());

        // Confirming the success dialog is what starts LoginActivity.
        ok();
        Intent login = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        type(loginScreen, R.id.edt_email, "new.driver@example.com");
        type(loginScreen, R.id.edt_password, "anything1");
        loginScreen.findViewById(R.id.btn_login).performClick();
        assertEquals("Your profile is under review with our team, once it will be verified we will notify you by an email.", dialogText());
    }

    @Test
    public void missingFieldsRcCopyPhotoOrDocumentsAreRefused() throws Exception {
        // A copy of the screen's intent with city z9 opens a second screen, whose opening request
        // is refused with "Unknown city.".
        Intent unknownCity = new Intent(screen.getIntent()).putExtra("cityid", "z9");
        AddDriverActivity noCars = Robolectric.buildActivity(AddDriverActivity.class, unknownCity).setup().get();
        assertEquals("Unknown city.", dialogText());
        // With no car chosen, opening the car-type picker puts the car error on the car field.
        noCars.findViewById(R.id.edt_select_cartype).performClick();
        assertEquals(screen.getString(R.string.car_error), error(noCars, R.id.input_layout_select_car));

        // A two-digit year with every other field empty gives each field its own error.
        type(screen, R.id.edt_year, "20");
        screen.findViewById(R.id.btn_dr_submit).performClick();
        assertEquals(screen.getString(R.string.car_error), error(screen, R.id.input_layout_select_car));
        assertEquals(screen.getString(R.string.cartype_error), error(screen, R.id.input_layout_select_cartype));
        assertEquals(screen.getString(R.string.plate_error), error(screen, R.id.input_layout_plateno));
        assertEquals(screen.getString(R.string.engine_error), error(screen, R.id.input_layout_engineno));
        assertEquals(screen.getString(R.string.pst_error), error(screen, R.id.input_layout_pstno));
        assertEquals(screen.getString(R.string.gst_erro), error(screen, R.id.input_layout_gstno));
        assertEquals(screen.getString(R.string.year_error), error(screen, R.id.input_layout_year));

        // The type is chosen between two car choices; the cartype error after submit shows that
        // changing the car clears the chosen type.
        choose(R.id.edt_select_car, 0);
        choose(R.id.edt_select_cartype, 0);
        choose(R.id.edt_select_car, 1);
        fill();
        // Clears earlier toasts so the counts below cover only this submit.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_dr_submit).performClick();
        assertNull(error(screen, R.id.input_layout_select_car));
        assertEquals(screen.getString(R.string.cartype_error), error(screen, R.id.input_layout_select_cartype));
        assertNull(error(screen, R.id.input_layout_year));
        // Each missing attachment gets its own toast.
        assertTrue(ShadowToast.showedToast("Please Select RC COPY"));
        assertTrue(ShadowToast.showedToast("Please Select Photo"));
        assertTrue(ShadowToast.showedToast("Please Select Documents"));

        pickImage(screen, R.id.btn_rccopy, "rc.png");
        pickImage(screen, R.id.btn_uphoto_dr, "car.png");
        // Picks the type again after the car change.
        choose(R.id.edt_select_cartype, 0);
        ShadowToast.reset();
        screen.findViewById(R.id.btn_dr_submit).performClick();
        assertNull(error(screen, R.id.input_layout_select_cartype));
        // Exactly one toast remains, the one for the missing documents.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Please Select Documents"));
        // No refused submit may leave an add_taxi entry in the backend state.
        assertFalse(backend.call("GET", "test/state", null).contains("add_taxi"));
    }

    /**
     * Fills the text fields a submit requires; the four-digit year clears the error a two-digit
     * one caused.
     */
    private void fill() {
        type(screen, R.id.edt_plateno, "QC 7781");
        type(screen, R.id.edt_engineno, "K24Z 55120");
        type(screen, R.id.edt_pstno, "1234567890TQ0002");
        type(screen, R.id.edt_gstno, "123456789RT0002");
        type(screen, R.id.edt_year, "2021");
    }

    /** Opens the picker of the field, returns its rows and clicks the row at the index. */
    private java.util.List<String> choose(int field, int index) {
        screen.findViewById(field).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) {
            rows.add(item.toString());
        }
        shadowOf(dialog).clickOnItem(index);
        return rows;
    }
}
