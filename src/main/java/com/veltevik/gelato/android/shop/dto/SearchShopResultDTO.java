/*
 * Wraps a search response split into two lists of SearchShop, one named shop and one named
 * bizarea. Setters return this for chaining, and equals, hashCode and toString cover both lists.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SearchShopResultDTO {
    private List<SearchShop> bizarea;
    private List<SearchShop> shop;

    /**
     * Asked of the other object in equals, so both sides must accept each other before the lists
     * are compared.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof SearchShopResultDTO;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchShopResultDTO)) {
            return false;
        }
        SearchShopResultDTO searchShopResultDTO = (SearchShopResultDTO) obj;
        if (!searchShopResultDTO.canEqual(this)) {
            return false;
        }
        List<SearchShop> shop = getShop();
        List<SearchShop> shop2 = searchShopResultDTO.getShop();
        // Lists compare element by element in order through SearchShop.equals; null matches only
        // null, so an empty list and null differ.
        if (shop != null ? !shop.equals(shop2) : shop2 != null) {
            return false;
        }
        List<SearchShop> bizarea = getBizarea();
        List<SearchShop> bizarea2 = searchShopResultDTO.getBizarea();
        if (bizarea != null ? !bizarea.equals(bizarea2) : bizarea2 != null) {
            return false;
        }
        return true;
    }

    public List<SearchShop> getBizarea() {
        return this.bizarea;
    }

    public List<SearchShop> getShop() {
        return this.shop;
    }

    @Override // java.lang.Object
    public int hashCode() {
        List<SearchShop> shop = getShop();
        int hashCode = shop == null ? 43 : shop.hashCode();
        List<SearchShop> bizarea = getBizarea();
        // Nulls count as 43: with both lists null the hash is (43+59)*59+43 = 6061.
        return ((hashCode + 59) * 59) + (bizarea != null ? bizarea.hashCode() : 43);
    }

    public SearchShopResultDTO setBizarea(List<SearchShop> bizarea) {
        this.bizarea = bizarea;
        return this;
    }

    public SearchShopResultDTO setShop(List<SearchShop> shop) {
        this.shop = shop;
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        return "SearchShopResultDTO(shop=" + getShop() + ", bizarea=" + getBizarea() + ")";
    }
}
