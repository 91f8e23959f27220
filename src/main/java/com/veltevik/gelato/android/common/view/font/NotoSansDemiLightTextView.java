/*
 * A text view that sets the DemiLight Noto Sans font in each constructor and ignores null text.
 * Unlike the bold variants, every font load is wrapped in a catch of Throwable. A failed load only
 * logs an error, and the view keeps the typeface its attributes and style gave it.
 */
package com.veltevik.gelato.android.common.view.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltevik.gelato.android.common.utils.StringUtil;

import timber.log.Timber;

public class NotoSansDemiLightTextView extends TextView {

    public NotoSansDemiLightTextView(Context context) {
        super(context);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is skipped, so the view keeps whatever it showed before.
        if(text != null) {
            StringUtil.asCharSequence(text);
            super.setText(text, type);
        }
    }

    public NotoSansDemiLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }

    public NotoSansDemiLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }

    /**
     * Needs Lollipop for the four-argument super constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotoSansDemiLightTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }
}
