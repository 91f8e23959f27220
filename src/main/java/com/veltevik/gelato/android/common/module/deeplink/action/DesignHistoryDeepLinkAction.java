/*
 * Opens a web view fragment on one fixed design-styles page, whatever the path.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.main.view.WebViewFragment;

public class DesignHistoryDeepLinkAction extends BaseDeepLinkAction {

    public DesignHistoryDeepLinkAction(Context context, String path) {
        // Each action gets a new WebViewFragment; showFragment sets the extras below as its
        // arguments before starting it.
        super(context, path, WebViewFragment.create());
    }

    /**
     * Public here, widening the base class's protected method; the url extra is the only value the
     * fragment receives besides the deep-link flag.
     */
    @Override
    public Bundle addExtras(Bundle extras) {
        extras.putString("url", "https://service.example/design-styles");
        return extras;
    }

    public static DesignHistoryDeepLinkActionBuilder builder() {
        return new DesignHistoryDeepLinkActionBuilder();
    }

    public static class DesignHistoryDeepLinkActionBuilder {
        private Context context;
        private String path;

        DesignHistoryDeepLinkActionBuilder() {
        }

        public DesignHistoryDeepLinkAction.DesignHistoryDeepLinkActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public DesignHistoryDeepLinkAction.DesignHistoryDeepLinkActionBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Passes null for either field that was not set.
         */
        public DesignHistoryDeepLinkAction build() {
            return new DesignHistoryDeepLinkAction(context, path);
        }

        @Override
        public String toString() {
            return "DesignHistoryDeepLinkAction.DesignHistoryDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
