/*
 * View-only contract: the sign-in click, close, and exits to password search, Facebook and
 * sign-up.
 */
package com.veltevik.gelato.android.auth.contract;

public interface AuthSignInContract {

    public interface View {
        void close();

        void onSignInClick();

        void openPasswordSearch();

        void openFacebookConnect();

        void openSignUp();
    }
}
