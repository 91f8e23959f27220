/*
 * Text span that draws and measures its range with a given Typeface object rather than one looked
 * up by family name; both overrides go through the same helper so the measured width matches the
 * drawn width.
 */
package com.veltevik.gelato.android.common.view.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan
{
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    /** Sets the typeface, faking the bold/italic styles of the previous typeface that the new one lacks. */
    private static void applyTypeface(Paint paint, Typeface typeface) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        }
        else {
            oldStyle = old.getStyle();
        }
        // Style bits that the old typeface had but the new one lacks, e.g. old BOLD_ITALIC (3) and
        // new ITALIC (2) give 3 & ~2 = 1, so only bold is faked.
        int fakeStyle = oldStyle & ~typeface.getStyle();

        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }
}
