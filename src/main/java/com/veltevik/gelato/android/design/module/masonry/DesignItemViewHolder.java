/*
 * View holder for a design tile. It binds the layout once in the constructor and exposes the
 * binding so the adapter can size imageView and load into it.
 */
package com.veltevik.gelato.android.design.module.masonry;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.databinding.DesignItemBinding;

public class DesignItemViewHolder extends RecyclerView.ViewHolder {
    private DesignItemBinding binding;

    public DesignItemViewHolder(View itemView) {
        super(itemView);
         binding = DataBindingUtil.bind(itemView);
    }

    public void centerImage(){
        this.binding.imageView.setScaleType(ImageView.ScaleType.CENTER);
    }

    public DesignItemBinding getBinding() {
        return binding;
    }
}
