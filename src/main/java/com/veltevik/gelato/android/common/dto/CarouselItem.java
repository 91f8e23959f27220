package com.veltevik.gelato.android.common.dto;

import androidx.annotation.Keep;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * One banner of a carousel. Items sort by displayOrder; one without an order goes last.
 */
@Keep
@Getter
@Setter
@ToString
@Accessors(chain = true)
public class CarouselItem implements Comparable<CarouselItem> {
    private Long id;
    private Integer displayOrder;
    private CarouselItemType contentType;
    private Long contentId;
    private LegacyImage image;
    private Survey survey;
    private DesignStyle designStyle;

    @Override
    public int compareTo(CarouselItem other) {
        int mine = displayOrder == null ? Integer.MAX_VALUE : displayOrder;
        int theirs = other.displayOrder == null ? Integer.MAX_VALUE : other.displayOrder;
        return Integer.compare(mine, theirs);
    }

    @Keep
    @Getter
    @Setter
    @ToString
    @Accessors(chain = true)
    public static class Survey {
        private String surveyUrl;
        private String title;
    }

    /**
     * The style's search words, sent as the search query when the banner is tapped.
     */
    @Keep
    @Getter
    @Setter
    @ToString
    @Accessors(chain = true)
    public static class DesignStyle {
        private String keywords;
    }
}
