/*
 * Base binding for a page with a toolbar, profile texts and image, a tab layout and two
 * ObservableRecyclerView lists. It keeps eleven of the fifteen views it receives as public final
 * fields. Storing the MyPageContract.View is left to subclasses through setView.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.my.module.MyPageContract;

public abstract class MyPageFragmentBinding extends ViewDataBinding {
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView titleText;
    public final android.widget.LinearLayout headerLayout;
    /**
     * recyclerView and secondRecyclerView are both ObservableRecyclerView instances and are held
     * as two separate fields.
     */
    public final com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView recyclerView;
    public final android.widget.ImageView settingsButton;
    public final android.widget.RelativeLayout toolbarLayout;
    public final com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView secondRecyclerView;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView gradeText;
    public final android.widget.RelativeLayout footerLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansTextView nicknameText;
    public final android.widget.LinearLayout tabLayout;
    public final android.widget.ImageView profileImage;
    /**
     * Protected and never assigned here; a subclass fills it through setView.
     */
    protected MyPageContract.View mViewHandler;
    /**
     * The headerLayout field (the design empty notice) is taken from containerLayout2.
     * profileImage comes from the surleyImage argument. containerLayout, the headerLayout argument,
     * headerImage and firstLayout are not kept in fields.
     */
    protected MyPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout, android.widget.LinearLayout headerLayout, com.veltevik.gelato.android.common.view.font.NotoSansTextView gradeText, android.widget.ImageView headerImage, android.widget.LinearLayout containerLayout2, com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView recyclerView, android.widget.LinearLayout tabLayout, com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView secondRecyclerView, android.widget.RelativeLayout toolbarLayout, android.widget.RelativeLayout footerLayout, android.widget.ImageView settingsButton, com.veltevik.gelato.android.common.view.font.NotoSansTextView nicknameText, com.veltevik.gelato.android.common.view.font.NotoSansTextView titleText, android.widget.LinearLayout firstLayout, android.widget.ImageView surleyImage) {
        // Hands _bindingComponent, _root and _localFieldCount to ViewDataBinding before any field
        // is set. Every field is final, so each keeps the view given here for the binding's whole
        // lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = containerLayout2;
        this.recyclerView = recyclerView;
        this.settingsButton = settingsButton;
        this.toolbarLayout = toolbarLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.gradeText = gradeText;
        this.footerLayout = footerLayout;
        this.nicknameText = nicknameText;
        this.tabLayout = tabLayout;
        this.profileImage = surleyImage;
    }
    /**
     * Abstract, so each subclass decides how the MyPageContract.View reaches mViewHandler.
     */
    public abstract void setView(MyPageContract.View View);
}
