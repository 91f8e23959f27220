/*
 * Holds the Dagger Android injector type for AuthBridgeActivity and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.AuthBridgeActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAuthBridgeActivity {

    /**
     * Dagger Android subcomponent that performs member injection into AuthBridgeActivity.
     */
    public abstract interface AuthBridgeActivitySubcomponent
      extends AndroidInjector<AuthBridgeActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AuthBridgeActivity>
      {}
    }
}
