/*
 * Lays out a list of words as wrapped rows. setSettings first inflates one item layout per
 * WordBreakViewText and adds each directly to this view. When all are added, it moves them into
 * horizontal line layouts, starting a new line whenever the running measured width reaches the
 * available width. The Rx subscription is kept in a field so that a repeated setSettings call
 * cancels the previous run, and the old children are cleared before refilling.
 */
package com.veltevik.gelato.android.common.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.gelato.android.common.utils.LayoutUtils;
import com.veltevik.gelato.android.common.utils.SelectorManager;
import com.veltevik.gelato.android.common.utils.StyleUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

public class WordBreakView extends LinearLayout {

    /**
     * Current inflate-and-wrap run; unsubscribed when new settings arrive.
     */
    private Subscription subscription;
    /**
     * Right margin of the word TextView, overwritten for each inflated item, so at completion it
     * holds the last item's value and is added to every word's width.
     */
    private int rightMargin;

    public WordBreakView(Context context) {
        super(context);
    }

    public WordBreakView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordBreakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearLayout createLine(WordBreakViewSettings settings) {
        LinearLayout line = new LinearLayout(settings.context);
        line.setOrientation(LinearLayout.HORIZONTAL);

        // Only the bottom margin is set, giving the vertical gap between lines.
        StyleUtil.setViewMargins(line, 0,0,0, settings.lineSpace);

        return line;
    }

    public void setSettings(WordBreakViewSettings settings) {
        SelectorManager.removeAllChildren(this);

        if (subscription != null) {
            subscription.unsubscribe();
        }

        // Observable.from emits the list items; observeOn delivers each item and the completion on
        // the main thread, where views may be touched.
        subscription =
            Observable.from(settings.textList)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(wordBreakViewText -> {
                    LayoutInflater inflater = (LayoutInflater) settings.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without a parent; the layout's first child must be a TextView whose
                    // layout params are MarginLayoutParams, or the casts below throw.
                    LinearLayout inflated = (LinearLayout)inflater.inflate(settings.layout, null);

                    TextView tvWord = (TextView) inflated.getChildAt(0);
                    tvWord.setText(wordBreakViewText.text);

                    if (wordBreakViewText.highlight) {
                        tvWord.setSelected(true);
                    }

                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)tvWord.getLayoutParams();
                    rightMargin = lp.rightMargin;

                    addView(inflated);
                })
                .doOnCompleted( () -> {
                    // A wrapperSize of 0 means this view's own width, which is 0 before the view
                    // has been laid out.
                    int wrapperSize = settings.wrapperSize == 0 ? getWidth() : settings.wrapperSize;
                    List<LinearLayout> getChildList = SelectorManager.getChildren(WordBreakView.this);
                    LinearLayout line = createLine(settings);

                    int useSpace = 0;
                    for (LinearLayout child : getChildList) {
                        TextView tvQuestionMark = (TextView)child.getChildAt(0);

                        tvQuestionMark.setOnClickListener(settings.questionMarkClick);

                        // Running width of the current line, e.g. words measuring 100 and 120 with
                        // a margin of 8 give 108, then 236; with wrapperSize 230 the second word
                        // starts a new line whose width restarts at 128.
                        useSpace += LayoutUtils.measureWidth(settings.context, tvQuestionMark) + rightMargin;

                        // A word joins the current line only while the total stays strictly below
                        // wrapperSize; equality wraps.
                        if (wrapperSize > useSpace) {
                            removeView(child);
                            line.addView(child);

                            if (getChildList.indexOf(child) == getChildList.size()) {
                                addView(line);
                            }
                        }
                        else {
                            // The filled line is appended to this view after its words were
                            // detached from it, so the finished lines become this view's children
                            // in order.
                            addView(line);

                            line = createLine(settings);
                            removeView(child);
                            line.addView(child);

                            useSpace = LayoutUtils.measureWidth(settings.context, tvQuestionMark) + rightMargin;
                        }
                    }

                    // Appends the last, partly filled line; an empty textList leaves useSpace at 0
                    // and adds nothing.
                    if (useSpace != 0 ) addView(line, getChildCount());
                })
                .doOnError( (Action1<Throwable>) (e) -> {
                    Timber.w("WordBreakView setSettings error");
                })
                .subscribe();
    }
}
