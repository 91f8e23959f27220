/*
 * Empty marker interface that declares nothing to implement.
 */
package com.veltevik.gelato.android.base;

public interface BasePresenter {
}
