package com.veltevik.gelato.android.ui.main;

import com.veltevik.gelato.android.base.BaseView;

/**
 * Marker contract binding the main view to its presenter type.
 */
public interface MainContract$View extends BaseView<MainContract$Presenter> {
}
