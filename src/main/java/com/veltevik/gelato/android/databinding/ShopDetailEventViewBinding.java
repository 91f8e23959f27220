/*
 * Gives callers typed access to a shop detail event section: a RelativeLayout container, title and
 * sub text views, and two entries that each have an image. The subclass passes in eleven views and
 * this class keeps eight of them as public final fields.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShopDetailEventViewBinding extends ViewDataBinding {

    /**
     * The container view, passed by the subclass from the root slot.
     */
    public final android.widget.RelativeLayout layoutEvent;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textEventTitle;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView textEventsub;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textEventview1;
    public final android.widget.ImageView textEventview1Image;
    /**
     * Holds a RelativeLayout rather than a text view, while textEventview2Image and
     * textEventview2sub are separate fields.
     */
    public final android.widget.RelativeLayout textEventview2;
    public final android.widget.ImageView textEventview2Image;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textEventview2sub;

    /**
     * The views must arrive in this exact parameter order, because each field is assigned from the
     * parameter with the same name.
     */
    protected ShopDetailEventViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView battleImage, View footerView, android.widget.RelativeLayout layoutEvent
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView textEventTitle, com.veltevik.gelato.android.common.view.font.NotoSansTextView textEventsub, com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textEventview1
        , android.widget.ImageView textEventview1Image, android.widget.RelativeLayout textEventview2, android.widget.ImageView textEventview2Image
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView textEventview2sub, android.widget.RelativeLayout textEventview3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEvent = layoutEvent;
        this.textEventTitle = textEventTitle;
        this.textEventsub = textEventsub;
        this.textEventview1 = textEventview1;
        this.textEventview1Image = textEventview1Image;
        this.textEventview2 = textEventview2;
        this.textEventview2Image = textEventview2Image;
        this.textEventview2sub = textEventview2sub;
    }

}
