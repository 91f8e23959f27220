/*
 * Supplies the settings screen with the company terms and the login state. loadSettings requests
 * the "COMPANY" info on an IO thread, delivers it on the main thread, and passes a successful body
 * to the fragment's showTerms. isEnabled reports whether a user is logged in, and the fragment
 * uses it to show or hide the account section.
 */
package com.veltevik.gelato.android.ui.settings

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.data.remote.TermsRevision
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class SettingsPresenter(private val view: SettingsFragment): SettingsContract.Presenter
{
    override fun loadSettings(serviceApi: ServiceApi) {

        serviceApi.getCompanyInfo("COMPANY")
            .retry(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<TermsRevision>>() {
                override fun onSuccess(it: Response<TermsRevision>) {
                    super.onSuccess(it)
                    if (it.isSuccessful) {
                        // Only 2xx responses reach the view. The body is asserted non-null, and
                        // showTerms drops an answer whose page has gone.
                        view.showTerms(it.body()!!)
                    }
                }
            })
    }

    override fun isEnabled(): Boolean
    {
        // The fragment reads this on every onResume, so it reflects the current login state each
        // time.
        return AuthManager.isLogin()
    }
}
