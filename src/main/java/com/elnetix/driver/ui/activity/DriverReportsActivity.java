/*
 * Shows a driver's report screen: it loads the report from the API service with the stored login
 * token, optionally limited by a start and end date picked in two date dialogs, and copies the
 * fields into many text views. Those displayed texts are the only source for the two outputs.
 * textPrint joins title and value pairs into a receipt for the shared printer, and the QR button
 * draws a bitmap on screen. Both outputs encode getUrl, which adds a JSON snapshot of the same
 * views to the URL taken from the last bill. init must bind the views before any response arrives,
 * and a print ends by going back to the home screen after a delay.
 */
package com.elnetix.driver.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.cmd.Cmd;
import com.rt.printerlibrary.cmd.EscFactory;
import com.rt.printerlibrary.cmd.PinFactory;
import com.rt.printerlibrary.enumerate.BarcodeStringPosition;
import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.enumerate.PrintRotation;
import com.rt.printerlibrary.enumerate.SettingEnum;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.printer.RTPrinter;
import com.rt.printerlibrary.setting.BarcodeSetting;
import com.rt.printerlibrary.setting.TextSetting;
import com.elnetix.driver.Application;
import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.model.DriverReportGetSet;
import com.elnetix.driver.utility.StringUtility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its two buttons in the onClick switch below. The date fields get their own anonymous
 * listeners in init.
 */
