/*
 * Loads the driver's ride history one page at a time, with the stored login token and the current
 * language. The first successful answer builds the adapter, the layout manager and an
 * endless-scroll listener. That listener asks for the page after the one stored in mResponse.
 * Later answers either replace the list or extend it. Pull-to-refresh asks for page 1 again, and
 * the swipe spinner is the loading indicator for every request.
 */
package com.elnetix.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.JsonArrayResponse;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.base.listener.EndlessRecyclerOnScrollListener;
import com.elnetix.driver.databinding.ActivityRideHistoryBinding;
import com.elnetix.driver.model.Ride;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's past rides, a page at a time as the list is scrolled; a row opens its detail.
 */
public class RideHistoryActivity extends BaseActivity
        implements RecyclerViewArrayAdapter.OnItemClickListener<Ride>, SwipeRefreshLayout.OnRefreshListener {

    private ActivityRideHistoryBinding mBinding;
    /**
     * The last page applied; null until the first success, and read by onSuccess and the scroll
     * listener.
     */
    private JsonArrayResponse<Ride> mResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ride_history);
        configureToolBar(mBinding.toolbar);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        getRidesHistory(1);
    }

    @Override
    public void onItemClick(View view, Ride item) {
        // The chosen ride goes to the detail screen under that screen's EXTRA_RIDE key.
        startActivity(new Intent(this, RideHistoryDetailActivity.class).putExtra(RideHistoryDetailActivity.EXTRA_RIDE, item));
    }

    @Override
    public void onRefresh() {
        getRidesHistory(1);
    }

    /**
     * The list shows the swipe spinner instead of the modal one.
     */
    @Override
    public void enableLoadingBar(final boolean show) {
        // Posted to the UI thread so callers on any thread can toggle the spinner.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(show);
            }
        });
    }

    private void getRidesHistory(int page) {
        enableLoadingBar(true);
        // Without a stored token an empty string is sent.
        getApplicationClass().getApiService().getRidesHistory(getCurrentLanguage(), getPreferences().getString("login_token", ""), page)
                .enqueue(new Callback<JsonArrayResponse<Ride>>() {
                    @Override
                    public void onResponse(Call<JsonArrayResponse<Ride>> call, Response<JsonArrayResponse<Ride>> response) {
                        enableLoadingBar(false);
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            onSuccess(response.body());
                        } else {
                            handleError(response);
                            // The empty view shows only when no rows are shown, so a failed later
                            // page keeps the rows already loaded.
                            if (mBinding.recyclerViewRides.getAdapter() == null || mBinding.recyclerViewRides.getAdapter().getItemCount() == 0) {
                                mBinding.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArrayResponse<Ride>> call, Throwable t) {
                        enableLoadingBar(false);
                        t.printStackTrace();
                        onError(null);
                    }
                });
    }

    /**
     * Page 1 (or a page not above the shown one) replaces the list, a later page is appended, and
     * an empty page past the first is the end of the list.
     */
    private void onSuccess(JsonArrayResponse<Ride> response) {
        // An empty later page returns early: if page 3 comes back empty, both the list and
        // mResponse stay at page 2.
        if (response.currentPage != 1 && response.list.isEmpty()) {
            return;
        }
        RecyclerViewArrayAdapter<Ride> adapter = (RecyclerViewArrayAdapter<Ride>) mBinding.recyclerViewRides.getAdapter();
        if (adapter != null) {
            // After pages 1 to 4, a refresh answer for page 1 is not above 4, so it replaces the
            // list instead of being appended.
            if (response.currentPage <= mResponse.currentPage) {
                adapter.update(response.list, true);
            } else {
                adapter.addAll(response.list);
            }
        } else {
            // This branch runs only while there is no adapter, so the layout manager and scroll
            // listener are attached once.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mBinding.recyclerViewRides.setLayoutManager(layoutManager);
            adapter = new RecyclerViewArrayAdapter<>(response.list, this);
            // An empty first page still builds the adapter, and the empty text view then shows "no
            // rides found".
            adapter.setEmptyTextView(mBinding.emptyView, R.string.no_rides_found);
            mBinding.recyclerViewRides.setAdapter(adapter);
            mBinding.recyclerViewRides.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore() {
                    // With page 2 stored, the next request asks for page 3.
                    getRidesHistory(mResponse.currentPage + 1);
                }
            });
        }
        // Stored after the list is updated, so the comparison above always uses the previously
        // shown page.
        mResponse = response;
    }
}
