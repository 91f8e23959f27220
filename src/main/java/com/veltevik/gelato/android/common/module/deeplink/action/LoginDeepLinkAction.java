/*
 * Starts the sign-in activity with only the base isDeepLink extra. The context must be a
 * BaseActivity, because the base class casts it to start the activity for a result.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.auth.view.AuthSignInActivity;

public class LoginDeepLinkAction extends BaseDeepLinkAction {

    public LoginDeepLinkAction(Context context, String path) {
        // Passing the class, not an instance, routes launch to startActivity.
        super(context, path, AuthSignInActivity.class);
    }

    @Override
    protected Bundle addExtras(Bundle extras) {
        return extras;
    }

    public static LoginDeepLinkActionBuilder builder() {
        return new LoginDeepLinkActionBuilder();
    }

    public static class LoginDeepLinkActionBuilder {
        private Context context;
        /**
         * No setter assigns this, so every built action has a null path; addExtras does not read
         * it.
         */
        private String path;

        LoginDeepLinkActionBuilder() {
        }

        public LoginDeepLinkAction.LoginDeepLinkActionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public LoginDeepLinkAction build() {
            return new LoginDeepLinkAction(context, path);
        }

        @Override
        public String toString() {
            return "LoginDeepLinkAction.LoginDeepLinkActionBuilder(context=" + this.context + ", path=" + this.path + ")";
        }
    }
}
