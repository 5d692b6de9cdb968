/*
 * Lets a driver choose and connect a printer over Bluetooth or Wi-Fi through the rt printer
 * library, then passes the ride payment extras on to PrintDataActivity for printing. onCreate
 * looks up the views, creates one RTPrinter, registers this activity as a PrinterObserver, and
 * then either opens the print screen or asks the user to connect first. A device dialog fills
 * configObj, doConnect builds a matching PrinterInterface and connects, and the library reports
 * the result through printerObserverCallback. That callback keeps printerInterfaceArrayList, the
 * device label and the printer stored in Application in step. The label's tag records whether a
 * device is chosen (1) or not (-1).
 */
package com.elnetix.driver.ui.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rt.printerlibrary.bean.BluetoothEdrConfigBean;
import com.rt.printerlibrary.bean.WiFiConfigBean;
import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.factory.connect.BluetoothFactory;
import com.rt.printerlibrary.factory.connect.WiFiFactory;
import com.rt.printerlibrary.factory.printer.PrinterFactory;
import com.rt.printerlibrary.factory.printer.UniversalPrinterFactory;
import com.rt.printerlibrary.observer.PrinterObserver;
import com.rt.printerlibrary.observer.PrinterObserverManager;
import com.rt.printerlibrary.printer.RTPrinter;
import com.elnetix.driver.Application;
import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.utility.BluetoothDeviceChooseDialog;
import com.elnetix.driver.utility.FlowRadioGroup;
import com.elnetix.driver.utility.SPUtils;
import com.elnetix.driver.utility.TimeRecordUtils;

import java.util.ArrayList;

public class SelectPrinterActivity extends BaseActivity implements View.OnClickListener, PrinterObserver
{
    BluetoothAdapter bluetoothAdapter;
    private int REQUEST_ENABLE_BT = 1;
    /**
     * These default to "0" only when the intent has no extras at all; with extras present, a
     * missing key overwrites them with null.
     */
    String amountCollected = "0";
    String actualFare = "0";
    String returnedAmount = "0";
    /**
     * Read from the intent in onCreate and forwarded to PrintDataActivity by turn2Activity.
     */
    String rideId;
    String isfrom;
    String type = "";
    String reason = "";


    private FlowRadioGroup rg_connect;
    private Button btn_connect;
    private Button btn_connected_list;
    private Button btn_disConnect;
    private Button btn_txt_print;
    private TextView tv_device_selected;
    private ProgressBar pb_connect;

    /**
     * The connection type chosen in rg_connect: 1 is Bluetooth, 3 is Wi-Fi and 5 is the com
     * option, and doConnect and showConnectDialog switch on it. The starting 3 is replaced with 1
     * when addListener checks the Bluetooth button, provided that check changes the selection.
     */
    private int checkedConType = 3;
    /**
     * Created once in init and reused for every connection, with each connect or list pick
     * swapping its PrinterInterface. Application keeps a reference to it after a connect report or
     * a pick from the connected list.
     */
    private RTPrinter rtPrinter = null;
    private PrinterFactory printerFactory;
    private BroadcastReceiver broadcastReceiver;


    /**
     * Holds either a BluetoothEdrConfigBean or a WiFiConfigBean, depending on the last device
     * dialog. doConnect passes it on only when it is of the checked type, else null as when no
     * device is chosen. It stays null until a device is chosen.
     */
    private Object configObj;

    /**
     * Preference keys under which showWifiChooseDialog remembers the last IP and port entered.
     */
    private final String SP_KEY_IP = "ip";
    private final String SP_KEY_PORT = "port";
    /**
     * Holds the interfaces that printerObserverCallback reported as connected during this
     * activity's life, and entries are removed on a lost-connection report. It starts empty for
     * each new instance.
     */
    private ArrayList<PrinterInterface> printerInterfaceArrayList = new ArrayList<>();
    private PrinterInterface curPrinterInterface = null;

