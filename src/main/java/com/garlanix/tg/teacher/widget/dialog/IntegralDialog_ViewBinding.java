/*
 * Fills IntegralDialog's four view fields from the given root view. Each lookup throws if the id
 * is missing or the view is not of the expected type. No click listeners are set here, because
 * IntegralDialog wires its own in initDialogView. unbind nulls the fields and throws if called a
 * second time.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class IntegralDialog_ViewBinding implements Unbinder {
    private IntegralDialog target;

    @UiThread
    public IntegralDialog_ViewBinding(IntegralDialog target, View source) {
        this.target = target;

        target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
        target.tvIntegralDesc = Utils.findRequiredViewAsType(source, R.id.tv_integral_desc, "field 'tvIntegralDesc'", TextView.class);
        target.relToSee = Utils.findRequiredViewAsType(source, R.id.rel_to_see, "field 'relToSee'", RelativeLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the check above.
        this.target = null;

        target.tvIntegralCount = null;
        target.tvIntegralDesc = null;
        target.relToSee = null;
        target.imgClose = null;
    }
}
