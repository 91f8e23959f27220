/*
 * Exposes the header row's single header view as a public final field, passed in once through the
 * constructor; no variables or listeners are declared.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopListViewHeaderItemBinding extends ViewDataBinding {

    protected ShopListViewHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }

    public final android.view.View headerView;
}
