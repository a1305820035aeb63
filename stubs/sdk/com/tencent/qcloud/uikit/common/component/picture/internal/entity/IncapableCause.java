/* Stand-in for the Matisse fork in Tencent TUIKit: why a filter refuses an item. */
package com.tencent.qcloud.uikit.common.component.picture.internal.entity;

public class IncapableCause {
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
