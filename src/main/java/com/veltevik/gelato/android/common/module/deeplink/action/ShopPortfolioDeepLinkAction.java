/*
 * Creates a deep-link action that opens a ShopPortfolioFragment and puts a "shopId" in the bundle.
 * It takes that id from the third slash-separated piece of the path rather than from the base
 * class's own last-segment logic. addExtras calls the overridden getLastSegment, so any change to
 * the path layout has to be made in that method.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment;

import lombok.Setter;
import lombok.experimental.Accessors;

public class ShopPortfolioDeepLinkAction extends BaseDeepLinkAction {

    public ShopPortfolioDeepLinkAction(final Context context, final String path) {
        super(context, path, ShopPortfolioFragment.newInstance(new Bundle()));
    }

    @Override
    protected Bundle addExtras(final Bundle bundle) {
        bundle.putLong("shopId", Long.valueOf(getLastSegment()));
        return bundle;
    }

    @Override
    protected String getLastSegment() {
        // For "/shops/42/portfolio" the split gives "", "shops", "42", "portfolio", so index 2 is
        // "42". Without a leading slash the pieces move one place left, so index 2 lands on the
        // piece after the id. A path with fewer than three pieces throws
        // ArrayIndexOutOfBoundsException.
        final String[] split = path.split("/");
        return split[2];
    }

    public static ShopPortfolioDeepLinkActionBuilder builder() {
        return new ShopPortfolioDeepLinkActionBuilder();
    }

    @Setter
    @Accessors(chain = true)
    public static class ShopPortfolioDeepLinkActionBuilder {
        private Context context;
        private String path;

        ShopPortfolioDeepLinkActionBuilder() {
        }

        public ShopPortfolioDeepLinkAction build() {
            return new ShopPortfolioDeepLinkAction(context, path);
        }

        public String toString() {
            return "ShopPortfolioDeepLinkAction.ShopPortfolioDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
