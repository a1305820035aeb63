/*
 * Adapter for the file lists of the picker. It keeps the shown list and the shared selection list
 * by reference, so callers change those lists and then call notifyDataSetChanged. Each row is a
 * FileItemLinearLayout, and its check mark is recomputed on every getView.
 */
package com.garlanix.tg.teacher.ui.file.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.teacher.ui.file.component.FileItemLinearLayout;
import com.garlanix.tg.teacher.ui.file.model.FileData;

import java.util.List;

/**
 * Rows of files; a row is checked when the file is in the selected list (matched by path).
 */
public class FileArrayListViewAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<FileData> mFileList;
    private final List<FileData> mSelectedFileList;

    public FileArrayListViewAdapter(Activity activity, List<FileData> fileList, List<FileData> selectedFileList) {
        mActivity = activity;
        mFileList = fileList;
        mSelectedFileList = selectedFileList;
    }

    @Override
    public int getCount() {
        return mFileList.size();
    }

    @Override
    public FileData getItem(int position) {
        return mFileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileItemLinearLayout item = convertView instanceof FileItemLinearLayout
                ? (FileItemLinearLayout) convertView : new FileItemLinearLayout(mActivity);
        FileData data = mFileList.get(position);
        boolean selected = false;
        for (FileData fileData : mSelectedFileList) {
            // Paths match ignoring case, and null entries are skipped; SDCardFilesFragment.toggle
            // uses the same rule.
            if (fileData != null && fileData.filePath.equalsIgnoreCase(data.filePath)) {
                selected = true;
                break;
            }
        }
        // Written back onto the item, so isSelect reflects the selection as of the row's last
        // display.
        data.isSelect = selected;
        item.bind(data, selected);
        return item;
    }
}
