/*
 * Holds the plain shop list footer view and lets the caller set its height.
 */
package com.veltevik.gelato.android.shop.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.databinding.ShopListViewFooterItemBinding;

public class ShopFooterItemHolder extends RecyclerView.ViewHolder {
    private ShopListViewFooterItemBinding binding;

    public ShopFooterItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void setHeight(int height){
        // A height of 0 keeps the height from the layout. No requestLayout is issued, so the
        // change applies on the next layout pass.
        if(height != 0){
            binding.footerView.getLayoutParams().height = height;
        }
    }
}
