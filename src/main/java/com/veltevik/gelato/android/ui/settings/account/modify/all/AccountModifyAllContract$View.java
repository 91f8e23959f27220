package com.veltevik.gelato.android.ui.settings.account.modify.all;

/**
 * Implemented by the fragment, which hands itself to its presenter and to the layout binding
 * through setView.
 */
public interface AccountModifyAllContract$View
{
    void onCancel();

    void onEmailAlreadyUsed();

    void onEmailConfirmSent();

    void onError(Throwable throwable);

    void onSubmitRequested();
}
