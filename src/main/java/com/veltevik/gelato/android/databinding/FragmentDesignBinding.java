/*
 * Declares the design screen's binding. It keeps the app bar, header, description, item list,
 * empty-state text, swipe-to-refresh layout and footer views in public final fields, so callers
 * can reach them directly. setContract is left abstract for the implementing class. Views arrive
 * through the constructor in the order the implementing class pulls them from its bindings array.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.design.contract.DesignContract;

public abstract class FragmentDesignBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final ImageView headerImage;
    public final TextView headerTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView descriptionText;
    public final com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView itemList;
    public final TextView emptyText;
    public final com.veltevik.gelato.android.view.CustomSwipeRefreshLayout swipeRefresh;
    public final android.widget.LinearLayout footerLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView footerText;
    public final ImageView footerImageView;
    /**
     * Holds the contract last passed to setContract; it stays null until setContract is called.
     */
    protected DesignContract.View mContract;

    protected FragmentDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , ImageView headerImage
        , ImageView headerGradientImage
        , TextView headerTitle
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , com.veltevik.gelato.android.common.view.font.NotoSansTextView descriptionText
        , com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView itemList
        , TextView emptyText
        , com.veltevik.gelato.android.view.CustomSwipeRefreshLayout swipeRefresh
        , androidx.constraintlayout.widget.ConstraintLayout footerContainer
        , android.widget.LinearLayout footerLayout
        , com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView footerText
        , ImageView footerImageView
    ) {
        // Passes the root and the local field count to ViewDataBinding before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.headerLayout = headerLayout;
        this.descriptionText = descriptionText;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerImageView = footerImageView;
    }
    /**
     * The implementing class supplies the body. Callers set the contract through this method
     * rather than through the protected field.
     */
    public abstract void setContract(DesignContract.View Contract);

}
