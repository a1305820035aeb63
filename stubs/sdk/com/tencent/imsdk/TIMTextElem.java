/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): text element. */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private final String text;

    public TIMTextElem(String text) {
        this.type = TIMElemType.Text;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
