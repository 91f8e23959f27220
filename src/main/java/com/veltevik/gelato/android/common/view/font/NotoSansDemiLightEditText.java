/*
 * A plain edit text that sets the DemiLight weight of Noto Sans from assets in each of its four
 * constructors. The font is set after the superclass has applied attributes and style, so it wins
 * over any typeface given in XML.
 */
package com.veltevik.gelato.android.common.view.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

public class NotoSansDemiLightEditText extends EditText {
    public NotoSansDemiLightEditText(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
    }

    public NotoSansDemiLightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
    }

    public NotoSansDemiLightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
    }

    /**
     * Calls the four-argument EditText constructor added in Lollipop; layout inflation on earlier
     * releases uses the two-argument constructor instead.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotoSansDemiLightEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-DemiLight.otf"));
    }
}
