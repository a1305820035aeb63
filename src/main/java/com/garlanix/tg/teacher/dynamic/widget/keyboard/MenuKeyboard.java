package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.KeyBoardUtils;

/**
 * A comment editor with a face button that swaps the soft keyboard for a function panel
 * (mMenuContainer). Subclasses give the layout, which holds et_editor, and bind the other views
 * in initView.
 */
public abstract class MenuKeyboard extends LinearLayout implements View.OnClickListener {
    protected ImageButton mBtnFace;
    protected EmoticonEditText mEditor;
    protected FuncLayout mMenuContainer;
    protected LinearLayout mMenuLayout;

    public MenuKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        mEditor = findViewById(R.id.et_editor);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Whether hideEditor may hide the editor row.
     */
    protected abstract boolean isAllowHiddenEditor();

    /**
     * Whether the back key closes an open function panel instead of reaching the screen.
     */
    protected abstract boolean isAllowInterceptKeyEvent();

    public EmoticonEditText getEditor() {
        return mEditor;
    }

    public void addFuncView(View view) {
        mMenuContainer.addView(view);
    }

    public void showEditor() {
        mEditor.setVisibility(VISIBLE);
    }

    public void hideEditor() {
        if (isAllowHiddenEditor()) {
            mEditor.setVisibility(GONE);
        }
    }

    /**
     * Closes the function panel and the soft keyboard.
     */
    public void reset() {
        if (mMenuContainer != null) {
            mMenuContainer.setVisibility(GONE);
        }
        KeyBoardUtils.closeKeyBoard(mEditor);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnFace && mMenuContainer != null) {
            if (mMenuContainer.getVisibility() == VISIBLE) {
                mMenuContainer.setVisibility(GONE);
                KeyBoardUtils.openKeyBoardByView(mEditor);
            } else {
                KeyBoardUtils.closeKeyBoard(mEditor);
                mMenuContainer.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isAllowInterceptKeyEvent() && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mMenuContainer != null && mMenuContainer.getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                reset();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
