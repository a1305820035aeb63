/*
 * Wrap-content popup that offers three fixed handling reasons and passes the tapped one to an
 * IListener as a type code with its localized text. The constructor inflates the layout and binds
 * the three reason views through ButterKnife, which routes their clicks to onViewClicked. The
 * popup is focusable and touchable but is not dismissed by outside touches. showAsDropDown places
 * it directly under the anchor with no offset.
 */
package com.garlanix.tg.teacher.leave.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

public class HandleLeavePopupWindow extends PopupWindow {
    /**
     * Used to resolve the reason strings and, in backgroundAlpha, cast to the Activity whose
     * window is changed.
     */
    private Context mContext;
    private View rootView;
    private IListener listener;

    public HandleLeavePopupWindow(Context context) {
        super(context);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_handle_leave, null);
        // Binding must come after inflation, since it looks up the reason views inside rootView.
        ButterKnife.bind(this, rootView);

        setContentView(rootView);
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);

        // With a null background drawable, the popup draws nothing behind the inflated layout.
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //监听关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Sets the host window's alpha, where 1 is fully opaque; throws ClassCastException if the
     * context is not an Activity.
     */
    private void backgroundAlpha(float bg_alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bg_alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View v) {
        // Zero x and y offsets keep the popup flush with the anchor's bottom-left corner.
        super.showAsDropDown(v, 0, 0);
    }

    @OnClick({R.id.tv_parent_reason, R.id.tv_time_reason, R.id.tv_other_reason})
    public void onViewClicked(View view) {
        // Each reason view maps to a fixed code with its matching string resource: parent reason
        // 0, time reason 1, other reason 2. Taps are ignored while no listener is set.
        switch (view.getId()) {
            case R.id.tv_parent_reason:
                if (listener != null) {
                    listener.onClick(0, mContext.getString(R.string.handle_leave_parent_reason));
                }
                break;
            case R.id.tv_time_reason:
                if (listener != null) {
                    listener.onClick(1, mContext.getString(R.string.handle_leave_time_reason));
                }
                break;
            case R.id.tv_other_reason:
                if (listener != null) {
                    listener.onClick(2, mContext.getString(R.string.handle_leave_other_reason));
                }
                break;
        }
    }

    public void setOnIListener(IListener iListener) {
        this.listener = iListener;
    }

    /**
     * Receives the reason code and its display text.
     */
    public interface IListener {
        void onClick(int type, String reason);
    }

}
