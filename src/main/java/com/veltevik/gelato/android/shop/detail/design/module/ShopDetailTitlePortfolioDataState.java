/*
 * Holds one shared, initially empty design data state. getInstance returns the instance kept in
 * the nested SingletonHelper, which the JVM creates once, on the first getInstance call; initData
 * adds nothing.
 */
package com.veltevik.gelato.android.shop.detail.design.module;

import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.design.module.BaseDataState;

public class ShopDetailTitlePortfolioDataState extends BaseDataState<DesignAbstract> {

    public static ShopDetailTitlePortfolioDataState getInstance() {
        return ShopDetailTitlePortfolioDataState.SingletonHelper.instance;
    }

    ShopDetailTitlePortfolioDataState() {
        initData();
    }

    @Override
    protected void initData() {
    }


    private static class SingletonHelper {
        private static final ShopDetailTitlePortfolioDataState instance = new ShopDetailTitlePortfolioDataState();
    }
}
