/*
 * Permission kinds whose ordinals double as permission request codes.
 */
package com.veltevik.gelato.android.common.utils.permission;

import androidx.annotation.Keep;

@Keep
public enum PermissionType {
    GPS,
    CALL,
}
