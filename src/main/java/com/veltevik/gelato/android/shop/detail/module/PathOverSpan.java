/*
 * Draws a span's text in gray at 13dp in a NotoSans typeface loaded through FontCache, with a
 * horizontal line struck through the middle of the line box. getSize measures with the same size
 * and typeface that draw uses, so the reserved width matches the drawn text. The line is drawn
 * with the span's own 3px gray paint, while the text uses the paint passed in by the caller.
 */
package com.veltevik.gelato.android.shop.detail.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevik.gelato.android.common.module.font.FontCache;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;

public class PathOverSpan extends ReplacementSpan {

    private Paint paint;
    private final Context context;
    private final int textSize;

    public PathOverSpan(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setColor(0xffADADAD);
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.FILL);
        textSize = UnitConvertUtil.dpToPx(13, context);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Measures with a copy of the caller's paint set to the size and typeface used in draw.
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(textSize);
        measurePaint.setTypeface(FontCache.loadTypeface("fonts/NotoSans-Regular.otf", context));
        return (int) Math.ceil(measurePaint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(0xffADADAD);
        paint.setTextSize(textSize);
        paint.setTypeface(FontCache.loadTypeface("fonts/NotoSans-Regular.otf", context));
        canvas.drawText(text, start, end, x, y, paint);
        int width = (int) Math.ceil(paint.measureText(text, start, end));
        // Integer division happens before the float conversion, e.g. top 0 and bottom 41 give 20,
        // not 20.5.
        float middleLineY = (top + bottom) / 2;
        // Width is measured again here with the same settings as getSize, so the line spans
        // exactly the drawn text.
        canvas.drawLine(x, middleLineY, x + width, middleLineY, this.paint);
    }
}
