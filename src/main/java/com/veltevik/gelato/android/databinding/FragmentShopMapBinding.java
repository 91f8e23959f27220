/*
 * Holds the map screen's view references and its contract view for FragmentShopMapBindingImpl to
 * fill. The constructor receives twelve views and stores ten of them in public final fields;
 * zoomSeparator and content are passed in but not kept. setContract is abstract, and the subclass
 * implements it by storing the value in the protected contract field and flagging a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.shop.map.contract.ShopMapContract;

public abstract class FragmentShopMapBinding extends ViewDataBinding {
    // variables
    protected ShopMapContract.View contract;
    // View fields
    public final ImageView closeButton;
    public final LinearLayout infoLayout;
    public final RecyclerView itemList;
    public final NotoSansMediumTextView routeText;
    public final ImageView shareButton;
    public final NotoSansMediumTextView titleText;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final View loadingView;
    public final View bottomSpacer;

    protected FragmentShopMapBinding(Object bindingComponent, View root_, int localFieldCount, ImageView zoomInButton, ImageView zoomOutButton, View zoomSeparator, NotoSansMediumTextView routeText, ImageView shareButton, ImageView closeButton, LinearLayout infoLayout, ConstraintLayout content, RecyclerView itemList, NotoSansMediumTextView titleText, View loadingView, View bottomSpacer) {
        // localFieldCount is the number of observed fields the subclass tracks;
        // FragmentShopMapBindingImpl passes 0.
        super(bindingComponent, root_, localFieldCount);
            this.zoomInButton = zoomInButton;
            this.zoomOutButton = zoomOutButton;
            this.routeText = routeText;
            this.shareButton = shareButton;
            this.closeButton = closeButton;
            this.infoLayout = infoLayout;
            this.itemList = itemList;
            this.titleText = titleText;
            this.loadingView = loadingView;
            this.bottomSpacer = bottomSpacer;
        }

    public abstract void setContract(ShopMapContract.View contract);
}
