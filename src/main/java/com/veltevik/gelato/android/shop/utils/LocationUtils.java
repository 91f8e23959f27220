/*
 * Holds the distance choices offered for shop lists and the saved shop load type. A static
 * initializer fills a Seoul list and a non-Seoul list of distance entries. The location type set
 * through setLocationType decides which list getCurrentDistance and getDistance read, so the same
 * index gives different entries for each type. Separately, the shop load type is stored as its
 * enum name in the "user" shared preferences and read back with a fallback.
 */
package com.veltevik.gelato.android.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.GelatoApplication;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.shop.ShopLoadType;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

public class LocationUtils {
    /**
     * Entries are kept in ascending distance order, and callers use the list position as a UI
     * index, so distance footer children map to positions 0 to 3.
     */
    private static List<LocationDistance> seoulDistances = new ArrayList<>();
    private static List<LocationDistance> nonSeoulDistances = new ArrayList<>();
    /**
     * Starts as NOT_SEOUL, so before any setLocationType call every lookup reads
     * nonSeoulDistances.
     */
    private static LocationType currentLocationType = LocationType.NOT_SEOUL;


    @Keep
    public enum LocationType {
        SEOUL, NOT_SEOUL;
    }

    @Getter
    public static class LocationDistance {
        private float distance;
        private String displayName;

        @Builder(builderMethodName = "newBuilder", setterPrefix = "set")
        LocationDistance(float distance, String displayName, String descText) {
            this.distance = distance;
            this.displayName = displayName;
        }
    }


    static {
        // One new builder per entry, so no values carry over. Each list gets exactly four entries,
        // which makes 0 to 3 the only valid indices for getDistance.
        LocationDistance.LocationDistanceBuilder builder = LocationDistance.newBuilder();
        builder.setDistance(500.0f);
        builder.setDisplayName("500m");
        builder.setDescText("도보 약 10분 거리에 있는 샵의 디자인입니다.");
        seoulDistances.add(builder.build());

        builder = LocationDistance.newBuilder();
        builder.setDistance(1500.0f);
        builder.setDisplayName("1.5km");
        builder.setDescText("도보 약 30분 거리에 있는 샵의 디자인입니다.");
        seoulDistances.add(builder.build());

        builder = LocationDistance.newBuilder();
        builder.setDistance(3000.0f);
        builder.setDisplayName("3km");
        builder.setDescText("자동차로 약 20분 거리에 있는 샵의 디자인입니다.");
        seoulDistances.add(builder.build());


        builder = LocationDistance.newBuilder();
        builder.setDistance(10000.0f);
        builder.setDisplayName("10km");
        builder.setDescText("자동차로 약 40분 거리에 있는 샵의 디자인입니다.");
        seoulDistances.add(builder.build());


        builder = LocationDistance.newBuilder();
        builder.setDistance(3000.0f);
        builder.setDisplayName("3km");
        builder.setDescText("자동차로 약 10분 거리에 있는 샵의 디자인입니다.");
        nonSeoulDistances.add(builder.build());

        builder = LocationDistance.newBuilder();
        builder.setDistance(5000.0f);
        builder.setDisplayName("5km");
        builder.setDescText("자동차로 약 20분 거리에 있는 샵의 디자인입니다.");
        nonSeoulDistances.add(builder.build());


        builder = LocationDistance.newBuilder();
        builder.setDistance(10000.0f);
        builder.setDisplayName("10km");
        builder.setDescText("자동차로 약 35분 거리에 있는 샵의 디자인입니다.");
        nonSeoulDistances.add(builder.build());

        builder = LocationDistance.newBuilder();
        builder.setDistance(30000.0f);
        builder.setDisplayName("30km");
        builder.setDescText("자동차로 약 50분 거리에 있는 샵의 디자인입니다.");
        nonSeoulDistances.add(builder.build());

    }

    public static void setLocationType(LocationType type) {
        currentLocationType = type;
    }

    /**
     * Gives the default selection per region: SEOUL gives 1 and anything else gives 0, each an
     * index into the list for that region.
     */
    public static int getCurrentDistanceIndex() {
        if (currentLocationType == LocationType.SEOUL) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Resolves the default entry for the current region. SEOUL gives index 1, the 1500.0f "1.5km"
     * entry; NOT_SEOUL gives index 0, the 3000.0f "3km" entry.
     */
    public static LocationDistance getCurrentDistance() {

        if (currentLocationType == LocationType.SEOUL) {
            return seoulDistances.get(getCurrentDistanceIndex());
        } else {
            return nonSeoulDistances.get(getCurrentDistanceIndex());
        }
    }

    /**
     * An index outside 0 to 3 makes List.get throw IndexOutOfBoundsException.
     */
    public static LocationDistance getDistance(int index) {

        if (currentLocationType == LocationType.SEOUL) {
            return seoulDistances.get(index);
        } else {
            return nonSeoulDistances.get(index);
        }
    }

    public static SharedPreferences getPreferences() {
        return GelatoApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * commit() writes synchronously and stores the enum name, which loadLocationType parses back
     * with valueOf.
     */
    public static void saveLocationType(ShopLoadType type) {
        getPreferences().edit().putString("curLocationType", type.name()).commit();
    }

    /**
     * With no saved value, it returns GPS when GPSUtils reports GPS ready and BIZ_AREA otherwise.
     * A saved value is parsed by name.
     */
    public static ShopLoadType loadLocationType(Context context){
        if(!getPreferences().contains("curLocationType")){
            ShopLoadType type = ShopLoadType.BIZ_AREA;
            if(GPSUtils.isGpsReady(context)) {
                type = ShopLoadType.GPS;
            }
            return type;
        }
        // A stored name that no longer matches a ShopLoadType constant makes valueOf throw
        // IllegalArgumentException, which is caught so the result falls back to BIZ_AREA.
        try {
            ShopLoadType type = ShopLoadType.valueOf(getPreferences()
                    .getString("curLocationType", ShopLoadType.BIZ_AREA.name()));
            return type;
        } catch(Exception e){
            return ShopLoadType.BIZ_AREA;
        }
    }
}
