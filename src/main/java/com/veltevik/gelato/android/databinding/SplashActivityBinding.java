/*
 * Holds the splash screen's two exposed views, a logo ImageView and a plain View, assigned once as
 * public final fields from the views the subclass passes in.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplashActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View splitView;

    protected SplashActivityBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView logoImage
        , final View splitView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.splitView = splitView;
    }
}
