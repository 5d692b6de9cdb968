/*
 * Drives paging from RecyclerView scrolling. Each onScrolled call reads the item counts from the
 * LinearLayoutManager. When the end of the list comes within visibleThreshold items, it calls the
 * subclass's onLoadMore once. It then blocks further calls until the total item count changes.
 */
package com.elnetix.driver.base.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int previousTotal = 0;
    /**
     * Starts true so that no load fires until the first item count differs from previousTotal,
     * which starts at 0.
     */
    private boolean loading = true;
    private int visibleThreshold = 5;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // The flag clears only when the total has changed; if a load adds no items, onLoadMore is
        // not called again.
        if (loading) {
            if (totalItemCount != previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: 30 items, 8 attached, first visible 20 gives 22 <= 25, so it loads.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }

    }

    public abstract void onLoadMore();
}
