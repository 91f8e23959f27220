/*
 * Holds the Dagger Android injector type for FacebookSignUpActivity and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.auth.view.FacebookSignUpActivity;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindFacebookSignUpActivity {

    /**
     * Dagger Android subcomponent that performs member injection into FacebookSignUpActivity.
     */
    public abstract interface FacebookSignUpActivitySubcomponent
      extends AndroidInjector<FacebookSignUpActivity>
    {
      /**
       * The inherited create takes the activity instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<FacebookSignUpActivity>
      {}
    }
}
