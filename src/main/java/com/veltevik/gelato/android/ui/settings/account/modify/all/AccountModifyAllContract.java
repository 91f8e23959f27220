/*
 * Declares an empty Presenter and a View for cancel, submit, email-in-use and confirm-sent
 * results, and errors.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.all;

public interface AccountModifyAllContract {

    public interface Presenter
    {
    }

    public interface View
    {
        void onCancel();

        void onEmailAlreadyUsed();

        void onEmailConfirmSent();

        void onError(Throwable throwable);

        void onSubmitRequested();
    }
}
