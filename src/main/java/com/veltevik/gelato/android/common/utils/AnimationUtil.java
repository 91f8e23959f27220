/*
 * Static helpers that animate Android views: a height change through ResizeAnimation, an instant
 * show or a delayed fade-out, vertical slides and alpha changes. Most helpers drive
 * ViewCompat.animate on the given view. resizeHeight and toggleVisibilityWithDuration post their
 * work to the view's message queue. The posted code runs later on the UI thread, so the height and
 * visibility checks see the state at run time, not at call time.
 */
package com.veltevik.gelato.android.common.utils;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Keep;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.veltevik.gelato.android.common.module.ResizeAnimation;

import timber.log.Timber;

public class AnimationUtil {

    /**
     * Does nothing when the height at run time already equals `from`. Otherwise it animates from
     * `from` to `to` over 100 ms, and setFillAfter keeps the last frame applied after the
     * animation ends.
     */
    public static void resizeHeight(final View view, final int from, final int to) {
        view.post(() -> {
            if(view.getHeight() == from) return;
            Animation anim = new ResizeAnimation(view, from, to);
            anim.setDuration(100);
            anim.setFillAfter(true);
            view.startAnimation(anim);
        });
    }

    /**
     * Same as toggleVisibilityWithDuration with a fixed 300 ms fade.
     */
    public static void toggleVisibility(final View view, final boolean show, final long delayMills) {
        toggleVisibilityWithDuration(view, show, delayMills, 300);
    }

    /**
     * Showing is instant: the view becomes VISIBLE, any pending property animation is cancelled,
     * and alpha is reset to 1. A cancelled fade does not run its end action, so an earlier hide
     * cannot set GONE afterwards. delayMills is used only when hiding.
     */
    public static void toggleVisibilityWithDuration(final View view, final boolean show, final long delayMills, final long durationMills) {
        Timber.d("show: " + show + ", delay: " + delayMills);
        view.post(() -> {
            if (show) {
                view.setVisibility(View.VISIBLE);
                ViewPropertyAnimatorCompat propertyAnimatorCompat = ViewCompat.animate(view);
                propertyAnimatorCompat.cancel();
                ViewCompat.setAlpha(view, 1.0F);
            } else {
                if (view.getVisibility() == View.GONE) {
                    return;
                }
                // A fade starts only from full opacity, so a second hide call during a running
                // fade (alpha between 0 and 1) does not restart it. The view becomes GONE only
                // when the fade ends normally.
                if (view.getAlpha() == 1) {
                    ViewPropertyAnimatorCompat propertyAnimatorCompat = ViewCompat.animate(view);
                    propertyAnimatorCompat.setStartDelay(delayMills);
                    propertyAnimatorCompat.setDuration(durationMills);
                    propertyAnimatorCompat.alpha(0.0F)
                            .withEndAction(() -> view.setVisibility(View.GONE));
                }
            }
        });
    }

    @Keep
    public enum Direction {
        DOWN,
        UP
    }

    /**
     * Moves relative to the current translation, so calls add up: two UP calls of 10 px end at
     * -20. UP is negative because screen Y grows downward.
     */
    public static void slideBy(final View view, final Direction direction, final float pixels) {
        if (direction == Direction.UP) {
            ViewCompat.animate(view).translationYBy(-pixels);
        } else if (direction == Direction.DOWN) {
            ViewCompat.animate(view).translationYBy(pixels);
        }
    }

    /**
     * Uses the height at call time; a view that has not been laid out yet has height 0 and does
     * not move.
     */
    public static void slideByHeight(final View view, final Direction direction) {
        if (direction == Direction.UP) {
            ViewCompat.animate(view).translationYBy(-view.getHeight());
        } else if (direction == Direction.DOWN) {
            ViewCompat.animate(view).translationYBy(view.getHeight());
        }
    }

    /**
     * The int is widened to float, so only 0 (transparent) and 1 (opaque) fall in the normal alpha
     * range.
     */
    public static void animateAlpha(final View view, final int alpha) {
        ViewCompat.animate(view).alpha(alpha);
    }

    /**
     * Sets an absolute translation, either animated from the current value or applied at once.
     */
    public static void translateY(final View view, final float value, final boolean animate) {
        if (animate) {
            ViewCompat.animate(view).translationY(value);
        } else {
            ViewCompat.setTranslationY(view, value);
        }
    }}
