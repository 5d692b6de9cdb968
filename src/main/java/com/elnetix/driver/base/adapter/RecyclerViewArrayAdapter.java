package com.elnetix.driver.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.driver.R;
import com.elnetix.driver.model.Language;
import com.elnetix.driver.ui.fragment.UpComingAcceptedRidesFragment;
import com.elnetix.driver.ui.fragment.UpComingRidesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over data-binding rows. The row layout follows the item's type and the fragment
 * showing the list; each row gets the item (variable 6) and the click listener (7). Rows report
 * clicks through the listener themselves.
 */
public class RecyclerViewArrayAdapter<T> extends RecyclerView.Adapter<RecyclerViewArrayAdapter.BindingViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item);
    }

    private final List<T> items;
    private final OnItemClickListener<T> listener;
    /**
     * Matched with equals, so the item type's equals decides which rows show as selected.
     */
    private final List<T> selectedItems = new ArrayList<>();
    private TextView emptyTextView;
    /**
     * Picks the layout of items that are not Language. Null gives the ride-history row.
     */
    private Fragment fragment;

    /**
     * The items are copied, so later changes to the caller's list do not reach the adapter.
     */
    public RecyclerViewArrayAdapter(List<T> items, OnItemClickListener<T> listener) {
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    /**
     * The view shows textRes while the list is empty and is hidden otherwise.
     */
    public void setEmptyTextView(TextView emptyTextView, int textRes) {
        this.emptyTextView = emptyTextView;
        emptyTextView.setText(textRes);
        updateEmptyView();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        // The fragment can change every row's layout, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * With replace, the list becomes newItems; without it, they are appended.
     */
    public void update(List<T> newItems, boolean replace) {
        if (replace) {
            items.clear();
        }
        items.addAll(newItems);
        notifyDataSetChanged();
        updateEmptyView();
    }

    public void addAll(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        // Only the new range is announced, so existing rows are not rebound. An empty list inserts
        // nothing.
        notifyItemRangeInserted(start, newItems.size());
        updateEmptyView();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
        updateEmptyView();
    }

    public void remove(T item) {
        // Removes only the first equal item. Duplicates stay.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
        // Updated even when nothing was removed.
        updateEmptyView();
    }

    /**
     * Marks these items (matched by equals) as selected and every other one as not.
     */
    public void setSelectedItems(List<T> selected) {
        selectedItems.clear();
        selectedItems.addAll(selected);
        // Any row may have changed its state, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view type is the row's layout id.
     */
    @Override
    public int getItemViewType(int position) {
        // Language items always use the language row, whatever the fragment is.
        T item = items.get(position);
        if (item instanceof Language) {
            return R.layout.list_item_language;
        } else if (fragment instanceof UpComingRidesFragment) {
            return R.layout.item_upcoming_ride;
        } else if (fragment instanceof UpComingAcceptedRidesFragment) {
            return R.layout.item_upcoming_accepted_ride;
        }
        return R.layout.item_ride_history;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated directly.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        T item = items.get(position);
        // The selection is written into the item itself, so the row reads it from the model.
        if (item instanceof Language) {
            ((Language) item).setSelected(selectedItems.contains(item));
        }
        holder.binding.setVariable(6, item);
        holder.binding.setVariable(7, listener);
        // Binds now rather than on the next frame, so the row has its final content when it is
        // measured.
        holder.binding.executePendingBindings();
    }

    private void updateEmptyView() {
        if (emptyTextView != null) {
            // INVISIBLE, not GONE, so the view keeps its space while the list has items.
            emptyTextView.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
