/*
 * Declares a presenter that gets its ServiceApi through attachApi, apart from load and refresh,
 * and a View told of the area catalogue response or a load error.
 */
package com.veltevik.gelato.android.ui.main;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.base.BaseView;
import com.veltevik.gelato.android.shop.dto.BizAreaCategory;

import java.util.List;

import retrofit2.Response;

public interface MainContract {

    public interface Presenter extends BasePresenter {

        void attachApi(ServiceApi api);

        void load();

        void refresh();
    }

    /**
     * Binds the main view to its presenter type; receives the area catalogue load.
     */
    public interface View extends BaseView<Presenter> {

        /**
         * Gets the whole Retrofit Response rather than only its body, so the view sees the status
         * too.
         */
        void onBizAreasLoaded(Response<List<BizAreaCategory>> response);

        void onLoadError(Throwable e);
    }
}
