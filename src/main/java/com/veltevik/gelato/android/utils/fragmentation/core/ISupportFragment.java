/*
 * Callbacks the fragmentation helpers call on a page: handling back, a result from a page it
 * started, becoming visible, and its transition animations.
 */
package com.veltevik.gelato.android.utils.fragmentation.core;

import android.os.Bundle;

import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

public interface ISupportFragment {

    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onSupportVisible();

    FragmentAnimator getFragmentAnimator();
}
