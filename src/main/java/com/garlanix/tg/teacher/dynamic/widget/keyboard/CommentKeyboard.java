/*
 * A comment input bar built on MenuKeyboard. initView connects the emoji button and the menu row
 * to the base class's click handling, and registers a watcher on the inherited editor so that text
 * changes enable a send button when one is held. The two boolean hooks answer questions the base
 * class asks about hiding the editor and intercepting key events.
 */
package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.teacher.R;

public class CommentKeyboard extends MenuKeyboard implements TextWatcher {

    private TextView mBtnSend;

    public CommentKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        mBtnFace = (ImageButton) findViewById(R.id.attach_emoji);
        mMenuContainer = (FuncLayout) findViewById(R.id.menu_container);
        mMenuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        mMenuLayout.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
        mEditor.addTextChangedListener(this);
    }

    @Override
    protected boolean isAllowHiddenEditor() {
        return false;
    }

    @Override
    protected boolean isAllowInterceptKeyEvent() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit, even one that leaves the editor empty, enables the button. The null check
        // skips this when no send button is held.
        if (mBtnSend != null) {
            mBtnSend.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public TextView getBtnSend() {
        return mBtnSend;
    }
}
