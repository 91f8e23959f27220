/*
 * Declares the shop screen's views as public final fields, plus a protected ShopContract.View slot
 * that the subclass wires clicks to. The constructor takes its views in one fixed positional
 * order, and the subclass fills each argument by casting a binding slot. The subclass sends clicks
 * to contract methods by callback id, so a field's name does not show which method its click
 * calls; the notes on each field give the method.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.shop.contract.ShopContract;

public abstract class ShopFragmentBinding extends ViewDataBinding {

    // bindings
    protected ShopContract.View mContract;

    /**
     * Arguments are positional: the subclass casts its binding slots in this exact order, so
     * inserting or reordering a parameter shifts later views into the wrong fields or makes a cast
     * fail with ClassCastException.
     */
    protected ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText
        , android.view.View shadowView
        , android.widget.ImageView backButton
        , android.view.View overlayView
        , android.view.View divider
        , android.widget.ImageView shareButton
        , android.widget.ImageView closeButton
        , android.widget.RelativeLayout headerLayout
        , android.widget.RelativeLayout footerLayout
        , android.widget.RelativeLayout spacer
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView label
        , android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout container
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView doneLabel
        , com.veltevik.gelato.android.common.view.font.NotoSansEditText searchInput
        , android.widget.ImageView locationButton
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView priceLabel
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView ratingLabel
        , com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView listView
        , android.view.View loadingView
        , android.widget.LinearLayout filterLayout
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView countLabel
        , com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView gridView
        , android.view.View dividerView
        , android.widget.LinearLayout sortLayout
        , android.view.View bottomDivider
        , android.widget.LinearLayout reviewLayout
        , android.widget.LinearLayout couponLayout
        , android.widget.RelativeLayout menuLayout
        , android.widget.RelativeLayout topLayout
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView badgeLabel
        , android.widget.LinearLayout wrapper
        , android.view.View separator
        , android.widget.RelativeLayout footer
        , android.widget.ImageView mapButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.shadowView = shadowView;
        this.backButton = backButton;
        this.overlayView = overlayView;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.doneLabel = doneLabel;
        this.searchInput = searchInput;
        this.locationButton = locationButton;
        this.priceLabel = priceLabel;
        this.ratingLabel = ratingLabel;
        this.listView = listView;
        this.loadingView = loadingView;
        this.filterLayout = filterLayout;
        this.countLabel = countLabel;
        this.gridView = gridView;
        this.dividerView = dividerView;
        this.sortLayout = sortLayout;
        this.bottomDivider = bottomDivider;
        this.reviewLayout = reviewLayout;
        this.couponLayout = couponLayout;
        this.menuLayout = menuLayout;
        this.topLayout = topLayout;
        this.badgeLabel = badgeLabel;
        this.mapButton = mapButton;
    }

    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText;
    public final android.view.View shadowView;
    /**
     * Once listeners are attached, a click on this view calls contract.clearSearchText() in the
     * subclass.
     */
    public final android.widget.ImageView backButton;
    /**
     * A click calls contract.onCloseBottomPanel().
     */
    public final android.view.View overlayView;
    /**
     * A click calls contract.onScrollToTop().
     */
    public final android.widget.ImageView shareButton;
    /**
     * A click calls contract.onMyLocationClick().
     */
    public final android.widget.ImageView closeButton;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.LinearLayout contentLayout;
    /**
     * A click calls contract.onSearchClose().
     */
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView doneLabel;
    public final com.veltevik.gelato.android.common.view.font.NotoSansEditText searchInput;
    /**
     * A click calls contract.onLocationRefresh().
     */
    public final android.widget.ImageView locationButton;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView priceLabel;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView ratingLabel;
    public final com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView listView;
    /**
     * A click calls contract.onSearchDismiss().
     */
    public final android.view.View loadingView;
    /**
     * A click calls contract.onAreaClick().
     */
    public final android.widget.LinearLayout filterLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView countLabel;
    public final com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView gridView;
    public final android.view.View dividerView;
    /**
     * A click calls contract.onDistanceSortClick().
     */
    public final android.widget.LinearLayout sortLayout;
    public final android.view.View bottomDivider;
    /**
     * A click calls contract.onPriceSortClick().
     */
    public final android.widget.LinearLayout reviewLayout;
    /**
     * A click calls contract.onRecommendSortClick().
     */
    public final android.widget.LinearLayout couponLayout;
    public final android.widget.RelativeLayout menuLayout;
    /**
     * A click calls contract.onBottomPanelOpen().
     */
    public final android.widget.RelativeLayout topLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView badgeLabel;
    /**
     * A click calls contract.onMapClick().
     */
    public final android.widget.ImageView mapButton;

    /**
     * The subclass stores the contract, sets its dirty bit and notifies property id 1; it does not
     * reattach listeners.
     */
    public abstract void setContract(ShopContract.View contract);
}
