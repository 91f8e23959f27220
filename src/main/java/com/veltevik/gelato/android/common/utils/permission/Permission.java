/*
 * Holds the location-consent dialog text and title, the character range of its highlighted phrase,
 * and a check for whether the call-phone permission is granted.
 */
package com.veltevik.gelato.android.common.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class Permission {
    public static String permissionMessage = "내 위치의 네일샵을 찾기 위해\n위치기반 서비스 이용약관에\n동의가 필요합니다.";
    public static String consentTitle = "위치정보 이용동의";
    public static int messageStartIndex = permissionMessage.indexOf("위치기반");
    /**
     * Adding 4, the length of the searched phrase, places the exclusive end just after it. Both
     * indices are fixed at class load, so reassigning permissionMessage later won't move them.
     */
    public static int messageEndIndex = permissionMessage.lastIndexOf("이용약관") + 4;

    public static boolean hasCallPhonePermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED);
    }
}
