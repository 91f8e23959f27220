package com.veltevik.gelato.android.auth.contract;

public interface AuthSignInContract {

    public interface View {
        void showLoading();

        void hideLoading();

        void showSignInError();

        void navigateToMain();

        void showForgotPassword();
    }
}
