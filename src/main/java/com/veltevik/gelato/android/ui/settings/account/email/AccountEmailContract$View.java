package com.veltevik.gelato.android.ui.settings.account.email;

import com.veltevik.gelato.android.base.BaseView;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;

/**
 * The view reports email dispatch and account data back to the screen.
 */
public interface AccountEmailContract$View extends BaseView<AccountEmailContract$Presenter> {

  void showEmailSent();

  void showAccount(Account account);
}
