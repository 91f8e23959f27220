/*
 * Process-wide static registry of business-area categories, business areas and the current
 * selection, plus the last chosen id stored in the "user" shared preferences. Callers fill
 * categories and bizAreas; selectBizArea, restoreLastBizArea and selectDefaultBizArea then set
 * currentBizArea from those maps. The value -999 means "no current area", both for the in-memory
 * id and as the preferences default, and isBizAreaUnset tests for it.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltevik.gelato.android.GelatoApplication;
import com.veltevik.gelato.android.shop.dto.BizArea;
import com.veltevik.gelato.android.shop.dto.BizAreaCategory;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class BizAreaUtil {

    /**
     * Insertion order matters: "first category" and "first area" in selectDefaultBizArea and
     * findCurrentCategory mean the first entries added.
     */
    public static Map<Long, BizAreaCategory> categories = new LinkedHashMap<>();
    public static Map<Long, BizArea> bizAreas = new LinkedHashMap<>();
    public static BizArea currentBizArea = null;

    public static long getCurrentBizAreaId() {
        // Returns -999 when no area is selected or the selected area has a null id.
        return currentBizArea == null || currentBizArea.getId() == null ? -999 : currentBizArea.getId();
    }

    public static String getCurrentBizAreaName() {
        return currentBizArea == null ? "" : currentBizArea.getName();
    }

    /**
     * An id missing from bizAreas sets the current area to null, which makes isBizAreaUnset true.
     */
    public static BizArea selectBizArea(long id) {
        currentBizArea = bizAreas.get(id);
        return currentBizArea;
    }

    public static Long getLastBizAreaId() {
        return getPreferences().getLong("lastBizAreaId", -999);
    }

    public static SharedPreferences getPreferences() {
        return GelatoApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isCategoriesEmpty() {
        return categories.isEmpty();
    }

    public static boolean isBizAreaUnset() {
        return getCurrentBizAreaId() == -999;
    }

    /**
     * Keeps the current id when one is set, otherwise uses the stored id. Either way it looks the
     * id up again in bizAreas, so an id not loaded there leaves the current area null.
     */
    public static void restoreLastBizArea() {
        long id = getCurrentBizAreaId();
        if (id == -999) {
            id = getLastBizAreaId();
        }
        selectBizArea(id);
    }

    /**
     * Acts only while unset: it takes the first area of the first category. If there are no
     * categories, currentBizArea stays null. If the first category has no areas, currentBizArea is
     * set to null.
     */
    public static void selectDefaultBizArea() {
        if (isBizAreaUnset()) {
            BizAreaCategory category = categories.size() > 0 ? categories.entrySet().iterator().next().getValue() : null;
            if (category != null) {
                currentBizArea = category.getBizAreaMap().size() > 0 ? category.getBizAreaMap().entrySet().iterator().next().getValue() : null;
            }
        }
    }

    public static BizAreaCategory getCategory(Long categoryId) {
        return categories.get(categoryId);
    }

    public static void saveLastBizAreaId(long id) {
        // commit writes synchronously and blocks until the value is stored.
        getPreferences().edit().putLong("lastBizAreaId", id).commit();
    }

    /**
     * Returns the category whose area map holds the current id. Failing that, it returns the first
     * category, or null when there are none. When unset (-999), the result is the first category
     * unless some map has -999 as a key.
     */
    public static BizAreaCategory findCurrentCategory() {
        Collection<BizAreaCategory> values = categories.values();
        for (BizAreaCategory category : values) {
            if (category.getBizAreaMap().containsKey(getCurrentBizAreaId())) return category;
        }

        if (categories.isEmpty()) return null;
        return (BizAreaCategory)categories.values().toArray()[0];
    }

    /**
     * An unknown id falls back to the current area's name and selects a default area first if none
     * is set, so this lookup can change currentBizArea.
     */
    public static String getBizAreaName(long bizAreaId) {
        BizArea bizArea = bizAreas.get(bizAreaId);
        if (bizArea == null) {
            BizAreaUtil.selectDefaultBizArea();
            return BizAreaUtil.getCurrentBizAreaName();
        }
        return bizArea.getName();
    }
}
