package com.veltevik.gelato.android.ui.settings.account.search;

import retrofit2.Response;

public interface SearchPasswordContract {

    /**
     * Empty marker interface; the request method is declared only on SearchPasswordPresenter.
     */
    public interface Presenter {
    }

    /**
     * Callbacks the presenter invokes with the outcome of one password reset request.
     */
    public interface View {

        /**
         * 패스워드 재설정 링크가 성공적으로 요청됬을 때 표시합니다.
         */
        void showResetSuccess();

        /**
         * 패스워드 재설정 요청을 다시 시도합니다.
         */
        void retryResetPassword();

        /**
         * Called for non-2xx responses. Only a 400 status is shown to the user.
         */
        void showResponseError(Response<Void> response);

    }
}
