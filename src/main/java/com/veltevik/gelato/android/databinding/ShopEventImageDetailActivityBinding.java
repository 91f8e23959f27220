/*
 * Declares the views of the shop event image detail screen as public final fields, plus a
 * protected slot for the screen's contract. The subclass supplies the views through the
 * constructor, and it implements setContract to store the contract and schedule a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.shop.detail.event.contract.ShopEventImageDetailContract;

public abstract class ShopEventImageDetailActivityBinding extends ViewDataBinding {

    // bindings
    protected ShopEventImageDetailContract.View mContract;

    protected ShopEventImageDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.ImageView imageView
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView subtitleText
        , androidx.viewpager.widget.ViewPager imagePager
    ) {
        // The local field count is passed on unchanged; the shown subclass passes 0, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imagePager = imagePager;
    }

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView imageView;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView subtitleText;
    public final androidx.viewpager.widget.ViewPager imagePager;

    public abstract void setContract(ShopEventImageDetailContract.View contract);
}
