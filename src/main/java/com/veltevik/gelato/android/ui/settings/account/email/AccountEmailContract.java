/*
 * Declares an email presenter that shows the stored account or confirms an email with an
 * EmailConfirmDTO, and a View that shows an Account or the email-sent notice.
 */
package com.veltevik.gelato.android.ui.settings.account.email;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.auth.dto.EmailConfirmDTO;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.base.BaseView;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;

public interface AccountEmailContract {

    /**
     * Only confirmEmail takes a ServiceApi. showStoredAccount takes no arguments.
     */
    public interface Presenter extends BasePresenter {

      void showStoredAccount();

      void confirmEmail(ServiceApi api, EmailConfirmDTO emailConfirmDTO);
    }

    public interface View extends BaseView<Presenter> {

      void showEmailSent();

      /**
       * Account is the type from the check-in response package, the same one the nickname screen
       * receives.
       */
      void showAccount(Account account);
    }
}
