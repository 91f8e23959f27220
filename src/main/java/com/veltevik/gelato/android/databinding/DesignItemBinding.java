/*
 * Holds the single image view of an item layout in a public final field; there are no data
 * variables to set.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DesignItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected DesignItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
