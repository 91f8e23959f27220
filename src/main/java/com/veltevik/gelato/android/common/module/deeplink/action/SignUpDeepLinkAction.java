/*
 * Creates a deep-link action whose target is the AuthSignUpActivity class rather than a fragment
 * instance. It adds no extras to the bundle, and the builder's chained setter fills only the
 * context.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.auth.view.AuthSignUpActivity;

import lombok.Setter;
import lombok.experimental.Accessors;

public class SignUpDeepLinkAction extends BaseDeepLinkAction {

    public SignUpDeepLinkAction(final Context context, final String path) {
        // Unlike the fragment-based actions, no instance is created here; only the class object is
        // handed on.
        super(context, path, AuthSignUpActivity.class);
    }

    @Override
    protected Bundle addExtras(final Bundle bundle) {
        return bundle;
    }

    public static SignUpDeepLinkActionBuilder builder() {
        return new SignUpDeepLinkActionBuilder();
    }

    @Accessors(chain = true)
    public static class SignUpDeepLinkActionBuilder {
        @Setter
        private Context context;
        /**
         * This field has no setter and is never assigned, so build() passes null as the path.
         */
        private String path;

        SignUpDeepLinkActionBuilder() {
        }

        public SignUpDeepLinkAction build() {
            return new SignUpDeepLinkAction(context, path);
        }

        public String toString() {
            return "SignUpDeepLinkAction.SignUpDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
