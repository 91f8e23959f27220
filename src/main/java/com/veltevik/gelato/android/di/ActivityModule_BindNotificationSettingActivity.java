/*
 * Holds the Dagger Android injector type for NotificationSettingFragment, a fragment type, and the
 * factory Dagger uses to build one.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.my.settings.notification.view.NotificationSettingFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindNotificationSettingActivity {

    /**
     * Dagger Android subcomponent that performs member injection into NotificationSettingFragment.
     */
    public abstract interface NotificationSettingFragmentSubcomponent
      extends AndroidInjector<NotificationSettingFragment>
    {
      /**
       * The inherited create takes the fragment instance and returns the injector that fills it.
       */
      public static abstract interface Factory
        extends AndroidInjector.Factory<NotificationSettingFragment>
      {}
    }
}
