/*
 * Base for the app's popup dialogs. It stores the builder and context that every subclass reads
 * when building its content in its own constructor. createBuilder is the entry point for making a
 * builder. Back presses, touch-outside cancelling, detaching and show are adjusted here: show and
 * detaching swallow failures so they do nothing once the activity has finished.
 */
package com.veltevik.gelato.android.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;

import timber.log.Timber;

abstract public class GelatoPopupDialog extends Dialog {

    protected final com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder builder;
    /**
     * The subclasses shown cast this to AppCompatActivity to inflate their layouts.
     */
    protected final Context context;

    public GelatoPopupDialog(Context context, GelatoPopupBuilder builder) {
        super(context);
        this.context = context;
        this.builder = builder;
    }

    public GelatoPopupDialog(Context context, GelatoPopupBuilder builder, int theme) {
        super(context, theme);
        this.context = context;
        this.builder = builder;
    }

    public static GelatoPopupBuilder createBuilder(Context context) {
        return new GelatoPopupBuilder(context);
    }

    /**
     * super.onBackPressed already cancels when the dialog is cancelable, and dismiss follows. A
     * non-cancelable dialog stays open on back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (builder.cancelable) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a false value is applied: Dialog.setCanceledOnTouchOutside(true) would also make
        // the dialog cancelable.
        if (!builder.canceledOnTouchOutside) {
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            //액티비티가 종료된 뒤에는 IllegalArgumentException이 발생할 수 있어 무시
            if(context != null && isShowing()) {
                dismiss();
            }
        } catch (Throwable t) {
            Timber.e("액티비티가 종료되었을 경우, IllegalArgumentException 무시");
        }
    }

    @Override
    public void show() {
        try {
            //show 했는데 겨우 activity가 종료되었을 경우가 존재
            super.show();
        } catch (Throwable t) {
            Timber.e("액티비티가 종료되었을 경우, IllegalArgumentException 무시");
        }
    }
}
