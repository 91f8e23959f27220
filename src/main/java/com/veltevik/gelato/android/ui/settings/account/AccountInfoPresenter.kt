/*
 * Fetches the account for AccountInfoFragment and hands the result back to it on the main thread.
 * It also saves the account through AuthManager before the fragment draws it. Logout goes through
 * AuthManager, and a completed logout makes the fragment post its bus event. The password-row tap
 * is resolved from AuthManager's password flag.
 */
package com.veltevik.gelato.android.ui.settings.account

import android.content.Context

import com.facebook.FacebookSdk
import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.dto.checkin.response.Account
import com.veltevik.gelato.android.common.module.MethodProcessor
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class AccountInfoPresenter(private val view: AccountInfoFragment) :
        AccountInfoContract.Presenter {

    override fun attachApi(serviceApi: ServiceApi) {
        // After a failure, retry(3L) subscribes again up to three more times, so up to four
        // requests are made. The request runs on the io scheduler, and the result is delivered on
        // the main thread, where showAccount touches views.
        serviceApi.account()
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseDisposableSingleObserver<Response<Account>>() {
                    override fun onSuccess(response: Response<Account>) {
                        super.onSuccess(response)
                        // A response outside the success range is ignored here, so the screen
                        // keeps whatever it showed before.
                        if (response.isSuccessful) {
                            response.body().apply {
                                // The account is saved before showAccount draws it.
                                AuthManager.saveAccount(this)
                                this@AccountInfoPresenter.view.showAccount(this!!)
                            }
                        }
                    }
                })
    }

    override fun bindContext(context: Context) {
        // Passes the application context from FacebookSdk rather than the context argument. Only
        // execute reacts, and it has the fragment post GelatoLogoutEvent, while cancel does
        // nothing.
        AuthManager.logoutAndNotify(FacebookSdk.getApplicationContext(), object : MethodProcessor {
            override fun cancel() {
                //NOTE Do nothing.
            }

            override fun execute() {
                this@AccountInfoPresenter.view.postLogoutEvent()
            }

        })
    }

    override fun refresh() {
        // The fragment chooses the screen from this flag together with its stored account's email
        // status.
        view.openPasswordScreen(AuthManager.isPasswordConfirmed())
    }
}
