package com.veltevik.gelato.android.ui.settings.account.email;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.auth.dto.EmailConfirmDTO;
import com.veltevik.gelato.android.base.BasePresenter;

/**
 * Only confirmEmail takes a ServiceApi. sendConfirmEmail takes no arguments.
 */
public interface AccountEmailContract$Presenter extends BasePresenter {

  void sendConfirmEmail();

  void confirmEmail(ServiceApi api, EmailConfirmDTO emailConfirmDTO);
}
