/*
 * View-only contract: close, or open sign-in, Facebook connect or sign-up.
 */
package com.veltevik.gelato.android.auth.contract;

public interface AuthBridgeContract {

    public interface View {
        void close();

        void openSignIn();

        void openFacebookConnect();

        void openSignUp();
    }
}
