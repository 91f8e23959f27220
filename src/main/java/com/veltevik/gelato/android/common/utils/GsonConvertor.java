/*
 * Wraps one shared Gson instance built with CustomExclusionStrategy, so JsonIgnore fields are
 * skipped on every conversion. The read methods return null on null arguments or on any parse
 * exception, which is logged, instead of throwing.
 */
package com.veltevik.gelato.android.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class GsonConvertor {
    private static final Gson gson;
    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(new CustomExclusionStrategy());
        gson = builder.create();
    }

    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        if (json == null || clazz == null) return null;
        try {
            // Arrays.asList returns a fixed-size list backed by the parsed array, so add and
            // remove on it throw.
            return Arrays.asList(gson.fromJson(json, clazz));
        } catch (Exception e) {
            Timber.d(e, "Cannot deserialize json : %s", json);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || clazz == null) return null;
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Timber.d(e, "Cannot deserialize json : %s", json);
            return null;
        }
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }
}
