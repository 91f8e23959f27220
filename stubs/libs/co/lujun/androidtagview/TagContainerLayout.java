// Small replacement for the AndroidTagView library (not served): a ViewGroup that shows tags as TagViews in wrapping rows and reports tag clicks.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TagContainerLayout extends ViewGroup {

    private final int spacing = (int) (8 * getResources().getDisplayMetrics().density);
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        super(context);
    }

    /**
     * Attributes go to ViewGroup only; unlike the library, no tag or spacing attributes are read,
     * so spacing stays a fixed 8dp.
     */
    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tagView = new TagView(getContext(), text);
            // Only plain clicks are reported here; unlike the library, onTagLongClick is never
            // called.
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(position, text);
                }
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(placeRows(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        placeRows(right - left, true);
    }

    private int placeRows(int width, boolean layoutChildren) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + childWidth > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layoutChildren) {
                child.layout(x, y, x + childWidth, y + childHeight);
            }
            x += childWidth + spacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
