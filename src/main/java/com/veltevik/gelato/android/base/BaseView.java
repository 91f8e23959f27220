// A screen's view in its contract, bound to its presenter type.
package com.veltevik.gelato.android.base;

public interface BaseView<T> {

    T getPresenter();
}
