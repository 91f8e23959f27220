/*
 * Base binding for a header item. It exposes title, count, price and date texts and three layouts
 * as public final fields, and holds an EventListener that subclasses set through setEventListener.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MyHeaderItemBinding extends ViewDataBinding {
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView priceText;
    public final com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView dateText;
    public final android.widget.LinearLayout secondLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView countText;
    /**
     * MyHeaderItemBindingImpl reads this on each click; while it is null, clicks do nothing there.
     */
    protected com.veltevik.gelato.android.my.view.MyHeaderViewHolder.EventListener mEventListener;
    protected MyHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout, com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout, android.widget.ImageView infoButton, com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView countText, com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView priceText, com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView dateText, android.widget.ImageView octopusButton) {
        // Of the nine views passed in, infoButton and octopusButton are not stored, so seven
        // fields exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.dateText = dateText;
        this.secondLayout = secondLayout;
        this.countText = countText;
    }
    public abstract void setEventListener(com.veltevik.gelato.android.my.view.MyHeaderViewHolder.EventListener EventListener);
}
