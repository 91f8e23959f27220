/*
 * Creates a deep-link action that passes the base class a null target and carries an event
 * listener instead. It adds no extras to the bundle. The builder's chained setters fill the
 * context and the listener, and build() then hands both to the constructor.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import lombok.Setter;
import lombok.experimental.Accessors;

public class ShopHomeDeepLinkAction extends BaseDeepLinkAction {

    public ShopHomeDeepLinkAction(final Context context, final String lastSegment, final BaseDeepLinkAction.EventListener eventListener) {
        // The third argument is null, so no screen is fixed here; the listener is stored on the
        // inherited field only after super returns.
        super(context, lastSegment, null);
        this.eventListener = eventListener;
    }

    @Override
    protected Bundle addExtras(final Bundle bundle) {
        return bundle;
    }

    public static ShopHomeDeepLinkActionBuilder builder() {
        return new ShopHomeDeepLinkActionBuilder();
    }

    @Accessors(chain = true)
    public static class ShopHomeDeepLinkActionBuilder {
        @Setter
        private Context context;
        /**
         * This field has no setter and is never assigned, so build() passes null as lastSegment.
         */
        private String lastSegment;
        @Setter
        private BaseDeepLinkAction.EventListener eventListener;

        ShopHomeDeepLinkActionBuilder() {
        }

        public ShopHomeDeepLinkAction build() {
            return new ShopHomeDeepLinkAction(context, lastSegment, eventListener);
        }

        public String toString() {
            return "ShopHomeDeepLinkAction.ShopHomeDeepLinkActionBuilder(context=" + this.context + ", lastSegment=" + this.lastSegment + ", eventListener=" + this.eventListener + ")";
        }
    }
}
