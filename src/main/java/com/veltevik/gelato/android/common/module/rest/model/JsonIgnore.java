/*
 * Marker annotation that can only be placed on fields. It is kept at runtime, so code using
 * reflection can detect it.
 */
package com.veltevik.gelato.android.common.module.rest.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JsonIgnore {}
