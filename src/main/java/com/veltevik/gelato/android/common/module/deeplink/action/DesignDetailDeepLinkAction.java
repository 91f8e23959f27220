/*
 * Shows the design detail fragment for the id in the path's last segment.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;

public class DesignDetailDeepLinkAction extends BaseDeepLinkAction {

    public DesignDetailDeepLinkAction(Context context, String path) {
        // The fragment is created here with an empty Bundle; showFragment later replaces its
        // arguments with the launch extras.
        super(context, path, DetailDesignContainerFragment.Companion.newInstance(new Bundle()));
    }

    @Override
    protected Bundle addExtras(Bundle extras) {
        // "/designs/42" puts 42 under designId. The pattern only ensures digits, so a number
        // beyond long range throws NumberFormatException during launch.
        extras.putLong("designId", Long.valueOf(getLastSegment()));
        return extras;
    }

    public static DesignDetailDeepLinkActionBuilder builder() {
        return new DesignDetailDeepLinkActionBuilder();
    }

    public static class DesignDetailDeepLinkActionBuilder {
        private Context context;
        private String path;

        DesignDetailDeepLinkActionBuilder() {
        }

        public DesignDetailDeepLinkAction.DesignDetailDeepLinkActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Must be set, since getLastSegment splits this path on launch.
         */
        public DesignDetailDeepLinkAction.DesignDetailDeepLinkActionBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Unset fields reach the constructor as null.
         */
        public DesignDetailDeepLinkAction build() {
            return new DesignDetailDeepLinkAction(context, path);
        }

        @Override
        public String toString() {
            return "DesignDetailDeepLinkAction.DesignDetailDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
