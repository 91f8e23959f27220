/*
 * Holds the Dagger Android injector type for AuthSignUpActivity and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.AuthSignUpActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindAuthSignUpActivity {

    /**
     * Dagger Android subcomponent that performs member injection into AuthSignUpActivity.
     */
    public abstract interface AuthSignUpActivitySubcomponent
      extends AndroidInjector<AuthSignUpActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<AuthSignUpActivity>
      {}
    }
}
