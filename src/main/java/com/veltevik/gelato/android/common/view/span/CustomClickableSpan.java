/*
 * Abstract clickable text span that draws its linked text with an underline, with colours chosen
 * by a selection flag, and with an optional typeface; subclasses supply the click handling that
 * ClickableSpan requires.
 */
package com.veltevik.gelato.android.common.view.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class CustomClickableSpan extends ClickableSpan
{
    private int normalTextColor;
    private int selectedTextColor;
    private int selectedBgColor;
    private Typeface typeface;

    private boolean selected;

    /**
     * Colours are ARGB ints as Paint takes them; without a typeface argument the field stays null
     * and updateDrawState keeps the paint's current typeface.
     */
    public CustomClickableSpan(int normalTextColor, int selectedTextColor, int selectedBgColor)
    {
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedBgColor = selectedBgColor;
    }

    public CustomClickableSpan(int normalTextColor, int selectedTextColor, int selectedBgColor, Typeface typeface)
    {
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedBgColor = selectedBgColor;
        this.typeface = typeface;
    }

    /**
     * The text layout calls this before drawing the span; the selected flag picks both the text
     * colour and the background, and the underline is set in both states.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(selected ? selectedTextColor : normalTextColor);
        // fully transparent white when not selected
        ds.bgColor = selected ? selectedBgColor : 0x00FFFFFF;
        ds.setUnderlineText(true);

        if (typeface != null) {
            ds.setTypeface(typeface);
        }
    }
}
