package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Setters return this so they chain. For the boolean isHighlightedType, Lombok generates
 * isHighlightedType() and setHighlightedType(), not isIsHighlightedType().
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
@Keep
public class ShopEventType {

    /**
     * 업체 업체 이벤트 타입과 연관된 업체카드 타입 정보
     */
    private CardType cardType;

    /**
     * 업체 이벤트 타입을 설명
     */
    private String defaultEventDescription;

    /**
     * 업체 이벤트 타입 노출 순서
     */
    private int displayOrder;

    /**
     * 아이디
     */
    private long id;

    /**
     * 업체 이벤트 타입 하이라이트 여부
     */
    private boolean isHighlightedType;

    /**
     * 전시 여부
     */
    private boolean canDisplayEventType;

    /**
     * 업체 이벤트 타입의 이름
     */
    private String name;
}
