/*
 * Checks two shop-screen rules under Robolectric: how ShopRequestParamMapper turns a business-area
 * view model into an RSQL filter and a sort string, and which distance choices LocationUtils
 * offers for each location type. The location checks rely on state that LocationUtils keeps
 * between calls, so they must run in the order written.
 */
package com.veltevik.gelato.android.shop;

import static org.junit.Assert.assertEquals;

import com.veltevik.gelato.android.shop.module.SortType;
import com.veltevik.gelato.android.shop.module.ShopRequestParam;
import com.veltevik.gelato.android.shop.module.ShopRequestParamMapper;
import com.veltevik.gelato.android.shop.utils.LocationUtils;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestByBizAreaViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the shop screens rest on: the list request mapping and the distance choices. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    @Test
    public void areaRequestMapsToRsqlAndSort() {
        ShopRequestParam area = ShopRequestParamMapper.toBizAreaParam(ShopRequestByBizAreaViewModel.newBuilder()
                .shopLoadType(ShopLoadType.BIZ_AREA).bizAreaId(12L).sortType(SortType.PRICE).build());
        assertEquals("isActive==true;bizAreas.id==12", area.getRsql());
        assertEquals("titlePrice", area.getSort());
        // With the area id -999 the mapper leaves out the area clause and keeps only the active
        // filter. RECOMMEND sorts by recommendation count, descending.
        ShopRequestParam none = ShopRequestParamMapper.toBizAreaParam(ShopRequestByBizAreaViewModel.newBuilder()
                .shopLoadType(ShopLoadType.BIZ_AREA).bizAreaId(-999L).sortType(SortType.RECOMMEND).build());
        assertEquals("isActive==true", none.getRsql());
        assertEquals("recommendationCount,desc", none.getSort());
    }

    @Test
    public void distanceChoicesDependOnSeoul() {
        // The type set here is held between calls, so each getCurrentDistance and getDistance
        // result below depends on the latest setLocationType.
        LocationUtils.setLocationType(LocationUtils.LocationType.SEOUL);
        assertEquals("1.5km", LocationUtils.getCurrentDistance().getDisplayName());
        assertEquals("500m", LocationUtils.getDistance(0).getDisplayName());
        // Outside Seoul the same calls give larger distances: 3km by default and 30km at index 3.
        // The test leaves the type as NOT_SEOUL when it ends.
        LocationUtils.setLocationType(LocationUtils.LocationType.NOT_SEOUL);
        assertEquals("3km", LocationUtils.getCurrentDistance().getDisplayName());
        assertEquals("30km", LocationUtils.getDistance(3).getDisplayName());
    }
}
