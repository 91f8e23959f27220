/*
 * Holds the four animation resource ids that SupportFragment passes to setCustomAnimations when it
 * pushes a page: enter and exit for the push, popEnter and popExit for the pop.
 */
package com.veltevik.gelato.android.utils.fragmentation.core.anim;

public class FragmentAnimator {

    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    /**
     * All zeros, so no custom animation is used for any of the four transitions.
     */
    public FragmentAnimator() {
        this(0, 0, 0, 0);
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
