package com.veltevik.gelato.android.ui.settings.account.modify.password;

/**
 * Implemented by ModifyPasswordFragment, which binds itself to its layout as the contract view.
 */
public interface ModifyPasswordContract$View {

    void onCurrentPasswordRequired();

    void goBack();

    void onPasswordChangeError(Throwable e);

    void onPasswordChanged();

    public void requestSubmit();
}
