/*
 * An edit text in regular Noto Sans that can turn a back key press into its activity's
 * onBackPressed even while the soft keyboard is up. Constructors store the context and set the
 * font, setBackPressEnabled turns the handling on, and dispatchKeyEventPreIme acts on it before
 * the input method sees the key.
 */
package com.veltevik.gelato.android.common.view.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class NotoSansEditText extends EditText {
    /**
     * Held as a Context but cast to AppCompatActivity on back release, so with back handling on,
     * the view must be created with such an activity as its context.
     */
    private Context activity;
    public NotoSansEditText(Context context) {
        super(context);
        this.activity = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.otf"));
    }
    /**
     * False by default, so back keys take the normal path until enabled.
     */
    boolean backPressEnabled;
    /**
     * Returns this so the call can be chained.
     */
    public NotoSansEditText setBackPressEnabled(boolean backPressEnabled){
          this.backPressEnabled = backPressEnabled;
          return this;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        /**
         * 키보드가 올라와 있는 상태에서도 백버튼(KEYCODE_BACK) 이벤트를 이 클래스에서 받아
         * onBackPressed()를 호출
         */
        if (backPressEnabled && this.activity != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (state != null) {
                // Only the first down starts tracking; repeats from a held key fall through to
                // super. Returning true keeps this down from reaching the input method.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    state.startTracking(event, this);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && state.isTracking(event)) {
                    ((AppCompatActivity) activity).onBackPressed();
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public NotoSansEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.otf"));
    }

    public NotoSansEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.otf"));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotoSansEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.activity = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.otf"));
    }
}
