/*
 * Abstract BaseDialog with only the default-theme constructor; subclasses still provide
 * initContent.
 */
package com.garlanix.tg.common.uikit.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class InputDialog extends BaseDialog {
    public InputDialog(@NonNull Context context) {
        super(context);
    }
}
