/*
 * Robolectric test that signs in and submits the bank form twice, first without an account number
 * and then with a routing number that is too short. Each server refusal must show the reply in a
 * dialog and keep the screen open. Afterwards the driver's bank_data list must still be empty.
 */
package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.dialogText;
import static com.elnetix.driver.TestSupport.driver;
import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elnetix.driver.Backend;
import com.elnetix.driver.R;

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
        type(screen, R.id.edt_account_holder_name, "David Gagnon");
        type(screen, R.id.edt_bank_name, "Banque Nationale");
        // "12" has two digits, outside the 5-to-9 range, but the first refusal is about the
        // missing account number.
        type(screen, R.id.edt_routing_number, "12");
        screen.findViewById(R.id.btn_add_bank).performClick();

        assertEquals("Missing bank details: account_number.", dialogText());
        ok();
        assertFalse(screen.isFinishing());

        // With the account number added, the reply moves on to the routing number length.
        type(screen, R.id.edt_account_number, "12345678");
        screen.findViewById(R.id.btn_add_bank).performClick();
        assertEquals("The routing number must have 5 to 9 digits.", dialogText());
        assertFalse(screen.isFinishing());
        // Neither refused submit may store a bank record.
        assertEquals(0, driver(backend).getAsJsonArray("bank_data").size());
    }
}
