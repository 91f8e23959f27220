/*
 * Application that builds the Dagger AppComponent, keeps it and a static handle to itself, and
 * starts logging and the remote config fetch. DaggerApplication.onCreate calls applicationInjector
 * and injects this object's members, so the component and analyticsHelper are set only once
 * super.onCreate returns. Logging and config start after that.
 */
package com.veltevik.gelato.android;

import android.content.Context;

import com.veltevik.gelato.android.common.utils.LoggingUtils;
import com.veltevik.gelato.android.di.AppComponent;
import com.veltevik.gelato.android.di.DaggerAppComponent;
import com.veltevik.gelato.android.utils.FirebaseRemoteConfigUtils;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class GelatoApplication extends DaggerApplication {

    private static GelatoApplication instance;

    private AppComponent appComponent;

    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    public static GelatoApplication getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return this;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so getInstance already works during injection.
        instance = this;
        super.onCreate();
        LoggingUtils.initLogging();
        FirebaseRemoteConfigUtils.INSTANCE.fetchAndActivateConfig();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        appComponent = DaggerAppComponent.builder().setApplication(this).build();
        return appComponent;
    }
}
