/*
 * Lazily created singleton that holds ServiceApi and AuthApi instances. The application's
 * AppComponent fills them in when the singleton is first built. Callers get the shared instance
 * through getInstance and then read the two APIs through its getters.
 */
package com.veltevik.gelato.android.common.module.rest;

import com.veltevik.gelato.android.GelatoApplication;
import com.veltevik.gelato.android.api.AuthApi;
import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.di.AppComponent;

import javax.inject.Inject;

public class RestfulAdapter {
    private static RestfulAdapter instance = null;

    @Inject
    ServiceApi serviceApi;

    @Inject
    AuthApi authApi;

    /**
     * Injection needs the application instance and its AppComponent to already exist, so
     * getInstance must not be called before the application is set up.
     */
    private RestfulAdapter() {
        // DI
        ((AppComponent) ((GelatoApplication) GelatoApplication.getInstance().getAppContext()).getAppComponent()).inject(this);
    }

    public static RestfulAdapter getInstance() {
        if (instance == null) {
            instance = new RestfulAdapter();
        }

        return instance;
    }

    public ServiceApi getServiceApi() {
        // getInstance returns the same shared object, so this reads the same field as
        // this.serviceApi.
        return getInstance().serviceApi;
    }

    public AuthApi getAuthApi() {
        return getInstance().authApi;
    }
}
