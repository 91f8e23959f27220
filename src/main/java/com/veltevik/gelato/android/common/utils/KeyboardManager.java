/*
 * Soft-keyboard helpers built on InputMethodManager. setupHideKeyboardOnTouch walks the view tree
 * once when called, so views added to the tree later get no listener.
 */
package com.veltevik.gelato.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import timber.log.Timber;

public class KeyboardManager {

    /**
     * Hides only when some view in the activity has focus, using that view's window token;
     * otherwise it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        Timber.d("null != activity.getCurrentFocus(): %b", null != activity.getCurrentFocus());
        if (null != activity.getCurrentFocus())
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void setupHideKeyboardOnTouch(View view, Context context) {
        // EditText extends TextView, so this skips all text views and leaves their touch handling
        // alone. The listener returns false, so the touch still reaches the view's normal
        // handling. The cast needs context to be an Activity, or it throws on the first touch.
        if (!(view instanceof EditText) && !(view instanceof TextView)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard((Activity)context);
                return false;
            });
        }

        if (view instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                View innerView = ((ViewGroup)view).getChildAt(i);
                setupHideKeyboardOnTouch(innerView, context);
            }
        }
    }

    /**
     * The 50 ms delay gives the editor time to take focus before showSoftInput runs, since the
     * input method may ignore a request for a view that is not focused.
     */
    public static void showKeyboard(Context context, EditText editor) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editor.postDelayed(() -> {
            editor.requestFocus();
            imm.showSoftInput(editor, 0);
        }, 50);
    }

    public static void toggleKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard when hidden and hides it when shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
