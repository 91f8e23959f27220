/*
 * Exposes the area list row's container and text view to callers, and declares setArea so a
 * BizArea can be handed to the row's binding.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopAreaRecyclerViewItemBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned.
     */
    public final android.widget.RelativeLayout relativeLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textView;

    protected ShopAreaRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout relativeLayout, com.veltevik.gelato.android.common.view.font.NotoSansTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }
    /**
     * setVariable in the subclass routes variable id 3 here.
     */
    public abstract void setArea(com.veltevik.gelato.android.shop.dto.BizArea area);
}
