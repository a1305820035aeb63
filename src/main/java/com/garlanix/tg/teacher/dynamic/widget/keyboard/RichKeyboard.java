/*
 * Supplies the layout and view bindings for MenuKeyboard. The layout must contain attach_emoji,
 * menu_container, ll_menu and tv_send of the cast types. The face button is wired to the base
 * class's click handling, and both editor hiding and back-key interception are turned on.
 */
package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.teacher.R;

/**
 * Comment bar of the dynamic detail: editor, face panel and send button.
 */
public class RichKeyboard extends MenuKeyboard {
    /**
     * Set during the base constructor's call to initView, before this class's field initializers
     * run; it has no initializer, so the value is kept.
     */
    private TextView mBtnSend;

    public RichKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_rich_keyboard;
    }

    @Override
    protected void initView() {
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mMenuContainer = (FuncLayout) findViewById(R.id.menu_container);
        mMenuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        mBtnSend = (TextView) findViewById(R.id.tv_send);
        mBtnFace.setOnClickListener(this);
    }

    @Override
    protected boolean isAllowHiddenEditor() {
        return true;
    }

    @Override
    protected boolean isAllowInterceptKeyEvent() {
        return true;
    }

    public TextView getBtnSend() {
        return mBtnSend;
    }
}
