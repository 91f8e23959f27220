/*
 * Callback that receives one value of type T through invoke.
 */
package com.veltevik.gelato.android.common.module;

public interface MethodProcessorWithParameter<T> {
    void invoke(T t);
}
