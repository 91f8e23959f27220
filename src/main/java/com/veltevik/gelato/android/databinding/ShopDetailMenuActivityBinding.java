/*
 * Exposes two text views of the shop detail menu screen, one regular and one bold, as typed fields
 * filled in by a subclass.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopDetailMenuActivityBinding extends ViewDataBinding {

    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textView01;
    public final com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView textView05;

    /**
     * Stores exactly the two views it receives, and each field is assigned once here.
     */
    protected ShopDetailMenuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView textView01, com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView textView05
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView01 = textView01;
        this.textView05 = textView05;
    }

}
