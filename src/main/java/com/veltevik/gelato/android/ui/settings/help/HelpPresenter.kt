/*
 * Sends an inquiry to the server off the main thread and reports the outcome to the help fragment
 * on the main thread, where it can touch views.
 */
package com.veltevik.gelato.android.ui.settings.help

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.my.settings.help.dto.InquiryDTO
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class HelpPresenter(private val view: HelpFragment) : HelpContract.Presenter {
    override fun sendInquiry(serviceApi: ServiceApi, inquiryDTO: InquiryDTO) {
        // retry(3L) resubscribes after an error up to three times, so a failing call is tried at
        // most four times before onError runs.
        serviceApi.inquire(inquiryDTO)
            .retry(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseDisposableSingleObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>) {
                    super.onSuccess(response)
                    // 성공했다면 팝업 표시 등
                    if (response.isSuccessful) {
                        view.showSuccessPopup()
                    } else {
                        view.showInquiryError()
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showInquiryError()
                }
            })
    }
}
