package com.veltevik.gelato.android.design.dto;

import androidx.annotation.Keep;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * A keyword tagged on a design; only visible ones are shown as #tags.
 */
@Keep
@Getter
@Setter
@ToString
@Accessors(chain = true)
public class DesignKeyword {
    private String keyword;
    private boolean isVisible;
}
