/*
 * Base binding for the design list footer; its single text view is exposed as footerText.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDesignFooterBinding extends ViewDataBinding {
    public final android.widget.TextView footerText;
    protected ItemDesignFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
    }
}
