package com.veltevik.gelato.android.shop.event;

/**
 * Tells which tab, Home or My, a LoadShopEvent refresh belongs to.
 */
public enum LoadShopEventType {
    /**
     * 홈 탭 업체 새로고침 이벤트
     */
    HOME,

    /**
     * My 탭 업체 새로고침 이벤트
     */
    MY
}
