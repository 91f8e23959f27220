/*
 * Holds typed references to the views of a shop search row, so callers can fill them without
 * looking each view up by id. The subclass supplies the views from the inflated layout.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchShopViewItemBinding extends ViewDataBinding {

    /**
     * Each field is public and final, and is set once in the constructor from the view its
     * subclass passes in.
     */
    public final android.widget.RelativeLayout layoutContainer;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textBizCategory;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textBizName;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textDistance;
    /**
     * A plain View from the row layout, reached by callers through this field.
     */
    public final View view;

    /**
     * Takes the views in the order the subclass passes them, then keeps the ones exposed as
     * fields.
     */
    protected SearchShopViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, android.widget.RelativeLayout layoutContainer, com.veltevik.gelato.android.common.view.font.NotoSansTextView textBizCategory
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView textBizName, com.veltevik.gelato.android.common.view.font.NotoSansTextView textDistance, View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.textBizCategory = textBizCategory;
        this.textBizName = textBizName;
        this.textDistance = textDistance;
        this.view = view;
    }

}
