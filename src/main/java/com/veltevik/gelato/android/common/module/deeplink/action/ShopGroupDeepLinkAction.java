/*
 * Creates a deep-link action that opens a ShopRecommendFragment and stores the link's last segment
 * in the bundle as a numeric "carouselContentsId". Class-level setters on the builder cover both
 * the context and the path, and each setter returns the builder so calls can be chained before
 * build().
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;

import lombok.Setter;
import lombok.experimental.Accessors;

public class ShopGroupDeepLinkAction extends BaseDeepLinkAction {

    public ShopGroupDeepLinkAction(final Context context, final String path) {
        super(context, path, ShopRecommendFragment.newInstance(new Bundle()));
    }

    @Override
    protected Bundle addExtras(final Bundle bundle) {
        // Long.valueOf needs a decimal segment, so "7" becomes 7L, while a non-numeric or null
        // segment throws NumberFormatException; the boxed result is unboxed for putLong.
        bundle.putLong("carouselContentsId", Long.valueOf(getLastSegment()));
        return bundle;
    }

    public static ShopGroupDeepLinkActionBuilder builder() {
        return new ShopGroupDeepLinkActionBuilder();
    }

    @Setter
    @Accessors(chain = true)
    public static class ShopGroupDeepLinkActionBuilder {
        private Context context;
        private String path;

        ShopGroupDeepLinkActionBuilder() {
        }

        public ShopGroupDeepLinkAction build() {
            return new ShopGroupDeepLinkAction(context, path);
        }

        public String toString() {
            return "ShopGroupDeepLinkAction.ShopGroupDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
