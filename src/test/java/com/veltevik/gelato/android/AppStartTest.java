package com.veltevik.gelato.android;

import com.veltevik.gelato.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: splash chain against the local backend, then the main screen. Prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsIntoTheDesignFeed() {
        MainActivity main = AppRun.start();
        System.out.println("activity: " + main.getClass().getName());
        System.out.println("fragments: " + AppRun.visibleFragments(main));
        System.out.println("texts: " + AppRun.texts(main.getWindow().getDecorView()));
    }
}
