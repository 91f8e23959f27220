package com.veltevik.gelato.android.ui.main;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.base.BaseView;

public interface MainContract {

    /**
     * The presenter receives its ServiceApi through attachApi, not through a constructor.
     */
    public interface Presenter extends BasePresenter {

        void attachApi(ServiceApi api);

        void load();

        void refresh();
    }

    /**
     * Marker contract binding the main view to its presenter type.
     */
    public interface View extends BaseView<Presenter> {
    }
}
