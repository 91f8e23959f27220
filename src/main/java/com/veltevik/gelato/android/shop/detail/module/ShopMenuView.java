/*
 * Inflates the shop menu layout directly into this RelativeLayout during construction and fills
 * its title and description text views from a ShopMenuViewBuilder. Unlike ShopEventView, the
 * binding attaches to this view at inflation, so no separate addView is needed.
 */
package com.veltevik.gelato.android.shop.detail.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.databinding.ShopDetailMenuActivityBinding;

public class ShopMenuView extends RelativeLayout {
    private ShopMenuViewBuilder builder;
    private ShopDetailMenuActivityBinding binding;

    public ShopMenuView(Context context, ShopMenuViewBuilder builder) {
        super(context);
        this.builder = builder;
        bind();
    }

    private void bind() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.shop_detail_menu_activity, this, true);
        binding.textView01.setText(builder.title);
        binding.textView05.setText(builder.description);
    }
}
