/*
 * Exposes the footer row's single footer view as a public final field, supplied once through the
 * constructor by the subclass.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopListViewFooterItemBinding extends ViewDataBinding {

    protected ShopListViewFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
    }

    public final android.view.View footerView;
}
