/*
 * Design home action with no target, so launch only builds the extras and calls the listener,
 * which DeepLinkFactory sets to switch MainActivity to design home.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

public class DesignHomeDeepLinkAction extends BaseDeepLinkAction {

    public DesignHomeDeepLinkAction(Context context, String lastSegment, EventListener listener) {
        super(context, lastSegment, null);
        // Set after super; launch reads the field at call time, so a null listener means launch
        // has no effect beyond building extras.
        eventListener = listener;
    }

    @Override
    protected Bundle addExtras(Bundle extras) {
        return extras;
    }

    public static DesignHomeDeepLinkActionBuilder builder() {
        return new DesignHomeDeepLinkActionBuilder();
    }

    public static class DesignHomeDeepLinkActionBuilder {
        private Context context;
        /**
         * No setter assigns this, so the path passed to the base class is always null; this class
         * never calls getLastSegment, because addExtras returns the bundle unchanged.
         */
        private String lastSegment;
        private EventListener eventListener;

        DesignHomeDeepLinkActionBuilder() {
        }

        public DesignHomeDeepLinkAction.DesignHomeDeepLinkActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public DesignHomeDeepLinkAction.DesignHomeDeepLinkActionBuilder setEventListener(EventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public DesignHomeDeepLinkAction build() {
            return new DesignHomeDeepLinkAction(context, lastSegment, eventListener);
        }

        @Override
        public String toString() {
            return "DesignHomeDeepLinkAction.DesignHomeDeepLinkActionBuilder(context=" + this.context + ", lastSegment=" + this.lastSegment + ", eventListener=" + this.eventListener + ")";
        }
    }
}
