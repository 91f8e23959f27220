/*
 * Loads the list of designs for a design detail screen from one of two sources and reports the
 * results to the view. loadDesignsByCategory picks a loader from the simple class name of the
 * screen the user came from. loadDesigns then uses that loader if one was chosen; otherwise it
 * calls the API, either with paging values kept in SharedPreferences or with a filter request from
 * the caller. API calls run on the io scheduler and deliver on the main thread.
 */
package com.veltevik.gelato.android.ui.detail.activity

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.module.BaseLoader
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader
import com.veltevik.gelato.android.data.local.DesignPref
import com.veltevik.gelato.android.data.local.SharedPreferenceManager
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.Designs
import com.veltevik.gelato.android.my.module.MyDesignLoader
import com.veltevik.gelato.android.my.view.MyPageFragment
import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment
import com.veltevik.gelato.android.shop.module.DesignPortfolioLoaderFactory
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class DetailDesignContainerPresenter(private val view: DetailDesignContainerContract.View) :
    DetailDesignContainerContract.Presenter {
    /**
     * Null until loadDesignsByCategory sets it; while it is null, loadDesigns goes to the API
     * instead.
     */
    private var loader: BaseLoader<Design>? = null

    /**
     * The observer overrides nothing, so the result never reaches the view. A null designId sends
     * no request.
     */
    override fun screenCapture(serviceApi: ServiceApi, design: Design) {
        design.designId?.let {
            // retry(3L) resubscribes up to three times after an error, so one capture can reach
            // the server up to four times. Non-2xx HTTP codes arrive as a Response and are not
            // retried.
            serviceApi.captureDesign(it.toLong())
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseDisposableSingleObserver<Response<Void>>() {})
        }
    }

    /**
     * Must run before loadDesigns for a loader to be used. Any other caller name sets the loader
     * back to null, so a later loadDesigns goes to the API.
     */
    override fun loadDesignsByCategory(preFragment: String) {
        loader = when (preFragment) {
            ShopPortfolioFragment::class.java.simpleName -> {
                DesignPortfolioLoaderFactory.getInstance().getLatest() as BaseLoader<Design>?
            }
            MyPageFragment::class.java.simpleName -> {
                MyDesignLoader.getInstance()
            }
            else -> null
        }
    }


    override fun loadDesigns(
        serviceApi: ServiceApi,
        sharedPreferenceManager: SharedPreferenceManager,
        useRequest: Boolean,
        request: DesignFilterRequest?
    ) {
        // The loader check takes precedence over useRequest: once a loader is set, both API paths
        // are skipped.
        if (loader == null) {
            if (!useRequest) {
                // This path needs a stored preference with a non-null initialPage; otherwise !!
                // throws before the request is built.
                val designPref = sharedPreferenceManager.getDesignPref()

                serviceApi.getDesigns(
                    designPref?.initialPage!!,
                    designPref.nextPage,
                    designPref.nextDate,
                    false
                )
                    .retry(3L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : BaseDisposableSingleObserver<Response<Designs>>() {
                        override fun onSuccess(designs: Response<Designs>) {
                            super.onSuccess(designs)
                            if (designs.isSuccessful) {
                                // The response's initialPage, nextPage and nextDate are saved, so
                                // the next call on this path sends these values instead of the
                                // ones read above.
                                val designPref = DesignPref(
                                    designs.body()!!.initialPage,
                                    designs.body()!!.nextPage,
                                    designs.body()!!.nextDate
                                )
                                sharedPreferenceManager.saveDesignPref(designPref)
                                view.showDesigns(
                                    designs.body()!!.designs,
                                    designs.body()!!.total
                                )
                            } else {
                                // A non-2xx response is reported as a bare Throwable that carries
                                // no message or HTTP code.
                                view.showError(Throwable())
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view.showError(e)
                        }
                    })
            } else {
                // With a null request nothing is sent and the view gets no callback.
                request?.let { designFilterRequest ->
                    serviceApi.getDesigns(designFilterRequest)
                        .retry(3L)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : BaseDisposableSingleObserver<Response<Designs>>() {
                            override fun onSuccess(designs: Response<Designs>) {
                                super.onSuccess(designs)
                                if (designs.isSuccessful) {
                                    // The next cursor is stored only after a successful
                                    // response.
                                    designs.body()!!.nextCursor?.let {
                                        view.setNextCursor(it)
                                    }
                                    view.showDesigns(
                                        designs.body()!!.designs,
                                        designs.body()!!.total
                                    )
                                } else {
                                    view.showError(Throwable())
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                view.showError(e)
                            }
                        })
                }
            }
        } else {
            loadFromLoader()
        }
    }

    /**
     * The total count comes from the response headers through GelatoHeaderParser rather than from
     * a body field, and the view receives the raw Response.
     */
    private fun loadFromLoader() {
        loader?.load(object : BaseLoader.LoaderListener<Design> {
            override fun onSuccess(response: Response<List<Design>>) {
                val header: GelatoHeader = GelatoHeaderParser.parse(response.headers())
                view.showDesignResponse(response, header.getTotalCount())

            }

            override fun onError(throwable: Throwable) {
                view.showError(throwable)
            }
        })
    }
}
