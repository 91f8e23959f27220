/*
 * Adapts a Shop into a map clustering item, so the clustering library reads the shop's position.
 */
package com.veltevik.gelato.android.common.module.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.veltevik.gelato.android.shop.dto.Shop

class ShopClusterItem(val shop: Shop): ClusterItem {
    override fun getPosition(): LatLng {
        // A missing latitude or longitude becomes 0.0.
        return LatLng(shop.latitude ?: 0.0,shop.longitude ?: 0.0)
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }


}
