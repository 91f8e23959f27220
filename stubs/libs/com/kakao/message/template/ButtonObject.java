// Stand-in for the Kakao link sharing service (not served by any registry): a titled button of a shared message.
package com.kakao.message.template;

public class ButtonObject {

    public ButtonObject(String title, LinkObject link) {
    }
}
