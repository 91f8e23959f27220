/*
 * Holds the distance footer row's distance label and footer layout as public final fields. The
 * constructor receives five views in fixed positions from its subclass and exposes these two as
 * fields.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopListViewDistanceFooterItemBinding extends ViewDataBinding {

    /**
     * Parameter order is positional: ShopListViewDistanceFooterItemBindingImpl passes slot 3 as
     * distanceLabel and slot 4 as footerLayout.
     */
    protected ShopListViewDistanceFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView distanceLabel
        , android.widget.RelativeLayout rootLayout
        , android.widget.LinearLayout footerLayout
        , android.view.View topDivider
        , android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceLabel = distanceLabel;
        this.footerLayout = footerLayout;
    }

    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView distanceLabel;
    public final android.widget.LinearLayout footerLayout;
}
