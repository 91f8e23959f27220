// Small replacement for the TedPermission library (not served): checks runtime permissions and asks for the missing ones through TedPermissionActivity.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public class TedPermission {

    static TedPermission pending;

    final Context context;
    PermissionListener listener;
    String[] permissions = new String[0];
    String deniedMessage;
    boolean gotoSettingButton;

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setGotoSettingButton(boolean gotoSettingButton) {
        this.gotoSettingButton = gotoSettingButton;
        return this;
    }

    /**
     * With no listener set this stub throws NullPointerException, and with no permissions it
     * reports granted; the TedPermission library rejects both with IllegalArgumentException.
     */
    public void check() {
        if (deniedPermissions().isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        pending = this;
        Intent intent = new Intent(context, TedPermissionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    ArrayList<String> deniedPermissions() {
        ArrayList<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 23) {
            return denied;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
