/*
 * View holder for the footer row. It binds the inflated footer layout through data binding in its
 * constructor and exposes nothing to the adapter.
 */
package com.veltevik.gelato.android.design.module.masonry;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.databinding.ItemDesignFooterBinding;

public class DesignFooterItemViewHolder extends RecyclerView.ViewHolder {

    public DesignFooterItemViewHolder(View itemView) {
        super(itemView);
        ItemDesignFooterBinding binding = DataBindingUtil.bind(itemView);
    }
}
