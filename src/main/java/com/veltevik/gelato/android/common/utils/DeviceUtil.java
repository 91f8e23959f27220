/*
 * Builds DeviceInfo objects from Build constants; createDeviceInfo also adds network and SIM
 * operator codes from TelephonyManager. getDeviceId gives a random per-install id. The id is
 * created on the first call and stored in the "device_id.xml" preferences, so later calls return
 * the same value while app data is kept.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.veltevik.gelato.android.common.dto.checkin.request.DeviceInfo;

import java.util.UUID;

public class DeviceUtil {
    /**
     * Same fields as createDeviceInfo without the operator codes, so no Context is needed.
     */
    public static DeviceInfo createBasicDeviceInfo() {
        return DeviceInfo.builder()
                .osType(DeviceInfo.OS_TYPE)
                .manufacturer(Build.MANUFACTURER)
                .model(Build.MODEL)
                .product(Build.PRODUCT)
                .osVersion(String.valueOf(Build.VERSION.SDK_INT))
                .build();
    }

    /**
     * Returns "" for a null context. The class lock makes read-or-create one step for threads in
     * this process, so two first calls cannot store different ids. commit writes before the lock
     * is released.
     */
    public static String getDeviceId(Context context) {
        if (context == null) return "";
        UUID uuid = null;
        synchronized (DeviceUtil.class) {
            SharedPreferences sp = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
            String id = sp.getString("device_id", null);
            if (id != null) {
                // Use the ids previously computed and stored in the prefs file
                uuid = UUID.fromString(id);

            } else {
                uuid = UUID.randomUUID();
                sp.edit().putString("device_id", uuid.toString()).commit();
            }
        }
        return uuid.toString();
    }

    /**
     * 네트워크 운영자 정보를 가져옴.
     *
     * @param context the context
     * @return the network operator
     */
    private static String getNetworkOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Falls back to "" when the service or its value is null.
        String networkOperator = (telephonyManager != null) ? telephonyManager.getNetworkOperator() : null;
        return networkOperator != null ? networkOperator : "";
    }

    /**
     * SIM 운영자 정보를 가져옴.
     *
     * @param context the context
     * @return the sim operator
     */
    private static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator is read only while the SIM state is READY; otherwise it yields "".
        String simOperator = (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) ? telephonyManager
                .getSimOperator() : null;
        return simOperator != null ? simOperator : "";
    }

    /**
     * The context must be non-null, because both operator helpers call getSystemService on it.
     */
    public static DeviceInfo createDeviceInfo(Context context) {
        return DeviceInfo.builder()
                .osType(DeviceInfo.OS_TYPE)
                .manufacturer(Build.MANUFACTURER)
                .model(Build.MODEL)
                .product(Build.PRODUCT)
                .osVersion(String.valueOf(Build.VERSION.SDK_INT))
                .plmn(getNetworkOperator(context))
                .simPlmn(getSimOperator(context))
                .build();
    }

}
