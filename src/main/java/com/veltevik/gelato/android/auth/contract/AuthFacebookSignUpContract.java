/*
 * Contract between the Facebook sign-up screen and its presenter. The view takes the consent
 * checkbox and button clicks and shows terms, errors or success; the presenter takes a single
 * call, signUp.
 */
package com.veltevik.gelato.android.auth.contract;

import com.veltevik.gelato.android.auth.dto.SocialAuthRequest;

public interface AuthFacebookSignUpContract {

    public interface Presenter {
        void signUp(SocialAuthRequest request, boolean isMarketingInfringement);
    }

    public interface View {
        void onSmsAgreeCheckBoxClick();

        void onSignUpClick();

        void onEmailAgreeCheckBoxClick();

        void onPushAgreeCheckBoxClick();

        void showSuccess();

        void onPrivacyCheckBoxClick();

        void close();

        void onTotalAgreeToggled();

        void showUseTerms();

        void showFacebookError();

        void finishScreen();

        void showLocationTerms();

        void showUsageAgreementTerms();
    }
}
