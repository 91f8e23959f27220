// Stand-in for the Kakao link sharing service (not served by any registry): a titled button of a shared message.
package com.kakao.message.template;

public class ButtonObject {

    private final String title;
    private final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }
}
