/*
 * A text view that chooses between regular and bold Noto Sans from the textStyle XML attribute and
 * loads both through FontCache, unlike its sibling views that read the asset directly. Every
 * constructor runs applyTypeface after super; the context-only constructor passes null attributes,
 * which always selects Regular. Null text in setText is ignored.
 */
package com.veltevik.gelato.android.common.view.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltevik.gelato.android.common.module.font.FontCache;
import com.veltevik.gelato.android.common.utils.StringUtil;

public class NotoSansTextView extends TextView {
    /**
     * android:textStyle 이 bold(1)이면 Bold 폰트, 아니면 Regular 폰트를 적용
     */
    private void applyTypeface(Context context, AttributeSet attrs) {
        String regularTypefaceFile = "fonts/NotoSans-Regular.otf";
        // Regular is loaded on every call, even when the bold branch then replaces it.
        Typeface regularTypeface = FontCache.loadTypeface(regularTypefaceFile, context);

        Typeface typeface;
        if (attrs != null
                && attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0) == 1) {
            typeface = FontCache.loadTypeface("fonts/NotoSans-Bold.otf", context);
        } else {
            typeface = regularTypeface;
        }
        setTypeface(typeface);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null leaves the current text unchanged.
        if (text != null) {
            StringUtil.asCharSequence(text);
            super.setText(text, type);
        }
    }

    public NotoSansTextView(Context context) {
        super(context);
        applyTypeface(context, null);

    }

    public NotoSansTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public NotoSansTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotoSansTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTypeface(context, attrs);
    }

}
