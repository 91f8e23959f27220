/*
 * Exposes the category list row's container and medium-weight text view as typed fields for
 * callers.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopCategoryRecyclerViewItemBinding extends ViewDataBinding {

    /**
     * Both fields are final and set only in the constructor.
     */
    public final android.widget.RelativeLayout relativeLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textView;

    protected ShopCategoryRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout relativeLayout, com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }
}
