/*
 * Creates a deep-link action that opens a WebViewFragment and passes it a url cut from the path.
 * addExtras, made public here, strips a fixed-length prefix from getPath() and stores the rest
 * under "url". launch only defers to the base class.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.main.view.WebViewFragment;

import lombok.Setter;
import lombok.experimental.Accessors;

public class WebViewDeepLinkAction extends BaseDeepLinkAction {

    public WebViewDeepLinkAction(final Context context, final String path) {
        super(context, path, WebViewFragment.create());
    }

    private String extractUrl() {
        final String url;
        String path = getPath();
        // The check matches "/links" anywhere in the path, not only at the start. For "/links/abc"
        // seven characters are dropped, leaving "abc". Otherwise six are dropped, so "/page/abc"
        // also gives "abc". A path shorter than the cut throws StringIndexOutOfBoundsException.
        if (path.contains("/links")) {
            url = path.substring(7, path.length());
        } else {
            url = path.substring(6, path.length());
        }
        return url;
    }

    @Override
    public Bundle addExtras(final Bundle bundle) {
        bundle.putString("url", extractUrl());
        return bundle;
    }

    @Override
    public void launch(final boolean isMainApplication) {
        super.launch(isMainApplication);
    }

    public static WebViewDeepLinkActionBuilder builder() {
        return new WebViewDeepLinkActionBuilder();
    }

    @Setter
    @Accessors(chain = true)
    public static class WebViewDeepLinkActionBuilder {
        private Context context;
        private String path;

        WebViewDeepLinkActionBuilder() {
        }

        public WebViewDeepLinkAction build() {
            return new WebViewDeepLinkAction(context, path);
        }

        public String toString() {
            return "WebViewDeepLinkAction.WebViewDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
