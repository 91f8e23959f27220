package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.help.HelpFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects the members of HelpFragment.
 */
public abstract interface ActivityModule_BindHelpFragment$HelpFragmentSubcomponent
  extends AndroidInjector<HelpFragment>
{
  public static abstract interface Factory
    extends AndroidInjector.Factory<HelpFragment>
  {}
}
