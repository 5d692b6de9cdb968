/*
 * Shows a splash layout for one second, then opens LoginActivity when is_logged_in is false and
 * HomeActivity otherwise, whatever is_online says, and finishes itself.
 */
package com.elnetix.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.utility.SystemUtility;

public class SplashActivity extends BaseActivity {

    /**
     * In milliseconds, as postDelayed expects.
     */
    private static final int SPLASH_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SystemUtility.generateFBHashKey(this);
    }

    /**
     * Created with the activity on the main thread, so the delayed runnable runs on that thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onStart() {
        super.onStart();
        // Posted on each start and cancelled on stop, so leaving within the delay opens nothing
        // and coming back opens one screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!getPreferences().getBoolean("is_logged_in", false))
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                else if (getPreferences().getBoolean("is_online", false)) {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));

                } else
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                // finish removes the splash, so Back from the next screen does not return to it.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }
}
