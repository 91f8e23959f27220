package com.veltevik.gelato.android.common.view.tag;

import lombok.Builder;

/**
 * A single word for WordBreakView. Setting highlight marks its TextView as selected.
 */
public class WordBreakViewText {
    String text;
    boolean highlight;

    @Builder(builderMethodName = "builder", builderClassName = "WordBreakViewTextBuilder")
    WordBreakViewText(String text, boolean isHighlight) {
        this.text = text;
        this.highlight = isHighlight;
    }
}
