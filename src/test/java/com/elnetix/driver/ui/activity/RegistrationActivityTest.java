package com.elnetix.driver.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.nextStarted;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /** A 1x1 PNG, the picked image. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Rule
    public Backend backend = new Backend();

    private RegistrationActivity screen;

    @Test
    public void completeFormWithFilesRegistersAndOpensAddTaxiForZoneAndProvider() throws Exception {
        open();
        fillForm("new.driver@example.com");
        ((EditText) screen.findViewById(R.id.edt_titledoc)).setText("Insurance");
        pick(R.id.btn_add_file, "insurance.png");
        pick(R.id.btn_uploaddocument, "police.png");
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.policeverfication)).isChecked());
        screen.findViewById(R.id.btn_reg_submit).performClick();

        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JsonObject provider = null;
        for (JsonElement p : state(backend).getAsJsonArray("providers")) {
            if (p.getAsJsonObject().get("email").getAsString().equals("new.driver@example.com")) {
                provider = p.getAsJsonObject();
            }
        }
        Intent addTaxi = nextStarted(screen);
        assertEquals(AddDriverActivity.class.getName(), addTaxi.getComponent().getClassName());
        assertEquals("z1", addTaxi.getStringExtra("cityid"));
        assertEquals(provider.get("_id").getAsString(), addTaxi.getStringExtra("pid"));
        assertEquals("under_review", provider.get("status").getAsString());
        assertEquals("sz2", provider.get("subzone_id").getAsString());
        assertEquals("true", provider.getAsJsonObject("other_info").get("police_verified").getAsString());
        assertEquals("[driving_licence, profile_photo, police_verification]", storedFiles(provider.getAsJsonArray("files")));
        JsonArray documents = provider.getAsJsonArray("documents");
        assertEquals("Insurance", documents.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("[documents[0]]", storedFiles(documents));
    }

    @Test
    public void missingOrInvalidFieldsShowTheirErrorsAndSendNothing() throws Exception {
        open();
        screen.findViewById(R.id.edt_subzone).performClick();
        assertEquals(screen.getString(R.string.zone_error), error(R.id.input_layout_zone));

        ((EditText) screen.findViewById(R.id.edt_email)).setText("not-an-email");
        screen.findViewById(R.id.btn_reg_submit).performClick();
        assertEquals(screen.getString(R.string.subzone_error), error(R.id.input_layout_subzone));
        assertEquals(screen.getString(R.string.first_name_error), error(R.id.input_layout_fname));
        assertEquals(screen.getString(R.string.last_name_error), error(R.id.input_layout_lname));
        assertEquals(screen.getString(R.string.error_email_invalid), error(R.id.input_layout_email));
        assertEquals(screen.getString(R.string.mobile_error), error(R.id.input_layout_cnumber));
        assertEquals(screen.getString(R.string.licence_number_error), error(R.id.input_layout_dlnumber));
        assertEquals(screen.getString(R.string.licence_expiry_error), error(R.id.input_layout_expireon));
        assertEquals(screen.getString(R.string.address_error), error(R.id.input_layout_raddress));
        assertNull(error(R.id.input_layout_cname));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.licence_file_error)));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.photo_file_error)));

        screen.findViewById(R.id.btn_add_file).performClick();
        assertEquals(screen.getString(R.string.enter_title), error(R.id.input_layout_titledoc));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertFalse(backend.call("GET", "test/state", null).contains("add_driver"));
    }

    @Test
    public void takenEmailShowsTheServersReply() throws Exception {
        open();
        fillForm("Driver@example.com");
        screen.findViewById(R.id.btn_reg_submit).performClick();
        waitForAnswer();
        assertEquals("This email is already registered.", dialogText());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(backend.call("GET", "test/state", null).contains("add_driver"));
    }

    /** Opens the screen as the login screen's "registration" button does, once the zones have come. */
    private void open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_registration).performClick();
        screen = Robolectric.buildActivity(RegistrationActivity.class, nextStarted(login)).setup().get();
        shadowOf(screen).clearNextStartedActivities();
        waitForAnswer();
    }

    private void fillForm(String email) {
        choose(R.id.edt_zone, "Montreal");
        waitForAnswer();
        choose(R.id.edt_subzone, "Plateau");
        type(R.id.edt_fname, "Nadia");
        type(R.id.edt_lname, "Roy");
        type(R.id.edt_email, email);
        type(R.id.edt_cnumber, "5145550199");
        type(R.id.edt_dlnumber, "R1234-567890-12");
        type(R.id.edt_raddress, "12 Rue Sainte-Catherine, Montreal");
        screen.findViewById(R.id.edt_expireon).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(10, ((EditText) screen.findViewById(R.id.edt_expireon)).getText().length());
        pick(R.id.btn_ulicence, "licence.png");
        assertEquals("licence.png", ((TextView) screen.findViewById(R.id.filelicence)).getText().toString());
        pick(R.id.btn_uphoto, "photo.png");
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a picker field and the dialog row with the label. */
    private void choose(int field, String label) {
        screen.findViewById(field).performClick();
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Clicks the button and answers the image picker it starts with the content URI of a small image file. */
    private void pick(int button, String name) {
        pickImage(screen, button, name);
    }

    static void pickImage(Activity activity, int button, String name) {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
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
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
            shadowOf(activity).clearNextStartedActivities();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles until no loading spinner shows. */
    static void waitForAnswer() {
        waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest == null || !latest.isShowing() || latest.getClass() != Dialog.class;
        });
    }

    static JsonObject state(Backend backend) throws Exception {
        return JsonParser.parseString(backend.call("GET", "test/state", null)).getAsJsonObject();
    }

    /** Field names of stored uploads, each checked to be on disk with the picked image's bytes. */
    static String storedFiles(JsonArray files) throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (JsonElement f : files) {
            File stored = new File(f.getAsJsonObject().get("path").getAsString());
            assertTrue(java.util.Arrays.equals(PNG, Files.readAllBytes(stored.toPath())));
            names.add(f.getAsJsonObject().get("fieldname").getAsString());
        }
        return names.toString();
    }

    private String error(int layoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }
}
