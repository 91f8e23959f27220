/*
 * Holds the shop-group screen's views and its ShopGroupContract.View for
 * FragmentShopRecommendBindingImpl to fill. The constructor receives thirteen views and stores
 * twelve of them as public final fields; topOverlay is passed in but not kept. The root layout is
 * not among them, because the subclass keeps it in its own private field. setContract is abstract,
 * and the subclass implements it by storing the contract and flagging a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.shop.recommend.contract.ShopGroupContract;
import com.veltevik.gelato.android.widget.ShareView;

public abstract class FragmentShopRecommendBinding extends ViewDataBinding {
    // variables
    protected ShopGroupContract.View contract;
    // View fields
    public final ImageView backButton;
    public final ImageView bookmarkButton;
    public final View dimView;
    public final ImageView dismissButton;
    public final ImageView mapButton;
    public final View menuView;
    public final ObservableRecyclerView recyclerView;
    public final ImageView refreshButton;
    public final ShareView shareView;
    public final ImageView shareButton;
    public final NotoSansMediumTextView titleText;
    public final ImageView thumbnailView;

    protected FragmentShopRecommendBinding(Object bindingComponent, View root_, int localFieldCount, ImageView backButton, ImageView bookmarkButton, View menuView, ImageView shareButton, ImageView thumbnailView, RelativeLayout topOverlay, ImageView dismissButton, ImageView refreshButton, ShareView shareView, ObservableRecyclerView recyclerView, View dimView, NotoSansMediumTextView titleText, ImageView mapButton) {
        // localFieldCount counts observed fields; the subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
            this.backButton = backButton;
            this.bookmarkButton = bookmarkButton;
            this.menuView = menuView;
            this.shareButton = shareButton;
            this.thumbnailView = thumbnailView;
            this.dismissButton = dismissButton;
            this.refreshButton = refreshButton;
            this.shareView = shareView;
            this.recyclerView = recyclerView;
            this.dimView = dimView;
            this.titleText = titleText;
            this.mapButton = mapButton;
        }

    public abstract void setContract(ShopGroupContract.View contract);
}
