package com.veltevik.gelato.android.common.dto;

/**
 * An image of any API shape, seen as its URL and pixel size (null when unknown).
 */
public interface BaseImage {
    String getImageUrl();

    Integer getImageWidth();

    Integer getImageHeight();
}
