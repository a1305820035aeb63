/* Stand-in for the Matisse fork in Tencent TUIKit: a rule that may refuse a picked item. */
package com.tencent.qcloud.uikit.common.component.picture.filter;

import android.content.Context;

import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.IncapableCause;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.mimeType.equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
