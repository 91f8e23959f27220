/*
 * Declares the injector for the GelatoApplication object, extra entry points that fill the
 * injected members of three other classes, and a builder that takes the Application before build
 * produces the component.
 */
package com.veltevik.gelato.android.di;

import android.app.Application;

import com.veltevik.gelato.android.GelatoApplication;
import com.veltevik.gelato.android.common.module.deeplink.action.DesignStyleDeepLinkAction;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.widget.ShareView;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<GelatoApplication> {

  void inject(DesignStyleDeepLinkAction action);

  void inject(RestfulAdapter adapter);

  void inject(ShareView shareView);

  interface Builder {

    Builder setApplication(Application application);

    AppComponent build();
  }
}
