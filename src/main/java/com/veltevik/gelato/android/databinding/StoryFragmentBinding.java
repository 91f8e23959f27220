/*
 * Holds the story fragment's exposed views: a SwipeRefreshLayout, a GelatoWebView and a title text
 * view. They are assigned once as public final fields from the views the subclass passes in
 * already cast. The binding declares no variables, so these fields are what callers work with.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.web.GelatoWebView;

public abstract class StoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final GelatoWebView webView;
    @NonNull
    public final NotoSansMediumTextView titleText;

    protected StoryFragmentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RelativeLayout layout
        , final SwipeRefreshLayout refreshLayout
        , final GelatoWebView webView
        , final NotoSansMediumTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.webView = webView;
        this.titleText = titleText;
    }
}
