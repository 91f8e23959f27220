/*
 * Classifies a shop for analytics, and each class maps to a short tracking code string.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

@Keep
public enum ShopTypeForAnalytics {
    /**
     * 업체 없음
     */
    WITHOUT_SHOP,

    /**
     * 영업 종료
     */
    CLOSED,

    /**
     * 인플루언서 업체
     */
    INFLUENCER,

    /**
     * 일반 업체
     */
    PARTNER,

    /**
     * 일반 업체와 이벤트 타입을 가진 업체
     */
    PARTNER_WITH_EVENT;

    /**
     * The default branch returns the same code as WITHOUT_SHOP, although every current constant
     * already has its own case.
     */
    public String toTrackingCode() {
        switch(this) {
            case WITHOUT_SHOP:
                return "PTT";
            case PARTNER:
                return "PTN";
            case INFLUENCER:
                return "IFL";
            case CLOSED:
                return "CLSD";
            case PARTNER_WITH_EVENT:
                return "EVT";
            default:
                return "PTT";
        }
    }
}
