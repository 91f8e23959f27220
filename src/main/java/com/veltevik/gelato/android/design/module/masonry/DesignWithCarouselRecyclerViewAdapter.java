/*
 * Adds a carousel header, supplied from outside, to the masonry adapter. setCarouselViewHolder
 * must be called before the list creates a carousel row, because onCreateViewHolder returns that
 * stored holder for the CAROUSEL_ID type. Binding skips carousel positions, so the carousel holder
 * fills its own content, and the parent creates and binds every other type.
 */
package com.veltevik.gelato.android.design.module.masonry;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.ui.design.carousel.DesignCarouselViewHolder;

public class DesignWithCarouselRecyclerViewAdapter extends DesignRecyclerViewAdapter {
    private DesignCarouselViewHolder carouselViewHolder;

    public DesignWithCarouselRecyclerViewAdapter(Context context,RequestManager requestManager, BaseDataState<DesignAbstract> dataSet) {
        super(context, requestManager, dataSet);
        this.dataState = dataSet;
    }

    public DesignWithCarouselRecyclerViewAdapter setCarouselViewHolder(DesignCarouselViewHolder carouselViewHolder) {
        this.carouselViewHolder = carouselViewHolder;
        return  this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same holder instance is returned every time, so the data state should hold one
        // carousel header at most.
        if(viewType == BaseDataState.CAROUSEL_ID.intValue()) {
            return carouselViewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) != BaseDataState.CAROUSEL_ID.intValue()) {
            super.onBindViewHolder(holder, position);
        }
    }

}
