package com.elnetix.driver.ui.activity;

import static com.elnetix.driver.TestSupport.ok;
import static com.elnetix.driver.TestSupport.openFromMenu;
import static com.elnetix.driver.TestSupport.signIn;
import static com.elnetix.driver.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.elnetix.driver.Application;
import com.elnetix.driver.Backend;
import com.elnetix.driver.R;
import com.elnetix.driver.TestSupport.PrinterListener;
import com.elnetix.driver.utility.SPUtils;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class ConnectPrinterActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void connectsTheWifiPrinterAndKeepsIt() throws Exception {
        signIn();
        try (PrinterListener printer = new PrinterListener()) {
            TextView device = connectWifi(printer.port());

            // The connection completes asynchronously, so the test polls until the application
            // holds a printer before reading its address and state.
            waitUntil(() -> Application.getInstance().getRtPrinter() != null);
            assertEquals("127.0.0.1:" + printer.port(), device.getText().toString());
            assertEquals(ConnectStateEnum.Connected, Application.getInstance().getRtPrinter().getPrinterInterface().getConnectState());
            // Also waits for the listener side to see the incoming connection, so both ends agree
            // the link exists.
            waitUntil(printer::accepted);
        }
    }

    @Test
    public void connectingWithNothingListeningKeepsNoPrinter() throws Exception {
        signIn();
        int port;
        // Binding to port 0 makes the system choose a free port; closing it at once leaves a port
        // where nothing listens, so the connect attempt fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        TextView device = connectWifi(port);

        // The device view's tag turns "-1" once the failed attempt is reported; polling on it
        // waits for that outcome before checking text and printer.
        waitUntil(() -> "-1".equals(String.valueOf(device.getTag())));
        assertEquals("Please connect", device.getText().toString());
        assertNull(Application.getInstance().getRtPrinter());
    }

    @Test
    public void aBadPortOrAChoiceOfTheOtherTypeGetsAMessageAndAClosedScreenHearsNoMore() throws Exception {
        signIn();
        ActivityController<ConnectPrinterActivity> first = Robolectric.buildActivity(ConnectPrinterActivity.class).setup();
        ConnectPrinterActivity screen = first.get();
        screen.findViewById(R.id.rb_connect_wifi).performClick();
        TextView device = screen.findViewById(R.id.tv_device_selected);
        // "91OO" ends in capital letters O, not zeros, so it is not a number: the screen shows
        // "Invalid port" and stores nothing under "port".
        chooseWifi(device, "91OO");
        assertEquals("Invalid port", ShadowToast.getTextOfLatestToast());
        assertEquals("none", SPUtils.get(screen, "port", "none"));

        chooseWifi(device, "9100");
        // Switching to Bluetooth after choosing a Wi-Fi address leaves the Bluetooth choice
        // without a device, so connect reports failure.
        screen.findViewById(R.id.rb_connect_bluetooth).performClick();
        screen.findViewById(R.id.btn_connect).performClick();
        assertEquals("Printer connected Unsuccess", ShadowToast.getTextOfLatestToast());

        first.pause().stop().destroy();
        try (PrinterListener printer = new PrinterListener()) {
            TextView other = connectWifi(printer.port());
            waitUntil(() -> "1".equals(String.valueOf(other.getTag())));
            assertEquals("127.0.0.1:9100", device.getText().toString());
        }
    }

    private static void chooseWifi(TextView device, String port) {
        // Clicking the device view opens the address dialog, which is then taken as the latest
        // dialog to fill its two fields.
        device.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_wifi_ip)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.et_wifi_port)).setText(port);
        ok();
    }

    /** Opens the printer screen from the side menu, enters 127.0.0.1 and the port, and taps connect. */
    private TextView connectWifi(int port) {
        ConnectPrinterActivity screen = (ConnectPrinterActivity) openFromMenu(R.id.txt_printer);
        screen.findViewById(R.id.rb_connect_wifi).performClick();
        TextView device = screen.findViewById(R.id.tv_device_selected);
        chooseWifi(device, String.valueOf(port));
        screen.findViewById(R.id.btn_connect).performClick();
        return device;
    }
}
