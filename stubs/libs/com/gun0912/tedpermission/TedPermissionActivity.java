// Small replacement for the TedPermission library (not served): transparent helper Activity that asks for the pending permissions and reports the answer.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.List;

public class TedPermissionActivity extends Activity {

    private static final int REQUEST_CODE = 10;

    private TedPermission request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = TedPermission.pending;
        if (request == null) {
            finish();
        } else if (savedInstanceState == null) {
            requestPermissions(request.permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = request.deniedPermissions();
        if (denied.isEmpty() || (request.deniedMessage == null && !request.gotoSettingButton)) {
            report(denied);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setMessage(request.deniedMessage != null ? request.deniedMessage : "권한이 거부되었습니다. [설정]에서 권한을 허용할 수 있습니다.")
                .setCancelable(false)
                .setNegativeButton("닫기", (dialog, which) -> report(denied));
        if (request.gotoSettingButton) {
            // This stub reports the denied list as soon as the settings screen opens, while the
            // TedPermission library checks the permissions again after the user returns.
            builder.setPositiveButton("설정", (dialog, which) -> {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                report(denied);
            });
        }
        builder.show();
    }

    private void report(List<String> denied) {
        TedPermission.pending = null;
        finish();
        if (denied.isEmpty()) {
            request.listener.onPermissionGranted();
        } else {
            request.listener.onPermissionDenied(denied);
        }
    }
}
