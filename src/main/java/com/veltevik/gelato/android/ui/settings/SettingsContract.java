/*
 * Declares a presenter that loads settings with the given ServiceApi and answers isEnabled, and a
 * View with only BaseView's members.
 */
package com.veltevik.gelato.android.ui.settings;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.base.BaseView;

public interface SettingsContract {

    public interface Presenter extends BasePresenter {

        void loadSettings(ServiceApi api);

        boolean isEnabled();
    }

    public interface View extends BaseView<Presenter> {
    }
}
