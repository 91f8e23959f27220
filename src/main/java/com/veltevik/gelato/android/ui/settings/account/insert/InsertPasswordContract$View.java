package com.veltevik.gelato.android.ui.settings.account.insert;

/**
 * Callbacks the presenter uses to report the result of a password change.
 */
public interface InsertPasswordContract$View {
  void showError(Throwable throwable);

  void showPasswordChangedPopup();

  void goBack();

  void onSubmit();
}
