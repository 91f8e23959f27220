/*
 * The view holds a settable reference to its presenter. The presenter answers with design lists, a
 * full response with its count, the cursor for the next page, or an error.
 */
package com.veltevik.gelato.android.ui.detail.activity

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.data.local.SharedPreferenceManager
import com.veltevik.gelato.android.data.remote.Design
import com.veltevik.gelato.android.data.remote.DesignFilterRequest
import com.veltevik.gelato.android.data.remote.SimpleDesign
import retrofit2.Response

/**
 * Design detail pager: the presenter pages designs from the feed, a filter request or a category
 * loader, and reports screenshots.
 */
interface DetailDesignContainerContract {

    interface View {
        var presenter: Presenter

        fun showDesigns(simpleDesigns: List<SimpleDesign>, totalCount: Long)

        /**
         * The whole Retrofit response is passed, so the view can check its status itself;
         * totalCount comes separately.
         */
        fun showDesignResponse(response: Response<List<Design>>, totalCount: Long)

        fun setNextCursor(cursor: String)

        fun showError(throwable: Throwable)
    }

    interface Presenter {
        fun screenCapture(serviceApi: ServiceApi, design: Design)

        fun loadDesignsByCategory(preFragment: String)

        fun loadDesigns(
            serviceApi: ServiceApi,
            sharedPreferenceManager: SharedPreferenceManager,
            useRequest: Boolean,
            request: DesignFilterRequest?
        )
    }
}
