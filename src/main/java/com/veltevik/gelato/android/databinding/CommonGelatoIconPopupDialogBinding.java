/*
 * Holds the icon popup's title text and circular icon views in public final fields, which callers
 * fill in directly. The layout declares no data variables, so there is no setter.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommonGelatoIconPopupDialogBinding extends ViewDataBinding {
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView titleText;
    public final de.hdodenhof.circleimageview.CircleImageView iconImage;

    protected CommonGelatoIconPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView titleText
        , de.hdodenhof.circleimageview.CircleImageView iconImage
    ) {
        // Passes the local field count through to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

}
