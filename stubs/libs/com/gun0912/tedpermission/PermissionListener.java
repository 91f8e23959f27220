// Small replacement for the TedPermission library (not served): the callback told whether the asked permissions were granted.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
