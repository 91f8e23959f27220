package com.veltevik.gelato.android.design.dto;

import androidx.annotation.Keep;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * A curated design style; its keyword is run as a design search.
 */
@Keep
@Getter
@Setter
@ToString
@Accessors(chain = true)
public class DesignStyle {
    private String keyword;
}
