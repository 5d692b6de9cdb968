/*
 * Lets a driver switch between online and offline: a button press sends the opposite of the stored
 * is_online flag to the goOnline API, together with the saved location, category and device type.
 * Location permission is requested when the screen opens and again before each call, and a grant
 * that arrives for request 1006 repeats the toggle. On a 200 reply the flag is committed and the
 * bound views are refreshed. Going online then starts WebSocketService and opens HomeActivity,
 * while going offline stops the service.
 */
package com.elnetix.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivitySetOnlineBinding;
import com.elnetix.driver.model.User;
import com.elnetix.driver.socket.WebSocketService;
import com.elnetix.driver.utility.TokenPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOnlineActivity extends BaseActivity {
    ActivitySetOnlineBinding binding;
    String lat = "", lng = "",typeId = "";
    boolean isTabletDriver=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_online);
        configureToolBar(binding.toolbar);
        binding.setPrefs(getPreferences());
// Category and last source coordinates are read once here, as empty strings when unset, and reused
// for every toggle.
typeId = getPreferences().getString("category_id", "");
        lat = getPreferences().getString("source_lat_for_liveFare", "");
        lng = getPreferences().getString("source_lng_for_liveFare", "");


        // With request code 0, a grant does nothing further in onRequestPermissionsResult; only
        // 1006 retries goOnline.
        askListOfPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_online_offline:
                // Example: with is_online false, this calls goOnline(true).
                goOnline(!getPreferences().getBoolean("is_online", false));
                break;
        }
    }

    public void goOnline( final boolean status) {
        // When this returns false nothing is sent, and a later grant for 1006 re-enters through
        // onRequestPermissionsResult.
        if (askListOfPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},1006)) {
            enableLoadingBar(true);
            // isTabletDriver is recomputed on every call from the stored device type.
            if (TokenPreferences.getString("device_type").equals("tablet")){
                isTabletDriver=true;
            }else {
                isTabletDriver=false;
            }
            getApplicationClass().getApiService().goOnline(getPreferences().getString("login_token", ""), getCurrentLanguage(),status,lat,lng,typeId,isTabletDriver,TokenPreferences.getString("device_type")).enqueue(new Callback<JsonObjectResponse<User>>() {
                @Override
                public void onResponse(@NonNull Call<JsonObjectResponse<User>> call, @NonNull Response<JsonObjectResponse<User>> response) {
                    enableLoadingBar(false);
                    if (response.code() == 200) {
                        // commit writes synchronously, so the flag is stored before the service
                        // and screen change. invalidateAll makes the binding re-read the
                        // preferences it was given in onCreate.
                        getPreferences().edit().putBoolean("is_online", status).commit();
                        binding.invalidateAll();
                        if (status) {
                            startService(new Intent(SetOnlineActivity.this, WebSocketService.class));
                            startActivity(new Intent(SetOnlineActivity.this, HomeActivity.class));
                        } else {
                            stopService(new Intent(SetOnlineActivity.this, WebSocketService.class));
                        }
                    } else {
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObjectResponse<User>> call, Throwable t) {
                    enableLoadingBar(false);
                    try {
                        t.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A network failure ends in onError with no response to inspect.
                    onError(null);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request delivers no results, which is no grant.
        boolean flag = grantResults.length > 0;
        for (int r : grantResults)
            if (r != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            }
        // Example: results of granted and then denied clear the flag, and the call goes to super
        // instead.
        if (flag) {
            if (requestCode == 1006) {
                goOnline(!getPreferences().getBoolean("is_online", false));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
