package com.veltevik.gelato.android.ui.main;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;

/**
 * The presenter receives its ServiceApi through attachApi, not through a constructor.
 */
public interface MainContract$Presenter extends BasePresenter {

    void attachApi(ServiceApi api);

    void load();

    void refresh();
}
