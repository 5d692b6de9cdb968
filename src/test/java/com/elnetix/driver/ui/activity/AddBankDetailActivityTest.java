package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.ui.activity.ChangePasswordActivityTest.alert;
import static com.elnetix.driver.ui.activity.ChangePasswordActivityTest.message;
import static com.elnetix.driver.ui.activity.ChangePasswordActivityTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddBankDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void refusedBankDetailShowsServerReplyAndKeepsTheForm() throws Exception {
        signIn();
        AddBankDetailActivity screen = Robolectric.buildActivity(AddBankDetailActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_account_holder_name)).setText("David Gagnon");
        ((EditText) screen.findViewById(R.id.edt_bank_name)).setText("Banque Nationale");
        ((EditText) screen.findViewById(R.id.edt_routing_number)).setText("12");
        screen.findViewById(R.id.btn_add_bank).performClick();

        AlertDialog refused = alert();
        assertEquals("Missing bank details: account_number.", message(refused));
        ok(refused);
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.edt_account_number)).setText("12345678");
        screen.findViewById(R.id.btn_add_bank).performClick();
        assertEquals("The routing number must have 5 to 9 digits.", message(alert()));
        assertFalse(screen.isFinishing());
        assertEquals(0, JsonParser.parseString(backend.call("GET", "test/state", null)).getAsJsonObject()
                .getAsJsonArray("providers").get(0).getAsJsonObject().getAsJsonArray("bank_data").size());
    }
}
