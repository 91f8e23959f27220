/*
 * Slide page transitions: app enter and exit animations on push, platform slide-in-left and
 * slide-out-right on pop.
 */
package com.veltevik.gelato.android.utils.fragmentation.core.anim;

import com.veltevik.gelato.android.R;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(R.anim.enter, R.anim.exit, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
