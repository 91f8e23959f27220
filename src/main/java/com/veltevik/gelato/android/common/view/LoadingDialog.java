/*
 * A full-window loading indicator kept as one static instance. create dismisses any earlier dialog
 * and replaces it, and getInstance returns the latest one or null before the first create. The
 * constructor sets up a transparent, non-cancelable window and takes the AnimationDrawable from
 * the image background. show starts the animation and dismiss stops it; both depend on the context
 * and showing state, and both ignore any Throwable.
 */
package com.veltevik.gelato.android.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.ImageView;

import com.veltevik.gelato.android.R;

import timber.log.Timber;

public class LoadingDialog extends Dialog {

    private Context context;
    private static LoadingDialog instance;
    private AnimationDrawable animation;
    private ImageView imageView;

    public static LoadingDialog getInstance() {
        return instance;
    }

    public static LoadingDialog create(Context context) {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        instance = null;
        instance = new LoadingDialog(context);
        return instance;
    }

    private LoadingDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        imageView = (ImageView) findViewById(R.id.loading_image);
        imageView.setBackgroundResource(R.drawable.common_loading);
        // The cast requires R.drawable.common_loading to be an AnimationDrawable; otherwise
        // construction throws.
        animation = (AnimationDrawable) imageView.getBackground();
    }

    @Override
    public void dismiss() {
        if (context != null && isShowing()) {
            try {
                animation.stop();
                super.dismiss();
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void show() {
        if (context != null && !isShowing()) {
            Timber.d("show");
            try {
                animation.start();
                super.show();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * A null context turns both show and dismiss into no-ops.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
