package com.veltevik.gelato.android.shop.recommend.contract;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.ShopHomeLoader;

/**
 * Single shared loader paging the shops of one shop group by the RSQL query in its state, as the
 * home loader pages an area's shops; the group has no location query, so nearby pages are its own.
 */
public class ShopGroupLoader extends ShopHomeLoader {

    public static ShopGroupLoader getInstance() {
        return SingletonHelper.instance;
    }

    @Override
    public void loadNearby(BaseLoader.LoaderListener<Shop> listener) {
        load(listener);
    }

    private static class SingletonHelper {
        private static final ShopGroupLoader instance = new ShopGroupLoader();
    }
}
