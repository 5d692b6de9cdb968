/*
 * Connects a printer over WiFi or Bluetooth through the rt printer library and keeps a list of
 * connected printer interfaces. The radio group sets checkedConType, and tapping the device label
 * opens either a WiFi address dialog or a Bluetooth chooser, which stores the picked config in
 * configObj. The connect button then builds a matching PrinterInterface and asks the shared
 * rtPrinter to connect. Results arrive in printerObserverCallback, registered in init and removed
 * in onDestroy, which adds or removes the interface in the list and publishes rtPrinter to the
 * Application. The label's tag holds 1 for a selected or connected device and -1 after a
 * disconnect, and doDisConnect reads it.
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

public class ConnectPrinterActivity extends BaseActivity implements View.OnClickListener, PrinterObserver {

    /**
     * This is the request code handed to startActivityForResult for the system prompt that asks to
     * turn Bluetooth on.
     */
    private int REQUEST_ENABLE_BT = 1;

    private FlowRadioGroup rg_connect;

    private Button btn_connect;

    private Button btn_disConnect;

    private TextView tv_device_selected;

    private Button btn_connected_list;

    private ProgressBar pb_connect;

    // 1 = Bluetooth, 3 = WIFI, 5 = serial port
    private int checkedConType = 3;

    private BroadcastReceiver broadcastReceiver;
    private Button btn_txt_print;


    /**
     * Holds the config picked in the last chooser dialog, either a WiFiConfigBean or a
     * BluetoothEdrConfigBean. doConnect passes it on only when its type matches the selected
     * connection type, else null as when nothing was picked.
     */
    private Object configObj;

    /**
     * One printer object is created in init and reused for every connection; connectBluetooth,
     * connectWifi and a pick from the connected list swap the interface attached to it.
     */
    private RTPrinter rtPrinter = null;
    private PrinterFactory printerFactory;

    /**
     * These keys hold the last WiFi IP and port in SPUtils, and showWifiChooseDialog reads them
     * back as its defaults.
     */
    private final String SP_KEY_IP="ip";
    private final String SP_KEY_PORT="port";
    /**
     * Holds the interfaces reported connected by printerObserverCallback, in the order they
     * arrived; the disconnected callback removes them. Its size decides whether textPrint runs,
     * here in onCreate and on the print button.
     */
    private ArrayList<PrinterInterface> printerInterfaceArrayList=new ArrayList<>();


    BluetoothAdapter mBluetoothAdapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is null on devices without Bluetooth, and requestBluetoothEnable then returns early.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        setContentView(R.layout.activity_print);

        // initView must run before init and addListener, because addListener sets listeners on the
        // views it finds. init also registers this activity as a printer observer.
        initView();


        init();

        addListener();
        // rideId stays null when the activity is started without extras. turn2Activity passes it
        // on to the next screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            rideId = bundle.getString("rideId");
        }

        requestBluetoothEnable();

        // Only the array's size matters here; textPrint runs only when at least one interface is
        // in the list.
        int size = printerInterfaceArrayList.size();
        String[] printDataItems = new String[size];
        for (int i =0; i< size; i++){
            printDataItems[i] = printerInterfaceArrayList.get(i).getConfigObject().toString();
        }
        if (size > 0)
            textPrint();
    }

    private void requestBluetoothEnable() {

        if (mBluetoothAdapter == null) {
            // Device does not support Bluetooth
            return;
        }
        // When Bluetooth is off, the system prompt is started and onCreate carries on without
        // waiting for the result.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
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
        btn_txt_print.setVisibility(View.GONE);
    }


    public void init() {
        printerFactory=new UniversalPrinterFactory(); //Universal printer factory
        rtPrinter = printerFactory.create();
        // Registering here lets printerObserverCallback receive connection changes. onDestroy
        // removes the registration again.
        PrinterObserverManager.getInstance().add(this);
    }

    public void addListener() {
        btn_txt_print.setOnClickListener(this);
        btn_connect.setOnClickListener(this);
        btn_disConnect.setOnClickListener(this);
        tv_device_selected.setOnClickListener(this);
        btn_connected_list.setOnClickListener(this);
        radioButtonCheckListener();
        // The listener is attached before this check, so the change event it raises can update
        // checkedConType.
        rg_connect.check(R.id.rb_connect_bluetooth); //default check Bluetooth
    }

    private void radioButtonCheckListener() {
        rg_connect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_connect_bluetooth:
                        checkedConType = 1;  //Bluetooth connect
                        break;

                    case R.id.rb_connect_wifi:
                        checkedConType = 3; //WIFI connect
                        break;

                    case R.id.rb_connect_com:
                        checkedConType = 5; //Serial port connect
                        break;
                }
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect:
                doConnect();
                break;

            case R.id.btn_txt_print:
                // The print button repeats the size check from onCreate. With no connected
                // interface it shows an alert instead of printing.
                int size = printerInterfaceArrayList.size();
                String[] printDataItems = new String[size];
                for (int i =0; i< size; i++){
                    printDataItems[i] = printerInterfaceArrayList.get(i).getConfigObject().toString();
                }
                if (printDataItems.length >0)
                    textPrint();
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Connect Device");
                    builder.setMessage("Please connect printer first");
                    builder.show();
                }
                break;


            case R.id.btn_disConnect:
                doDisConnect();
                break;



            case R.id.tv_device_selected:
                showConnectDialog();
                break;
            case R.id.btn_connected_list:
                showConnectedListDialog();
                break;
        }
    }

    private void showConnectedListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Connected Devices");
        int size = printerInterfaceArrayList.size();
        String[] items = new String[size];
        for (int i =0; i< size; i++){
            items[i] = printerInterfaceArrayList.get(i).getConfigObject().toString();
        }

        // With an empty list the dialog shows only a message and Cancel. Picking an entry makes it
        // the current printer: it sets the label text, attaches the interface to rtPrinter, sets
        // tag 1, publishes rtPrinter to the Application, and enables printing only if that
        // interface is still Connected.
        if (items.length > 0)
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The 'which' argument contains the index position
                    // of the selected item
                    tv_device_selected.setText(printerInterfaceArrayList.get(which).getConfigObject().toString());
                    rtPrinter.setPrinterInterface(printerInterfaceArrayList.get(which));
                    tv_device_selected.setTag(1);
                    curPrinterInterface = printerInterfaceArrayList.get(which);
                    Application.getInstance().setRtPrinter(rtPrinter);
                    if (printerInterfaceArrayList.get(which).getConnectState() == ConnectStateEnum.Connected)
                        setPrintEnable(true);
                    else
                    {
                        setPrintEnable(false);
                    }
                }
            });
        else{
            builder.setMessage("Please connect printer first");
        }
        builder.setNegativeButton("Cancel",null);
        builder.show();
    }



    private void doConnect() {
        // The progress bar shown here is hidden by the finally block in the connect methods, by
        // the default branch, or by printerObserverCallback.
        pb_connect.setVisibility(View.VISIBLE);
        switch (checkedConType) {
            case 3:
                // A configObj of the other type is passed on as null. For example, choosing a
                // Bluetooth device and then switching to WiFi leads to connectWifi(null).
                connectWifi(configObj instanceof WiFiConfigBean ? (WiFiConfigBean) configObj : null);
                break;


            case 1:
                TimeRecordUtils.record("RT连接start：", System.currentTimeMillis());
                connectBluetooth(configObj instanceof BluetoothEdrConfigBean ? (BluetoothEdrConfigBean) configObj : null);
                break;

            default:
                pb_connect.setVisibility(View.GONE);
                break;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ConnectPrinterActivity.this);
                dialog.setTitle("TIP");
                dialog.setMessage(msg);
                dialog.setNegativeButton("BACK", null);
                dialog.show();
            }
        });
    }



    /**
     * Every call builds a fresh Bluetooth interface and attaches it to rtPrinter before
     * connecting. The connection outcome is handled in printerObserverCallback, and the finally
     * block hides the progress bar whether connect returns or throws.
     */
    private void connectBluetooth(BluetoothEdrConfigBean configBean) {
        BluetoothFactory factory = new BluetoothFactory();
        PrinterInterface printerInterface = factory.create();
        printerInterface.setConfigObject(configBean);
        rtPrinter.setPrinterInterface(printerInterface);
        try {
            rtPrinter.connect(configBean);
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(this,"Printer connected Unsuccess", Toast.LENGTH_SHORT).show();

        }
        finally {
            pb_connect.setVisibility(View.GONE);
        }
    }

    /**
     * This follows the same steps as connectBluetooth, using a WiFi interface built from the
     * address chosen in showWifiChooseDialog.
     */
    private void connectWifi(WiFiConfigBean wiFiConfigBean) {
        WiFiFactory wiFiFactory = new WiFiFactory();
        PrinterInterface printerInterface = wiFiFactory.create();
        printerInterface.setConfigObject(wiFiConfigBean);
        rtPrinter.setPrinterInterface(printerInterface);
        try {
            rtPrinter.connect(wiFiConfigBean);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,"Printer connected Unsuccess", Toast.LENGTH_SHORT).show();
        }
        finally {
            pb_connect.setVisibility(View.GONE);
        }
    }



    private void doDisConnect() {
        // The tag is parsed from its text. A value of -1 means the printer is already
        // disconnected, so the method returns early; any other value, such as 1, goes on to
        // disconnect.
        boolean alreadyDisConnect = Integer.parseInt(tv_device_selected.getTag().toString()) == -1;
        if (alreadyDisConnect)
            return;
        // The library disconnect is called only when rtPrinter has an interface attached, but the
        // label, tag and print state are reset either way.
        if (rtPrinter != null ) {
            if (rtPrinter.getPrinterInterface() != null ){
                rtPrinter.disConnect();
            }

        }

        tv_device_selected.setText("Please Connect");
        tv_device_selected.setTag(-1);
        setPrintEnable(false);
    }



    private void showConnectDialog() {
        // Connection types other than 1 and 3 open no chooser.
        switch (checkedConType) {

            case 3:
                showWifiChooseDialog();
                break;
            case 1:
                showBluetoothDeviceChooseDialog();
                break;
        }
    }


    private void setPrintEnable(boolean enable) {
    }


    private void textPrint() {
    }


    /**
     * 连接状态改变类回调
     */
    @Override
    public void printerObserverCallback(final PrinterInterface printerInterface, final int code ) {
        // The views are touched only inside runOnUiThread, so this callback can arrive on any
        // thread. The progress bar is hidden for every code.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pb_connect.setVisibility(View.GONE);
                // Code 1 is handled as connected and code 0 as disconnected; any other code only
                // hides the progress bar.
                switch (code) {
                    case 1:
                        TimeRecordUtils.record("RT连接end：", System.currentTimeMillis());
                        tv_device_selected.setText(printerInterface.getConfigObject().toString());
                        tv_device_selected.setTag(1);
                        curPrinterInterface = printerInterface;
                        printerInterfaceArrayList.add(printerInterface);
                        rtPrinter.setPrinterInterface(printerInterface);
                        Application.getInstance().setRtPrinter(rtPrinter);
                        setPrintEnable(true);
                        break;
                    case 0:
                        if (printerInterface != null){
                            printerInterface.getConfigObject();
                        }

                        tv_device_selected.setText("Please connect");
                        tv_device_selected.setTag(-1);
                        curPrinterInterface = null;
                        // This removes the first entry that refers to the same interface and does
                        // nothing if it is not listed. The Application's printer is cleared
                        // whichever interface disconnected.
                        printerInterfaceArrayList.remove(printerInterface);
                        Application.getInstance().setRtPrinter(null);
                        setPrintEnable(false);
                        break;
                }
            }
        });
    }

    @Override
    public void printerReadMsgCallback(PrinterInterface printerInterface, byte[] bytes) {

    }


    private void showWifiChooseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("TIP");
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_config, null);
        final EditText et_wifi_ip = contentView.findViewById(R.id.et_wifi_ip);
        final EditText et_wifi_port = contentView.findViewById(R.id.et_wifi_port);
        // The defaults are the last saved values, or else the "192.168." prefix and port 9100. The
        // cursor is put at the end of the IP so typing continues from the prefix.
        String ip = SPUtils.get(this, SP_KEY_IP, "192.168.");
        String port = SPUtils.get(this, SP_KEY_PORT, "9100");
        et_wifi_ip.setText(ip);
        et_wifi_ip.setSelection(ip.length());
        et_wifi_port.setText(port);
        builder.setView(contentView);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String ipStr = et_wifi_ip.getText().toString();
                String portStr = et_wifi_port.getText().toString();
                // A blank port falls back to 9100, and one that is not a number is refused before
                // anything is saved. A blank IP is not saved but is still used in the config.
                if (TextUtils.isEmpty(portStr)) {
                    portStr = "9100";
                }
                int portNumber;
                try {
                    portNumber = Integer.parseInt(portStr);
                } catch (NumberFormatException e) {
                    showToast("Invalid port");
                    return;
                }
                if (!TextUtils.isEmpty(ipStr)) {
                    SPUtils.put(ConnectPrinterActivity.this, SP_KEY_IP, ipStr);
                }
                // After the fallback above, portStr is never empty at this point, so the port is
                // always saved once it has parsed.
                if (!TextUtils.isEmpty(portStr)) {
                    SPUtils.put(ConnectPrinterActivity.this, SP_KEY_PORT, portStr);
                }
                // This only records the choice, and the connection itself starts from the connect
                // button. Tag 1 marks the label as selected, while isConfigPrintEnable checks
                // separately whether a connection with this config already exists.
                configObj = new WiFiConfigBean(ipStr, portNumber);
                tv_device_selected.setText(configObj.toString());
                tv_device_selected.setTag(1);
                isConfigPrintEnable(configObj);
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }


    private void showBluetoothDeviceChooseDialog() {
        BluetoothDeviceChooseDialog bluetoothDeviceChooseDialog = new BluetoothDeviceChooseDialog();
        bluetoothDeviceChooseDialog.setOnDeviceItemClickListener(new BluetoothDeviceChooseDialog.onDeviceItemClickListener() {
            @Override
            public void onDeviceItemClick(BluetoothDevice device) {
                // The label shows only the address when the device has no name, and "name
                // [address]" otherwise.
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
        bluetoothDeviceChooseDialog.show(getFragmentManager(), null);
    }

    private void isConfigPrintEnable(Object configObj) {
        boolean enable = isInConnectList(configObj);
        if (enable) {
            setPrintEnable(true);
        } else {
            setPrintEnable(false);
        }
    }

    /**
     * Matching compares the configs' toString text, not object identity, so a freshly built config
     * counts when its text equals a listed interface's config text. A listed interface whose state
     * is not Connected does not count. An empty list returns false.
     */
    private boolean isInConnectList(Object configObj) {
        boolean isInList = false;
        PrinterInterface printerInterface;
        for (int i = 0; i < printerInterfaceArrayList.size(); i++) {
            printerInterface = printerInterfaceArrayList.get(i);
            if (configObj.toString().equals(printerInterface.getConfigObject().toString())
            && printerInterface.getConnectState()==ConnectStateEnum.Connected) {
                isInList = true;//同一配置，且已连接
                break ;
            }
        }
        return isInList;
    }


    /**
     * This is set by the connected callback and by a pick from the connected list, and cleared by
     * the disconnected callback.
     */
    private PrinterInterface curPrinterInterface=null;
    String rideId;

    /**
     * Starts the given activity with rideId and the name of the QR_CODE barcode type as extras.
     */
    public void turn2Activity(Class<?> clazz){
        Intent intent = new Intent(this, clazz);
        Bundle bundle = new Bundle();
        bundle.putString("rideId", rideId);
        bundle.putString("barcodeType", BarcodeType.QR_CODE.name());
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // goBack calls super.onBackPressed, so Back keeps the default behaviour.
        goBack();
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before super.onDestroy so the manager stops calling back into
        // this activity once it is gone.
        PrinterObserverManager.getInstance().remove(this);
        super.onDestroy();
    }

    private void goBack()
    {

        super.onBackPressed();

    }
}
