/*
 * Declares an account-info presenter that gets a ServiceApi through attachApi and an Android
 * Context through bindContext, apart from refresh, and a View with only BaseView's members.
 */
package com.veltevik.gelato.android.ui.settings.account;

import android.content.Context;
import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.base.BaseView;

public interface AccountInfoContract {

    public interface Presenter extends BasePresenter {
        void attachApi(ServiceApi api);

        void refresh();

        void bindContext(Context context);
    }

    public interface View extends BaseView<Presenter> {
    }
}
