/*
 * Loads the design filter categories and hands them to FilterActivity, with a loading state shown
 * around the call. The request runs on the io scheduler and is retried up to three times. Its
 * callbacks run on the main thread.
 */
package com.veltevik.gelato.android.ui.filter

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.common.view.LoadingDialog
import com.veltevik.gelato.android.data.remote.DesignFilterCategories
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class FilterPresenter(view: FilterActivity) : FilterContract.Presenter {
    private val activity = view

    override fun getDesignFilterCategories(
        serviceApi: ServiceApi,
        typeKey: String?,
        filterRequest: DesignFilterRequest?,
        isProgress: Boolean
    ) {
        // isProgress adds a LoadingDialog on top of the activity's showLoading indicator.
        // onSuccess and onError both turn the two off again.
        if (isProgress) LoadingDialog.create(activity).show()
        activity.showLoading(true)

        // A null request is replaced by a default DesignFilterRequest. onError runs only after
        // four attempts have failed.
        serviceApi.getDesignFilterCategories(filterRequest ?: DesignFilterRequest())
            .retry(3).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseDisposableSingleObserver<Response<DesignFilterCategories>>() {
                override fun onSuccess(response: Response<DesignFilterCategories>) {
                    super.onSuccess(response)
                    if (isProgress) LoadingDialog.create(activity).dismiss()
                    // An error status or an empty body only hides the loading state, and no
                    // categories are shown.
                    activity.showLoading(false)
                    // Only a successful response with a body shows the categories. The body is
                    // checked for null first, so the !! below cannot throw.
                    if (response.isSuccessful && response.body() != null) {
                        activity.showCategories(response.body()!!)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (isProgress) LoadingDialog.create(activity).dismiss()
                    activity.showLoading(false)
                }
            })
    }
}
