/*
 * Builds a file row in code, without a layout file: a title that takes the spare width, a size
 * label and a check box. bind fills all three from a FileData and hides the size and the box for
 * folders; setChecked changes only the box.
 */
package com.garlanix.tg.teacher.ui.file.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.teacher.ui.file.model.FileData;
import com.garlanix.tg.teacher.utils.FileUtils;

/**
 * One row of the file lists: name, size and a check mark (folders have no mark).
 */
public class FileItemLinearLayout extends LinearLayout {
    private final TextView mTitle;
    private final TextView mSize;
    private final CheckBox mCheckBox;

    public FileItemLinearLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels: a density of 2.0 gives 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        // A width of 0 with weight 1 gives the title all the width that the size label and the box
        // leave.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSize = new TextView(context);
        addView(mSize);
        mCheckBox = new CheckBox(context);
        // A box that is neither clickable nor focusable lets the row itself receive the list's
        // item click.
        mCheckBox.setClickable(false);
        mCheckBox.setFocusable(false);
        addView(mCheckBox);
    }

    public void bind(FileData data, boolean checked) {
        boolean folder = data.fileType == FileData.FileType.File_Folder;
        mTitle.setText(data.title);
        mSize.setText(folder ? "" : FileUtils.getFileSizeStr(data.size));
        mCheckBox.setVisibility(folder ? GONE : VISIBLE);
        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }
}
