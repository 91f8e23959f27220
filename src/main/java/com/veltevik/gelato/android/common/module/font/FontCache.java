/*
 * Loads typefaces from app assets and keeps them in a static map keyed by asset path, so each font
 * file is read once per process.
 */
package com.veltevik.gelato.android.common.module.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class FontCache {
    private static Map<String, Typeface> cache = new HashMap<>();

    public static Typeface loadTypeface(String asset, Context context) {
        Typeface typeface = cache.get(asset);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
                cache.put(asset, typeface);
            } catch (Exception error) {
                Timber.e("createFromAsset error");
                return null;
            }
        }
        return typeface;
    }
}
