/*
 * Dagger Android injector subcomponent for WebViewFragment, a fragment even though the enclosing
 * name says activity; its Factory builds the injector.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.main.view.WebViewFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindWebViewActivity {

    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
      interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
    }
}
