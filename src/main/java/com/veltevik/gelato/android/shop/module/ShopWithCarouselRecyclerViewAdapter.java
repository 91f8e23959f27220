/*
 * Shop list adapter variant that supplies one externally built carousel holder for the header row
 * and otherwise defers to ShopRecyclerViewAdapter.
 */
package com.veltevik.gelato.android.shop.module;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.view.ShopCarouselViewHolder;

public class ShopWithCarouselRecyclerViewAdapter extends ShopRecyclerViewAdapter {

    private ShopCarouselViewHolder carouselHolder;

    public ShopWithCarouselRecyclerViewAdapter(RequestManager requestManager, BaseDataState<Shop> dataState) {
        super(requestManager, dataState);
    }

    /**
     * Must be set before the header row is created, since that row reuses this single holder.
     */
    public ShopWithCarouselRecyclerViewAdapter setCarouselHolder(ShopCarouselViewHolder carouselHolder) {
        this.carouselHolder = carouselHolder;
        return this;
    }

    // the header slot (-999) shows the carousel
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == -999 ? carouselHolder : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are not bound, which leaves the carousel holder as it is and skips the
        // parent's ShopHeaderItemHolder cast.
        if (getItemViewType(position) != -999) {
            super.onBindViewHolder(holder, position);
        }
    }
}
