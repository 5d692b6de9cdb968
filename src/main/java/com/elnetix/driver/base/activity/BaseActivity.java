package com.elnetix.driver.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elnetix.driver.Application;
import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.utility.ButtonClick;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Base of every screen: toolbar set-up, the loading overlay, error and info dialogs, the saved
 * language, and runtime permissions. Each activity applies the saved language to its own
 * resources before it is created.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first show and reused afterwards. onDestroy dismisses it so it cannot outlive
     * the window.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so views inflated during onCreate already use the saved
        // language.
        updateLanguage(this, getCurrentLanguage());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Makes the toolbar the action bar with a back arrow that closes the screen.
     */
    public void configureToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * As configureToolBar(Toolbar), with the title and the back arrow drawn in the given colour.
     */
    public void configureToolBar(Toolbar toolbar, int colorRes) {
        configureToolBar(toolbar);
        int color = ContextCompat.getColor(this, colorRes);
        toolbar.setTitleTextColor(color);
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // mutate() keeps the tint on this drawable, so other users of the same drawable are
            // not tinted.
            navigationIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow enabled by configureToolBar reports this id.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides a modal spinner over the screen. May be called from any thread.
     */
    public void enableLoadingBar(final boolean enable) {
        // Dialogs may only be touched on the main thread, so the work is posted there first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enable) {
                    // A late request for a closing screen is dropped, because a dialog there might
                    // not attach.
                    if (isFinishing()) {
                        return;
                    }
                    // Built once. Later calls only show or hide the same dialog.
                    if (loadingDialog == null) {
                        loadingDialog = new Dialog(BaseActivity.this);
                        FrameLayout content = new FrameLayout(BaseActivity.this);
                        content.addView(new ProgressBar(BaseActivity.this));
                        loadingDialog.setContentView(content);
                        // Back cannot hide it while work runs. Only enableLoadingBar(false) hides
                        // it.
                        loadingDialog.setCancelable(false);
                        if (loadingDialog.getWindow() != null) {
                            // The window is transparent, so only the spinner shows, with no dialog
                            // box around it.
                            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                    }
                    // Repeated enables never stack dialogs. One disable hides it, however many
                    // enables came before.
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                } else if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public Application getApplicationClass() {
        // Throws ClassCastException unless the process runs com.elnetix.driver.Application.
        return (Application) getApplication();
    }

    /**
     * The default preferences, shared by every screen and presenter.
     */
    public SharedPreferences getPreferences() {
        // The same store that BaseFragment reads, so a "lang" saved here is seen there too.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Code of the language the driver chose, "en" until one is saved.
     */
    public String getCurrentLanguage() {
        return getPreferences().getString("lang", "en");
    }

    /**
     * Switches the resources of the given context, and of the application, to the language code
     * (for example "fr"). A missing code leaves the language as it is.
     */
    public void updateLanguage(Context context, String languageCode) {
        // An empty code would give the root locale, so it is ignored.
        if (TextUtils.isEmpty(languageCode)) {
            return;
        }
        Locale locale = new Locale(languageCode);
        // The default is set as well, so code that formats with Locale.getDefault(), such as
        // setDate, follows the choice.
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        // The application's resources are switched as well, so strings read through the
        // application context match.
        applyLocale(context.getApplicationContext().getResources(), locale);
    }

    private void applyLocale(Resources resources, Locale locale) {
        // Works on a copy, so the configuration held by the resources is not changed before
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Handles a failed API answer: the reply text of the error body ({status, reply}) is shown, or
     * the generic error when there is none.
     */
    public void handleError(Response<?> response) {
        String reply = null;
        try {
            // A 2xx answer whose status reports failure still has a body, and its reply is used.
            if (response.body() instanceof BaseResponse) {
                reply = ((BaseResponse) response.body()).reply;
            } else if (response.errorBody() != null) {
                // A body in another shape either throws or leaves reply null. Either way the
                // generic text is shown.
                BaseResponse error = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
                if (error != null) {
                    reply = error.reply;
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged. The user still gets the generic error.
            Log.e(getClass().getSimpleName(), "Unreadable error body", e);
        }
        onError(reply);
    }

    /**
     * Shows the message in a dialog; null shows the generic error.
     */
    public void onError(String message) {
        // A late error for a closing screen is dropped, because its dialog might not attach.
        if (isFinishing()) {
            return;
        }
        // Cancelable, so Back or a tap outside also closes it.
        getAlertDialogBuilder(null, TextUtils.isEmpty(message) ? getString(R.string.error_something_went_wrong) : message, true)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void onInfo(String message) {
        onInfo(message, false);
    }

    /**
     * Shows the message in a dialog; with finishOnOk the dialog cannot be dismissed otherwise, and
     * OK closes the screen.
     */
    public void onInfo(String message, final boolean finishOnOk) {
        if (isFinishing()) {
            return;
        }
        // When OK must finish the screen, the dialog cannot be cancelled, so OK is the only way
        // out.
        getAlertDialogBuilder(null, message, !finishOnOk)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishOnOk) {
                            finish();
                        }
                    }
                })
                .show();
    }

    public AlertDialog.Builder getAlertDialogBuilder(String title, String message, boolean cancelable) {
        // A null title gives a dialog with no title area.
        return new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
    }

    /**
     * Shows the error under the field; null clears it.
     */
    public void setFieldError(com.google.android.material.textfield.TextInputLayout inputLayout, String error) {
        inputLayout.setErrorEnabled(error != null);
        inputLayout.setError(error);
    }

    /**
     * True when every permission is already granted. Otherwise asks for the missing ones and
     * returns false; the answer arrives in onRequestPermissionsResult with requestCode.
     */
    public boolean askListOfPermissions(String[] permissions, int requestCode) {
        // Only the missing permissions are requested, so the result arrays cover just those.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Tells the user when a permission was refused; a screen that retries on a grant overrides
     * this and calls super for refusals.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One toast however many permissions are refused. An empty result, as when the request is
        // interrupted, shows nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                toast(R.string.permission_required);
                break;
            }
        }
    }

    public void toast(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    public void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    /**
     * A dialog with one text field; OK hands the typed text to buttonClick, Cancel just closes.
     */
    public void AlertDialog(Context context, String title, final ButtonClick buttonClick) {
        final EditText input = new EditText(context);
        FrameLayout container = new FrameLayout(context);
        // 20 dp in pixels. At density 2.0 the sides get 40 px and the top 20 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(input);
        // Not cancellable, so the dialog closes only through OK or Cancel, and Cancel calls
        // nothing.
        new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
                .setTitle(title)
                .setView(container)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is handed over exactly as typed and may be empty.
                        buttonClick.onDialogPositiveClick(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
