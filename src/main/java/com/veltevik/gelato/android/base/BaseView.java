/*
 * A view typed by the presenter it hands back.
 */
package com.veltevik.gelato.android.base;

public interface BaseView<T> {

    T getPresenter();
}
