/*
 * Base class for a footer item binding with no variables and no public view fields. It forwards
 * the component, root and field count to ViewDataBinding.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleShopRecyclerViewFooterItemBinding extends ViewDataBinding {

    protected SimpleShopRecyclerViewFooterItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
