package com.veltevik.gelato.android.ui.filter

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.data.remote.DesignFilterRequest

/**
 * Design filter screen: the presenter loads the filter categories (with counts for the request).
 */
interface FilterContract {

    interface Presenter {
        fun getDesignFilterCategories(
            serviceApi: ServiceApi,
            typeKey: String?,
            filterRequest: DesignFilterRequest?,
            isProgress: Boolean
        )
    }
}
