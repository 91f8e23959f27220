/*
 * Carries the design, which may be null, tied to a screen capture event.
 */
package com.veltevik.gelato.android.design.event

import com.veltevik.gelato.android.data.remote.Design

data class DesignScreenCaptureEvent(
    val design: Design? = null
)