public class DriverReportsActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_txtprint;
    /**
     * Value views filled by the report response. Several are bound but never written here, so they
     * keep their layout text.
     */
    TextView companyname_txt, title_text, driverid_txt, date_txt,
            gst_txt, pst_txt, total_fare_txt, basefare_txt, paymentType_txt, waitingTime_txt;
    /**
     * Mostly label views. textPrint reads their layout text as the left column of each printed
     * line.
     */
    TextView title_companyName, title_driverid, taxino_txt, title_taxino, title_date,
            title_driver_mob_no, driver_mob_no_txt, title_gst_no, gst_no_txt,
            title_pst_no, pst_no_txt, title_basefare, title_paymenttype, title_gst, title_pst, title_totalfare,
            title_waitingTime, title_reason,  title_actual_fare, title_amount_collected, title_returned_amount,
            returned_amount, tv_reason, tv_amount_collected, tv_actual_fare, title_cancelled,
            title_usercharged, title_drivercharged, total_usercharged, total_drivercharged, title_user_full_name,
            title_srs_number, title_username, title_user, tv_price_inc_tax, title_price_inc_tax,
            title_print_option, tv_printoption, title_email_phone, tv_email, title_lastbill;
    private StringUtility stringUtility;
    private Toolbar toolBar;
    private RTPrinter rtPrinter;
    private BarcodeType barcodeType;
    /**
     * URL of the last bill from the latest response that got as far as the end of the try block.
     * If a response throws earlier, this keeps its previous value.
     */
    private String URL;
    /**
     * Rebuilt from the current view texts on each print. It is not cached between prints.
     */
    private String printStr;
    private RequestQueue requestQueue;
    private Bundle mBundle;
    LinearLayout layout_returned_amount, layout_actual_fare,
            layout_amount_collected, layout_reason, layout_drivercharged, layout_usercharged,
            layout_ridefare, layout_paymenttype, layout_Gst, layout_Pst, layout_totalfare,
            layout_device_id, layout_login_time, layout_srs_id, layout_srs_version, layout_Gst_total, layout_Pst_total, layout_cancelled;


    TextView tv_user_full_name, tv_lastbill, title_appareil, title_total_rides, tv_total_rides,title_device_id,tv_device_id;
    TextView tv_invoice, title_invoice_id, title_transaction_no, tv_transaction_no, title_totalearing,title_srs_id,tv_srs_id,title_login_time,
            tv_login_time, tv_total_earning, gst_txt_total, title_gst_total, tv_srs_trans_number, title_last_trans, tv_last_trans, title_pst_total, pst_txt_total,tv_srs_version,title_srs_version;
    TextView tv_total_amount;
    ImageView qr_code;
    private Button btn_genrateQRcode;
    private String rideId;
    /**
     * The intent extras overwrite these defaults when a bundle is present. A missing key then
     * yields null rather than "0".
     */
    private String amountCollected = "0";
    private String actualFare = "0";
    private String returnedAmount = "0";
    private String type = "";
    private String reason = "";
    TextView tv_user_name;
    TextView title_current_time, tv_current_time;
    private EditText from_date, to_date;
    /**
     * Start-date parts. pickDate resets them to today whenever it opens, and sets them to the
     * chosen day on confirm. pickDate1 reads them as its minimum date, so dismissing the start
     * dialog leaves today as that minimum.
     */
    int mYear, mMonth, mDay;
    int mYear1, mMonth1, mDay1;
    Calendar minDateCalendar;
    private PrintRotation printRotation = PrintRotation.Rotate0;
    /**
     * Dates in MM-dd-yyyy form, or empty for no bound. getfromdate decides whether the end-date
     * picker may open. isfrom holds the "from" extra.
     */
    private String getfromdate = "", gettodate = "",isfrom;
    private ScrollView scrollview;
    private RecyclerView recyclerView;

    private ArrayList<DriverReportGetSet> driverdetailslist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_reports);
        // initView must run before addListener, because addListener attaches this activity to the
        // buttons that initView looks up.
        initView();
        addListener();
        // Created here and stopped in onDestroy. The report request itself goes through the
        // application's API service.
        requestQueue = Volley.newRequestQueue(DriverReportsActivity.this.getApplicationContext());
        stringUtility = new StringUtility();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rideId = bundle.getString("rideId");
            amountCollected = bundle.getString("amountCollected");
            actualFare = bundle.getString("actualFare");
            returnedAmount = bundle.getString("returnedAmount");
            isfrom = bundle.getString("from");
            type = bundle.getString("selected_option");
            reason = bundle.getString("reason");
        }
        // Binds the report views and the printer. The first callPrintDataApi comes from onResume,
        // which the lifecycle runs after onCreate, so every view exists before a response tries to
        // write to it.
        init();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the report is always reloaded without a date
        // range and both date fields and the chosen start are cleared. Empty strings mean no
        // range. A range only applies until the next resume.
        callPrintDataApi("", "");
        from_date.setText("");
        to_date.setText("");
        // This is cleared after to_date's setText. The watcher that to_date gets once an end date
        // is picked then still sees a non-empty start date during this reset, and shows no toast.
        getfromdate = "";

    }

    /**
     * Sends the token saved as "login_token" (empty if absent) with the two date strings; empty
     * strings mean an unbounded report. The loading bar is turned off in both callbacks before
     * anything else, so a failed load never leaves it spinning.
     */
    private void callPrintDataApi(String fromDate, String toDate) {
        enableLoadingBar(true);
        Log.e("DATE", "getfromdate ==" + fromDate + "gettodate == " + toDate);
        getApplicationClass().getApiService().getDriverReports(getPreferences().getString("login_token", ""), fromDate, toDate).enqueue(new Callback<DriverReportGetSet>() {
            @Override
            public void onResponse(Call<DriverReportGetSet> call, Response<DriverReportGetSet> response) {
                enableLoadingBar(false);


                // Any missing piece of the response throws and lands in the catch below, which
                // shows the error. That includes a null body, a null nested object, an empty
                // ride-details list or a non-numeric total. Fields set before the throw show the
                // new values, and later ones keep their previous text.
                try {
                    Log.e("response", "==" + response.toString());
                    // The company name is a fixed string, not a field of the response.
                    companyname_txt.setText("Northcab");
                    gst_no_txt.setText(response.body().getData().getDriver().getOtherInfo().getGst_no());
                    pst_no_txt.setText(response.body().getData().getDriver().getOtherInfo().getPst_no());
                    tv_user_full_name.setText(response.body().getData().getDriver().getFirst_name() + " " + response.body().getData().getDriver().getLast_name());
                    tv_srs_trans_number.setText(response.body().getData().getLast_bill().getSrs_transaction_no());
                    tv_price_inc_tax.setText(String.valueOf(response.body().getData().getLast_bill().getPrice_with_taxes()));
                    tv_printoption.setText(String.valueOf(response.body().getData().getLast_bill().getPrint_option()));
                    tv_email.setText(response.body().getData().getDriver().getEmail());
                    tv_transaction_no.setText(response.body().getData().getLast_bill().getTransaction_no());
                    // Only the first entry of the ride-details list is used. It carries the count
                    // and the fare and tax totals for the requested range.
                    tv_total_rides.setText(String.valueOf(response.body().getData().getRideDetails().get(0).getCount()));

                    // Each total is converted to a Double and formatted by
                    // StringUtility.getDoubleAsString, so the printed and encoded totals use that
                    // helper's format.
                    tv_total_earning.setText(StringUtility.getDoubleAsString(Double.valueOf(response.body().getData().getRideDetails().get(0).getTotalFare())));
                    gst_txt_total.setText(StringUtility.getDoubleAsString(Double.valueOf(response.body().getData().getRideDetails().get(0).getGST())));
                    pst_txt_total.setText(StringUtility.getDoubleAsString(Double.valueOf(response.body().getData().getRideDetails().get(0).getQST())));
                    tv_device_id.setText(response.body().getData().getDriver().getDevice_id());
                    tv_srs_id.setText(response.body().getData().getLast_bill().getSrs());
                    // The version label is fixed rather than read from the response.
                    tv_srs_version.setText("V1");
                    tv_login_time.setText(StringUtility.getConvertedTime(response.body().getData().getDriver().getLogin_time()));


                    tv_lastbill.setText(StringUtility.getConvertedTime(response.body().getData().getLast_bill().getDateTime()));

                    // The current time is taken when the response arrives, not when printing. A
                    // receipt printed later shows the time of the last successful load.
                    tv_current_time.setText(StringUtility.getCurrentTime());

                    URL = response.body().getData().getLast_bill().getUrl();

                } catch (Exception e) {
                    e.printStackTrace();
                    onError(null);
                }

            }

            @Override
            public void onFailure(Call<DriverReportGetSet> call, Throwable t) {
                enableLoadingBar(false);
                onError(null);
            }
        });

    }


    /**
     * Binds only the two buttons and the toolbar. BaseActivity's configureToolBar sets the toolbar
     * up.
     */
    public void initView() {

        btn_txtprint = findViewById(R.id.btn_txtprint);
        toolBar = findViewById(R.id.tool_bar);
        btn_genrateQRcode = findViewById(R.id.btn_genrateQRcode);
        configureToolBar(toolBar);

    }

    public void addListener() {
        btn_txtprint.setOnClickListener(this);
        btn_genrateQRcode.setOnClickListener(this);
    }

    /**
     * Takes the printer from the Application singleton. It may be null when no device is
     * connected, and pinTextPrint checks for that before sending anything.
     */
    public void init() {

        rtPrinter = Application.getInstance().getRtPrinter();
        barcodeType = BarcodeType.QR_CODE;

        companyname_txt = findViewById(R.id.companyname_txt);
        title_text = findViewById(R.id.title_text);
        driverid_txt = findViewById(R.id.driverid_txt);
        taxino_txt = findViewById(R.id.taxino_txt);
        date_txt = findViewById(R.id.date_txt);

        gst_txt = findViewById(R.id.gst_txt);
        pst_txt = findViewById(R.id.pst_txt);
        total_fare_txt = findViewById(R.id.total_fare_txt);
        title_basefare = findViewById(R.id.title_basefare);
        paymentType_txt = findViewById(R.id.paymentType_txt);
        waitingTime_txt = findViewById(R.id.rate_per_km_txt);
        title_companyName = findViewById(R.id.title_companyName);
        title_driverid = findViewById(R.id.title_driverid);
        title_taxino = findViewById(R.id.title_taxino);
        title_date = findViewById(R.id.title_date);
        title_driver_mob_no = findViewById(R.id.title_driver_mob_no);
        driver_mob_no_txt = findViewById(R.id.driver_mob_no_txt);
        title_gst_no = findViewById(R.id.title_gst_no);
        gst_no_txt = findViewById(R.id.gst_no_txt);
        title_pst_no = findViewById(R.id.title_pst_no);
        pst_no_txt = findViewById(R.id.pst_no_txt);
        basefare_txt = findViewById(R.id.basefare_txt);
        title_paymenttype = findViewById(R.id.title_paymenttype);
        title_gst = findViewById(R.id.title_gst);
        title_pst = findViewById(R.id.title_pst);
        title_totalfare = findViewById(R.id.title_totalfare);
        title_waitingTime = findViewById(R.id.title_waitingTime);
        tv_reason = findViewById(R.id.tv_reason);
        title_reason = findViewById(R.id.title_reason);
        tv_amount_collected = findViewById(R.id.tv_amount_collected);
        tv_actual_fare = findViewById(R.id.tv_actual_fare);
        returned_amount = findViewById(R.id.returned_amount);
        title_returned_amount = findViewById(R.id.title_returned_amount);
        title_actual_fare = findViewById(R.id.title_actual_fare);
        title_amount_collected = findViewById(R.id.title_amount_collected);
        layout_returned_amount = findViewById(R.id.layout_returned_amount);
        layout_actual_fare = findViewById(R.id.layout_actual_fare);
        layout_amount_collected = findViewById(R.id.layout_amount_collected);
        layout_reason = findViewById(R.id.layout_reason);
        layout_drivercharged = findViewById(R.id.layout_drivercharged);
        layout_usercharged = findViewById(R.id.layout_usercharged);
        title_usercharged = findViewById(R.id.title_usercharged);
        title_drivercharged = findViewById(R.id.title_drivercharged);
        layout_cancelled = findViewById(R.id.layout_cancelled);
        title_cancelled = findViewById(R.id.title_cancelled);
        total_usercharged = findViewById(R.id.total_usercharged);
        total_drivercharged = findViewById(R.id.total_drivercharged);
        layout_Gst = findViewById(R.id.layout_Gst);
        layout_Pst = findViewById(R.id.layout_Pst);
        layout_totalfare = findViewById(R.id.layout_totalfare);
        layout_ridefare = findViewById(R.id.layout_ridefare);
        layout_paymenttype = findViewById(R.id.layout_paymenttype);
        title_price_inc_tax = findViewById(R.id.title_price_inc_tax);
        title_username = findViewById(R.id.title_username);
        title_user = findViewById(R.id.title_user);

        tv_user_name = findViewById(R.id.tv_user_name);
        title_user_full_name = findViewById(R.id.title_user_full_name);
        tv_user_full_name = findViewById(R.id.tv_user_full_name);
        title_srs_number = findViewById(R.id.title_srs_number);
        tv_srs_trans_number = findViewById(R.id.tv_srs_trans_number);

        tv_price_inc_tax = findViewById(R.id.tv_price_inc_tax);
        title_print_option = findViewById(R.id.title_print_option);
        tv_printoption = findViewById(R.id.tv_printoption);
        title_email_phone = findViewById(R.id.title_email_phone);
        tv_email = findViewById(R.id.tv_email);
        title_lastbill = findViewById(R.id.title_lastbill);
        tv_lastbill = findViewById(R.id.tv_lastbill);
        title_transaction_no = findViewById(R.id.title_transaction_no);
        tv_transaction_no = findViewById(R.id.tv_transaction_no);
        title_appareil = findViewById(R.id.title_appareil);
        title_total_rides = findViewById(R.id.title_total_rides);
        tv_total_rides = findViewById(R.id.tv_total_rides);
        title_totalearing = findViewById(R.id.title_totalearing);
        tv_total_earning = findViewById(R.id.tv_total_earning);
        title_device_id = findViewById(R.id.title_device_id);
        tv_device_id = findViewById(R.id.tv_device_id);
        title_srs_id = findViewById(R.id.title_srs_id);
        tv_srs_id = findViewById(R.id.tv_srs_id);
        title_login_time = findViewById(R.id.title_login_time);
        tv_login_time = findViewById(R.id.tv_login_time);
        title_srs_version = findViewById(R.id.title_srs_version);
        tv_srs_version = findViewById(R.id.tv_srs_version);
        layout_device_id = findViewById(R.id.layout_device_id);
        layout_srs_id = findViewById(R.id.layout_srs_id);
        layout_srs_version = findViewById(R.id.layout_srs_version);
        layout_login_time = findViewById(R.id.layout_login_time);
        title_gst_total = findViewById(R.id.title_gst_total);
        gst_txt_total = findViewById(R.id.gst_txt_total);
        title_pst_total = findViewById(R.id.title_pst_total);
        layout_Gst_total = findViewById(R.id.layout_Gst_total);
        layout_Pst_total = findViewById(R.id.layout_Pst_total);
        pst_txt_total = findViewById(R.id.pst_txt_total);
        title_last_trans = findViewById(R.id.title_last_trans);
        tv_last_trans = findViewById(R.id.tv_last_trans);
        qr_code = findViewById(R.id.qr_code);
        tv_invoice = findViewById(R.id.tv_invoice);
        title_invoice_id = findViewById(R.id.title_invoice_id);
        from_date = findViewById(R.id.from_date);
        to_date = findViewById(R.id.to_date);
        tv_current_time = findViewById(R.id.tv_current_time);
        title_current_time = findViewById(R.id.title_current_time);

        scrollview = findViewById(R.id.scrollview);
        // Tapping the start field always opens the picker; the field itself is not typed into.
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pickDate(from_date);
            }
        });

        // Shows a reminder whenever to_date's text changes while no start date is set. It is
        // attached only to to_date, from its click listener.
        final TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getfromdate.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter the from date", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker opens only after a start date has been chosen since the last
                // resume, because it needs that date as its lower bound.
                if (!getfromdate.isEmpty()) {
                    pickDate1(to_date);
                    to_date.addTextChangedListener(watch);
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter the from date first ", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    /**
     * Each line is a label, a space, two tabs and the value; the final current-time line uses a
     * single tab. Blank lines follow the driver name and the transaction number. Because it reads
     * the views, it prints whatever is currently shown, including earlier values left by a partly
     * failed load.
     */
    private void textPrint() throws Exception {
        printStr = title_companyName.getText().toString() + " " + "\t\t" + companyname_txt.getText().toString()+"\n"
                + title_gst_no.getText().toString() + " " + "\t\t" + gst_no_txt.getText().toString()+"\n"
                + title_pst_no.getText().toString() + " " + "\t\t" + pst_no_txt.getText().toString()+"\n"
                + title_user_full_name.getText().toString() + " " + "\t\t" + tv_user_full_name.getText().toString() + "\n"+"\n"
                + title_srs_number.getText().toString() + " " + "\t\t" + tv_srs_trans_number.getText().toString() + "\n"
                + title_price_inc_tax.getText().toString() + " " + "\t\t" + tv_price_inc_tax.getText().toString() + "\n"
                + title_print_option.getText().toString() + " " + "\t\t" + tv_printoption.getText().toString() + "\n"
                + title_email_phone.getText().toString() + " " + "\t\t" + tv_email.getText().toString() + "\n"
                + title_lastbill.getText().toString() + " " + "\t\t" + tv_lastbill.getText().toString() + "\n"
                + title_transaction_no.getText().toString() + " " + "\t\t" + tv_transaction_no.getText().toString()+"\n\n"
                + title_total_rides.getText().toString() + " " + "\t\t" + tv_total_rides.getText().toString() + "\n"
                + title_totalearing.getText().toString() + " " + "\t\t" + tv_total_earning.getText().toString() + "\n"
                + title_gst_total.getText().toString() + " " + "\t\t" + gst_txt_total.getText().toString() + "\n"
                + title_pst_total.getText().toString() + " " + "\t\t" + pst_txt_total.getText().toString() + "\n"
                + title_device_id.getText().toString() + " " + "\t\t" + tv_device_id.getText().toString() + "\n"
                + title_srs_id.getText().toString() + " " + "\t\t" + tv_srs_id.getText().toString() + "\n"
                + title_srs_version.getText().toString() + " " + "\t\t" + tv_srs_version.getText().toString() + "\n"
                + title_login_time.getText().toString() + " " + "\t\t" + tv_login_time.getText().toString() + "\n"
                + title_current_time.getText().toString() + " " + "\t" + tv_current_time.getText().toString();
        // The string goes to pinTextPrint, which also adds the QR code and then leaves the screen.
        pinTextPrint(printStr);
    }

    /**
     * With no printer it only shows a toast, sends nothing and stays on this screen. Otherwise it
     * sends two separate asynchronous jobs: the text through the pin command factory with CPCL
     * text settings and GBK encoding, then an ESC job holding the QR barcode.
     */
    private void pinTextPrint(String printStr) throws UnsupportedEncodingException {
        if (rtPrinter == null) {
            Toast.makeText(this, "Please connect with a printer device , or restart printer", Toast.LENGTH_SHORT).show();
            return;
        }
        TextSetting textSetting = new TextSetting();
        textSetting.setBold(SettingEnum.Disable);
        textSetting.setAlign((byte) 1);
        textSetting.setCpclFontSize(20); //pin
        textSetting.setCpclTextSpacing(2); //pin
        textSetting.setTxtPrintPosition(new Position(0, 0)); //pin
        textSetting.setPinPrintMode(1); //pin
        PinFactory pinFactory = new PinFactory();//pin
        // Header, text, a line feed and the end command, in that order, form one complete text
        // job.
        Cmd cmd = pinFactory.create();
        cmd.append(cmd.getHeaderCmd());
        cmd.append(cmd.getTextCmd(textSetting, printStr, "GBK"));
        cmd.append(cmd.getLFCRCmd());
        cmd.append(cmd.getEndCmd());
        rtPrinter.writeMsgAsync(cmd.getAppendCmds());
        //print barcode
        EscFactory escFactory = new EscFactory();
        // A new ESC command set with its own header, so the barcode job does not depend on the
        // text job's framing.
        cmd = escFactory.create();
        cmd.append(cmd.getHeaderCmd());
        BarcodeSetting barcodeSetting = new BarcodeSetting();
        // print 2d barcode
        barcodeSetting.setBarcodeStringPosition(BarcodeStringPosition.BELOW_BARCODE);
        barcodeSetting.setHeightInDot(72);
        barcodeSetting.setBarcodeWidth(3);
        barcodeSetting.setQrcodeDotSize(5);

        try {
            // Encodes the same getUrl payload as the on-screen QR. An SdkException only skips the
            // barcode; the line feeds and the write below still run.
            cmd.append(cmd.getBarcodeCmd(barcodeType, barcodeSetting, getUrl(URL)));
        } catch (SdkException e) {
            e.printStackTrace();
        }
        // Six line feeds after the barcode move the paper past it before the job ends.
        cmd.append(cmd.getLFCRCmd());
        cmd.append(cmd.getLFCRCmd());

        cmd.append(cmd.getLFCRCmd());
        cmd.append(cmd.getLFCRCmd());
        cmd.append(cmd.getLFCRCmd());
        cmd.append(cmd.getLFCRCmd());
        // The write is asynchronous, so this method returns before the printer has finished.
        rtPrinter.writeMsgAsync(cmd.getAppendCmds());
        // return to the home screen once printing has had time to finish
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(DriverReportsActivity.this,HomeActivity.class);
                // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
                // removed. finish then closes this screen in any case.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                finish();

            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue created in onCreate before the base class tears the activity
        // down.
        requestQueue.stop();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Print failures are only logged, so apart from the no-printer
        // toast the user gets no message.
        switch (v.getId()) {

            case R.id.btn_txtprint:
                try {
                    textPrint();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.btn_genrateQRcode:
                // Makes the image visible and scrolls toward it before the bitmap is built from
                // the current URL.
                qr_code.setVisibility(View.VISIBLE);
                enableLoadingBar(true);
                scrollview.scrollTo(0, qr_code.getBottom());
                createQRCode(URL);
                break;

            default:
                break;
        }
    }

    /**
     * Builds a 600 by 600 QR matrix from getUrl's result and draws it into the image view. On a
     * WriterException the bitmap stays null and the image view keeps its previous content. The
     * returned bitmap is not used by onClick.
     */
    public Bitmap createQRCode(String url) {
        enableLoadingBar(false);
        url = getUrl(url);
        String codeContent = url + "";

        Bitmap bitmap = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix matrix = multiFormatWriter.encode(codeContent, BarcodeFormat.QR_CODE, 600, 600);
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.createBitmap(matrix);
            qr_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Appends a URL-encoded JSON snapshot of the displayed report as a "data" query parameter. If
     * a put fails, the JSON built so far is still appended.
     */
    public String getUrl(String url) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("companyname", companyname_txt.getText().toString());
            jObject.put("user_full_name", tv_user_full_name.getText().toString());
            jObject.put("gst_no", gst_no_txt.getText().toString());
            jObject.put("pst_no", pst_no_txt.getText().toString());
            jObject.put("srs_trans_no", tv_srs_trans_number.getText().toString());
            jObject.put("price_including_tax", tv_price_inc_tax.getText().toString());
            jObject.put("print_option", tv_printoption.getText().toString());
            jObject.put("email", tv_email.getText().toString());
            jObject.put("last_bill", tv_lastbill.getText().toString());
            jObject.put("transaction_number", tv_transaction_no.getText().toString());
            jObject.put("total_rides", tv_total_rides.getText().toString());
            jObject.put("total_earning", tv_total_earning.getText().toString());
            jObject.put("gst_total", gst_txt_total.getText().toString());
            jObject.put("pst_total", pst_txt_total.getText().toString());
            jObject.put("device_id", tv_device_id.getText().toString());
            jObject.put("srs_id", tv_srs_id.getText().toString());
            jObject.put("srs_version", tv_srs_version.getText().toString());
            jObject.put("login_time", tv_login_time.getText().toString());
            jObject.put("current_time", tv_current_time.getText().toString());
            // date_time holds the same last-bill text as last_bill, so both keys always carry
            // equal values.
            jObject.put("date_time", tv_lastbill.getText().toString());

            // The log is written only when every put succeeded, because a JSONException skips the
            // rest of the try block.
            Log.e("json data", jObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uri.encode percent-encodes the JSON, so braces, quotes and colons survive in the query.
        // For example {"a":"b"} becomes %7B%22a%22%3A%22b%22%7D.
        return url + '?' + "data=" + Uri.encode(jObject.toString());
    }


    /**
     * The dialog opens on today's date, and the maximum below stops a start date from being in the
     * future.
     */
    public void pickDate(final EditText editText) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Time chosenDate = new Time();
                        // Time.set takes a zero-based month in the device's time zone. Choosing
                        // the third month's fifth day yields a text starting with "03-05-",
                        // followed by the four-digit year.
                        chosenDate.set(dayOfMonth, monthOfYear, year);
                        long chosenMillis = chosenDate.toMillis(true);
                        CharSequence formattedDate = DateFormat.format("MM-dd-yyyy", chosenMillis);
                        editText.setText(formattedDate);
                        // A non-empty getfromdate is what unlocks the end-date picker. onResume
                        // clears it along with the field.
                        getfromdate = String.valueOf(formattedDate);
                        mDay = dayOfMonth;
                        mMonth = monthOfYear;
                        mYear = year;

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }

    /**
     * Opens on today's date. Unlike the start picker, it sets no maximum date.
     */
    public void pickDate1(final TextView txtview) {
        final Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR); // current year
        mMonth1 = c.get(Calendar.MONTH); // current month
        mDay1 = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Time chosenDate = new Time();
                        chosenDate.set(dayOfMonth, monthOfYear, year);
                        long chosenMillis = chosenDate.toMillis(true);
                        CharSequence formattedDate = DateFormat.format("MM-dd-yyyy", chosenMillis);
                        txtview.setText(formattedDate);
                        gettodate = String.valueOf(formattedDate);
                        Log.e("gettodate==", gettodate);
                        // The range request fires on every end-date selection, from the start date
                        // picked since the last resume.
                        callPrintDataApi(getfromdate, gettodate);

                    }
                }, mYear1, mMonth1, mDay1);
        // the end date cannot be before the chosen start date
        minDateCalendar = Calendar.getInstance();
        // Midnight of the chosen start day, so the start day itself can still be picked as the end
        // date.
        minDateCalendar.set(mYear, mMonth, mDay, 0, 0, 0);
        datePickerDialog.getDatePicker().setMinDate(minDateCalendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
