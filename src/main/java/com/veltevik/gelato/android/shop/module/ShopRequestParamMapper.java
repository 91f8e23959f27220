/*
 * Turns shop screen view models into request parameter objects: a location one built from an
 * address, a distance and a sort, and filter-plus-sort ones for business-area and keyword
 * searches. All three share getSortValue for the sort string.
 */
package com.veltevik.gelato.android.shop.module;

import com.veltevik.gelato.android.shop.ShopFragment;
import com.veltevik.gelato.android.shop.search.viewmodel.ShopRequestBySearchKeywordViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestByBizAreaViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestViewModel;

public class ShopRequestParamMapper {
    public static ShopRequestByLocationParam toLocationParam(ShopFragment.ShopRequestByLocationViewModel vm) {
        ShopRequestByLocationParam.ShopRequestByLocationParamBuilder builder = ShopRequestByLocationParam.newBuilder();

        // getAddress() is read twice, so a null address throws NullPointerException here.
        builder.setLatitude(vm.getAddress().getLatitude());
        builder.setLongitude(vm.getAddress().getLongitude());
        builder.setDistance(vm.getDistance());
        builder.setSort(getSortValue(vm));

        return builder.build();
    }

    public static ShopRequestParam toBizAreaParam(ShopRequestByBizAreaViewModel vm) {
        ShopRequestParam.ShopRequestParamBuilder builder = ShopRequestParam.newBuilder();
        builder.setRsql(buildBizAreaQuery(vm));
        builder.setSort(getSortValue(vm));

        return builder.build();
    }

    private static String getSortValue(ShopRequestViewModel vm) {
        // RELEVANCE gives an empty sort, PRICE and DISTANCE give field names, and RECOMMEND falls
        // to the default descending recommendation count; a null sort type throws
        // NullPointerException from the switch.
        switch (vm.getSortType()) {
            case RELEVANCE:
                return "";
            case PRICE:
                return "titlePrice";
            case DISTANCE:
                return "distance";
            default:
                return "recommendationCount,desc";
        }
    }

    private static String buildBizAreaQuery(ShopRequestByBizAreaViewModel vm) {
        StringBuilder buffer = new StringBuilder();

        long bizAreaId = vm.getBizAreaId();
        buffer.append("isActive==true");

        // Example: id 12 gives "isActive==true;bizAreas.id==12", while 0 or below leaves only the
        // active filter.
        if (bizAreaId > 0) {
            buffer.append(";bizAreas.id==" + bizAreaId);
        }

        return buffer.toString();
    }

    public static ShopRequestParam toKeywordParam(ShopRequestBySearchKeywordViewModel vm) {
        ShopRequestParam.ShopRequestParamBuilder builder = ShopRequestParam.newBuilder();
        // The keyword goes in as the rsql value unchanged, with no escaping and no field prefix.
        builder.setRsql(vm.getKeyword());
        builder.setSort(getSortValue(vm));

        return builder.build();
    }

}
