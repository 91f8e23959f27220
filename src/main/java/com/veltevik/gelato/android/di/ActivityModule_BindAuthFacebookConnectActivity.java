/*
 * Holds the Dagger Android injector type for AuthFacebookConnectActivity and the factory Dagger
 * uses to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.AuthFacebookConnectActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAuthFacebookConnectActivity {

    /**
     * Dagger Android subcomponent that performs member injection into AuthFacebookConnectActivity.
     */
    public abstract interface AuthFacebookConnectActivitySubcomponent
      extends AndroidInjector<AuthFacebookConnectActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AuthFacebookConnectActivity>
      {}
    }
}
