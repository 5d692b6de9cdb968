/*
 * Signs a driver in and routes to registration or password reset. login validates the email and
 * password, gets the Firebase messaging token and the device's Android ID, and sends them with the
 * trimmed credentials. A 200 answer either shows the profile-under-review message and stays, or
 * replaces all stored preferences with the new user and records whether the device is a tablet or
 * a phone. It then opens the returned link in a browser, or stores the session and starts the home
 * screen as a new task.
 */
package com.elnetix.driver.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.elnetix.driver.R;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityLoginBinding;
import com.elnetix.driver.model.User;
import com.elnetix.driver.utility.StringUtility;
import com.elnetix.driver.utility.SystemUtility;
import com.elnetix.driver.utility.TokenPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity
{
    private ActivityLoginBinding binding;
    /**
     * Android ID, read once in onCreate and sent with each login.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        configureToolBar(binding.toolbar, R.color.white);

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); // Get device ID
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_login:
            {
                login();
                break;
            }
            case R.id.btn_registration:
            {
                registration();
                break;
            }
            case R.id.btn_forgot:
            {
                forgotPassword();
                break;
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    private void login()
    {
        if (validateAllFields())
        {
            String token = "";
            try
            {
                // Any failure getting the Firebase token is swallowed, and the login still goes
                // out, with an empty token if the call threw.
                token = FirebaseInstanceId.getInstance().getToken();
            } catch (Exception ex)
            {
            }
            enableLoadingBar(true);
            getApplicationClass().getApiService().login(getCurrentLanguage(), binding.edtEmail.getText().toString().trim(), binding.edtPassword.getText().toString().trim(), token, deviceId).enqueue(new Callback<JsonObjectResponse<User>>()
            {
                @Override
                public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response)
                {
                    enableLoadingBar(false);
                    if (response.code() == 200)
                    {
                        String replymessage = response.body().reply;
                        // The reply is compared, ignoring case, against this exact text. Only this
                        // message means the account is not yet approved; then nothing is stored
                        // and the screen stays.
                        if (replymessage.equalsIgnoreCase("Your profile is under review with our team, once it will be verified we will notify you by an email."))
                        {
                            AlertDialog.Builder alert = new AlertDialog.Builder(LoginActivity.this);
                            alert.setTitle(replymessage);
                            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            });
                            alert.show();
                        } else
                        {
                            // Wipes every stored preference, including any earlier session, before
                            // the new user's data is written.
                            getPreferences().edit().clear().commit();
                            SystemUtility.setLoginUserData(getApplicationContext(), response.body().object);
                            updateLanguage(LoginActivity.this, response.body().object.language);
                            TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                            // A device whose phone type is none is recorded as a tablet, and any
                            // other as mobile.
                            if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
                            {
                                //Tablet
                                TokenPreferences.saveValue("device_type", "tablet");
                            } else
                            {
                                //Mobile
                                TokenPreferences.saveValue("device_type", "mobile");
                            }
                            // A link other than the text "false" opens in the browser instead of
                            // logging in. The session fields below are then not stored and this
                            // screen stays open.
                            if (response.body().object.getLink() != null && !response.body().object.getLink().equals("false"))
                            {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().object.getLink()));
                                startActivity(browserIntent);
                            } else
                            {
                                // is_logged_in and login_token are written only here. Other
                                // screens send login_token with their API calls.
                                getPreferences().edit().putString("_id", response.body().object.getId()).putString("login_token", response.body().object.getLoginToken()).putString("first_name", response.body().object.getFirstName()).putString("last_name", response.body().object.getLastName()).putString("email", response.body().object.getEmail()).putString("zone_id", response.body().object.getZoneId()).putString("email", response.body().object.getEmail()).putBoolean("is_online", response.body().object.is_online()).putString("photo", response.body().object.getPhoto()).putString("plate_no", response.body().object.getPlateno()).putString("category_id", response.body().object.getCategory_id()).putBoolean("is_logged_in", true).commit();
                                getPreferences().edit().putString("lang", response.body().object.language).commit();
                                // The flags clear the back stack, so Back from the home screen
                                // does not return to login.
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            }
                        }
                    } else
                    {
                        // Non-200 codes go to handleError and nothing is stored.
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(Call<JsonObjectResponse<User>> call, Throwable t)
                {
                    enableLoadingBar(false);
                    try
                    {
                        t.printStackTrace();
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    onError(null);
                }
            });
        }
    }

    private boolean validateAllFields()
    {
        boolean validData = true;

        // Both fields are checked every time, so all their errors show together.
        if (!StringUtility.validateEmail(binding.edtEmail))
        {
            validData = false;
            setFieldError(binding.inputLayoutEmail, getString(R.string.error_email_invalid));
        } else
        {
            setFieldError(binding.inputLayoutEmail, null);
        }

        // The password must pass validateEditText and be at least 6 characters. A shorter one gets
        // the invalid error, and one that fails the check gets the blank error.
        if (StringUtility.validateEditText(binding.edtPassword))
        {
            // The length counts the text as typed, before the trim used when logging in.
            if (binding.edtPassword.getText().length() < 6)
            {
                validData = false;
                setFieldError(binding.inputLayoutPassword, getString(R.string.error_password_invalid));
            } else
            {
                setFieldError(binding.inputLayoutPassword, null);
            }
        } else
        {
            validData = false;
            setFieldError(binding.inputLayoutPassword, getString(R.string.error_password_blank));
        }

        return validData;
    }

    private void forgotPassword()
    {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    private void registration()
    {
        Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
