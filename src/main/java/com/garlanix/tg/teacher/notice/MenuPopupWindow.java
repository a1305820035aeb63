/*
 * Shows a drop-down menu popup with six clickable entries and an unread-notice badge. The
 * constructor inflates and binds the layout, hides the list entry, and dims the host window to 0.7
 * alpha until dismissal restores 1. The badge reads the count saved by NoticeSharePreUtils. Each
 * click becomes a fixed index for the listener set through setOnIListener, and the notice entry
 * also clears the badge and the saved count.
 */
package com.garlanix.tg.teacher.notice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

public class MenuPopupWindow extends PopupWindow {

    private Context mContext;
    private View rootView;
    private IListener listener;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;
    @BindView(R.id.ll_xiang)
    LinearLayout llXiang;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    public MenuPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
        // Binding must come before the llList and tvNum calls below, because those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        setOutsideTouchable(false); //设置外部是否可点击
        setTouchable(true); //设置是否可触摸
        setFocusable(true);
        llList.setVisibility(View.GONE);
        backgroundAlpha(0.7f);
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 点击外部消失
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
// For example, a count of 5 shows "5" at 9sp, 150 shows "99+" at the smaller 7sp, and 0 or a
// negative count hides the badge.
int notice= NoticeSharePreUtils.getInt(context);
if(notice>0){
    String s="";
    if(notice>99){
        s="99+";
    }else{
        s=String.valueOf(notice);
    }
    if(s.equals("99+")){
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
    }else{
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
    }
    tvNum.setText(s);
}else{
    tvNum.setVisibility(View.GONE);
}
    }




    /**
     * Casts the context to Activity, so the popup must be built with an Activity context; any
     * other context throws ClassCastException at the constructor's first dim.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * The listener receives out 0, refresh 1, notice 2, yuyin 3, xiang 4 and time 5. With no
     * listener set a click does nothing, and the notice badge is not cleared.
     */
    @OnClick({R.id.ll_out, R.id.ll_refresh, R.id.ll_notice, R.id.ll_yuyin, R.id.ll_xiang, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_out://退出
                if (listener != null) {
                    listener.onClick(0);
                }
                break;
            case R.id.ll_refresh://刷新
                if (listener != null) {
                    listener.onClick(1);
                }
                break;
            case R.id.ll_notice://通知
                if (listener != null) {
                    tvNum.setVisibility(View.GONE);
                    tvNum.setText("0");
                    NoticeSharePreUtils.clear(mContext);
                    listener.onClick(2);
                }
                break;
            case R.id.ll_yuyin://语音
                if (listener != null) {
                    listener.onClick(3);
                }
                break;
            case R.id.ll_xiang:
                if (listener != null) {
                    listener.onClick(4);
                }
                break;
            case R.id.ll_time:
                if (listener != null) {
                    listener.onClick(5);
                }
                break;
        }
    }

    public void setOnIListener(IListener iListener) {
        listener = iListener;
    }

    public interface IListener {
        void onClick(int pos);
    }

    /**
     * On API level 24 only, the height becomes the space below the anchor: a 1920-pixel display
     * with the anchor bottom at 200 gives 1720. Every version then shows the popup under the
     * anchor with zero offsets and right gravity.
     */
    public void showAsDropDown(int gravity, Toolbar anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect pos = new Rect();
            anchor.getGlobalVisibleRect(pos);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - pos.bottom;
            setHeight(height);
        }
        showAsDropDown(anchor, 0, 0, Gravity.RIGHT);
    }
}
