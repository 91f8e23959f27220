package com.veltevik.gelato.android.ui.detail.image

import com.veltevik.gelato.android.api.ServiceApi

/**
 * Zoomed design photo: the presenter reports screenshots of it.
 */
interface DetailDesignImageContract {

    interface View

    interface Presenter {
        fun screenCapture(serviceApi: ServiceApi, designId: Long)
    }
}
