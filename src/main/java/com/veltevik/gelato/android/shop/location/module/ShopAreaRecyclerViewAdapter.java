/*
 * Shows business areas as rows, keeps track of which row is marked selected, and passes a tapped
 * area to a single listener. setAreas refills the list and redraws it. onBindViewHolder fills each
 * row and marks the row whose id equals the current area id. The click handler, attached once per
 * row in onCreateViewHolder, moves the selection to the tapped row. Both paths write
 * selectedHolder, so whichever ran last decides which row is unselected on the next tap.
 * setHighlightCurrent triggers no redraw, so it only affects rows bound after it is called.
 */
package com.veltevik.gelato.android.shop.location.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.BizAreaUtil;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.shop.dto.BizArea;
import com.veltevik.gelato.android.shop.location.view.ShopAreaRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class ShopAreaRecyclerViewAdapter extends RecyclerView.Adapter<ShopAreaRecyclerViewHolder> {

    /**
     * The adapter owns this list, and setAreas refills it in place, so the list is never null.
     */
    private List<BizArea> areas;
    private boolean highlightCurrent;
    /**
     * Holds the row last marked selected, either by a tap or by binding the current area. Its view
     * is unselected before another row is marked.
     */
    private ShopAreaRecyclerViewHolder selectedHolder;
    private EventListener eventListener;

    public ShopAreaRecyclerViewAdapter setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public interface EventListener {
        void onAreaSelected(BizArea bizArea);
    }

    public ShopAreaRecyclerViewAdapter() {
        this.areas = new ArrayList<>();
        this.highlightCurrent = false;
    }

    @NonNull
    @Override
    public ShopAreaRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_area_recycler_view_item, parent, false);
        final ShopAreaRecyclerViewHolder holder = new ShopAreaRecyclerViewHolder(view);
        // The area is read from the holder when the tap happens, so a recycled holder reports the
        // area it was last bound to.
        holder.getBinding().relativeLayout.setOnClickListener(v -> {
            if (selectedHolder != null) {
                selectedHolder.itemView.setSelected(false);
            }
            holder.itemView.setSelected(true);
            selectedHolder = holder;
            if(eventListener != null) {
                eventListener.onAreaSelected(selectedHolder.getArea());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopAreaRecyclerViewHolder holder, int position) {
        BizArea bizArea = areas.get(position);
        holder.bindArea(bizArea);
        holder.getBinding().textView.setText(StringUtil.normalizeSpaces(bizArea.getShortName()));
        Timber.d("bizArea.getId(): " + bizArea.getId());

        // A recycled holder may still show an earlier selection, so every bind clears it first.
        holder.itemView.setSelected(false);
        // The current area is only highlighted when not browsing by GPS location
        if (!BizAreaUtil.isBizAreaUnset()
                && bizArea.getId() != null && bizArea.getId() == BizAreaUtil.getCurrentBizAreaId()) {
            // When highlightCurrent is false, the current row is still remembered as selected but
            // is drawn unselected.
            selectedHolder = holder;
            selectedHolder.itemView.setSelected(highlightCurrent);
        }
    }

    public void setHighlightCurrent(boolean highlightCurrent) {
        this.highlightCurrent = highlightCurrent;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    /**
     * The elements are copied in, so later changes to the caller's collection don't reach the
     * adapter. An empty collection leaves the list with no rows.
     */
    public void setAreas(Collection<BizArea> areas) {
        this.areas.clear();
        this.areas.addAll(areas);
        notifyDataSetChanged();
    }
}
