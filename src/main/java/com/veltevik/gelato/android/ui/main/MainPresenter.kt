/*
 * Backs MainActivity: load counts app launches for logged-in users, attachApi fetches active
 * business-area categories and reports back on the main thread, and refresh clears stored user
 * preferences. MainActivity calls load then attachApi on each start.
 */
package com.veltevik.gelato.android.ui.main

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.shop.dto.BizAreaCategory
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class MainPresenter(private val view: MainActivity) : MainContract.Presenter {
    override fun refresh() {
        AuthManager.clearUserPreferences()
    }

    override fun attachApi(serviceApi: ServiceApi) {
        // Requests active categories with their items, ordered by displayOrder; retry(3)
        // resubscribes up to three times after an error, so at most four attempts are made.
        serviceApi.getBizAreaCategoriesWithItems("isActive==true", null, 0, "displayOrder")
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<List<BizAreaCategory>>>(){
                override fun onSuccess(t: Response<List<BizAreaCategory>>) {
                    super.onSuccess(t)
                    // A non-2xx response is reported as onLoadError with a bare Throwable, so the
                    // activity only hides loading.
                    if (t.isSuccessful){
                        view.onBizAreasLoaded(t)
                    } else {
                        view.onLoadError(Throwable())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onLoadError(e)
                }
            })

    }

    override fun load() {

        // Guests are not counted; each start while logged in adds one.
        if (AuthManager.isLogin()) {
            AuthManager.setAppExecuteCount(AuthManager.getAppExecuteCount() + 1)
        }
    }

}
