package com.veltevik.gelato.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.splash.view.SplashActivity;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.stub.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support: the local backend, the app's start from its splash, and what a screen shows. */
public final class AppRun {
    public static Backend backend;

    private AppRun() {
    }

    /**
     * What Android does before the app's code runs, and Robolectric leaves to the test: the backend
     * started once and the app pointed at it (the setting RetrofitModule reads), the permissions granted
     * (the manifest's content providers: TestGelatoApplication).
     */
    public static void boot() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("gelato.backend.url", backend.url());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /** Runs the main looper, letting the app's background calls finish, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Starts the app as its launcher does and answers the splash's dialogs until MainActivity is started. */
    public static MainActivity start() {
        boot();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) clickText(dialog.getWindow().getDecorView(), "동의");
            next[0] = Shadows.shadowOf(splash).getNextStartedActivity();
            return next[0] != null;
        });
        if (next[0] == null) throw new AssertionError("the splash did not start the main screen");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(s -> s.matches("\\[list of [1-9].*")));
        return main;
    }

    public static boolean clickText(View root, String text) {
        View view = findText(root, text);
        return view != null && view.performClick();
    }

    /** The first shown view with the text or, for an image, the word that describes it. */
    public static View findText(View root, String text) {
        boolean shows = root instanceof TextView && text.contentEquals(((TextView) root).getText())
                || root.getContentDescription() != null && text.contentEquals(root.getContentDescription());
        if (shows && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that the visible views show, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            texts.add("[list of " + ((RecyclerView) view).getAdapter().getItemCount() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The topmost visible fragment of the type, or null. */
    public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        List<Fragment> visible = visibleFragments(activity);
        for (int i = visible.size() - 1; i >= 0; i--) {
            if (type.isInstance(visible.get(i))) return type.cast(visible.get(i));
        }
        return null;
    }

    /** Waits for the topmost fragment of the type and its view; fails when none comes. */
    public static <T extends Fragment> T waitTop(FragmentActivity activity, Class<T> type) {
        waitFor(() -> top(activity, type) != null && top(activity, type).getView() != null);
        T found = top(activity, type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " not shown; visible: " + visibleFragments(activity));
        return found;
    }

    /** The visible fragments of an activity, outermost first. */
    public static List<Fragment> visibleFragments(FragmentActivity activity) {
        List<Fragment> found = new ArrayList<>();
        addVisible(activity.getSupportFragmentManager().getFragments(), found);
        return found;
    }

    private static void addVisible(List<Fragment> fragments, List<Fragment> found) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                found.add(fragment);
                addVisible(fragment.getChildFragmentManager().getFragments(), found);
            }
        }
    }
}
