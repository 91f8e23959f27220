/*
 * Holds the portfolio screen's view references and its contract view for
 * FragmentShopPortfolioBindingImpl to fill. Of the nine views the constructor receives, backPanel
 * is not stored; the other eight go into public final fields, including rootLayout, which this
 * class exposes directly. setContract is abstract, and the subclass implements it by storing the
 * contract and flagging a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.shop.detail.design.contract.ShopPortfolioContract;
import com.veltevik.gelato.android.widget.ShareView;

public abstract class FragmentShopPortfolioBinding extends ViewDataBinding {
    // variables
    protected ShopPortfolioContract.View contract;
    // View fields
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView favoriteButton;
    public final View menuButton;
    public final ObservableRecyclerView portfolioList;
    public final RelativeLayout rootLayout;
    public final ShareView shareView;
    public final NotoSansBoldTextView titleText;

    protected FragmentShopPortfolioBinding(Object bindingComponent, View root_, int localFieldCount, RelativeLayout rootLayout, ImageView backButton, View menuButton, RelativeLayout backPanel, ObservableRecyclerView portfolioList, ImageView favoriteButton, ShareView shareView, NotoSansBoldTextView titleText, ImageView closeButton) {
        super(bindingComponent, root_, localFieldCount);
            this.backButton = backButton;
            this.menuButton = menuButton;
            this.portfolioList = portfolioList;
            this.rootLayout = rootLayout;
            this.favoriteButton = favoriteButton;
            this.shareView = shareView;
            this.titleText = titleText;
            this.closeButton = closeButton;
        }

    public abstract void setContract(ShopPortfolioContract.View contract);
}
