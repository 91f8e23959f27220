/*
 * Holds one grid cell's data-bound image view and the URL last bound to it. It paints a flat
 * background colour that shows behind the image until the load completes or wherever the image
 * does not cover.
 */
package com.veltevik.gelato.android.shop.detail.event.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.databinding.DesignItemBinding;

public class ShopEventImageRecyclerViewHolder extends RecyclerView.ViewHolder {
    public String imageUrl;
    private DesignItemBinding binding;
    public ImageView image;

    public void bindPosition(final int pos) {
    }

    public ShopEventImageRecyclerViewHolder(final View itemView) {
        // Delegates with a light grey default background.
        this(itemView, "#e0e0e0");
    }

    public ShopEventImageRecyclerViewHolder(final View itemView, final String bgColor) {
        super(itemView);
        // Attaches the binding to the already-inflated view; the image field is the same view as
        // getBinding().imageView.
        this.binding = DataBindingUtil.bind(itemView);
        this.image = binding.imageView;
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        this.image.setBackgroundColor(Color.parseColor(bgColor));
    }

    public DesignItemBinding getBinding() {
        return this.binding;
    }
}
