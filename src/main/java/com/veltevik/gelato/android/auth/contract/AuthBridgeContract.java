package com.veltevik.gelato.android.auth.contract;

public interface AuthBridgeContract {

    public interface View {
        void showLoading();

        void onAuthSuccess();

        void onAuthFailure();

        void onLogout();
    }
}
