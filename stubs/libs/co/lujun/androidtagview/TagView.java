// Small replacement for the AndroidTagView library (not served): one tag shown as a rounded TextView, and the tag click callback.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

public class TagView extends TextView {

    public TagView(Context context, String text) {
        super(context);
        // Colours, text size and padding are fixed in this stub, where the library takes them from
        // the container's settings.
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        setTextColor(0xFF444444);
        setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setStroke((int) density, 0xFFD6D6D6);
        background.setCornerRadius(15 * density);
        setBackground(background);
    }

    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
