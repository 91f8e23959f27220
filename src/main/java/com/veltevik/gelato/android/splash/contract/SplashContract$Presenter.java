package com.veltevik.gelato.android.splash.contract;

/**
 * A marker interface with no methods. SplashPresenter implements it for the splash contract.
 */
public interface SplashContract$Presenter {
}
