/*
 * Declares the fields of a shop list item binding: two variables, a Shop and an event listener,
 * plus the views exposed as public final fields. The subclass hands in the views already cast and
 * implements both setters, which store the variable, mark it dirty and request a rebind. Its click
 * handling reads both variables at click time.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.shop.ShopSimpleRecyclerViewHolder;
import com.veltevik.gelato.android.shop.dto.Shop;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SimpleShopRecyclerViewItemBinding extends ViewDataBinding {
    /**
     * May be null. Clicks pass whatever value is here, null included, to the event listener.
     */
    protected Shop shop;
    /**
     * When this is null, clicks on the item are ignored.
     */
    protected ShopSimpleRecyclerViewHolder.EventListener eventListener;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final NotoSansTextView nameText;
    @NonNull
    public final NotoSansMediumTextView priceLabel;
    @NonNull
    public final NotoSansTextView detailText;
    @NonNull
    public final NotoSansTextView categoryText;
    @NonNull
    public final NotoSansTextView ratingText;
    @NonNull
    public final LinearLayout actionLayout;

    /**
     * View arguments come from the subclass's bindings array in this parameter order, not in index
     * order.
     */
    protected SimpleShopRecyclerViewItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final CircleImageView avatarImage
        , final NotoSansTextView nameText
        , final NotoSansMediumTextView priceLabel
        , final NotoSansTextView detailText
        , final NotoSansTextView categoryText
        , final RelativeLayout infoLayout
        , final NotoSansTextView ratingText
        , final LinearLayout actionLayout
        , final LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.priceLabel = priceLabel;
        this.detailText = detailText;
        this.categoryText = categoryText;
        this.ratingText = ratingText;
        this.actionLayout = actionLayout;
    }

    public abstract void setEventListener(final ShopSimpleRecyclerViewHolder.EventListener eventListener);

    public abstract void setShop(final Shop shop);
}
