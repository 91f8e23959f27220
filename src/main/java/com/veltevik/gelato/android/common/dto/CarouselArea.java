package com.veltevik.gelato.android.common.dto;

import androidx.annotation.Keep;

/**
 * Screen area a carousel belongs to.
 */
@Keep
public enum CarouselArea {
    DESIGN_HOME,
    SHOP_HOME
}
