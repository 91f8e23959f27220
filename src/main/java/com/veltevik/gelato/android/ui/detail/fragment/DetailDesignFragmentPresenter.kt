/*
 * Drives the design detail fragment. It fetches a design together with the popular designs for the
 * same id, refetches a single design, and sends scrap and unscrap requests, binding the results to
 * DetailDesignFragment on the main thread. Each request retries up to three times after errors.
 * Non-2xx responses leave the view untouched in every callback shown here.
 */
package com.veltevik.gelato.android.ui.detail.fragment

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.auth.AuthManager
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class DetailDesignFragmentPresenter(private val view: DetailDesignFragment) :
    DetailDesignFragmentContract.Presenter {


    private fun requestDesign(api: ServiceApi, id: Long): Single<Response<Design>> {
        return api.getDesign(id)
    }

    private fun requestPopularDesigns(api: ServiceApi, id: Long): Single<Response<List<Design>>> {
        return api.getPopularDesignsOfShop(id)
    }

    /**
     * Rebinds through the one-argument bindDesign. A non-2xx response changes nothing.
     */
    override fun refreshDesign(serviceApi: ServiceApi, id: Long) {
        requestDesign(serviceApi, id)
            .retry(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<Design>>() {
                override fun onSuccess(design: Response<Design>) {
                    super.onSuccess(design)
                    if (design.isSuccessful) {
                        view.bindDesign(design.body()!!)
                    }
                }
            })
    }


    /**
     * Scrapping is offered only to logged-in users.
     */
    override fun isLogin(): Boolean {
        return AuthManager.isLogin()
    }

    override fun loadData(serviceApi: ServiceApi, id: Long) {
        // Each request has its own subscribeOn(io), so the two run concurrently. zip emits only
        // after both finish, and an error in either one fails the pair; retry then resubscribes
        // and sends both requests again.
        Single.zip(
            requestDesign(serviceApi, id)
                .subscribeOn(Schedulers.io()),
            requestPopularDesigns(serviceApi, id)
                .subscribeOn(Schedulers.io()),
            BiFunction { response: Response<Design>, designs: Response<List<Design>> ->
                Pair(response, designs)
            }
        ).retry(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseDisposableSingleObserver<Pair<Response<Design>, Response<List<Design>>>>() {
                override fun onSuccess(responses: Pair<Response<Design>, Response<List<Design>>>) {
                    // Binding needs both responses to be successful. If either has a non-2xx code,
                    // nothing is bound, even when the other succeeded.
                    if (responses.first.isSuccessful && responses.second.isSuccessful) {
                        view.bindDesign(responses.first.body()!!, responses.second.body()!!)
                    }
                }
            })
    }

    /**
     * Sends the scrap request for the design and calls onScrapSuccess on a 2xx response. A null
     * design or designId sends nothing.
     */
    override fun refreshDesignDetail(serviceApi: ServiceApi, design: Design?) {
        design?.designId?.let {
            serviceApi.scrapDesign(it)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseDisposableSingleObserver<Response<Void>>() {
                    override fun onSuccess(designDetail: Response<Void>) {
                        super.onSuccess(designDetail)
                        if (designDetail.isSuccessful) {
                            view.onScrapSuccess()
                        }
                    }
                })
        }
    }


    /**
     * Sends the unscrap request and calls onUnscrapSuccess on a 2xx response. A null design or
     * designId sends nothing.
     */
    override fun loadDesignDetail(serviceApi: ServiceApi, design: Design?) {
        design?.designId?.let {
            serviceApi.unscrapDesign(it)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseDisposableSingleObserver<Response<Void>>() {
                    override fun onSuccess(response: Response<Void>) {
                        super.onSuccess(response)
                        if (response.isSuccessful) {
                            view.onUnscrapSuccess()
                        }
                    }
                })
        }
    }
}
