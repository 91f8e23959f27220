/*
 * Declares the view fields and the single variable of the shop search result screen's binding, and
 * leaves the binding logic to a subclass. The subclass constructor hands in every view already
 * cast. This constructor stores the exposed ones as public final fields, so callers reach the
 * views without a lookup and the references cannot change afterwards. The contract view variable
 * is held in a protected field, which the subclass sets through setContractView and reads each
 * time one of its click listeners fires.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.shop.search.contract.ShopSearchResultContract;

public abstract class ShopSearchResultActivityBinding extends ViewDataBinding {
    /**
     * Null until setContractView is called. Click handling reads it at click time, so clicks
     * before a contract view is set do nothing.
     */
    protected ShopSearchResultContract.View mContractView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final NotoSansTextView titleText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final NotoSansTextView subtitleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final NotoSansBoldTextView boldLabel;
    @NonNull
    public final NotoSansMediumTextView countLabel;
    /**
     * Held with its concrete observablescrollview type rather than as a plain RecyclerView, so
     * callers can use that library's scroll observation without a cast.
     */
    @NonNull
    public final ObservableRecyclerView resultList;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final View splitView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final NotoSansMediumTextView mediumLabel;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView topImage;

    /**
     * Each argument arrives already cast from the subclass's bindings array, in this parameter
     * order rather than index order. The local field count goes to ViewDataBinding, and the
     * subclass passes 0.
     */
    protected ShopSearchResultActivityBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RelativeLayout rootLayout
        , final ImageView backImage
        , final View dividerView
        , final View centerView
        , final ImageView closeImage
        , final LinearLayout bottomLayout
        , final NotoSansTextView titleText
        , final LinearLayout infoLayout
        , final NotoSansTextView subtitleText
        , final RelativeLayout headerLayout
        , final NotoSansBoldTextView boldLabel
        , final NotoSansMediumTextView countLabel
        , final ObservableRecyclerView resultList
        , final View emptyView
        , final LinearLayout filterLayout
        , final LinearLayout sortLayout
        , final View splitView
        , final LinearLayout emptyLayout
        , final View topView
        , final RelativeLayout contentLayout
        , final RelativeLayout vipLayout
        , final NotoSansMediumTextView mediumLabel
        , final LinearLayout footerLayout
        , final View lineView
        , final RelativeLayout tabLayout
        , final ImageView topImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.dividerView = dividerView;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.boldLabel = boldLabel;
        this.countLabel = countLabel;
        this.resultList = resultList;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.splitView = splitView;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.mediumLabel = mediumLabel;
        this.footerLayout = footerLayout;
        this.topImage = topImage;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind. A null value
     * turns every click into a no-op.
     */
    public abstract void setContractView(final ShopSearchResultContract.View contractView);
}
