// Marker for the presenters of the screens' contracts.
package com.veltevik.gelato.android.base;

public interface BasePresenter {
}
