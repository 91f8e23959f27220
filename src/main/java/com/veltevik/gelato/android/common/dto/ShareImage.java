package com.veltevik.gelato.android.common.dto;

import lombok.Builder;
import lombok.Getter;

/**
 * The thumbnail sent with a share message.
 */
@Getter
@Builder
public class ShareImage {
    private String url;
    private int width;
    private int height;
}
