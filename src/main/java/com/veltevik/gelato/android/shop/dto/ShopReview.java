/*
 * Holds one review of a shop as a read-only value: the constructor sets all seven fields at once
 * and only getters are exposed, so a changed review needs a new instance.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

@Keep
public class ShopReview {
    private Integer id;
    private String reviewDate;
    private Integer reviewPoint;
    private String reviewSourceType;
    private String reviewText;
    private Integer shopId;
    private String writerName;

    /**
     * Arguments are stored exactly as given, with no checks, so any field may be null; the point
     * and date are kept without parsing or range limits.
     */
    public ShopReview(Integer id, String reviewDate, Integer reviewPoint, String reviewSourceType, String reviewText, Integer shopId, String writerName) {
        this.id = id;
        this.reviewDate = reviewDate;
        this.reviewPoint = reviewPoint;
        this.reviewSourceType = reviewSourceType;
        this.reviewText = reviewText;
        this.shopId = shopId;
        this.writerName = writerName;
    }

    public Integer getId() {
        return id;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public Integer getReviewPoint() {
        return reviewPoint;
    }

    public String getReviewSourceType() {
        return reviewSourceType;
    }

    public String getReviewText() {
        return reviewText;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getWriterName() {
        return writerName;
    }
}
