/*
 * Lists the driver's upcoming pending rides with paging and lets the driver accept one, staying
 * bound to WebSocketService while resumed so accepted rides leave the list live.
 * getPendingBookings loads a page and onSuccess installs or updates the adapter, keeping the last
 * page in mResponse and a copy of the rows in mList. Tapping a row's accept button sends
 * bookScheduledRide. onResume binds the service and onPause unbinds it. Once connected, the
 * service gets this fragment as its event listener, and upComingRideAccepted removes the matching
 * ride on the UI thread.
 */
package com.elnetix.driver.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.api.response.JsonArrayResponse;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.base.fragment.BaseFragment;
import com.elnetix.driver.base.listener.EndlessRecyclerOnScrollListener;
import com.elnetix.driver.base.model.BaseModel;
import com.elnetix.driver.databinding.FragmentUpComingRidesBinding;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.socket.WebSocketService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpComingRidesFragment extends BaseFragment
        implements WebSocketService.OnSocketEventListener,
        RecyclerViewArrayAdapter.OnItemClickListener<Ride>,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_UPCOMING_PENDING = "upcoming_pending";
    public static final String TYPE_UPCOMING_ACCEPTED = "upcoming_accepted";
    private FragmentUpComingRidesBinding mBinding;
    /**
     * Last page response applied by onSuccess; its currentPage drives the replace-or-append choice
     * for both the adapter and mList, and the next page requested on scroll.
     */
    JsonArrayResponse<? extends BaseModel> mResponse;
    /**
     * Filled when the connection callback delivers the binder; null until then.
     */
    WebSocketService webSocketService;

    /**
     * Read from the EXTRA_TYPE argument in onCreateView; only TYPE_UPCOMING_PENDING lets the
     * accept button act.
     */
    public String type = "";
    /**
     * True from a successful bindService until unbind or disconnect; unBindService checks it so
     * unbindService is only called for a live binding.
     */
    boolean mBound = false;
    /**
     * Mirrors the shown rides so a socket event can find a ride by id: a replacing page starts it
     * anew, an appended page is added to it.
     */
    List<Ride> mList = new ArrayList<>(0);

    public static UpComingRidesFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);

        UpComingRidesFragment fragment = new UpComingRidesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_up_coming_rides, container, false);

        mBinding.swipeRefreshLayout.setEnabled(true);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);

        if (getArguments() != null) {
            type = getArguments().getString(EXTRA_TYPE);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume binds again, matched by the unbind in onPause. The page-one request is
        // answered later, so the adapter and mList are emptied first and refilled by onSuccess.
        bindToService();
        getPendingBookings(1);

        if (mBinding.recyclerViewRides.getAdapter() != null) {
            ((RecyclerViewArrayAdapter) mBinding.recyclerViewRides.getAdapter()).clear();
            mList.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(View itemView, Ride item) {
        // Every row click records the ride in mRide. The accept button is disabled at once so a
        // second tap cannot send another booking while this one runs.
        mRide = item;
        if (type.equals(TYPE_UPCOMING_PENDING)) {
            if (itemView.getId() == R.id.btn_accept) {
                itemView.setEnabled(false);
                acceptPendingBooking(item, itemView);
            }
        }
    }

    public Ride mRide;

    public void getPendingBookings(int page) {
        enableLoadingBar(true);

        // Sends the saved login token (empty if none) and current language with the page number. A
        // 200 goes to onSuccess, any other code to handleError, and a transport failure to
        // onError.
        getApplicationClass().getApiService().upComingPendingRides(getCurrentLanguage(), getPreferences().getString("login_token", ""), page).enqueue(new Callback<JsonArrayResponse<Ride>>() {
            @Override
            public void onResponse(Call<JsonArrayResponse<Ride>> call, Response<JsonArrayResponse<Ride>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    onSuccess(response.body());
                } else {
                    handleError(response);
                    // After an error the empty view shows only when nothing is listed; otherwise
                    // it is made invisible, which keeps its layout space.
                    if (mBinding.recyclerViewRides.getAdapter() == null || mBinding.recyclerViewRides.getAdapter().getItemCount() == 0) {
                        mBinding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.emptyView.setVisibility(View.INVISIBLE);
                    }
                }
                enableLoadingBar(false);
            }

            @Override
            public void onFailure(Call<JsonArrayResponse<Ride>> call, Throwable t) {
                enableLoadingBar(false);
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onError(null);
            }
        });
    }

    public void onSuccess(JsonArrayResponse<Ride> response) {
        // A later page with no rows is dropped, so mResponse stays on the last filled page; page
        // one is applied even when empty.
        if (response.currentPage == 1 || response.list.size() > 0) {
            if (mBinding.recyclerViewRides.getAdapter() != null) {
                // mResponse is set in the same pass that installs the adapter, so it is non-null
                // here. Example: with page 2 shown, a refresh returns page 1 and 1 <= 2 goes to
                // update; page 3 gives 3 > 2 and is appended with addAll.
                if (response.currentPage <= mResponse.currentPage) {
                    ((RecyclerViewArrayAdapter) mBinding.recyclerViewRides.getAdapter()).update(response.list, true);
                } else {
                    ((RecyclerViewArrayAdapter) mBinding.recyclerViewRides.getAdapter()).addAll(response.list);
                }
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mBinding.recyclerViewRides.setLayoutManager(layoutManager);

                RecyclerViewArrayAdapter mAdapter = new RecyclerViewArrayAdapter(response.list, this);
                mAdapter.setEmptyTextView(mBinding.emptyView, R.string.default_empty_list_info);
                mAdapter.setFragment(this);
                mBinding.recyclerViewRides.setAdapter(mAdapter);
                // prevent blinking on data set change
                mBinding.recyclerViewRides.getItemAnimator().setChangeDuration(0);

                mBinding.recyclerViewRides.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore() {
                        if (mResponse != null) {
                            // Each onLoadMore asks for the page after the last one applied; before
                            // any page is stored nothing is requested.
                            getPendingBookings(mResponse.currentPage + 1);
                        }
                    }
                });
            }
            // Uses the same page test as the adapter so mList matches the rows. Example: page 2
            // shown, page 3 arrives, 3 > 2, and its rows are added; a refresh to page 1 starts a
            // new list holding only page 1 rows.
            if (mResponse == null || response.currentPage <= mResponse.currentPage) {
                mList = new ArrayList<>(0);
            }
            mList.addAll(response.list);
            mResponse = response;
        }
    }

    @Override
    public void onRefresh() {
        getPendingBookings(1);
    }

    @Override
    public void enableLoadingBar(boolean show) {
        // Routes the base loading indicator to the swipe-refresh spinner; acceptPendingBooking
        // calls the base version directly instead.
        mBinding.swipeRefreshLayout.setRefreshing(show);
    }

    /**
     * On a 200 the server reply is shown through onInfo and the button stays disabled; this method
     * does not change the list. On an error code or a transport failure the button is enabled
     * again so the driver can retry.
     */
    private void acceptPendingBooking(Ride item, final View acceptButton) {
        super.enableLoadingBar(true);

        getApplicationClass().getApiService().bookScheduledRide(getCurrentLanguage(), getPreferences().getString("login_token", ""), item.getRideId())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            onInfo(response.body().reply);
                        } else {
                            handleError(response);
                            acceptButton.setEnabled(true);
                        }
                        UpComingRidesFragment.super.enableLoadingBar(false);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        UpComingRidesFragment.super.enableLoadingBar(false);
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onError(null);
                        acceptButton.setEnabled(true);
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with bindToService in onResume, so the socket binding lasts only while the
        // fragment is resumed.
        unBindService();
    }

    private void bindToService() {
        Intent service = new Intent(getActivity(), WebSocketService.class);
        // BIND_AUTO_CREATE starts the socket service if needed; mBound is set as soon as the bind
        // is made, so onPause unbinds even before the connection callback runs.
        mBound = getActivity().bindService(service, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void unBindService() {
        if (mBound) {
            getActivity().unbindService(mConnection);
            mBound = false;
        }
    }

    /**
     * Socket events this list does not react to are left as empty implementations.
     */
    @Override
    public void onUserAuthenticated(String isOnTrip) {

    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts the binder to the service's LocalBinder. Registering this fragment as the
            // listener is what routes upComingRideAccepted here.
            WebSocketService.LocalBinder binder = (WebSocketService.LocalBinder) service;
            webSocketService = binder.getService();
            if (webSocketService != null) {
                webSocketService.setOnSocketEventListener(UpComingRidesFragment.this);
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing mBound after a lost connection makes the next onPause skip unbindService.
            mBound = false;
        }
    };

    @Override
    public void onMovementDetected(boolean showWarning) {

    }

    @Override
    public void onRideCanceledByUser(BaseResponse response) {

    }

    @Override
    public void upComingRideAccepted(final String rideId) {
        // The adapter and views are changed here, so the work is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before the first page has loaded there is no list to change.
                if (mBinding.recyclerViewRides.getAdapter() == null) {
                    return;
                }
                // Removes the first ride in mList whose id equals rideId from the adapter; mList
                // keeps that entry. The full notify afterwards redraws the list whether or not a
                // match was found.
                for (Ride ride : mList) {
                    if (ride.getRideId().equals(rideId)) {
                        ((RecyclerViewArrayAdapter) mBinding.recyclerViewRides.getAdapter()).remove(ride);
                        break;
                    }
                }
                ((RecyclerViewArrayAdapter) mBinding.recyclerViewRides.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this page becomes visible while already resumed, rerun onResume, which binds the
        // service and reloads page one.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
