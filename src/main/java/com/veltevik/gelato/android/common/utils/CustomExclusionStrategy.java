/*
 * Gson exclusion strategy that drops every field annotated with JsonIgnore, both when writing and
 * when reading JSON, and never excludes a whole class.
 */
package com.veltevik.gelato.android.common.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.veltevik.gelato.android.common.module.rest.model.JsonIgnore;

public class CustomExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        return fieldAttributes.getAnnotation(JsonIgnore.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
