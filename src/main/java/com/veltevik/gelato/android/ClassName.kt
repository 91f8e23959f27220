/*
 * Holds the simple class names of twelve fragments as strings, each read from the fragment's Java
 * class object when this object is first accessed, so the values follow any class rename instead
 * of being typed as literal text.
 */
package com.veltevik.gelato.android

import com.veltevik.gelato.android.main.view.WebViewFragment
import com.veltevik.gelato.android.my.view.MyPageFragment
import com.veltevik.gelato.android.shop.ShopFragment
import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment
import com.veltevik.gelato.android.shop.search.view.ShopSearchResultFragment
import com.veltevik.gelato.android.ui.design.DesignFragment
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment
import com.veltevik.gelato.android.ui.search.SearchFragment
import com.veltevik.gelato.android.ui.settings.account.search.SearchPasswordFragment

/**
 * Simple class names of the app's fragments.
 */
object ClassName {

    /**
     * simpleName is the bare class name without its package, for example DesignFragment, so
     * fragments from different packages that share a class name would give equal strings.
     */
    val designFragmentName: String = DesignFragment::class.java.simpleName

    val detailDesignContainerFragmentName: String = DetailDesignContainerFragment::class.java.simpleName

    val shopPortfolioFragmentName: String = ShopPortfolioFragment::class.java.simpleName

    val detailShopFragmentName: String = DetailShopFragment::class.java.simpleName

    val myPageFragmentName: String = MyPageFragment::class.java.simpleName

    val shopFragmentName: String = ShopFragment::class.java.simpleName

    val shopSearchResultFragmentName: String = ShopSearchResultFragment::class.java.simpleName

    val shopRecommendFragmentName: String = ShopRecommendFragment::class.java.simpleName

    val webViewFragmentName: String = WebViewFragment::class.java.simpleName

    val shopMapFragmentName: String = ShopMapFragment::class.java.simpleName

    val searchPasswordFragmentName: String = SearchPasswordFragment::class.java.simpleName

    /**
     * SearchFragment and SearchPasswordFragment come from different packages, but their simple
     * names differ, so their values stay distinct.
     */
    val searchFragmentName: String = SearchFragment::class.java.simpleName

}
