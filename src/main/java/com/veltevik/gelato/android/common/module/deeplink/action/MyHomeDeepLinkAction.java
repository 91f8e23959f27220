/*
 * Creates a deep-link action that passes the base class a null target and carries an event
 * listener instead. It adds no extras to the bundle. The builder's chained setters fill the
 * context and the listener, and build() then hands them to the constructor.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import lombok.Setter;
import lombok.experimental.Accessors;

public class MyHomeDeepLinkAction extends BaseDeepLinkAction {

    public MyHomeDeepLinkAction(final Context context, final String lastSegment, final BaseDeepLinkAction.EventListener eventListener) {
        // The third argument is null, so no screen is fixed here; the listener goes onto the
        // inherited field once super returns.
        super(context, lastSegment, null);
        this.eventListener = eventListener;
    }

    @Override
    protected Bundle addExtras(final Bundle bundle) {
        return bundle;
    }

    public static MyHomeDeepLinkActionBuilder builder() {
        return new MyHomeDeepLinkActionBuilder();
    }

    @Accessors(chain = true)
    public static class MyHomeDeepLinkActionBuilder {
        @Setter
        private Context context;
        /**
         * This field has no setter and is never assigned, so build() passes null as lastSegment.
         */
        private String lastSegment;
        @Setter
        private BaseDeepLinkAction.EventListener eventListener;

        MyHomeDeepLinkActionBuilder() {
        }

        public MyHomeDeepLinkAction build() {
            return new MyHomeDeepLinkAction(context, lastSegment, eventListener);
        }

        public String toString() {
            return "MyHomeDeepLinkAction.MyHomeDeepLinkActionBuilder(context=" + this.context + ", lastSegment=" + this.lastSegment + ", eventListener=" + this.eventListener + ")";
        }
    }

}
