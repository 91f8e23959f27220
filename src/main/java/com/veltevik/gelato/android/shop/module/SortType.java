/*
 * Sort choices for shop lists, each mapped to a server sort string by ShopRequestParamMapper.
 */
package com.veltevik.gelato.android.shop.module;

public enum SortType {
    RECOMMEND, DISTANCE, RELEVANCE, PRICE
}
