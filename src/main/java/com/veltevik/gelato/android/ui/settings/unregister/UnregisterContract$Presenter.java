package com.veltevik.gelato.android.ui.settings.unregister;

/**
 * Empty marker interface; requestUnregister is declared only on UnregisterPresenter.
 */
public interface UnregisterContract$Presenter {
}
