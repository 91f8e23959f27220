package com.veltevik.gelato.android.ui.settings;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;

/**
 * isEnabled is queried synchronously, separately from the loadSettings request.
 */
public interface SettingsContract$Presenter extends BasePresenter {

    void loadSettings(ServiceApi api);

    boolean isEnabled();
}
