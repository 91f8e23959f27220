package com.veltevik.gelato.android.common.dto;

import androidx.annotation.Keep;

/**
 * What a carousel item opens: a survey page, a shop group, or a search by design style.
 */
@Keep
public enum CarouselItemType {
    SURVEY,
    SHOP_GROUP,
    DESIGN_STYLE
}
