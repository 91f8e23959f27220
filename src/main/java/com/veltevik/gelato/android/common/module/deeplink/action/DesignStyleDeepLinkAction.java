/*
 * Opens the search fragment for a design style whose id is the path's last segment, and logs a
 * select_content analytics event each time it launches. The constructor injects analyticsHelper
 * through the app's Dagger component. That has to happen before launch because addExtras uses it.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.GelatoApplication;
import com.veltevik.gelato.android.di.AppComponent;
import com.veltevik.gelato.android.ui.search.SearchFragment;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;

public class DesignStyleDeepLinkAction extends BaseDeepLinkAction {

    /**
     * Package-private so the generated members injector in this package can assign it.
     */
    FirebaseAnalyticsHelper analyticsHelper;

    public DesignStyleDeepLinkAction(Context context, String path) {
        // Each action gets a fresh SearchFragment, whose arguments become the launch extras.
        super(context, path, SearchFragment.Companion.newInstance());

        ((AppComponent) ((GelatoApplication) GelatoApplication.getInstance().getAppContext()).getAppComponent()).inject(this);
    }

    @Override
    protected Bundle addExtras(Bundle extras) {
        // "/design-styles/15" gives 15, which is logged as item id "15" and stored as
        // designStyleId. A segment outside long range throws before anything is logged.
        long styleId = Long.valueOf(getLastSegment());
        logSelectEvent(styleId);
        extras.putString("referer", "MainStory");
        extras.putLong("designStyleId", styleId);
        return extras;
    }

    private void logSelectEvent(long designStyleId) {
        // Category design_style plus the id as a string form the event, and AnalyticsBuilder wraps
        // it for logEvent.
        StandardEvent.Builder builder = new StandardEvent.Builder();
        builder.setItemCategory("design_style");
        builder.setItemId(String.valueOf(designStyleId));

        AnalyticsBuilder analyticsBuilder = new AnalyticsBuilder();
        analyticsBuilder.setEvent(builder.build());
        analyticsHelper.logEvent("select_content", analyticsBuilder.build());
    }

    public static DesignStyleDeepLinkActionBuilder builder() {
        return new DesignStyleDeepLinkActionBuilder();
    }

    public static class DesignStyleDeepLinkActionBuilder {
        private Context context;
        private String path;

        DesignStyleDeepLinkActionBuilder() {
        }

        public DesignStyleDeepLinkAction.DesignStyleDeepLinkActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Must be set, since addExtras parses its last segment.
         */
        public DesignStyleDeepLinkAction.DesignStyleDeepLinkActionBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public DesignStyleDeepLinkAction build() {
            return new DesignStyleDeepLinkAction(context, path);
        }

        @Override
        public String toString() {
            return "DesignStyleDeepLinkAction.DesignStyleDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
