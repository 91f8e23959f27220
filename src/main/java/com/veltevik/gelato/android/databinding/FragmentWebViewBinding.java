/*
 * Base binding for the web view screen. It holds the toolbar buttons, title, swipe-refresh layout
 * and GelatoWebView as public final fields, and leaves storing the WebViewContract.View to a
 * subclass through setView.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.main.contract.WebViewContract;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView forwardButton;
    public final android.widget.ImageView homeButton;
    public final com.veltevik.gelato.android.common.view.web.GelatoWebView webView;
    public final android.widget.RelativeLayout toolbarLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText;
    public final android.widget.ImageView reloadButton;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled by the subclass's setView; FragmentWebViewBindingImpl reads it on every click.
     */
    protected WebViewContract.View mView;
    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout, android.widget.ImageView backButton, android.widget.LinearLayout firstLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.ImageView forwardButton, android.widget.ImageView homeButton, android.widget.RelativeLayout toolbarLayout, android.widget.ImageView reloadButton, com.veltevik.gelato.android.common.view.web.GelatoWebView webView, android.widget.ImageView closeButton, com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView titleText) {
        // The firstLayout argument goes into no field, so the class exposes ten of the eleven
        // views it receives.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.webView = webView;
        this.toolbarLayout = toolbarLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.reloadButton = reloadButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * FragmentWebViewBindingImpl implements this by storing the view in mView, which then receives
     * four button clicks.
     */
    public abstract void setView(WebViewContract.View View);
}
