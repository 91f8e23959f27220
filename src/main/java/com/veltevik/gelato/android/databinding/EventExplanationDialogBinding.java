/*
 * Declares the event explanation dialog binding. It stores the close image, title text and web
 * view as public final fields for direct use, and has no data variables or setters.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class EventExplanationDialogBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText;
    public final WebView webView;

    protected EventExplanationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage
        , ImageView topImageView
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText
        , WebView webView
    ) {
        // Hands the root and the local field count (0, from the subclass) to ViewDataBinding
        // before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.webView = webView;
    }

}
