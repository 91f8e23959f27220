/*
 * Pairs the design page view with its presenter. The view binds a design, with or without a list
 * of popular designs, and receives scrap and unscrap results. The presenter loads or refreshes by
 * id or from a Design, taking the ServiceApi as a parameter each time.
 */
package com.veltevik.gelato.android.ui.detail.fragment

import com.veltevik.gelato.android.api.ServiceApi
import com.veltevik.gelato.android.data.remote.Design

/**
 * One design page: loading the design (with its shop's popular designs), scrap and unscrap.
 */
interface DetailDesignFragmentContract {

    interface View {
        fun getPresenter(): Presenter

        fun bindDesign(design: Design)

        fun bindDesign(design: Design, popularDesignsOfShop: List<Design>)

        fun onScrapSuccess()

        fun onUnscrapSuccess()
    }

    interface Presenter {
        fun refreshDesign(serviceApi: ServiceApi, id: Long)

        fun isLogin(): Boolean

        fun loadData(serviceApi: ServiceApi, id: Long)

        fun refreshDesignDetail(serviceApi: ServiceApi, design: Design?)

        fun loadDesignDetail(serviceApi: ServiceApi, design: Design?)
    }
}
