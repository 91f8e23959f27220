/*
 * View-only contract for email sign-up: per-item and all-agree checkbox clicks, terms screens, the
 * sign-up click, and exits to Facebook connect or sign-in.
 */
package com.veltevik.gelato.android.auth.contract;

public interface AuthSignUpContract {

    public interface View {
        void closeScreen();

        void onTotalAgreeToggled();

        void showUsageAgreementTerms();

        void showUseTerms();

        void showLocationTerms();

        void onSignUpClick();

        void onNameCheckBoxClick();

        void onTermsCheckBoxClick();

        void onEmailCheckBoxClick();

        void onSmsCheckBoxClick();

        void onAllAgreeCheckBoxClick();

        void goToFacebookConnect();

        void goToSignIn();
    }
}
