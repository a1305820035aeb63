/*
 * Remark editor screen. The title's left icon finishes the hosting Activity. The title's right
 * text acts as the save button and hands the trimmed text to a listener. A counter beside the
 * editor shows the current length against maxLength. The text watcher is the only place that value
 * is read, so it affects just the counter text.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.im.R;

/**
 * 备注编辑
 */
public class RemarkPanel extends LinearLayout {

    /**
     * Protected, so subclasses can reach the title bar container.
     */
    protected LinearLayout titleBar;
    private TextView titleText;
    private TextView saveButton;

    private TextView countText;
    private EditText editor;

    /**
     * Defaults to 12. It is used only as the denominator in the counter.
     */
    private int maxLength = 12;
    private OnRemarkSaveListener saveListener;

    public RemarkPanel(Context context) {
        super(context);

        initViews();
    }

    public RemarkPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public RemarkPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Every constructor runs this. The layout is inflated into this panel before the title, editor
     * and counter views are looked up.
     */
    private void initViews(){
        LinearLayout.inflate(getContext(), R.layout.im_remark_panel, this);

        titleBar = findViewById(R.id.remark_page_title);
        titleText = findViewById(R.id.page_title);

        View leftIcon = findViewById(R.id.page_title_left_icon);
        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity){
                    ((Activity)getContext()).finish();
                }
            }
        });

        editor = findViewById(R.id.et_remark);
        countText = findViewById(R.id.tv_remark_count);
        saveButton = findViewById(R.id.page_title_right_text);

        titleText.setText("编辑备注");
        saveButton.setText("保存");
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveListener != null){
                    // Trimmed before delivery. Example: "  Bob " is saved as "Bob", and text of
                    // only spaces arrives as "".
                    saveListener.onRemarkSave(editor.getText().toString().trim());
                }
            }
        });
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text. Example: "Bob " with the default max shows "4/12".
                countText.setText(s.length() + "/" + maxLength);
            }
        });
    }

    /**
     * setText runs the text watcher, so the counter refreshes right away.
     */
    public void setRemark(String remark) {
        editor.setText(remark);
    }

    public void setRemarkWithLimit(String remark, int max) {
        editor.setText(remark);
        maxLength = max;
    }

    /**
     * Gives callers direct access to the EditText. Any text they set still runs the counter
     * watcher.
     */
    public EditText getRemarkEditor() {
        return editor;
    }

    public void setOnRemarkSaveListener(OnRemarkSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public interface OnRemarkSaveListener{
        void onRemarkSave(String remark);
    }
}
