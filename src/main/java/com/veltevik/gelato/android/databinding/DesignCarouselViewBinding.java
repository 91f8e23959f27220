/*
 * Exposes the carousel layout's banner widget, and the relative layout around it, as public final
 * fields. The implementing class supplies both from its bindings array, and the layout has no data
 * variables.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DesignCarouselViewBinding extends ViewDataBinding {
    public final com.bigkoo.convenientbanner.ConvenientBanner bannerView;
    public final android.widget.RelativeLayout bannerContainer;

    protected DesignCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner bannerView
        , android.widget.RelativeLayout bannerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.bannerContainer = bannerContainer;
    }

}
