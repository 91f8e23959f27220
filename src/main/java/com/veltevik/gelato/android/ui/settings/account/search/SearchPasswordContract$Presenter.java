package com.veltevik.gelato.android.ui.settings.account.search;

/**
 * Empty marker interface; the request method is declared only on SearchPasswordPresenter.
 */
public interface SearchPasswordContract$Presenter {
}
