/*
 * Deep-link action for the bare app root: it has no target and no listener, so launch only builds
 * the extras bundle, and addExtras adds nothing beyond the base deep-link flag.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

public class AppHomeDeepLinkAction extends BaseDeepLinkAction {

    public AppHomeDeepLinkAction(Context context, String lastSegment) {
        // A null target means BaseDeepLinkAction.launch starts no activity and shows no fragment.
        super(context, lastSegment, null);
    }

    @Override
    protected Bundle addExtras(Bundle bundle) {
        return bundle;
    }

    public static AppHomeDeepLinkActionBuilder builder() {
        return new AppHomeDeepLinkActionBuilder();
    }

    public static class AppHomeDeepLinkActionBuilder {
        private Context context;
        /**
         * Has no setter, so build always passes null as the path.
         */
        private String lastSegment;

        AppHomeDeepLinkActionBuilder() {
        }

        public AppHomeDeepLinkAction.AppHomeDeepLinkActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AppHomeDeepLinkAction build() {
            return new AppHomeDeepLinkAction(context, lastSegment);
        }

        @Override
        public String toString() {
            return "AppHomeDeepLinkAction.AppHomeDeepLinkActionBuilder(context=" + this.context + ", lastSegment=" + this.lastSegment + ")";
        }
    }
}
