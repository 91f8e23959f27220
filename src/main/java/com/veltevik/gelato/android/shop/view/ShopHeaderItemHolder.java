/*
 * Holds the shop list header view, whose height the caller sets to leave space above the items.
 */
package com.veltevik.gelato.android.shop.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.databinding.ShopListViewHeaderItemBinding;

public class ShopHeaderItemHolder extends RecyclerView.ViewHolder {
    private ShopListViewHeaderItemBinding binding;

    public ShopHeaderItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        binding.getRoot().getContext();
    }

    public void setHeight(int height){
        // Unlike the footer, any value is applied, so 0 collapses the header. requestLayout makes
        // the change take effect at once.
        binding.headerView.getLayoutParams().height = height;
        binding.headerView.requestLayout();
    }
}
