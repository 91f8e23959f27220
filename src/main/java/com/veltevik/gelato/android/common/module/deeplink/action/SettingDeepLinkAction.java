/*
 * Creates a deep-link action whose target is a SettingsFragment built with an empty bundle. It
 * adds no extras of its own. The builder's chained setter fills the context, and build() passes it
 * to the constructor along with the path.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.ui.settings.SettingsFragment;

import lombok.Setter;
import lombok.experimental.Accessors;

public class SettingDeepLinkAction extends BaseDeepLinkAction {

    public SettingDeepLinkAction(final Context context, final String path) {
        // The fragment is made as soon as the action is constructed, so each new action creates
        // its own instance.
        super(context, path, SettingsFragment.Companion.newInstance(new Bundle()));
    }

    @Override
    protected Bundle addExtras(final Bundle bundle) {
        return bundle;
    }

    public static SettingDeepLinkActionBuilder builder() {
        return new SettingDeepLinkActionBuilder();
    }

    @Accessors(chain = true)
    public static class SettingDeepLinkActionBuilder {
        @Setter
        private Context context;
        /**
         * This field has no setter and is never assigned, so build() passes null as the path.
         */
        private String path;

        SettingDeepLinkActionBuilder() {
        }

        public SettingDeepLinkAction build() {
            return new SettingDeepLinkAction(context, path);
        }

        public String toString() {
            return "SettingDeepLinkAction.SettingDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
