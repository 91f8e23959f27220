/*
 * Rows come from a shared BaseDataState, whose header and footer positions decide each row's type.
 * The owner configures the adapter through chained setters. refreshFooter and removeShop change
 * dataState first and only then send the matching insert or remove notice, which keeps adapter
 * positions in step with the data.
 */
package com.veltevik.gelato.android.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.GelatoRecyclerViewAdapter;
import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.dto.Shop;

/**
 * Compact shop list under a header holder supplied from outside, ending in a footer of the given
 * bottom padding. View types: -999 header, -888 footer, -777 shop.
 */
public class ShopSimpleRecyclerViewAdapter extends GelatoRecyclerViewAdapter<RecyclerView.ViewHolder, Shop> {
    /**
     * Glide manager handed to every shop holder for its image loads.
     */
    private final RequestManager requestManager;
    /**
     * The single header holder: onCreateViewHolder returns this same instance, so it must be set
     * before the header row is created.
     */
    private RecyclerView.ViewHolder headerViewHolder;
    private ShopSimpleRecyclerViewHolder.EventListener eventListener;
    private Integer sortType;
    /**
     * Footer height in pixels, written into the footer's layout params on each bind; it defaults
     * to 0.
     */
    private int bottomPadding;

    public ShopSimpleRecyclerViewAdapter(RequestManager requestManager, BaseDataState<Shop> dataState) {
        this.requestManager = requestManager;
        this.dataState = dataState;
    }

    public ShopSimpleRecyclerViewAdapter setHeaderViewHolder(RecyclerView.ViewHolder holder) {
        this.headerViewHolder = holder;
        return this;
    }

    public ShopSimpleRecyclerViewAdapter setSortType(Integer sortType) {
        this.sortType = sortType;
        return this;
    }

    public ShopSimpleRecyclerViewAdapter setEventListener(ShopSimpleRecyclerViewHolder.EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public ShopSimpleRecyclerViewAdapter setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        return this;
    }

    /**
     * Adds the bottom footer once; later calls insert nothing.
     */
    public void refreshFooter() {
        // Without this guard, each call would append another footer row.
        if (dataState.getFooterCount() > 0) {
            return;
        }

        // The footer is a placeholder Shop, marked only by its FOOTER_ID id.
        Shop footer = new Shop();
        footer.setId(BaseDataState.FOOTER_ID);
        dataState.addFooter(footer);
        notifyNextItemsInserted();
    }

    /**
     * Removes the first shop with the same id.
     */
    public void removeShop(Shop shop) {
        // i indexes data items only, so adding getHeaderCount gives the adapter position; for
        // example, one header and a match at i = 2 notifies position 3.
        for (int i = 0; i < getData().size(); i++) {
            // Matches by id, not by reference; shop.getId() must not be null, or the equals call
            // throws.
            if (shop.getId().equals(getData().get(i).getId())) {
                dataState.removeItem(getData().get(i));
                notifyItemRemovedSafely(dataState.getHeaderCount() + i);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested before footer, so a position counted as both reports -999.
        if (dataState.isHeaderPosition(position)) {
            return -999;
        }
        if (dataState.isFooterPosition(position)) {
            return -888;
        }
        return -777;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -999) {
            return headerViewHolder;
        }

        if (viewType == -888) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_shop_recycler_view_footer_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_shop_recycler_view_item, parent, false);
        return new ShopSimpleRecyclerViewHolder(view, requestManager);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows match neither branch and are left unbound here.
        int viewType = getItemViewType(position);
        if (viewType == -888) {
            // Set on every bind, so a later setBottomPadding takes effect when the footer is
            // rebound.
            holder.itemView.getLayoutParams().height = bottomPadding;
        } else if (viewType == -777) {
            ((ShopSimpleRecyclerViewHolder) holder).bind(dataState.getItemAt(position), sortType, eventListener);
        }
    }
}
