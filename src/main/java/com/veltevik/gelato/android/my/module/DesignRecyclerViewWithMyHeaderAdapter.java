/*
 * Adapter for the masonry design list that serves one caller-supplied holder for header rows.
 * Header rows (view type -999) get the holder from setHeaderViewHolder instead of a newly inflated
 * one and are skipped when binding; every other view type goes to the parent adapter. removeDesign
 * deletes one design from the shared data state and notifies a position shifted past the headers.
 */
package com.veltevik.gelato.android.my.module;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.design.module.masonry.DesignRecyclerViewAdapter;
import com.veltevik.gelato.android.my.view.MyHeaderViewHolder;

public class DesignRecyclerViewWithMyHeaderAdapter extends DesignRecyclerViewAdapter {

    private MyHeaderViewHolder headerViewHolder;

    public DesignRecyclerViewWithMyHeaderAdapter(Context context, RequestManager glide, BaseDataState<DesignAbstract> dataState) {
        super(context, glide, dataState);
        this.dataState  = dataState;
    }

    /**
     * Must be called before the header row is created, or onCreateViewHolder returns null for it.
     * Returns this for chaining.
     */
    public DesignRecyclerViewWithMyHeaderAdapter setHeaderViewHolder(MyHeaderViewHolder holder) {
        headerViewHolder = holder;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -999 is the header view type
        if (viewType == -999) {
            // The same holder instance is returned each time a header holder is requested.
            return headerViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Deletes the first item whose id equals the given design's id and notifies the adapter
     * position offset by the header count. For example, with one header and a match at i = 2, it
     * notifies position 3 and returns 2. Returns -1 when nothing matches. The argument's id must
     * not be null.
     */
    public int removeDesign(DesignAbstract design) {
        for (int i = 0; i < getData().size(); i++) {
            if (design.getId().equals(getData().get(i).getId())) {
                dataState.removeItem(getData().get(i));
                notifyItemRemovedSafely(dataState.getHeaderCount() + i);
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are left as the caller prepared them; only the other rows go through the
        // parent's binding.
        if (getItemViewType(position) == -999) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
