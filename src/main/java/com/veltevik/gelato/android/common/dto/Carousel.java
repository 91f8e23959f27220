package com.veltevik.gelato.android.common.dto;

import androidx.annotation.Keep;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The carousel currently active in one screen area; its items are fetched separately by id.
 */
@Keep
@Getter
@Setter
@ToString
@Accessors(chain = true)
public class Carousel {
    private Long id;
    private Long rollingMillis;
}
