/*
 * Carries a shop search request: the sort type and shop load type are passed to the parent request
 * model, and this class adds the search keyword, with a Lombok builder whose setters take a "set"
 * prefix.
 */
package com.veltevik.gelato.android.shop.search.viewmodel;

import com.veltevik.gelato.android.shop.ShopLoadType;
import com.veltevik.gelato.android.shop.module.SortType;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestViewModel;

import lombok.Builder;
import lombok.Getter;

@Getter
public class ShopRequestBySearchKeywordViewModel extends ShopRequestViewModel {
    private String keyword;

    @Builder(setterPrefix = "set")
    public ShopRequestBySearchKeywordViewModel(SortType sortType, ShopLoadType shopLoadType, String keyword) {
        super(sortType, shopLoadType);
        this.keyword = keyword;
    }
}
