/*
 * Base activity that runs the app's fragment pages through the support FragmentManager, reusing
 * SupportFragment's static helpers for lookup, root placement and back handling. Tab roots are
 * added together with all but one hidden, then switched by showing one and hiding its
 * ISupportFragment siblings. primaryFragment walks down the visible fragment tree, and back
 * presses reach that tree before the activity reacts.
 */
package com.veltevik.gelato.android.utils.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevik.gelato.android.utils.fragmentation.core.ISupportFragment;

public abstract class SupportActivity extends AppCompatActivity {

    public <T extends Fragment> T findFragment(Class<T> cls) {
        return SupportFragment.find(getSupportFragmentManager(), cls);
    }

    /** Adds side-by-side roots (tabs) into one container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            // Every root but the one at showPosition is added hidden; if showPosition is out of
            // range, all of them stay hidden.
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        // These adds are not put on the back stack, so a back press never removes a tab root.
        ft.commit();
    }

    /** Shows this root and hides the other roots of its container. */
    public void showHideFragment(ISupportFragment show) {
        Fragment shown = (Fragment) show;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Siblings are matched by container id, so fragments in other containers are left as
            // they are.
            if (fragment != shown && fragment instanceof ISupportFragment && fragment.getId() == shown.getId()) {
                ft.hide(fragment);
            }
        }
        ft.show(shown).commit();
    }

    public void replaceFragment(int containerId, Fragment root) {
        SupportFragment.placeRoot(getSupportFragmentManager(), containerId, root, true);
    }

    /** The page in front: the top shown fragment, followed down through its children. */
    public Fragment primaryFragment() {
        Fragment primary = null;
        FragmentManager fm = getSupportFragmentManager();
        while (fm != null) {
            Fragment top = null;
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                    top = fragment;
                }
            }
            if (top == null) {
                break;
            }
            primary = top;
            fm = top.getChildFragmentManager();
        }
        return primary;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (SupportFragment.dispatchBack(fm)) {
            return;
        }
        // Nothing in the tree took the back press, so a back stack that still holds entries, such
        // as a lone root, closes the activity.
        if (fm.getBackStackEntryCount() > 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
