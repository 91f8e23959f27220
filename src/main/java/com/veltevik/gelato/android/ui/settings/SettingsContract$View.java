package com.veltevik.gelato.android.ui.settings;

import com.veltevik.gelato.android.base.BaseView;

/**
 * Marker contract binding the settings view to its presenter type.
 */
public interface SettingsContract$View extends BaseView<SettingsContract$Presenter> {
}
