/*
 * Holds one area row's data binding along with the area last bound to it, so that a click handler
 * can read the area back later. getArea returns null until bindArea has been called.
 */
package com.veltevik.gelato.android.shop.location.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.databinding.ShopAreaRecyclerViewItemBinding;
import com.veltevik.gelato.android.shop.dto.BizArea;

public class ShopAreaRecyclerViewHolder extends RecyclerView.ViewHolder {
    private ShopAreaRecyclerViewItemBinding binding;
    private BizArea area;

    public ShopAreaRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public ShopAreaRecyclerViewItemBinding getBinding() {
        return binding;
    }

    public BizArea getArea() {
        return area;
    }

    /**
     * Stores the area and also hands it to the layout binding, so the row's bound views show that
     * area.
     */
    public void bindArea(BizArea area) {
        this.area = area;
        binding.setArea(area);
    }
}
