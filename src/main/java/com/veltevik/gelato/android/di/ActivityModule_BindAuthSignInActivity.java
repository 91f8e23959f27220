/*
 * Holds the Dagger Android injector type for AuthSignInActivity and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.AuthSignInActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAuthSignInActivity {

    /**
     * Dagger Android subcomponent that performs member injection into AuthSignInActivity.
     */
    public abstract interface AuthSignInActivitySubcomponent
      extends AndroidInjector<AuthSignInActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AuthSignInActivity>
      {}
    }
}
