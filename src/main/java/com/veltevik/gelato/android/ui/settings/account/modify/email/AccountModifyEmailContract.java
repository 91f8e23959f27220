/*
 * Declares an empty Presenter and a View to clear the email, go back, submit, and report
 * email-in-use, confirm-sent or errors.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.email;

public interface AccountModifyEmailContract {

    public interface Presenter
    {
    }

    public interface View
    {
        void clearEmail();

        void goBack();

        void onEmailAlreadyUsed();

        void onEmailConfirmSent();

        void onError(Throwable throwable);

        void onSubmitRequested();
    }
}
