package com.veltevik.gelato.android.utils.fragmentation;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevik.gelato.android.utils.fragmentation.core.ISupportFragment;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class SupportFragment extends Fragment implements ISupportFragment {

    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    // region stack

    public <T extends Fragment> void start(T to) {
        push(to, null);
    }

    public void startFragment(Fragment to) {
        start(to);
    }

    public void pushFragment(Fragment to) {
        start(to);
    }

    public void addFragment(Fragment to) {
        start(to);
    }

    public void startFragmentForResult(Fragment to, int requestCode) {
        push(to, requestCode);
    }

    public void addFragmentForResult(Fragment to, int requestCode) {
        startFragmentForResult(to, requestCode);
    }

    private void push(Fragment to, @Nullable Integer requestCode) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        if (requestCode != null) {
            to.setTargetFragment(this, requestCode);
        }
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = to instanceof ISupportFragment ? ((ISupportFragment) to).getFragmentAnimator() : null;
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        List<SupportFragment> stack = stack(fm, getId());
        if (!stack.isEmpty()) {
            ft.hide(stack.get(stack.size() - 1));
        }
        String tag = to.getClass().getName();
        ft.add(getId(), to, tag).addToBackStack(tag).commit();
    }

    /** Puts the root page of a stack into containerId of this fragment's view. */
    public void loadRootFragment(int containerId, Fragment root) {
        placeRoot(getChildFragmentManager(), containerId, root, false);
    }

    public void addFragment(int containerId, Fragment root) {
        loadRootFragment(containerId, root);
    }

    public void replaceFragment(int containerId, Fragment root) {
        placeRoot(getChildFragmentManager(), containerId, root, true);
    }

    /** The root is one back-stack entry, so a stack with only its root counts 1. */
    static void placeRoot(FragmentManager fm, int containerId, Fragment root, boolean replace) {
        String tag = root.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (replace) {
            ft.replace(containerId, root, tag);
        } else {
            ft.add(containerId, root, tag);
        }
        ft.addToBackStack(tag).commit();
    }

    /** Closes this page; a root page of the activity closes the activity, a root page of a tab stays. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else if (getParentFragment() == null && getActivity() != null) {
            getActivity().finish();
        }
    }

    public void popFragment() {
        pop();
    }

    /** Pops the pages above the last fragment of that class, in this fragment's stack or else its child stack. */
    public void popTo(Class<? extends Fragment> cls, boolean includeTarget) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || find(fm, cls) == null) {
            fm = getChildFragmentManager();
        }
        fm.popBackStack(cls.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public <T extends Fragment> T findFragment(Class<T> cls) {
        FragmentManager fm = getFragmentManager();
        T found = fm == null ? null : find(fm, cls);
        return found != null || !isAdded() ? found : find(getChildFragmentManager(), cls);
    }

    public <T extends Fragment> T findChildFragment(Class<T> cls) {
        return find(getChildFragmentManager(), cls);
    }

    /** The page under this one in its stack (while this one is still being added: the stack's top). */
    public SupportFragment getPreFragment() {
        List<SupportFragment> stack = stack(getFragmentManager(), getId());
        int index = stack.indexOf(this);
        if (index < 0) {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }
        return index > 0 ? stack.get(index - 1) : null;
    }

    /** The top page of the stack this fragment is in. */
    public SupportFragment getTopFragment() {
        List<SupportFragment> stack = stack(getFragmentManager(), getId());
        return stack.isEmpty() ? this : stack.get(stack.size() - 1);
    }

    /** The root page of the stack this fragment is in; a page started from it goes on top of that stack. */
    public SupportFragment getContainerFragment() {
        List<SupportFragment> stack = stack(getFragmentManager(), getId());
        return stack.isEmpty() ? this : stack.get(0);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass() == cls) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /** Pages of one container, bottom first. */
    static List<SupportFragment> stack(@Nullable FragmentManager fm, int containerId) {
        List<SupportFragment> stack = new ArrayList<>();
        if (fm == null) {
            return stack;
        }
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof SupportFragment && fragment.isAdded() && fragment.getId() == containerId) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    // endregion

    // region results

    /** Sent to the fragment that started this one for a result when this one is popped. */
    public void setFragmentResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Fragment target = getTargetFragment();
        if (isRemoving() && target instanceof ISupportFragment) {
            ((ISupportFragment) target).onFragmentResult(getTargetRequestCode(), resultCode, resultData);
        }
    }

    // endregion

    // region back

    /** Whether this page handled back; otherwise its stack pops, or the activity closes. */
    @Override
    public boolean onBackPressedSupport() {
        return onBackPressed();
    }

    public boolean onBackPressed() {
        return false;
    }

    /** Asks the top page of each container, deepest first; pops a stack above its root when none handled it. */
    static boolean dispatchBack(FragmentManager fm) {
        SupportFragment top = null;
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0 && top == null; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                top = (SupportFragment) fragment;
            }
        }
        if (top == null) {
            return false;
        }
        if (dispatchBack(top.getChildFragmentManager()) || top.onBackPressedSupport()) {
            return true;
        }
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    // endregion

    // region animator

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return onCreateFragmentAnimator();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return createFragmentAnimator();
    }

    public FragmentAnimator createFragmentAnimator() {
        return new FragmentAnimator();
    }

    // endregion

    // region lifecycle and visibility

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment(savedInstanceState);
    }

    /** Runs once the view exists. */
    public void initFragment(@Nullable Bundle savedInstanceState) {
    }

    /** Runs before the first onSupportVisible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Runs each time this page comes into sight: resumed and shown, with its parents shown. */
    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && parentVisible());
        }
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return parent == null || !parent.isHidden();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && (!visible || (!child.isHidden() && child.isResumed()))) {
                ((SupportFragment) child).dispatchSupportVisible(visible);
            }
        }
    }

    // endregion
}
