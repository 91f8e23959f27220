/*
 * Package-private configuration read by WordBreakView.setSettings, created through the
 * Lombok-generated builder() whose setters carry a set prefix, e.g. setTextList.
 */
package com.veltevik.gelato.android.common.view.tag;

import android.content.Context;
import android.view.View;

import java.util.List;

import lombok.Builder;

public class WordBreakViewSettings {
    Context context;
    List<WordBreakViewText> textList;
    /**
     * Layout resource inflated for each word; its first child must be a TextView.
     */
    int layout;
    /**
     * 0 makes WordBreakView use its own width as the wrap limit.
     */
    int wrapperSize;
    int lineSpace;
    View.OnClickListener questionMarkClick;

    @Builder(builderMethodName = "builder", builderClassName = "WordBreakViewSettingsBuilder", setterPrefix = "set")
    WordBreakViewSettings(Context context, List<WordBreakViewText> textList, int layout, int sidePadding, int wrapperSize, int lineSpace, boolean lastQuestionMark, View.OnClickListener questionMarkClick) {
        this.context = context;
        this.textList = textList;
        this.layout = layout;
        this.wrapperSize = wrapperSize;
        this.lineSpace = lineSpace;
        this.questionMarkClick = questionMarkClick;
    }
}
