package com.veltevik.gelato.android.auth.contract;

public interface AuthSignUpContract {

    public interface View {
        void closeScreen();

        void onTotalAgreeToggled();

        void showUsageAgreementTerms();

        void showUseTerms();

        void showLocationTerms();

        void onSignUpClick();

        void onSignUpLoading();

        void onSignUpStart();

        void onSignUpNoop();

        void onSignUpReset();

        void onSignUpHidden();

        void goToFacebookConnect();

        void goToSignIn();
    }
}
