/*
 * Fetches one ride's receipt from the server and fills a receipt screen with it. It shows a QR
 * code of a URL that carries the receipt fields, and on request prints the receipt text and a
 * barcode on a connected printer before returning to the home screen. onCreate binds the views and
 * reads the intent extras: ride id, cash amounts, the source screen, the selected option and a
 * reason. onResume starts the receipt request, and its callback fills the TextViews, shows or
 * hides rows by the source screen, and only then enables the print button. The TextViews act as
 * the shared state: textPrint and getUrl read their text back rather than the response, so both
 * depend on the fill-in having run.
 */
package com.elnetix.driver.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.elnetix.driver.api.request.PrintReceiptRequest;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.model.RideReceipt;
import com.elnetix.driver.utility.StringUtility;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for its own print button, so onClick dispatches on the view id.
 */
public class PrintDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra holding the name of a BarcodeType constant. init turns it into the enum with
     * Enum.valueOf, so the value must match a constant's name exactly.
     */
    public static final String BUNDLE_KEY_BARCODE_TYPE = "barcodeType";
    /**
     * The "0" and "" defaults stand only when the intent has no extras. Bundle.getString returns
     * null for an absent key, so once extras exist, a missing key replaces the default with null.
     * URL is the receipt base address from the response, and isfrom is the source-screen value
     * that picks which rows show.
     */
    private String amountCollected = "0", actualFare = "0", returnedAmount = "0", URL, isfrom, type = "", reason = "";
    private Bundle mBundle;
    /**
     * Taken from the application object in init. It can be null, and pinTextPrint checks for that
     * before building any command.
     */
    private RTPrinter rtPrinter;
    private PrintRotation printRotation = PrintRotation.Rotate0;
    private BarcodeType barcodeType;
    private RequestQueue requestQueue;
    private StringUtility stringUtility;
    /**
     * Receipt text sent to the printer, rebuilt by textPrint on every click from the current
     * TextView contents.
     */
    private String printStr;
    private String rideId;

    /*Text Print View*/
    private Button btn_txtprint;

    /*Print Screen View*/
    TextView companyname_txt, title_text, driverid_txt, tv_total_amount, date_txt, gst_txt, pst_txt, total_fare_txt, title_basefare, paymentType_txt, title_drivercharged, title_usercharged, total_drivercharged, total_usercharged, title_cancelled,
            title_companyName, title_driverid, waitingTime_txt, taxino_txt, title_taxino, title_date, title_paymenttype, title_gst, title_pst, title_totalfare, title_driver_mob_no, driver_mob_no_txt, basefare_txt,
            gst_no_txt, title_gst_no, title_pst_no, pst_no_txt, tv_reason, title_reason, tv_amount_collected, tv_actual_fare, returned_amount, title_returned_amount, title_waitingTime,
            title_actual_fare, title_amount_collected, title_user, title_username, title_user_full_name, tv_user_full_name, title_srs_number, tv_srs_trans_number, tv_price_inc_tax, title_price_inc_tax, title_print_option,
            tv_printoption, title_email_phone, tv_email, title_lastbill, title_appareil, title_gst_total, title_total_rides, tv_total_rides, title_totalearing,
            tv_total_earning, title_device_id, tv_device_id, title_srs_id, title_srs_version, title_login_time, title_pst_total, tv_srs_id, tv_srs_version, tv_last_trans, title_last_trans,
            tv_user_name, title_transaction_no, tv_transaction_no, tv_lastbill, tv_invoice, title_invoice_id, tv_login_time, gst_txt_total, pst_txt_total;
    /**
     * Row containers whose visibility the response callback and textPrint switch, depending on the
     * source screen and on whether a reason is present.
     */
    LinearLayout layout_returned_amount, layout_usercharged, layout_reason, layout_drivercharged, layout_cancelled, layout_Gst, layout_Pst, layout_Gst_total, layout_Pst_total;
    LinearLayout layout_actual_fare, layout_paymenttype, layout_totalfare, layout_amount_collected, layout_ridefare, layout_device_id, layout_srs_id, layout_srs_version, layout_login_time, layout_user_email, layout_transaction_number
            , layout_userfull_name, layout_price_include_tax, layout_print_option, layout_total_rides, layout_total_earning, layout_last_trans, layout_last_bill;

    /**
     * Made visible by createQRCode once a QR bitmap has been encoded.
     */
    ImageView qr_code;


    /**
     * Only the button is bound in initView. The receipt views are bound in init after the extras
     * are read; both run before onResume's request, so every view exists when the callback writes
     * to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_print);

        initView();

        addListener();

        // The queue is created here and stopped in onDestroy. The receipt request itself goes
        // through the Retrofit service below.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        stringUtility = new StringUtility();

        // Without extras, rideId stays null and the amount fields keep their defaults.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            rideId = b.getString("rideId");
            amountCollected = b.getString("amountCollected");
            actualFare = b.getString("actualFare");
            returnedAmount = b.getString("returnedAmount");
            isfrom = b.getString("from");
            type = b.getString("selected_option");
            reason = b.getString("reason");
        }

        init();
    }

    /**
     * Runs after onCreate and again each time the screen comes back to the foreground, so the
     * receipt is fetched and the views are refilled on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callPrintDataApi();
    }

    /**
     * Sends the ride id with the stored login token, then fills the screen from the returned
     * RideReceipt. Printing stays disabled until the fill-in has fully succeeded.
     */
    private void callPrintDataApi() {
        enableLoadingBar(true);
        // Keeps textPrint and getUrl from reading half-filled views while the request is pending.
        // onFailure never re-enables the button.
        btn_txtprint.setEnabled(false);
        PrintReceiptRequest printReceiptRequest = new PrintReceiptRequest();
        printReceiptRequest.setRideId(rideId);
        // Falls back to an empty token when no login token is stored; the token is passed as the
        // first argument of printReceiptData.
        String token = getPreferences().getString("login_token", "");
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch views directly.
        getApplicationClass().getApiService().printReceiptData(token, printReceiptRequest).enqueue(new Callback<JsonObjectResponse<RideReceipt>>() {
            @Override
            public void onResponse(Call<JsonObjectResponse<RideReceipt>> call, Response<JsonObjectResponse<RideReceipt>> response) {
                enableLoadingBar(false);

                // Every field is read through response.body().object with no null checks. If the
                // body is null or any nested getter returns null, the catch below ends the fill-in
                // at that point, shows the error and leaves printing off, so a partial receipt is
                // never printed.
                try {
                    // getRideOn() is in whole seconds. As a long, its product with 1000 gives
                    // milliseconds for Date without overflowing int.
                    long rideOn = response.body().object.getTime().getRideOn();

                    // Day, abbreviated month name and four-digit year, using the device's default
                    // locale and time zone.
                    @SuppressLint("SimpleDateFormat")
                    DateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

                    // For example, a rideOn of 86400 becomes 86,400,000 ms, one day after the
                    // epoch, before it is formatted.
                    Date scanDate = new Date(rideOn * 1000);

                    // A fixed literal rather than a response field. getUrl also sends it as
                    // "companyname".
                    companyname_txt.setText("Elnetix");
                    driverid_txt.setText(response.body().object.getBasic().getProviderId().getId());

                    taxino_txt.setText(response.body().object.getBasic().getVehicle().getPlateno());
                    driver_mob_no_txt.setText(response.body().object.getBasic().getProviderId().getMobile());
                    date_txt.setText(formatter.format(scanDate));
                    // A waiting time of 45 shows as "45 Sec.", while a missing one shows a bare
                    // "0" with no unit.
                    if (response.body().object.getPayment().getWaitingSecond() != null)
                        waitingTime_txt.setText(response.body().object.getPayment().getWaitingSecond() + " Sec.");
                    else
                        waitingTime_txt.setText("0");

                    gst_no_txt.setText(response.body().object.getBasic().getProviderId().getOtherInfo().getGstno());
                    pst_no_txt.setText(response.body().object.getBasic().getProviderId().getOtherInfo().getPstno());
                    basefare_txt.setText("$ " + response.body().object.getPayment().getBaseFare());

                    // When the fare charged is null, the view keeps whatever text it already had;
                    // the same holds for the invoice, GST and PST checks below.
                    if (response.body().object.getPayment().getFareCharged() != null) {
                        total_fare_txt.setText("$ " + response.body().object.getPayment().getFareCharged().toString());
                    }
                    if (response.body().object.getInvoiceNo() != null) {
                        tv_invoice.setText(String.valueOf(response.body().object.getInvoiceNo()));
                    }

                    if (response.body().object.getPayment().getGstValue() != null) {
                        gst_txt.setText("$ " + response.body().object.getPayment().getGstValue().toString());
                    }
                    if (response.body().object.getPayment().getPstValue() != null) {
                        pst_txt.setText("$ " + response.body().object.getPayment().getPstValue().toString());
                    }
                    // A null login time shows "0". Otherwise StringUtility.getConvertedTime turns
                    // the raw value into the displayed text.
                    if (response.body().object.getBasic().getProviderId().getLogin_time() != null) {
                        tv_login_time.setText(StringUtility.getConvertedTime(response.body().object.getBasic().getProviderId().getLogin_time()));
                    } else {
                        tv_login_time.setText("0");
                    }
                    // The short name uses only the first name. The full name joins first and last
                    // name with one space.
                    tv_user_name.setText(response.body().object.getBasic().getUserId().getFirstName());
                    tv_user_full_name.setText(response.body().object.getBasic().getUserId().getFirstName() + " " + response.body().object.getBasic().getUserId().getLastName());
                    tv_srs_trans_number.setText(response.body().object.getLastBill().getSrmTransactionNo());
                    tv_price_inc_tax.setText(String.valueOf(response.body().object.getLastBill().getPriceWithTaxes()));
                    tv_printoption.setText(String.valueOf(response.body().object.getLastBill().getPrintOption()));
                    tv_email.setText(response.body().object.getBasic().getProviderId().getEmail());
                    tv_lastbill.setText(StringUtility.getConvertedTime(response.body().object.getLastBill().getTransectionTime()));
                    tv_transaction_no.setText(response.body().object.getLastBill().getTransectionNo());
                    // The "last transaction" field shows the time this ride was accepted.
                    tv_last_trans.setText(StringUtility.getConvertedTime(response.body().object.getTime().getAccepted()));
                    gst_txt_total.setText(response.body().object.getLastBill().getTotal_gst());
                    pst_txt_total.setText(response.body().object.getLastBill().getTotal_qst());
                    tv_total_rides.setText(response.body().object.getLastBill().getTotal_ride());
                    tv_total_earning.setText(response.body().object.getLastBill().getTotal_earning());
                    tv_device_id.setText(response.body().object.getBasic().getProviderId().getDeviceId());
                    tv_srs_id.setText(response.body().object.getLastBill().getSrs());
                    // Fixed version text, which getUrl also sends as "srs_version".
                    tv_srs_version.setText("V1");

                    // Matches "home" in any letter case. A cancellation-style receipt shows the
                    // cancelled and user-charged rows, hides the fare, tax and payment rows, and
                    // sets a fixed "$5" charge. Because "home" is not "edit", the else branch
                    // below also runs for this case.
                    if (isfrom.equalsIgnoreCase("home")) {
                        layout_cancelled.setVisibility(View.VISIBLE);
                        layout_totalfare.setVisibility(View.GONE);
                        layout_Gst.setVisibility(View.GONE);
                        layout_Pst.setVisibility(View.GONE);
                        layout_usercharged.setVisibility(View.VISIBLE);
                        layout_ridefare.setVisibility(View.GONE);
                        layout_paymenttype.setVisibility(View.GONE);
                        total_usercharged.setText("$5");
                    }

                    // Only "edit" shows the cash rows, filled from the intent extras rather than
                    // the response. For example, extras 20, 17.5 and 2.5 show as "$ 20", "$ 17.5"
                    // and "$ 2.5".
                    if (isfrom.equals("edit")) {
                        layout_returned_amount.setVisibility(View.VISIBLE);
                        layout_actual_fare.setVisibility(View.VISIBLE);
                        layout_amount_collected.setVisibility(View.VISIBLE);
                        tv_amount_collected.setText("$ " + amountCollected);
                        tv_actual_fare.setText("$ " + actualFare);
                        returned_amount.setText("$ " + returnedAmount);
                        // An empty selected option falls back to the credit card label. The reason
                        // row shows only for a non-null, non-empty reason.
                        if (type.isEmpty()) {
                            paymentType_txt.setText(getResources().getString(R.string.credit_card));
                        } else {
                            paymentType_txt.setText(type);
                        }
                        if (reason != null && !reason.isEmpty()) {
                            tv_reason.setText(reason);
                        } else {
                            layout_reason.setVisibility(View.GONE);
                        }
                    } else {
                        // Every other source hides the three cash rows and takes the payment type
                        // and no-payment reason from the response. The reason row is hidden when
                        // that reason is empty.
                        layout_returned_amount.setVisibility(View.GONE);
                        layout_actual_fare.setVisibility(View.GONE);
                        layout_amount_collected.setVisibility(View.GONE);
                        paymentType_txt.setText(response.body().object.getBasic().getPaymentType());

                        if (!response.body().object.getBasic().getNoPaymentReason().isEmpty()) {
                            tv_reason.setText(response.body().object.getBasic().getNoPaymentReason());
                        } else {
                            layout_reason.setVisibility(View.GONE);
                        }
                    }

                    // URL has to be stored before printing, because pinTextPrint builds the
                    // barcode data from this field. Printing is enabled only once it is set.
                    URL = response.body().object.getBasic().getUrl();
                    // Draws the on-screen QR code from URL plus the receipt data already written
                    // into the views, so it must come after every setText above.
                    createQRCode(URL);
                    btn_txtprint.setEnabled(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    onError(null);
                }
            }

            // On network or parsing failure, the button stays disabled, so this visit of the
            // screen offers no printing.
            @Override
            public void onFailure(Call<JsonObjectResponse<RideReceipt>> call, Throwable t) {
                enableLoadingBar(false);
                onError(null);
            }
        });
    }


    /**
     * Init UI.
     */
    public void initView() {
        btn_txtprint = findViewById(R.id.btn_txtprint);
    }

    /**
     * Add Listener to view
     */
    public void addListener() {
        btn_txtprint.setOnClickListener(this);
    }

    /**
     * Init printer, barcode type and receipt views
     */
    public void init() {
        // Read once here; a printer connected later is not picked up until the activity is created
        // again.
        rtPrinter = Application.getInstance().getRtPrinter();
        mBundle = getIntent().getExtras();
        // Reads the intent extras again, separately from onCreate's copy, to get the barcode
        // type's constant name.
        barcodeType = Enum.valueOf(BarcodeType.class, mBundle.getString(BUNDLE_KEY_BARCODE_TYPE));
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
    }

    /**
     * Joins "title, tabs, value" lines into printStr. The number of tabs after each title aligns
     * the values into a column. A reason line or the three cash lines are added depending on the
     * branch taken. The visibility calls here only change the screen; the printer receives
     * printStr.
     */
    private void textPrint() throws Exception {
        printStr = title_companyName.getText().toString() + " \t\t" + companyname_txt.getText().toString() + "\n" +
                title_invoice_id.getText().toString() + " \t" + tv_invoice.getText().toString() + "\n" +
                title_taxino.getText().toString() + " \t\t" + taxino_txt.getText().toString() + "\n\n" +
                title_driver_mob_no.getText().toString() + " \t\t" + driver_mob_no_txt.getText().toString() + "\n" +
                title_gst_no.getText().toString() + " \t\t" + gst_no_txt.getText().toString() + "\n" +
                title_pst_no.getText().toString() + " \t\t" + pst_no_txt.getText().toString() + "\n" +
                title_date.getText().toString() + " \t\t\t" + date_txt.getText().toString() + "\n\n" +
                title_paymenttype.getText().toString() + " \t" + paymentType_txt.getText().toString() + "\n" +
                title_waitingTime.getText().toString() + " \t" + waitingTime_txt.getText().toString() + "\n\n" +
                title_basefare.getText().toString() + " \t\t\t" + basefare_txt.getText().toString() + "\n" +
                title_gst.getText().toString() + " \t\t\t" + gst_txt.getText().toString() + "\n" +
                title_pst.getText().toString() + " \t\t\t" + pst_txt.getText().toString() + "\n" +
                title_totalfare.getText().toString() + " \t" + total_fare_txt.getText().toString();

        // A non-"edit" receipt with no reason keeps the base text built above and hides the
        // optional rows.
        if (!isfrom.equals("edit") && tv_reason.getText().toString().isEmpty()) {
            layout_returned_amount.setVisibility(View.GONE);
            layout_actual_fare.setVisibility(View.GONE);
            layout_amount_collected.setVisibility(View.GONE);
            layout_reason.setVisibility(View.GONE);
        } else if (isfrom.equals("home") && tv_reason.getText().toString().isEmpty()) {
            layout_returned_amount.setVisibility(View.GONE);
            layout_actual_fare.setVisibility(View.GONE);
            layout_amount_collected.setVisibility(View.GONE);
            layout_reason.setVisibility(View.GONE);
            layout_cancelled.setVisibility(View.VISIBLE);
            layout_Gst.setVisibility(View.GONE);
            layout_Pst.setVisibility(View.GONE);
            layout_totalfare.setVisibility(View.GONE);
            layout_ridefare.setVisibility(View.GONE);
            layout_paymenttype.setVisibility(View.GONE);
            layout_usercharged.setVisibility(View.VISIBLE);
            layout_reason.setVisibility(View.GONE);
        } else if (!tv_reason.getText().toString().isEmpty()) {
            layout_reason.setVisibility(View.VISIBLE);
            printStr = title_companyName.getText().toString() + " \t\t" + companyname_txt.getText().toString() + "\n" +
                    title_invoice_id.getText().toString() + " \t" + tv_invoice.getText().toString() + "\n" +
                    title_taxino.getText().toString() + " \t\t" + taxino_txt.getText().toString() + "\n\n" +
                    title_driver_mob_no.getText().toString() + " \t\t" + driver_mob_no_txt.getText().toString() + "\n" +
                    title_gst_no.getText().toString() + " \t\t" + gst_no_txt.getText().toString() + "\n" +
                    title_pst_no.getText().toString() + " \t\t" + pst_no_txt.getText().toString() + "\n" +
                    title_date.getText().toString() + " \t\t\t" + date_txt.getText().toString() + "\n\n" +
                    title_paymenttype.getText().toString() + " \t" + paymentType_txt.getText().toString() + "\n" +
                    title_reason.getText().toString() + " \t\t\t" + tv_reason.getText().toString() + "\n\n" +
                    title_waitingTime.getText().toString() + " \t" + waitingTime_txt.getText().toString() + "\n\n" +
                    title_basefare.getText().toString() + " \t\t\t" + basefare_txt.getText().toString() + "\n" +
                    title_gst.getText().toString() + " \t\t\t" + gst_txt.getText().toString() + "\n" +
                    title_pst.getText().toString() + " \t\t\t" + pst_txt.getText().toString() + "\n" +
                    title_totalfare.getText().toString() + " \t" + total_fare_txt.getText().toString();
        } else {
            layout_returned_amount.setVisibility(View.VISIBLE);
            layout_actual_fare.setVisibility(View.VISIBLE);
            layout_amount_collected.setVisibility(View.VISIBLE);
            layout_reason.setVisibility(View.GONE);
            printStr = title_companyName.getText().toString() + " \t\t" + companyname_txt.getText().toString() + "\n" +
                    title_invoice_id.getText().toString() + " \t" + tv_invoice.getText().toString() + "\n" +
                    title_taxino.getText().toString() + " \t\t" + taxino_txt.getText().toString() + "\n\n" +
                    title_driver_mob_no.getText().toString() + " \t\t" + driver_mob_no_txt.getText().toString() + "\n" +
                    title_gst_no.getText().toString() + " \t\t" + gst_no_txt.getText().toString() + "\n" +
                    title_pst_no.getText().toString() + " \t\t" + pst_no_txt.getText().toString() + "\n" +
                    title_date.getText().toString() + " \t\t\t" + date_txt.getText().toString() + "\n\n" +
                    title_paymenttype.getText().toString() + " \t" + paymentType_txt.getText().toString() + "\n" +
                    title_waitingTime.getText().toString() + " \t" + waitingTime_txt.getText().toString() + "\n\n" +
                    title_basefare.getText().toString() + " \t\t\t" + basefare_txt.getText().toString() + "\n" +
                    title_gst.getText().toString() + " \t\t\t" + gst_txt.getText().toString() + "\n" +
                    title_pst.getText().toString() + " \t\t\t" + pst_txt.getText().toString() + "\n" +
                    title_amount_collected.getText().toString() + " \t\t\t" + tv_amount_collected.getText().toString() + "\n" +
                    title_actual_fare.getText().toString() + " \t\t\t" + tv_actual_fare.getText().toString() + "\n" +
                    title_returned_amount.getText().toString() + " \t\t\t" + returned_amount.getText().toString() + "\n" +
                    title_totalfare.getText().toString() + " \t" + total_fare_txt.getText().toString();
        }
        pinTextPrint(printStr);
    }

    /**
     * Sends two print jobs in turn, a PIN text command and then an ESC barcode command, and
     * schedules the return to the home screen. With no printer it shows a toast and returns before
     * anything is sent or scheduled.
     */
    private void pinTextPrint(String str) throws UnsupportedEncodingException {
        if (rtPrinter == null) {
            Toast.makeText(this, "Please connect with a printer device , or restart printer", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         * Text printing
         */
        TextSetting textSetting = new TextSetting();
        textSetting.setBold(SettingEnum.Disable);
        textSetting.setAlign(1);
        textSetting.setCpclFontSize(20);
        textSetting.setCpclTextSpacing(2);
        textSetting.setTxtPrintPosition(new Position(0, 0));
        textSetting.setPinPrintMode(1);
        //SDK: get PIN Command of Printer
        PinFactory pinFactory = new PinFactory();
        // The PIN command is built by appending the header, the text, a line feed and the end
        // command in that order, then turning them into one byte array.
        Cmd pinCommand = pinFactory.create();
        //Cmd: Cmd header command
        pinCommand.append(pinCommand.getHeaderCmd());
        //Cmd: text printing
        pinCommand.append(pinCommand.getTextCmd(textSetting, str, "GBK"));
        //Cmd: set cmd of new line
        pinCommand.append(pinCommand.getLFCRCmd());
        //Cmd: return cmd of paper
        pinCommand.append(pinCommand.getEndCmd());
        //SDK: Parse to byte array
        byte[] commands = pinCommand.getAppendCmds();
        // Returns without waiting for the printer, so the barcode job below is queued straight
        // after.
        rtPrinter.writeMsgAsync(commands);

        /**
         * Barcode printing
         */
        EscFactory escFactory = new EscFactory();
        Cmd escCmd = escFactory.create();
        //Cmd;header command
        escCmd.append(escCmd.getHeaderCmd());
        //Cmd: barcode settings
        BarcodeSetting barcodeSetting = new BarcodeSetting();
        barcodeSetting.setBarcodeStringPosition(BarcodeStringPosition.BELOW_BARCODE);
        barcodeSetting.setHeightInDot(72);
        barcodeSetting.setBarcodeWidth(3);
        barcodeSetting.setQrcodeDotSize(5);
        // If the SDK rejects the barcode, the exception is only logged. The header and line feeds
        // are still sent, so the paper advances without a barcode.
        try {
            escCmd.append(escCmd.getBarcodeCmd(barcodeType, barcodeSetting, getUrl(URL)));
        } catch (SdkException e) {
            e.printStackTrace();
        }

        // Six line feeds follow the barcode to advance the paper after it.
        escCmd.append(escCmd.getLFCRCmd());
        escCmd.append(escCmd.getLFCRCmd());
        escCmd.append(escCmd.getLFCRCmd());
        escCmd.append(escCmd.getLFCRCmd());
        escCmd.append(escCmd.getLFCRCmd());
        escCmd.append(escCmd.getLFCRCmd());


        rtPrinter.writeMsgAsync(escCmd.getAppendCmds());
        // Handler() binds to the current thread's Looper, here the main thread, since this runs
        // from onClick. The delay is 5000 ms and does not wait for either write to finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(PrintDataActivity.this, HomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is brought
                // forward and the activities above it are closed. finish() also removes this
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }, 5000);

    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Any exception from building or sending the print job is only logged; the user sees
        // nothing unless pinTextPrint showed its own toast.
        if (view.getId() == R.id.btn_txtprint) {
            try {
                textPrint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Encodes getUrl(str) as a 600 by 600 QR matrix and shows it in qr_code. On a WriterException
     * the view is left as it was and null is returned.
     */
    public Bitmap createQRCode(String str) {
        String url = getUrl(str);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, 600, 600);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qr_code.setImageBitmap(bitmap);
            qr_code.setVisibility(View.VISIBLE);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The JSON is URL-encoded and appended after "?data=".
     */
    public String getUrl(String url) {
        // Collects the displayed receipt fields under fixed keys, so it reflects whatever the
        // views hold at call time. Called before the fill-in, it would send empty or
        // layout-default values. Each put uses a non-null String key, so the JSONException catch
        // has nothing it must handle here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyname", companyname_txt.getText().toString());
            jsonObject.put("driver_id", driverid_txt.getText().toString());
            jsonObject.put("user_name", tv_user_name.getText().toString());
            jsonObject.put("user_full_name", tv_user_full_name.getText().toString());
            jsonObject.put("gst_no", gst_no_txt.getText().toString());
            jsonObject.put("pst_no", pst_no_txt.getText().toString());
            jsonObject.put("srs_trans_no", tv_srs_trans_number.getText().toString());
            jsonObject.put("price_including_tax", tv_price_inc_tax.getText().toString());
            jsonObject.put("print_option", tv_printoption.getText().toString());
            jsonObject.put("email", tv_email.getText().toString());
            jsonObject.put("last_bill", tv_lastbill.getText().toString());
            jsonObject.put("transaction_number", tv_transaction_no.getText().toString());
            jsonObject.put("last_trans", tv_last_trans.getText().toString());
            jsonObject.put("total_rides", tv_total_rides.getText().toString());
            jsonObject.put("driver_mobile_no", driver_mob_no_txt.getText().toString());
            jsonObject.put("srs_id", tv_srs_id.getText().toString());
            jsonObject.put("srs_version", tv_srs_version.getText().toString());
            jsonObject.put("gst", gst_txt.getText().toString());
            jsonObject.put("pst", pst_txt.getText().toString());
            jsonObject.put("date", date_txt.getText().toString());
            jsonObject.put("payment_type", paymentType_txt.getText().toString());
            jsonObject.put("ride_fare", basefare_txt.getText().toString());
            jsonObject.put("total_fare", total_fare_txt.getText().toString());
            jsonObject.put("login_time", tv_login_time.getText().toString());
            jsonObject.put("taxi_no", taxino_txt.getText().toString());
            jsonObject.put("waiting_time", waitingTime_txt.getText().toString());
            jsonObject.put("invoice_id", tv_invoice.getText().toString());
            Log.e("json data", jsonObject.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Uri.encode escapes everything except letters, digits and _-!.~'()*, so {"a":"b"} becomes
        // %7B%22a%22%3A%22b%22%7D after "?data=".
        return url + "?data=" + Uri.encode(jsonObject.toString());
    }
}
