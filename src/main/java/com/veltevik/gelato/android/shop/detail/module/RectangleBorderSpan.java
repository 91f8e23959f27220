/*
 * Draws a span's text at 12dp in gray inside a thin 0.5dp rectangle outline, with 6.5dp of
 * horizontal padding on each side. getSize reserves the text width plus both paddings, and draw
 * places the text after the left padding and closes the rectangle at the same total width.
 */
package com.veltevik.gelato.android.shop.detail.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevik.gelato.android.common.utils.UnitConvertUtil;

public class RectangleBorderSpan extends ReplacementSpan {
    private final int textSize;
    private Context context;

    public RectangleBorderSpan(Context context) {
        textSize = UnitConvertUtil.dpToPx(12, context);
        this.context = context;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(textSize);
        final float padding = UnitConvertUtil.dpToPxFloat(6.5f, context);
        // Example at a density where 6.5dp is 13px: text measuring 39.2px rounds to 40, plus 26
        // gives 66.
        return (int) Math.ceil(Math.ceil(measurePaint.measureText(text, start, end)) + padding * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        final float padding = UnitConvertUtil.dpToPxFloat(6.5f, context);
        final float borderSize = UnitConvertUtil.dpToPxFloat(.5f, context);
        // 글자를 그리고
        paint.setColor(0xff959595);
        paint.setTextSize(textSize);
        int width = (int) Math.ceil(paint.measureText(text, start, end));
        // The baseline is raised by the border width so glyphs do not sit on the bottom stroke.
        canvas.drawText(text, start, end, x + padding, y - borderSize, paint);
        // 테두리를 그린다.
        paint.reset();
        paint.setColor(0xff979797);
        paint.setStrokeWidth(UnitConvertUtil.dpToPxFloat(.5f, context));
        paint.setStyle(Paint.Style.STROKE);
        // The right edge x + width + 2 * padding matches the width returned by getSize.
        canvas.drawRect(x + borderSize, top + borderSize, x + width + padding * 2, bottom - borderSize, paint);
    }
}
