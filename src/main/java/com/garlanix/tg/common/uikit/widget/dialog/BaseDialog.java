/*
 * Dialog base that calls the subclass's initContent each time the window is attached, after the
 * platform's own attach handling has run.
 */
package com.garlanix.tg.common.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initContent();
    }

    protected abstract void initContent();
}
