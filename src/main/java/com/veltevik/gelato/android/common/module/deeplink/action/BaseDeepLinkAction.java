/*
 * Shared launch sequence for deep-link actions. launch builds a bundle holding the isDeepLink
 * flag, lets the subclass add its extras, notifies the optional listener, and then dispatches on
 * target. A Class starts that activity, a support fragment is pushed onto the top fragment of the
 * main activity's root, and anything else stops there. Activity targets need the context to be a
 * BaseActivity and fragment targets need a MainActivity, because both paths cast it.
 */
package com.veltevik.gelato.android.common.module.deeplink.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltevik.gelato.android.common.constant.AppConstants;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.utils.fragmentation.SupportFragment;
import com.veltevik.gelato.android.utils.fragmentation.core.ISupportFragment;

import java.util.Arrays;
import java.util.List;

import lombok.NonNull;

public abstract class BaseDeepLinkAction implements DeepLinkAction, AppConstants {
    /**
     * Assigned by subclasses; if it is left null, no notification is sent.
     */
    protected EventListener eventListener;
    @NonNull
    private final Context context;

    @NonNull
    private final Object target;

    @NonNull
    protected final String path;

    protected BaseDeepLinkAction(Context context, String path, Object target) {
        this.context = context;

        this.path = path;

        this.target = target;
    }

    private Bundle createExtras() {
        Bundle b = new Bundle();
        putDeepLinkFlag(b);
        return b;
    }

    protected void notifyEventListener(Context context, Bundle args) {
        if (eventListener != null) {
            eventListener.onEvent();
        }
    }

    @NonNull
    public String getPath() {
        return path;
    }

    private Bundle putDeepLinkFlag(Bundle extras) {
        extras.putBoolean("isDeepLink", true);
        return extras;
    }

    protected abstract Bundle addExtras(Bundle extras);

    @Override
    public void launch(boolean animated) {
        Bundle extras = createExtras();
        extras = addExtras(extras);
        notifyEventListener(context, extras);

        // Without a target only the event listener runs
        if (target instanceof Class) {
            startActivity((Class) target, extras, animated);
        } else if (target instanceof ISupportFragment) {
            showFragment((SupportFragment) target, extras);
        }
    }

    /**
     * Splits on '/' and returns the final piece, so "/designs/42" gives "42". String.split drops
     * trailing empty strings, so "/designs/42/" also gives "42".
     */
    protected String getLastSegment() {
        List<String> segments = Arrays.asList(path.split("/"));
        return segments.get(segments.size() - 1);
    }

    protected void startActivity(Class clazz, Bundle extras, boolean withAnimation) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(extras);

        ((BaseActivity) context).startActivityForResult(intent, 0);
        // Passing 0 for both animations right after the start suppresses the transition.
        if (withAnimation == false) {
            ((BaseActivity) context).overridePendingTransition(0, 0);
        }
    }

    protected void showFragment(SupportFragment fragment, Bundle extras) {
        SupportFragment root = ((MainActivity) context).getRootFragment();

        // With no root fragment nothing is shown and the fragment's arguments stay unset.
        if (null != root) {
            SupportFragment top = (SupportFragment) root.getTopFragment();
            fragment.setArguments(extras);
            top.start(fragment);
        }
    }

    public interface EventListener {
        void onEvent();
    }
}
