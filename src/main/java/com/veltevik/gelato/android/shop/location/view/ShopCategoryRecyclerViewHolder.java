/*
 * Keeps the data binding for one category row, created once from the inflated view. The adapter
 * can then reach the row's text view and clickable layout without looking them up on every bind.
 */
package com.veltevik.gelato.android.shop.location.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.databinding.ShopCategoryRecyclerViewItemBinding;

public class ShopCategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
    private ShopCategoryRecyclerViewItemBinding binding;

    public ShopCategoryRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public ShopCategoryRecyclerViewItemBinding getBinding() {
        return binding;
    }

}
