/*
 * Shows the driver's upcoming accepted rides as a paged list that reloads from page one on each
 * resume, on pull-to-refresh and when the fragment becomes visible while resumed.
 * getUpComingAcceptedRides enqueues the API call and hands a 200 body to onSuccess. On the first
 * page onSuccess creates the adapter and an endless-scroll listener; after that it replaces or
 * appends rows by comparing page numbers with mResponse. The swipe-refresh spinner serves as the
 * loading indicator.
 */
package com.elnetix.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.driver.R;
import com.elnetix.driver.api.response.JsonArrayResponse;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.base.fragment.BaseFragment;
import com.elnetix.driver.base.listener.EndlessRecyclerOnScrollListener;
import com.elnetix.driver.base.model.BaseModel;
import com.elnetix.driver.databinding.FragmentUpComingAcceptedRidesBinding;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.ui.activity.RideDetailActivity;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpComingAcceptedRidesFragment extends BaseFragment
        implements RecyclerViewArrayAdapter.OnItemClickListener<Ride>,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_UPCOMING_PENDING = "upcoming_pending";
    public static final String TYPE_UPCOMING_ACCEPTED = "upcoming_accepted";
    private FragmentUpComingAcceptedRidesBinding mBinding;
    /**
     * Last page response applied by onSuccess, null until the first one arrives. Its currentPage
     * decides whether a new page replaces or extends the rows, and which page the scroll listener
     * asks for next.
     */
    JsonArrayResponse<? extends BaseModel> mResponse;

    /**
     * Read from the EXTRA_TYPE argument in onCreateView; only TYPE_UPCOMING_ACCEPTED makes item
     * clicks act.
     */
    public String type = "";

    public static UpComingAcceptedRidesFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);

        UpComingAcceptedRidesFragment fragment = new UpComingAcceptedRidesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_up_coming_accepted_rides, container, false);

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
        // The request is answered later through its callback, so the adapter clear below runs
        // first and page one then refills the emptied adapter.
        getUpComingAcceptedRides(1);

        if (mBinding.recyclerViewRides.getAdapter() != null) {
            ((RecyclerViewArrayAdapter) mBinding.recyclerViewRides.getAdapter()).clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewRides.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(View itemView, Ride item) {
        // Only the btn_action view of a row opens the detail screen, carrying the clicked Ride as
        // the ride extra; other clicks do nothing.
        if (type.equals(TYPE_UPCOMING_ACCEPTED)) {
            if (itemView.getId() == R.id.btn_action) {
                startActivity(new Intent(getActivity(), RideDetailActivity.class)
                        .putExtra("ride", item));
            }
        }
    }

    public void getUpComingAcceptedRides(int page) {
        enableLoadingBar(true);

        // Sends the saved login token (empty if none) and current language with the page number. A
        // 200 goes to onSuccess, any other code to handleError, and a transport failure to
        // onError.
        getApplicationClass().getApiService().upComingAcceptedRides(getCurrentLanguage(), getPreferences().getString("login_token", ""), page).enqueue(new Callback<JsonArrayResponse<Ride>>() {
            @Override
            public void onResponse(Call<JsonArrayResponse<Ride>> call, Response<JsonArrayResponse<Ride>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    onSuccess(response.body());
                } else {
                    handleError(response);
                    // After an error the empty view shows only when nothing is listed; with rows
                    // present it is made invisible, which keeps its layout space.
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
                // here. Example: with page 2 shown, a refresh returns page 1 and 1 <= 2 sends it
                // to update; page 3 gives 3 > 2 and is appended with addAll.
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

                // Each onLoadMore asks for the page after the last one applied; before any page is
                // stored nothing is requested.
                mBinding.recyclerViewRides.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore() {
                        if (mResponse != null) {
                            getUpComingAcceptedRides(mResponse.currentPage + 1);
                        }
                    }
                });
            }
            mResponse = response;
        }
    }

    @Override
    public void onRefresh() {
        getUpComingAcceptedRides(1);
    }

    @Override
    public void enableLoadingBar(boolean show) {
        // Routes the base loading indicator to the swipe-refresh spinner.
        mBinding.swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this page becomes visible while already resumed, rerun onResume to reload page one.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
