package com.veltevik.gelato.android;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * What Android does before the app's code runs and Robolectric leaves out: the manifest's content
 * providers are created before Application.onCreate. Robolectric uses this class in place of
 * GelatoApplication (same package, "Test" before its name).
 */
public class TestGelatoApplication extends GelatoApplication {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.veltevik.gelato.android.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.veltevik.gelato.android.FacebookInitProvider");
        super.onCreate();
    }
}
