/*
 * A single word for WordBreakView: its text and whether its TextView is shown selected, created
 * through Lombok's builder() with set-prefixed setters.
 */
package com.veltevik.gelato.android.common.view.tag;

import lombok.Builder;

public class WordBreakViewText {
    String text;
    boolean highlight;

    @Builder(builderMethodName = "builder", builderClassName = "WordBreakViewTextBuilder", setterPrefix = "set")
    WordBreakViewText(String text, boolean highlight) {
        this.text = text;
        this.highlight = highlight;
    }
}
