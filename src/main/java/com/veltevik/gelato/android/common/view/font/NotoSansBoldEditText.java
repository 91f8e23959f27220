/*
 * An AppCompat edit text whose three constructors each load the bold Noto Sans font from the app's
 * assets and set it as the typeface.
 */
package com.veltevik.gelato.android.common.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NotoSansBoldEditText extends AppCompatEditText {
    public NotoSansBoldEditText(Context context) {
        super(context);
        // Runs after super, so this font overrides any typeface or fontFamily given through XML or
        // a style.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Bold.otf"));
    }

    public NotoSansBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Bold.otf"));
    }

    public NotoSansBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Bold.otf"));
    }
}
