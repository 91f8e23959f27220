/*
 * Exposes the swipe fragment layout's single page image view as a public final field, set once
 * through the constructor by the subclass.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopEventImageDetailSwipeFragmentBinding extends ViewDataBinding {

    protected ShopEventImageDetailSwipeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView pageImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageImage = pageImage;
    }

    public final android.widget.ImageView pageImage;
}
