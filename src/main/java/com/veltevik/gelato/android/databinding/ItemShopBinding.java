/*
 * Base binding for a shop list item. It exposes the thumbnail, name, subtitle, price, original
 * price, discount, two tag views, divider, badge, footer and root layout as public final fields,
 * and declares setShop so subclasses can take a Shop.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemShopBinding extends ViewDataBinding {
    public final android.widget.ImageView thumbnailImage;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView subtitleText;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView nameText;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView priceText;
    public final android.view.View divider;
    public final android.widget.RelativeLayout footerLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView originalPriceText;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView discountText;
    public final com.veltevik.gelato.android.common.view.tag.WordBreakView secondTagView;
    public final com.veltevik.gelato.android.common.view.tag.WordBreakView firstTagView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View badgeView;
    protected ItemShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView nameText, android.view.View divider, android.widget.ImageView thumbnailImage, com.veltevik.gelato.android.common.view.tag.WordBreakView firstTagView, com.veltevik.gelato.android.common.view.tag.WordBreakView secondTagView, android.widget.LinearLayout thirdTagView, com.veltevik.gelato.android.common.view.font.NotoSansTextView priceText, com.veltevik.gelato.android.common.view.font.NotoSansTextView subtitleText, com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView discountText, com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView originalPriceText, android.widget.RelativeLayout rootLayout, android.view.View badgeView, android.widget.RelativeLayout footerLayout) {
        // The constructor receives thirteen views and stores twelve; thirdTagView has no field, so
        // that layout cannot be reached through this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.secondTagView = secondTagView;
        this.firstTagView = firstTagView;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
    }
    /**
     * ItemShopBindingImpl overrides this, and its setVariable routes variable id 2 here.
     */
    public abstract void setShop(com.veltevik.gelato.android.shop.dto.Shop Shop);
}
