package com.veltevik.gelato.android.ui.settings.account.modify.all;

/**
 * Declares no methods; the fragment calls requestEmailConfirm on the concrete presenter type.
 */
public interface AccountModifyAllContract$Presenter
{
}
