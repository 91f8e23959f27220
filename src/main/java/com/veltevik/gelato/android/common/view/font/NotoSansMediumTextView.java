/*
 * A text view that applies the Medium weight of Noto Sans from assets in each constructor and
 * ignores null text in setText. Each load sits in a try block catching Throwable. If the font
 * cannot be created, an error is logged and the view keeps the typeface set by its attributes and
 * style.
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

public class NotoSansMediumTextView extends TextView {
    public NotoSansMediumTextView(Context context) {
        super(context);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Medium.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setText(null) does nothing here; the previous text stays on screen rather than being
        // cleared.
        if (text != null) {
            StringUtil.asCharSequence(text);
            super.setText(text, type);
        }
    }

    public NotoSansMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Medium.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }

    public NotoSansMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Medium.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }

    /**
     * Requires Lollipop, where TextView gained this constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotoSansMediumTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Medium.otf"));
        } catch (Throwable th) {
            Timber.e("Typeface.createFromAsset 호출 시 에러나면 시스템 폰트로 적용");
        }
    }
}
