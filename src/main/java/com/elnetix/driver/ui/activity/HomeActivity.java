/*
 * Sets up the home screen with a toolbar-linked navigation drawer, binds the logged-in user to the
 * layout and adds the side menu fragment on a fresh start only. While the stored "is_online" flag
 * is true, each resume starts and binds the web socket service. Once connected, the service gets
 * this activity as its event listener. Each pause detaches that listener and unbinds. Socket
 * events then either toggle the movement warning or show the server's reply about a rider's
 * cancel.
 */
package com.elnetix.driver.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityHomeBinding;
import com.elnetix.driver.socket.WebSocketService;
import com.elnetix.driver.ui.fragment.SideMenuFragment;
import com.elnetix.driver.utility.SystemUtility;

/**
 * The driver's home: the signed-in driver in the drawer header, and the side menu that opens every other screen.
 */
public class HomeActivity extends BaseActivity implements WebSocketService.OnSocketEventListener {

    private ActivityHomeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        configureToolBar(mBinding.toolbar);
        // The toggle ties the drawer to the toolbar's menu icon and animates the icon as the
        // drawer slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.sideMenu, mBinding.toolbar, R.string.open_menu, R.string.close_menu);
        mBinding.sideMenu.addDrawerListener(toggle);
        // Matches the icon to the drawer's current open or closed state, which matters after
        // recreation with the drawer open.
        toggle.syncState();
        mBinding.setUser(SystemUtility.getLoginUserData(this));

        // On recreation the fragment manager restores the side menu itself, so replacing it again
        // would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.side_menu_container, new SideMenuFragment()).commit();
        }
    }

    /**
     * While the driver is online, the socket service runs (started here too, as after a restart of the app) and
     * tells this screen of movement and of a rider's cancel.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The default is false, so with no stored flag nothing is started or bound.
        if (getPreferences().getBoolean("is_online", false)) {
            // Starting as well as binding keeps the service alive after onPause unbinds.
            startService(new Intent(this, WebSocketService.class));
            // bindService returns whether the bind was requested; mBound records it so onPause
            // unbinds only a real binding.
            mBound = bindService(new Intent(this, WebSocketService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is cleared first so events arriving after the pause no longer touch this
        // screen's views.
        if (webSocketService != null) {
            webSocketService.setOnSocketEventListener(null);
            webSocketService = null;
        }
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
    }

    private WebSocketService webSocketService;
    private boolean mBound = false;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            webSocketService = ((WebSocketService.LocalBinder) service).getService();
            webSocketService.setOnSocketEventListener(HomeActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding itself stays in place, so mBound is left set and onPause still unbinds.
            webSocketService = null;
        }
    };

    @Override
    public void onUserAuthenticated(String isOnTrip) {
    }

    @Override
    public void onMovementDetected(boolean showWarning) {
        // GONE rather than INVISIBLE frees the warning's space in the layout when it is hidden.
        mBinding.txtMovementInfo.setVisibility(showWarning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRideCanceledByUser(BaseResponse baseResponse) {
        onInfo(baseResponse.reply);
    }

    @Override
    public void upComingRideAccepted(String rideId) {
    }

    /**
     * Closes the drawer before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (mBinding.sideMenu.isDrawerOpen(GravityCompat.START)) {
            mBinding.sideMenu.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
