/*
 * Holds the Dagger Android injector type for InsertPasswordFragment and the factory Dagger uses to
 * build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindInsertPasswordFragment {

    /**
     * Dagger Android subcomponent that performs member injection into InsertPasswordFragment.
     */
    public abstract interface InsertPasswordFragmentSubcomponent
      extends AndroidInjector<InsertPasswordFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills its
       * fields.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<InsertPasswordFragment>
      {}
    }
}
