package com.veltevik.gelato.android.ui.settings.account.insert;

/**
 * Declares nothing. changePassword lives only on InsertPasswordPresenter.
 */
public interface InsertPasswordContract$Presenter {
}
