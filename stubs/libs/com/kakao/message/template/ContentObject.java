// Stand-in for the Kakao link sharing service (not served by any registry): the title, image and link of a shared message.
package com.kakao.message.template;

public class ContentObject {

    private final String title;
    private final String imageUrl;
    private final LinkObject link;
    private final int imageWidth;
    private final int imageHeight;

    private ContentObject(Builder builder) {
        this.title = builder.title;
        this.imageUrl = builder.imageUrl;
        this.link = builder.link;
        this.imageWidth = builder.imageWidth;
        this.imageHeight = builder.imageHeight;
    }

    public static Builder newBuilder(String title, String imageUrl, LinkObject link) {
        return new Builder(title, imageUrl, link);
    }

    public static class Builder {

        private final String title;
        private final String imageUrl;
        private final LinkObject link;
        private int imageWidth;
        private int imageHeight;

        private Builder(String title, String imageUrl, LinkObject link) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.link = link;
        }

        public Builder setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public ContentObject build() {
            return new ContentObject(this);
        }
    }
}
