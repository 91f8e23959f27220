/*
 * Exposes an id string and a BaseImage for any implementing type.
 */
package com.veltevik.gelato.android.data.remote;

import com.veltevik.gelato.android.common.dto.BaseImage;

public interface DesignAbstract {
	String getId();

	BaseImage getImage();
}
