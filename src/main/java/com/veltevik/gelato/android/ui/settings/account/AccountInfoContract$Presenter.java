package com.veltevik.gelato.android.ui.settings.account;

import android.content.Context;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;

/**
 * bindContext supplies a Context that this contract does not obtain elsewhere.
 */
public interface AccountInfoContract$Presenter extends BasePresenter {
    void attachApi(ServiceApi api);

    void refresh();

    void bindContext(Context context);
}
