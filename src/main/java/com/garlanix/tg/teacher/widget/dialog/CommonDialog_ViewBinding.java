/*
 * Binds a CommonDialog to its views. It looks up the icon view and the content view, failing if
 * either is missing or of the wrong type, and sends confirm clicks to onViewClicked through a
 * debouncing listener. unbind clears the fields and the listener in reverse and may run only once;
 * a second call throws.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    private View txtEnsureView;

    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target) {
        // With no root given, the lookup starts from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonDialog_ViewBinding(final CommonDialog target, View source) {
        this.target = target;

        target.resultIconIv = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'resultIconIv'", ImageView.class);
        target.txtDialogContent = Utils.findRequiredViewAsType(source, R.id.txt_dialog_content, "field 'txtDialogContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_ensure, "method 'onViewClicked'");
        txtEnsureView = view;
        // DebouncingOnClickListener drops further clicks that arrive before its reset runs on the
        // main thread, so one rapid double tap does not dismiss and notify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonDialog target = this.target;
        // target is set to null just below, which makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultIconIv = null;
        target.txtDialogContent = null;

        txtEnsureView.setOnClickListener(null);
        txtEnsureView = null;
    }
}
