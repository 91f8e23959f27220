package com.veltevik.gelato.android;

import static org.junit.Assert.assertTrue;

import com.veltevik.gelato.android.ui.design.DesignFragment;
import com.veltevik.gelato.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's start as its users start it: the splash chain against the local backend (check-in, guest
 * token, the GPS agreement), then the main screen with the design feed. Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsIntoTheDesignFeed() {
        MainActivity main = AppRun.start();
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        System.out.println("activity: " + main.getClass().getName());
        System.out.println("fragments: " + AppRun.visibleFragments(main));
        System.out.println("shows: " + texts);
        assertTrue(AppRun.visibleFragments(main).stream().anyMatch(f -> f instanceof DesignFragment));
        assertTrue(texts.stream().anyMatch(s -> s.matches("\\[list of [1-9][0-9]*]")));
        assertTrue(texts.containsAll(List.of("원하는 네일 디자인을 검색해보세요", "디자인", "샵", "스토리", "마이")));
    }
}
