package com.veltevik.gelato.android.auth.contract;

import com.veltevik.gelato.android.auth.dto.SocialAuthRequest;

public interface AuthFacebookSignUpContract {

    public interface Presenter {
        void signUp(SocialAuthRequest request, boolean isMarketingInfringement);
    }

    public interface View {
        void showPasswordInvalid();

        void showNetworkError();

        void showNameInvalid();

        void showPhoneInvalid();

        void showSuccess();

        void hideLoading();

        void showLoading();

        void showSignUpError();

        void showEmailInvalid();

        void showFacebookError();

        void finishScreen();

        void showConsentDialog();

        void dismissDialog();
    }
}
