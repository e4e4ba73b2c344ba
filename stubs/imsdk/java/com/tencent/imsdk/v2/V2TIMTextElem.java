// Stand-in for Tencent IM's V2TIMTextElem (com.tencent.imsdk; the served 5.1.62 needs a native library that
// cannot load here, and its service is a cloud): the text of a message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
