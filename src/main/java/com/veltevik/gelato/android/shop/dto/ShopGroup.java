/*
 * Holds a shop group's id, category id, name, image and preview image as a mutable data object
 * with chainable setters.
 */
package com.veltevik.gelato.android.shop.dto;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.dto.LegacyImage;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
@Keep
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@Builder
public class ShopGroup {
    private Long id;
    private Integer categoryId;
    private String name;
    private LegacyImage image;
    private LegacyImage previewImage;
}
