/*
 * Exposes a ConvenientBanner carousel and a RelativeLayout from one layout as typed fields, so
 * callers can configure the banner directly.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopCarouselViewBinding extends ViewDataBinding {

    /**
     * Public and final, taken from the subclass during construction.
     */
    public final com.bigkoo.convenientbanner.ConvenientBanner carouselBanner;
    public final android.widget.RelativeLayout relativeLayout;

    protected ShopCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner carouselBanner, android.widget.RelativeLayout relativeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselBanner = carouselBanner;
        this.relativeLayout = relativeLayout;
    }

}
