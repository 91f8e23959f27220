/*
 * Adds notify helpers that catch the IllegalStateException RecyclerView throws when it is notified
 * while computing a layout or scrolling. Such a notification is then dropped without any other
 * action.
 */
package com.veltevik.gelato.android.common.module;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void notifyItemRangeSafely(int positionStart, int itemCount) {
        try {
            notifyItemRangeInserted(positionStart, itemCount);
        } catch (IllegalStateException e) {
        }
    }

    public void notifyDataSetChangedSafely() {
        try {
            notifyDataSetChanged();
        } catch (IllegalStateException e) {
        }
    }
}
