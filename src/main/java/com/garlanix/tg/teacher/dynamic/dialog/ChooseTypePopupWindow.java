/*
 * Shows a full-width bottom menu in a popup with three choices (camera, photo album, text) plus
 * cancel, and passes the picked choice to a ChooseListener. The constructor inflates the layout
 * and binds the annotated views and the click handler to it. showAtLocation dims the host Activity
 * window to half opacity, and the dismiss listener sets it back to full opacity. setFenFa and
 * setPublich hide items so the same layout can serve smaller menus; they touch the bound views and
 * so must run after construction.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

public class ChooseTypePopupWindow extends PopupWindow {
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_photo_album)
    TextView tvPhotoAlbum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_str)
    TextView tvStr;
    @BindView(R.id.view_bg)
    View viewBg;
    private Context mContext;
    private View mCootView;
    @BindView(R.id.view_dismiss)
    View viewDismiss;

    private ChooseListener listener;

    /**
     * The context must be an Activity, because it is cast both when the popup is shown and when it
     * is dismissed; any other Context throws ClassCastException at those points.
     */
    public ChooseTypePopupWindow(Context context) {
        super(context);
        mContext = context;
        mCootView = LayoutInflater.from(context).inflate(R.layout.popup_bottom_menu, null);
        setContentView(mCootView);
        ButterKnife.bind(this, mCootView);

        // Touches outside the popup do not close it; the view_dismiss view inside the layout
        // closes it when tapped.
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置Activity的背景效果
                setBackgroundAlpha((Activity) context, 1);
            }
        });
    }

    /**
     * The three choice items act only when a listener is set: they call it first and then dismiss,
     * and dismissing restores the window alpha. Cancel and view_dismiss close the popup without a
     * callback.
     */
    @OnClick({R.id.tv_camera, R.id.tv_photo_album, R.id.tv_str, R.id.tv_cancel, R.id.view_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                if (listener != null) {
                    listener.onCamera();
                    dismiss();
                }
                break;
            case R.id.tv_photo_album:
                if (listener != null) {
                    listener.onPhoto();
                    dismiss();
                }
                break;
            case R.id.tv_str:
                if (listener != null) {
                    listener.onText();
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.view_dismiss:
                dismiss();
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha((Activity) mContext, 0.5f);//0.0-1.0
    }

    public void setFenFa() {
        tvCamera.setText("是");
        tvPhotoAlbum.setText("否");
        tvCancel.setVisibility(View.GONE);
        tvStr.setVisibility(View.GONE);
        viewBg.setVisibility(View.GONE);
    }

    public void setPublich(){
        tvStr.setVisibility(View.GONE);
    }

    public interface ChooseListener {
        void onCamera();

        void onPhoto();

        void onText();
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }


}
