package com.veltevik.gelato.android.ui.settings.account;

import com.veltevik.gelato.android.base.BaseView;

/**
 * Marker contract binding the account info view to its presenter type.
 */
public interface AccountInfoContract$View extends BaseView<AccountInfoContract$Presenter> {
}
