/*
 * A plain text view that sets the bold Noto Sans font from assets in every constructor and ignores
 * null text passed to setText. Each constructor builds a new Typeface from the asset rather than
 * sharing one.
 */
package com.veltevik.gelato.android.common.view.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltevik.gelato.android.common.utils.StringUtil;

public class NotoSansBoldTextView extends TextView {
    public NotoSansBoldTextView(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Bold.otf"));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text leaves the current text unchanged instead of clearing it, so setText(null)
        // does nothing on this view.
        if(text != null) {
            StringUtil.asCharSequence(text);
            super.setText(text, type);
        }
    }

    public NotoSansBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Bold.otf"));
    }

    public NotoSansBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Bold.otf"));
    }

    /**
     * TextView has this four-argument constructor only from Lollipop on, so it must not be called
     * on older releases.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotoSansBoldTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Bold.otf"));
    }
}
