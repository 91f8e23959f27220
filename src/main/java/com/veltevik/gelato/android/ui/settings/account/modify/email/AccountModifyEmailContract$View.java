package com.veltevik.gelato.android.ui.settings.account.modify.email;

/**
 * Implemented by the fragment, which hands itself to its presenter and to the layout binding
 * through setContract.
 */
public interface AccountModifyEmailContract$View
{
    void clearEmail();

    void goBack();

    void onEmailAlreadyUsed();

    void onEmailConfirmSent();

    void onError(Throwable throwable);

    void onSubmitRequested();
}