    /**
     * Shows the system prompt to turn Bluetooth on only when an adapter exists and is switched
     * off; when there is no adapter, nothing happens.
     */
    private void requestBluetoothEnable() {
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before requestBluetoothEnable. It returns null on devices without Bluetooth.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        setContentView(R.layout.activity_print);
        // initView must come before addListener, which attaches listeners to the views it looks
        // up.
        initView();
        init();
        addListener();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            rideId = extras.getString("rideId");
            amountCollected = extras.getString("amountCollected");
            actualFare = extras.getString("actualFare");
            returnedAmount = extras.getString("returnedAmount");
            isfrom = extras.getString("from");
            type = extras.getString("selected_option");
            reason = extras.getString("reason");
            Log.e("isfrom", "==" + isfrom);
        }
        requestBluetoothEnable();
        // A printer already stored in Application, from a connect report or a pick in the
        // connected list, sends the user straight to PrintDataActivity.
        if (Application.getInstance().getRtPrinter() != null) {
            setPrintEnable(true);
            textPrint();
        }
        else {
            // Otherwise the check falls back to this instance's own connected list, and with no
            // entries the user is told to connect a printer first and stays on this screen.
            int paiedListCount = printerInterfaceArrayList.size();
            String[] paiedListData = new String[paiedListCount];
            for(int i =0;i<paiedListCount;i++){
                paiedListData[i] =printerInterfaceArrayList.get(i).getConfigObject().toString();
            }
            if (paiedListCount > 0){
                textPrint();
            }
            else {
                AlertDialog.Builder builder1 =new AlertDialog.Builder(SelectPrinterActivity.this);
                builder1.setTitle("Connect Device");
                builder1.setMessage("Please connect printer first");
                builder1.show();
            }
        }
    }

    public void initView() {
        rg_connect = findViewById(R.id.rg_connect);
        btn_connect = findViewById(R.id.btn_connect);
        btn_disConnect = findViewById(R.id.btn_disConnect);
        tv_device_selected = findViewById(R.id.tv_device_selected);
        btn_connected_list = findViewById(R.id.btn_connected_list);
        pb_connect = findViewById(R.id.pb_connect);
        btn_txt_print = findViewById(R.id.btn_txt_print);
    }

    public void init() {
        // Builds the single RTPrinter; its connection interface is attached later by
        // connectBluetooth, connectWifi or a pick from the connected list.
        printerFactory = new UniversalPrinterFactory();
        rtPrinter = printerFactory.create();
        // Until onDestroy removes it, the library reports connection state changes to
        // printerObserverCallback.
        PrinterObserverManager.getInstance().add(this);
    }

    public void addListener() {
        btn_txt_print.setOnClickListener(this);

        btn_connect.setOnClickListener(this);
        btn_disConnect.setOnClickListener(this);
        tv_device_selected.setOnClickListener(this);
        btn_connected_list.setOnClickListener(this);
        // The change listener is attached before the check call, so that the check can update
        // checkedConType.
        radioButtonCheckListener();
        rg_connect.check(R.id.rb_connect_bluetooth);
    }


    private void radioButtonCheckListener() {
        rg_connect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves checkedConType unchanged.
                switch (checkedId) {
                    case R.id.rb_connect_bluetooth: {
                        checkedConType = 1;
                        break;
                    }
                    case R.id.rb_connect_com: {
                        checkedConType = 5;
                        break;
                    }
                    case R.id.rb_connect_wifi: {
                        checkedConType = 3;
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Same check as at the end of onCreate: with at least one interface in this instance's
            // list it opens the print screen, otherwise it asks the user to connect first. Any
            // exception is caught and only logged.
            case R.id.btn_txt_print:
                try {
                    int paiedListCount = printerInterfaceArrayList.size();
                    String[] paiedListData = new String[paiedListCount];
                    for(int i =0;i<paiedListCount;i++){
                        paiedListData[i] =printerInterfaceArrayList.get(i).getConfigObject().toString();
                    }
                    if (paiedListCount > 0){
                        textPrint();
                    }
                    else {
                        AlertDialog.Builder builder1 =new AlertDialog.Builder(SelectPrinterActivity.this);
                        builder1.setTitle("Connect Device");
                        builder1.setMessage("Please connect printer first");
                        builder1.show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.btn_connect:
                doConnect();
                break;
            case R.id.btn_disConnect:
                doDisConnect();
                break;
            case R.id.btn_connected_list:
                showConnectedListDialog();
                break;
            case R.id.tv_device_selected:
                showConnectDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Lists each connected interface by its config's text. Picking one attaches it to rtPrinter,
     * marks the label as chosen and stores rtPrinter in Application whatever the interface's
     * state; only print enable depends on whether it is still Connected. With an empty list, the
     * dialog shows just a message and Cancel.
     */
    private void showConnectedListDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(SelectPrinterActivity.this);
        builder1.setTitle("Connected Devices");
        int paiedListCount = printerInterfaceArrayList.size();
        String[] paiedListData = new String[paiedListCount];
        for(int i =0;i<paiedListCount;i++){
            paiedListData[i] =printerInterfaceArrayList.get(i).getConfigObject().toString();
        }
        if(paiedListCount>0){
            builder1.setItems(paiedListData, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tv_device_selected.setText(printerInterfaceArrayList.get(which).getConfigObject().toString());
                    rtPrinter.setPrinterInterface(printerInterfaceArrayList.get(which));
                    tv_device_selected.setTag(1);
                    curPrinterInterface = printerInterfaceArrayList.get(which);
                    Application.getInstance().setRtPrinter(rtPrinter);
                    if (printerInterfaceArrayList.get(which).getConnectState() == ConnectStateEnum.Connected) {
                        setPrintEnable(true);
                    } else {
                        setPrintEnable(false);
                    }
                }
            });
        }
        else {
            builder1.setMessage("Please connect printer first");
        }

        builder1.setNegativeButton("Cancel", null);
        builder1.show();
    }

    /**
     * Shows progress, then connects with configObj only if it matches the checked type. For
     * example, a Wi-Fi config chosen while Bluetooth is checked reaches connectBluetooth as null.
     * Type 5 and any other value have no connect path, so the progress bar is hidden again at
     * once.
     */
    private void doConnect() {
        pb_connect.setVisibility(View.VISIBLE);
        switch (checkedConType) {
            case 1:
                // Opens a timing record that printerObserverCallback closes when a connect is
                // reported; only Bluetooth attempts open one.
                TimeRecordUtils.record("RT连接start：", System.currentTimeMillis());
                connectBluetooth(configObj instanceof BluetoothEdrConfigBean ? (BluetoothEdrConfigBean) configObj : null);
                break;
            case 3:
                connectWifi(configObj instanceof WiFiConfigBean ? (WiFiConfigBean) configObj : null);
                break;
            default:
                pb_connect.setVisibility(View.GONE);
                break;
        }


    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * runOnUiThread lets this be called from any thread, because the dialog is always built on the
     * UI thread.
     */
    public void showAlertDialog(String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectPrinterActivity.this);
                builder.setTitle("TIP");
                builder.setMessage(content);
                builder.setNegativeButton("BACK", null);
                builder.show();
            }
        });

    }

    /**
     * Builds a fresh Bluetooth interface for every attempt, attaches it to rtPrinter and connects.
     * Success is not known here: it arrives later in printerObserverCallback with state 1, which
     * adds the interface to the list. A thrown error shows a toast, and the progress bar is hidden
     * in finally whether or not connect threw.
     */
    private void connectBluetooth(BluetoothEdrConfigBean configObj) {
        PrinterInterface bluetoothInterface = new BluetoothFactory().create();
        bluetoothInterface.setConfigObject(configObj);
        rtPrinter.setPrinterInterface(bluetoothInterface);
        try {
            rtPrinter.connect(configObj);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Printer connected Unsuccess", Toast.LENGTH_SHORT).show();
        } finally {
            pb_connect.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as connectBluetooth.
     */
    private void connectWifi(WiFiConfigBean configObj) {
        PrinterInterface wifiInterface = new WiFiFactory().create();
        wifiInterface.setConfigObject(configObj);
        rtPrinter.setPrinterInterface(wifiInterface);
        try {
            rtPrinter.connect(configObj);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Printer connected Unsuccess", Toast.LENGTH_SHORT).show();
        } finally {
            pb_connect.setVisibility(View.GONE);
        }
    }


    /**
     * Disconnects the current interface, if there is one, and resets the label. The list entry
     * itself is removed only by printerObserverCallback when it gets state 0.
     */
    private void doDisConnect() {
        // The tag is set to 1 or -1 by the handlers, and the layout starts it at -1.
        int tag = Integer.parseInt(tv_device_selected.getTag().toString());
        if (tag == -1) {
            return;
        }
        if (rtPrinter != null && rtPrinter.getPrinterInterface() != null)
            rtPrinter.disConnect();
        tv_device_selected.setText("Please Connect");
        tv_device_selected.setTag(-1);
        setPrintEnable(false);
    }

    /**
     * Opens the device picker for the checked type. Type 5 has no picker, so tapping the label
     * does nothing then.
     */
    private void showConnectDialog() {

        switch (checkedConType) {
            case 1:
                showBluetoothDeviceChooseDialog();
                break;
            case 3:
                showWifiChooseDialog();
                break;
            case 5:
                break;
            default:
                break;
        }
    }


    /**
     * Forwards the ride extras plus a QR_CODE barcode type. String.valueOf turns null into the
     * text "null": if the intent lacked "from", PrintDataActivity gets "null" for it, while
     * rideId, selected_option and reason pass through as real nulls.
     */
    public void turn2Activity(Class<?> cls) {
        Intent t = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putString("rideId", rideId);
        bundle.putString("amountCollected", String.valueOf(amountCollected));
        bundle.putString("actualFare", String.valueOf(actualFare));
        bundle.putString("returnedAmount", String.valueOf(returnedAmount));
        bundle.putString("from", String.valueOf(isfrom));
        bundle.putString("selected_option", type);
        bundle.putString("reason", reason);

        bundle.putString("barcodeType", BarcodeType.QR_CODE.name());
        t.putExtras(bundle);
        startActivity(t);
    }



    /**
     * Printing itself happens in PrintDataActivity; this only opens it.
     */
    private void textPrint() {
        turn2Activity(PrintDataActivity.class);

    }

    /**
     * Every view and list change is posted with runOnUiThread, so the list is only touched on the
     * UI thread whichever thread the library calls from. The progress bar is hidden for any state.
     */
    @Override
    public void printerObserverCallback(final PrinterInterface curPrinter, int state) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pb_connect.setVisibility(View.GONE);
            }
        });
        switch (state) {
            // connected
            case 1:
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TimeRecordUtils.record("RT连接end：", System.currentTimeMillis());
                        // The label shows the config's text, which is the same text
                        // isInConnectList later compares against.
                        tv_device_selected.setText(curPrinter.getConfigObject().toString());
                        tv_device_selected.setTag(1);
                        curPrinterInterface = curPrinter;
                        // Each connect report appends an entry, so an interface reported twice is
                        // listed twice.
                        printerInterfaceArrayList.add(curPrinter);
                        rtPrinter.setPrinterInterface(curPrinter);
                        // Stored so that a later onCreate goes straight to the print screen.
                        Application.getInstance().setRtPrinter(rtPrinter);
                        setPrintEnable(true);
                    }
                });
                break;
            // connection lost
            case 0:
                final Object curConfigObj = curPrinter != null ? curPrinter.getConfigObject() : null;
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_device_selected.setText("Please connect");
                        tv_device_selected.setTag(-1);
                        curPrinterInterface = null;
                        printerInterfaceArrayList.remove(curPrinter);
                        // Cleared so that a later onCreate no longer skips to the print screen.
                        Application.getInstance().setRtPrinter(null);
                        setPrintEnable(false);
                    }
                });
                break;
        }
    }


    /**
     * Data read back from the printer is ignored.
     */
    @Override
    public void printerReadMsgCallback(PrinterInterface curPrinter, byte[] bytes) {
    }

    /**
     * Prefills the last saved IP and port, falling back to the "192.168." prefix and port 9100,
     * and puts the cursor at the end of the IP. OK only builds a WiFiConfigBean; nothing connects
     * until the connect button is pressed.
     */
    private void showWifiChooseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("TIP");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_config, null);
        EditText et_wifi_ip = view.findViewById(R.id.et_wifi_ip);
        final EditText et_wifi_port = view.findViewById(R.id.et_wifi_port);
        String ip = SPUtils.get(this, SP_KEY_IP, "192.168.");
        String port = SPUtils.get(this, SP_KEY_PORT, "9100");
        et_wifi_ip.setText(ip);
        et_wifi_ip.setSelection(ip.length());
        et_wifi_port.setText(port);
        builder.setView(view);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String ip = et_wifi_ip.getText().toString();
                String port = et_wifi_port.getText().toString();
                // Because an empty port is replaced before parsing, the port save below runs
                // whenever parsing succeeds. Example: an empty field becomes "9100", parses to
                // 9100 and is saved as "9100".
                if (TextUtils.isEmpty(port)) {
                    port = "9100";
                }
                // A port that is not a number is refused before anything is saved.
                int portNumber;
                try {
                    portNumber = Integer.parseInt(port);
                } catch (NumberFormatException e) {
                    showToast("Invalid port");
                    return;
                }
                if (!TextUtils.isEmpty(ip)) {
                    SPUtils.put(SelectPrinterActivity.this, SP_KEY_IP, ip);
                }
                if (!TextUtils.isEmpty(port)) {
                    SPUtils.put(SelectPrinterActivity.this, SP_KEY_PORT, port);
                }
                // An empty ip is not saved, but it is still used for the config.
                configObj = new WiFiConfigBean(ip, portNumber);
                tv_device_selected.setText(configObj.toString());
                tv_device_selected.setTag(1);
                isConfigPrintEnable(configObj);
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * The label shows the address alone when the device has no name, otherwise "name [address]".
     * The chosen device becomes configObj but is not connected until the connect button is
     * pressed.
     */
    private void showBluetoothDeviceChooseDialog() {
        BluetoothDeviceChooseDialog dialog = new BluetoothDeviceChooseDialog();
        dialog.setOnDeviceItemClickListener(new BluetoothDeviceChooseDialog.onDeviceItemClickListener() {
            @Override
            public void onDeviceItemClick(BluetoothDevice device) {
                if (TextUtils.isEmpty(device.getName())) {
                    tv_device_selected.setText(device.getAddress());
                } else {
                    tv_device_selected.setText(device.getName() + " [" + device.getAddress() + "]");
                }
                configObj = new BluetoothEdrConfigBean(device);
                tv_device_selected.setTag(1);
                isConfigPrintEnable(configObj);
            }
        });
        dialog.show(this.getFragmentManager(), null);
    }

    //判断传入的打印设备是否在已连接列表内，并据此设置打印使能
    private void isConfigPrintEnable(Object configObj) {
        if(isInConnectList(configObj)){
            setPrintEnable(true);
        }else {
            setPrintEnable(false);
        }
    }

    //判断传入的打印机设备是否是已连接的打印设备
    private boolean isInConnectList(Object configObj){
        // Matches by the configs' toString text, not by reference, so a newly built config whose
        // text equals a listed one matches. A match counts only while that interface is Connected,
        // and an empty list gives false.
        boolean isInPrinterList = false;
        for(int i=0;i<printerInterfaceArrayList.size();i++){
            if(configObj.toString().equals(printerInterfaceArrayList.get(i).getConfigObject().toString())){
                if(printerInterfaceArrayList.get(i).getConnectState() == ConnectStateEnum.Connected){
                    isInPrinterList = true;
                    break;
                }
            }
        }
        return isInPrinterList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Undoes the add in init, so the manager no longer holds or calls back into this finished
        // activity.
        PrinterObserverManager.getInstance().remove(this);
        super.onDestroy();
    }

    private void goBack() {
        super.onBackPressed();
    }

    private void setPrintEnable(boolean enable) {
    }
}
