/*
 * Dagger Android injector subcomponent that injects members into UnregisterFragment; the nested
 * Factory creates it from the fragment instance being injected.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.ui.settings.unregister.UnregisterFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindUnregisterFragment {

    public interface UnregisterFragmentSubcomponent
            extends AndroidInjector<UnregisterFragment> {
      interface Factory extends AndroidInjector.Factory<UnregisterFragment> {}
    }
}
