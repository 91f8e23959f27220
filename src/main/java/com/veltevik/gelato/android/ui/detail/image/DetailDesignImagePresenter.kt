/*
 * Reports a screenshot of one design id to the server in the background.
 */
package com.veltevik.gelato.android.ui.detail.image

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class DetailDesignImagePresenter(view: DetailDesignImageActivity) :
    DetailDesignImageContract.Presenter {

    override fun screenCapture(serviceApi: ServiceApi, designId: Long) {
        // retry(3) resubscribes after a failure up to three times, so at most four requests go
        // out. The work runs on the io scheduler, and the observer is called on the main thread.
        serviceApi
            .captureDesignPhoto(designId)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<Void>>() {

            })
    }
}
