/*
 * Declares an empty Presenter and a View for errors, the password-changed popup, going back and
 * submit.
 */
package com.veltevik.gelato.android.ui.settings.account.insert;

public interface InsertPasswordContract {

    public interface Presenter {
    }

    public interface View {
      void showError(Throwable throwable);

      void showPasswordChangedPopup();

      void goBack();

      void onSubmit();
    }
}
