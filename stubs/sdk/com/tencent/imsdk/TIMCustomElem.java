/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): custom element (JSON payload + digest). */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private final byte[] data;
    private final String desc;

    public TIMCustomElem(byte[] data, String desc) {
        this.type = TIMElemType.Custom;
        this.data = data;
        this.desc = desc;
    }

    public byte[] getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }
}
