/*
 * Feeds the email page from locally stored auth data and sends the confirmation-mail request.
 * showStoredAccount builds an Account from AuthManager and returns it to the view at once, with no
 * network call. confirmEmail sends the request off the main thread and, on a successful HTTP
 * response, tells the view that the mail was sent.
 */
package com.veltevik.gelato.android.ui.settings.account.email

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.auth.dto.EmailConfirmDTO
import com.veltevik.gelato.android.common.dto.checkin.response.Account
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AccountEmailPresenter(private val view: AccountEmailContract.View) : AccountEmailContract.Presenter {
    override fun showStoredAccount() {
        // Only the email, first name and confirm status are set; the rest keep their defaults
        val account = Account(
                        AuthManager.getEmail(),
                        AuthManager.getFirstName(),
                        emailConfirmStatus = AuthManager.getEmailConfirmStatus())

        view.showAccount(account)
    }

    override fun confirmEmail(serviceApi: ServiceApi, emailConfirmDTO: EmailConfirmDTO) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the view can touch widgets. retry(3) resubscribes up to three more times after an error,
        // so one tap can send up to four requests.
        RestfulAdapter.getInstance().serviceApi
                .accountEmailConfirm(emailConfirmDTO)
                .retry(3).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseDisposableSingleObserver<Response<Void>>() {
                    override fun onSuccess(response: Response<Void>) {
                        super.onSuccess(response)

                        // A non-2xx response still arrives in onSuccess but shows nothing to the
                        // user.
                        if (response.isSuccessful) {
                            view.showEmailSent()
                        }
                    }
                })
    }
}
