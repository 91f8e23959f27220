/*
 * Declares an empty Presenter and a View to request submit, go back, and report a required current
 * password, success or error.
 */
package com.veltevik.gelato.android.ui.settings.account.modify.password;

public interface ModifyPasswordContract {

    public interface Presenter {
    }

    public interface View {

        void onCurrentPasswordRequired();

        void goBack();

        void onPasswordChangeError(Throwable e);

        void onPasswordChanged();

        public void requestSubmit();
    }
}
