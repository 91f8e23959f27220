/*
 * Creates a deep-link action that opens a DetailShopFragment and stores the link's last segment in
 * the bundle as a numeric "shopId". Class-level setters on the builder cover both the context and
 * the path, and each setter returns the builder so calls can be chained before build().
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;

import lombok.Setter;
import lombok.experimental.Accessors;

public class ShopDetailDeepLinkAction extends BaseDeepLinkAction {

    public ShopDetailDeepLinkAction(final Context context, final String path) {
        super(context, path, DetailShopFragment.newInstance(new Bundle()));
    }

    @Override
    protected Bundle addExtras(final Bundle bundle) {
        // Long.valueOf needs a decimal segment, so "123" becomes 123L, while a non-numeric or null
        // segment throws NumberFormatException; the boxed result is unboxed for putLong.
        bundle.putLong("shopId", Long.valueOf(getLastSegment()));
        return bundle;
    }

    public static ShopDetailDeepLinkActionBuilder builder() {
        return new ShopDetailDeepLinkActionBuilder();
    }

    @Setter
    @Accessors(chain = true)
    public static class ShopDetailDeepLinkActionBuilder {
        private Context context;
        private String path;

        ShopDetailDeepLinkActionBuilder() {
        }

        public ShopDetailDeepLinkAction build() {
            return new ShopDetailDeepLinkAction(context, path);
        }

        public String toString() {
            return "ShopDetailDeepLinkAction.ShopDetailDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
