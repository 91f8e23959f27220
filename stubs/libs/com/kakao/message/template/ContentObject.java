// Stand-in for the Kakao link sharing service (not served by any registry): the title, image and link of a shared message.
package com.kakao.message.template;

public class ContentObject {

    public static Builder newBuilder(String title, String imageUrl, LinkObject link) {
        return new Builder();
    }

    public static class Builder {

        public Builder setImageWidth(int imageWidth) {
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            return this;
        }

        public ContentObject build() {
            return new ContentObject();
        }
    }
}
