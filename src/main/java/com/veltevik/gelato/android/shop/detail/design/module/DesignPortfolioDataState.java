/*
 * Design data state that starts with one header entry: the constructor runs initData, which adds a
 * Design carrying only CAROUSEL_ID through the inherited addHeader.
 */
package com.veltevik.gelato.android.shop.detail.design.module;

import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.design.module.BaseDataState;

public class DesignPortfolioDataState extends BaseDataState<DesignAbstract> {

    public DesignPortfolioDataState() {
        initData();
    }

    @Override
    protected void initData() {
        Design carouselItem = new Design();
        carouselItem.setId(CAROUSEL_ID);
        addHeader(carouselItem);
    }
}
