// Stand-in for the Kakao link sharing service (not served by any registry): the link a shared message points to.
package com.kakao.message.template;

public class LinkObject {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setWebUrl(String webUrl) {
            return this;
        }

        public Builder setMobileWebUrl(String mobileWebUrl) {
            return this;
        }

        public LinkObject build() {
            return new LinkObject();
        }
    }
}
