/*
 * Base adapter whose positions run as headers, then items, then footers, all counted by a
 * BaseDataState that the subclass supplies. Helpers change the items in that state and then send
 * the matching RecyclerView notification, offset past the headers. The notify wrappers catch the
 * IllegalStateException RecyclerView throws when notified mid-layout or mid-scroll and drop that
 * notification.
 */
package com.veltevik.gelato.android.common.module;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.design.module.BaseDataState;

import java.util.List;

public abstract class GelatoRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH> {
    /**
     * This class never assigns it, so a subclass must set it before any other method runs.
     */
    protected BaseDataState<T> dataState;

    @Override
    public int getItemCount() {
        return dataState.getItemCount() + dataState.getHeaderCount() + dataState.getFooterCount();
    }


    /**
     * Returns early when every item is already present, which is always the case for an empty
     * list, so nothing is added or notified. A list with even one new item is added whole,
     * including any items already held.
     */
    public void appendItems(List<T> items) {
        if (dataState.getItems().containsAll(items)) {
            return;
        }

        addData(items);
        notifyAppended(items);
    }

    /**
     * Must run after the items are added. With 1 header and 30 items after appending 10, the range
     * starts at 30 + 1 - 10 = 21 and covers 10 positions.
     */
    public void notifyAppended(List<T> items) {
        notifyItemRangeInsertedSafely(dataState.getItemCount() + dataState.getHeaderCount() - items.size(), items.size());
    }

    public void notifyItemRangeInsertedSafely(int positionStart, int itemCount) {
        try {
            notifyItemRangeInserted(positionStart, itemCount);
        } catch (IllegalStateException e) {
        }
    }

    public void notifyItemRangeChangedSafely(int positionStart, int itemCount) {
        try {
            notifyItemRangeChanged(positionStart, itemCount);
        } catch (IllegalStateException e) {
        }
    }

    public void notifyItemRemovedSafely(int position) {
        try {
            notifyItemRemoved(position);
        } catch (IllegalStateException e) {
        }
    }

    public int getDataSize() {
        return dataState.getItems().size();
    }

    public List<T> getData() {
        return dataState.getItems();
    }

    public boolean isEmpty() {
        return dataState.getItems().size() == 0;
    }

    /**
     * Announces the footer positions, which start right after the headers and items.
     */
    public void notifyNextItemsInserted() {
        notifyItemRangeInsertedSafely(dataState.getHeaderCount() + dataState.getItemCount(), dataState.getFooterCount());
    }

    public void notifyDataSetChangedSafely() {
        try {
            notifyDataSetChanged();
        } catch (IllegalStateException e) {
        }
    }

    public void addData(List<T> items) {
        dataState.addItems(items);
    }

    /**
     * The count is read before clearAll because clearing changes the values getItemCount sums. The
     * range covers every position past the headers, now removed.
     */
    public void reload() {
        int count = getItemCount() - getOffset();
        dataState.clearAll();
        notifyItemRangeRemoved(getOffset(), count);
    }

    public void notifyItemInsertedSafely(int position) {
        try {
            notifyItemInserted(position);
        } catch (IllegalStateException e) {
        }
    }

    public int getOffset() {
        return dataState.getHeaderCount();
    }

    /**
     * Skips an item already present. Otherwise the item is prepended, and its position is the
     * first one after the headers.
     */
    public void addItem(T item) {
        if (dataState.indexOfItem(item) == -1) {
            dataState.prependItem(item);
            notifyItemInsertedSafely(dataState.getHeaderCount());
        }
    }

    /**
     * Uses clearItems rather than the clearAll that reload uses, then refreshes every position
     * instead of naming a range.
     */
    public void clearData() {
        dataState.clearItems();
        notifyDataSetChangedSafely();
    }
}
