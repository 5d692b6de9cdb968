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
import com.rt.printerlibrary.enumerate.ConnectStateEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

            waitUntil(() -> Application.getInstance().getRtPrinter() != null);
            assertEquals("127.0.0.1:" + printer.port(), device.getText().toString());
            assertEquals(ConnectStateEnum.Connected, Application.getInstance().getRtPrinter().getPrinterInterface().getConnectState());
            waitUntil(printer::accepted);
        }
    }

    @Test
    public void connectingWithNothingListeningKeepsNoPrinter() throws Exception {
        signIn();
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        TextView device = connectWifi(port);

        waitUntil(() -> "-1".equals(String.valueOf(device.getTag())));
        assertEquals("Please connect", device.getText().toString());
        assertNull(Application.getInstance().getRtPrinter());
    }

    /** Opens the printer screen from the side menu, enters 127.0.0.1 and the port, and taps connect. */
    private TextView connectWifi(int port) {
        ConnectPrinterActivity screen = (ConnectPrinterActivity) openFromMenu(R.id.txt_printer);
        screen.findViewById(R.id.rb_connect_wifi).performClick();
        TextView device = screen.findViewById(R.id.tv_device_selected);
        device.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_wifi_ip)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.et_wifi_port)).setText(String.valueOf(port));
        ok();
        screen.findViewById(R.id.btn_connect).performClick();
        return device;
    }
}
