/*
 * Dagger Android injector subcomponent for SplashActivity, with a nested Factory that builds the
 * injector for a given activity instance.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.splash.view.SplashActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindSplashAcitivity {

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
      interface Factory extends AndroidInjector.Factory<SplashActivity> {}
    }
}
