/*
 * Finishes a ride and collects payment on the fare screen. onCreate reads the ride values from the
 * launching intent, then asks the server at once for the final fare and for the list of payment
 * types. The fare response fills the base, GST, PST and total labels and sets fareLoaded, while
 * the types response fills the spinner and finalTransactionlist. The submit button reads that
 * shared state, asks for confirmation, and sends the trip with the displayed total, the chosen
 * type and any non-payment reason. A successful submit clears the stored ride status and offers
 * printing, which leads either to the printer screen or back home.
 */
package com.elnetix.driver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.request.FinishRideRequest;
import com.elnetix.driver.api.request.SubmitTripRequest;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityEnterFareFeatureBinding;
import com.elnetix.driver.model.FinishRide;
import com.elnetix.driver.model.SubmitRide;
import com.elnetix.driver.model.TransactionTypes;
import com.elnetix.driver.ui.adapter.SpinnerAdapter;
import com.elnetix.driver.utility.ButtonClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterFareActivityForTab extends BaseActivity
{

    ActivityEnterFareFeatureBinding binding;
    /**
     * Null until the payment types load. It is the same list given to the spinner, so a spinner
     * index maps straight into it.
     */
    private ArrayList<String> finalTransactionlist;
    /**
     * Payment type picked in the spinner, sent as the trip's payment type.
     */
    private String type;
    /**
     * Empty until the reason dialog is confirmed, and sent as the no-payment reason with every
     * submit.
     */
    private String mentionReason = "";
    /**
     * Boxed, so these stay null when the intent has no extras.
     */
    Double startLatitude, startLogitude, finishLatitude, finishLogitude;
    /**
     * An empty rideId makes both requests fall back to the "ride_id" stored in preferences.
     */
    String rideId = "", startRideTime, totalFare, baseFare, totalWaitTime;
    /**
     * Set only after a fare response with a body has filled the labels. Submit waits for it.
     */
    private boolean fareLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_fare_feature);
        configureToolBar(binding.toolbar);

        // All ride values come from the launching intent. If there are no extras, the fields stay
        // null, and the ride id empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            totalWaitTime = bundle.getString("totalWaitTime");
            // When extras exist but a coordinate key is missing, getDouble gives 0.0 rather than
            // null.
            startLatitude = bundle.getDouble("startLatitude");
            startLogitude = bundle.getDouble("startLongitude");
            finishLatitude = bundle.getDouble("finishlatitude");
            finishLogitude = bundle.getDouble("finishlongitude");
            totalFare = bundle.getString("totalFare");
            baseFare = bundle.getString("baseFare");
            rideId = bundle.getString("rideId", "");
            startRideTime = bundle.getString("startDateTime");
        }
        // The two requests run in parallel and may answer in any order. Only the finish-ride call
        // turns the loading bar on, but either response turns it off.
        callFinishRideApi();
        callTransactionTypeApi();
    }

    private void callFinishRideApi()
    {
        enableLoadingBar(true);
        FinishRideRequest finishRideRequest = new FinishRideRequest();
        // Reverse-geocodes the finish point to one address line. Any failure here, including an
        // empty result list or a null coordinate, is caught, and the request goes out with an
        // empty address.
        Geocoder geoCoder = new Geocoder(EnterFareActivityForTab.this, Locale.getDefault());
        String address = "";
        try
        {
            List<Address> addresses = geoCoder.getFromLocation(finishLatitude, finishLogitude, 1);
            Address loc = addresses.get(0);
            address = loc.getAddressLine(0);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Unix time in whole seconds; for example, 5,999 ms becomes "5".
        String currenttimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String ride_id = getPreferences().getString("ride_id", "");
        finishRideRequest.setFinishLatitude(String.valueOf(finishLatitude));
        finishRideRequest.setFinishLongitude(String.valueOf(finishLogitude));
        finishRideRequest.setAddress(address);
        finishRideRequest.setFinishDateTime(currenttimestamp);
        // The intent's ride id wins. Without one, the stored id is used, and that is itself empty
        // if it was never saved.
        if (rideId.equalsIgnoreCase(""))
        {
            finishRideRequest.setRideId(ride_id);
        } else
        {
            finishRideRequest.setRideId(rideId);
        }
        finishRideRequest.setStartDateTime(startRideTime);
        finishRideRequest.setTotalWaitTime(totalWaitTime);
        finishRideRequest.setTotalFare(totalFare);
        // The stored login token goes as the first argument of the call.
        getApplicationClass().getApiService().finishRide(getPreferences().getString("login_token", ""), finishRideRequest).enqueue(new Callback<JsonObjectResponse<FinishRide>>()
        {
            @Override
            public void onResponse(Call<JsonObjectResponse<FinishRide>> call, Response<JsonObjectResponse<FinishRide>> response)
            {
                if (response != null)
                {
                    try
                    {

                        // Only a body fills the labels. An error response goes to handleError and
                        // fareLoaded stays false, so a later submit asks for the fare again.
                        if (response.body() != null)
                        {
                            enableLoadingBar(false);
                            // Labels are filled from the server's figures, not from the totalFare
                            // extra sent with the request.
                            binding.baseFareTxt.setText("$ " + response.body().object.getBaseFare());
                            binding.gstTxt.setText("$ " + response.body().object.getGstValue().toString());
                            binding.pstTxt.setText("$ " + response.body().object.getPstValue().toString());
                            // The total has no space after the dollar sign. callSubmitTripApi
                            // strips the sign from this text to get the amount it sends.
                            binding.totalFareTxt.setText("$" + response.body().object.getFareCharged().toString());
                            fareLoaded = true;
                        } else
                        {
                            enableLoadingBar(false);
                            handleError(response);
                        }
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObjectResponse<FinishRide>> call, Throwable t)
            {
                enableLoadingBar(false);
                // A network failure also leaves fareLoaded false.
                onError(null);
            }
        });

    }

    /**
     * Submitting needs a non-empty payment-type list, which is asked for again while it is
     * missing. The "Non payment" type also needs a reason; otherwise the reason dialog is reopened
     * instead of submitting. A total that never arrived is asked for again instead of submitting.
     */
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_submit)
        {
            if (finalTransactionlist != null)
            {
                if (finalTransactionlist.size() != 0)
                {
                    if (type.equalsIgnoreCase("Non payment") && mentionReason.isEmpty())
                    {
                        Toast.makeText(EnterFareActivityForTab.this, "Please mention reason for not paid", Toast.LENGTH_SHORT).show();
                        openAlterDialog();
                    } else if (!fareLoaded)
                    {
                        // Re-requests the fare, and the driver must tap submit again once it
                        // arrives.
                        callFinishRideApi();
                    } else
                    {
                        // Only OK on this confirmation submits; Cancel just closes it.
                        getAlertDialogBuilder(null, getString(R.string.finishMessage), false)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        callSubmitTripApi();
                                    }
                                }).setNegativeButton(R.string.cancel, null).show();
                    }
                } else
                {
                    Toast.makeText(EnterFareActivityForTab.this, getString(R.string.payment_method_error), Toast.LENGTH_SHORT).show();
                }
            } else
            {
                Toast.makeText(EnterFareActivityForTab.this, getString(R.string.payment_method_error), Toast.LENGTH_SHORT).show();
                // Fetches the types again so that a later tap can succeed.
                callTransactionTypeApi();
            }
        }
    }

    private void callSubmitTripApi()
    {
        enableLoadingBar(true);
        SubmitTripRequest submitTripRequest = new SubmitTripRequest();
        String currenttimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Final so the print-dialog listener below can read it.
        final String ride_id = getPreferences().getString("ride_id", "");
        submitTripRequest.setDateTime(currenttimestamp);
        // Latitude and longitude are joined with a comma, so 43.6 and -79.4 give "43.6,-79.4".
        submitTripRequest.setDestinationLatLong(finishLatitude + "," + finishLogitude);
        submitTripRequest.setSourceLatLong(startLatitude + "," + startLogitude);
        submitTripRequest.setPlatform("android");
        if (rideId.equalsIgnoreCase(""))
        {
            submitTripRequest.setRideId(ride_id);
        } else
        {
            submitTripRequest.setRideId(rideId);
        }
        // The amount comes from the displayed total label, so "$12.50" becomes "12.50".
        submitTripRequest.setTotalFare(binding.totalFareTxt.getText().toString().replace("$", ""));
        submitTripRequest.setPaymentType(type);
        // Sent as it stands whatever the type, and empty unless the reason dialog was confirmed.
        submitTripRequest.setNoPaymentReason(mentionReason);

        getApplicationClass().getApiService().submitTrip(getPreferences().getString("login_token", ""), submitTripRequest).enqueue(new Callback<JsonObjectResponse<SubmitRide>>()
        {
            @Override
            public void onResponse(Call<JsonObjectResponse<SubmitRide>> call, Response<JsonObjectResponse<SubmitRide>> response)
            {
                // Only a successful answer finishes the ride and clears the stored ride status.
                if (response.isSuccessful())
                {
                    try
                    {
                        enableLoadingBar(false);
                        Toast.makeText(EnterFareActivityForTab.this, getString(R.string.ride_finish_message), Toast.LENGTH_SHORT).show();
                        getPreferences().edit().putString("ride_status", "").apply();
                        // Both answers finish this screen: yes opens the printer screen for this
                        // ride, and no returns home.
                        getAlertDialogBuilder(null, getString(R.string.print_alert), false)
                                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i)
                                    {
                                        Bundle bundle = new Bundle();
                                        // Same ride id fallback as the request, so the printer
                                        // screen gets the id that was submitted. "from" marks
                                        // which screen opened it.
                                        if (rideId.equalsIgnoreCase(""))
                                        {
                                            bundle.putString("rideId", ride_id);
                                            bundle.putString("from", "tabenterfare");

                                        } else
                                        {
                                            bundle.putString("rideId", rideId);
                                            bundle.putString("from", "tabenterfare");
                                        }
                                        Intent intent = new Intent(EnterFareActivityForTab.this, SelectPrinterActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                Intent mainIntent = new Intent(EnterFareActivityForTab.this, HomeActivity.class);
                                startActivity(mainIntent);
                                finish();
                            }
                        }).show();
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                } else
                {
                    // A rejected submit leaves the screen open so the driver can try again.
                    enableLoadingBar(false);
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonObjectResponse<SubmitRide>> call, Throwable t)
            {
                enableLoadingBar(false);
                onError(null);
            }
        });

    }

    /**
     * Does not turn the loading bar on, but turns it off when answered.
     */
    private void callTransactionTypeApi()
    {
        getApplicationClass().getApiService().getTransactionTypes(getPreferences().getString("login_token", "")).enqueue(new Callback<JsonObjectResponse<TransactionTypes>>()
        {
            @Override
            public void onResponse(Call<JsonObjectResponse<TransactionTypes>> call, Response<JsonObjectResponse<TransactionTypes>> response)
            {
                try
                {
                    if (response != null)
                    {
                        enableLoadingBar(false);
                        // A null body throws here. The catch below swallows it, and the list stays
                        // null, so submitting shows the payment-method error and asks again.
                        ArrayList<String> transactionList = response.body().object.getTransactions();
                        // Spinner Drop down elements
                        SpinnerAdapter dataAdapter = new SpinnerAdapter(EnterFareActivityForTab.this, transactionList);
                        binding.spSubject.setAdapter(dataAdapter);
                        // Saved only after the adapter is set. A failure before this line keeps
                        // the list null.
                        finalTransactionlist = transactionList;
                        // using onItemSelectedListener below selecting and showing values

                        binding.spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                       int index, long arg3)
                            {

                                // A spinner also reports its first selection once the adapter is
                                // set, so type gets the first entry without a tap.
                                type = finalTransactionlist.get(index);
                                Log.d("type", "=" + type);
                                // Picking exactly "Non payment" opens the reason dialog at once.
                                if (type.equals("Non payment"))
                                {
                                    openAlterDialog();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0)
                            {
                            }
                        });
                    } else
                    {
                        enableLoadingBar(false);
                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObjectResponse<TransactionTypes>> call, Throwable t)
            {
                // A failed fetch leaves the list null, so a submit tap shows the error and fetches
                // again.
                enableLoadingBar(false);
            }
        });
    }

    @Override
    public void onBackPressed()
    {

        // super is not called, so Back never leaves this screen and the ride must be submitted.
        Toast.makeText(EnterFareActivityForTab.this, getString(R.string.submit_ride_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    public void openAlterDialog()
    {
        // The positive callback stores the typed text as the reason that onClick checks and
        // callSubmitTripApi sends.
        AlertDialog(this, "Mention Reason", new ButtonClick()
        {
            @Override
            public void onDialogPositiveClick(final String comments)
            {
                mentionReason = comments;
            }
        });
    }
}
