/*
 * Holds the Dagger Android injector type for MyPageFragment and the factory that builds one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.my.view.MyPageFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindMyPageFragment {

    /**
     * Dagger Android subcomponent that injects the members of MyPageFragment.
     */
    public abstract interface MyPageFragmentSubcomponent
      extends AndroidInjector<MyPageFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns its injector.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<MyPageFragment>
      {}
    }
}
