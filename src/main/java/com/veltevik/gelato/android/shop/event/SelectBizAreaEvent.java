/*
 * Wraps a chosen business area in an event object, built through the builder's setBizArea method.
 */
package com.veltevik.gelato.android.shop.event;

import com.veltevik.gelato.android.shop.dto.BizArea;

import lombok.Builder;
import lombok.Getter;

public class SelectBizAreaEvent {
    @Getter
    private BizArea bizArea;

    @Builder(setterPrefix = "set")
    SelectBizAreaEvent(BizArea bizArea) {
        this.bizArea = bizArea;
    }
}
