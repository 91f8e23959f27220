// Stand-in for the Kakao link sharing service (not served by any registry): a feed message of one content and its buttons.
package com.kakao.message.template;

public class FeedTemplate {

    public static Builder newBuilder(ContentObject content) {
        return new Builder();
    }

    public static class Builder {

        public Builder addButton(ButtonObject button) {
            return this;
        }

        public FeedTemplate build() {
            return new FeedTemplate();
        }
    }
}
