/*
 * Lists one folder of external storage at a time and lets the user tick files into the selection
 * list owned by FileSelectActivity. showDir rebuilds mFileList for a folder and refreshes the
 * adapter. A tap on a folder calls showDir, and a tap on a file calls toggle.
 * handleSdCardFileBackEvent walks back up toward mRootDir. The host must be a FileSelectActivity;
 * its list is shared with the adapter, and onSelectFileSizeUpdate tells it of every change.
 */
package com.garlanix.tg.teacher.ui.file.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.teacher.ui.file.adapter.FileArrayListViewAdapter;
import com.garlanix.tg.teacher.ui.file.model.FileData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the phone storage folder by folder; files are ticked into FileSelectActivity's selection.
 */
public class SDCardFilesFragment extends BaseFragment {
    public static final String TAG = SDCardFilesFragment.class.getSimpleName();
    private static final int MAX_SELECT = 9;

    /**
     * Read once when the fragment is created; back navigation stops at this folder.
     */
    private final File mRootDir = Environment.getExternalStorageDirectory();
    private File mCurrentDir = mRootDir;
    private final List<FileData> mFileList = new ArrayList<>();
    private FileArrayListViewAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        FileSelectActivity activity = (FileSelectActivity) getActivity();
        // The adapter gets the activity's own list, so ticks made here are exactly what the
        // activity later reads.
        mAdapter = new FileArrayListViewAdapter(activity, mFileList, activity.mSelectedFileData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            FileData data = mFileList.get(position);
            if (data.fileType == FileData.FileType.File_Folder) {
                showDir(new File(data.filePath));
            } else {
                toggle(activity, data);
            }
        });
        showDir(mCurrentDir);
        return listView;
    }

    private void toggle(FileSelectActivity activity, FileData data) {
        List<FileData> selected = activity.mSelectedFileData;
        for (FileData fileData : selected) {
            // Returning right after remove ends the loop before the changed list is iterated
            // again.
            if (fileData != null && fileData.filePath.equalsIgnoreCase(data.filePath)) {
                selected.remove(fileData);
                activity.onSelectFileSizeUpdate();
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
        // Only additions count against the limit of 9; a removal always goes through.
        if (selected.size() >= MAX_SELECT) {
            showToast(getString(R.string.max_select_file_num));
            return;
        }
        selected.add(data);
        activity.onSelectFileSizeUpdate();
        mAdapter.notifyDataSetChanged();
    }

    private void showDir(File dir) {
        mCurrentDir = dir;
        mFileList.clear();
        // listFiles returns null when the folder cannot be read, which leaves the list empty.
        File[] files = dir.listFiles(file -> !file.isHidden());
        if (files != null) {
            // Folders come before files, then names are compared ignoring case: a file "A.txt" and
            // folders "b" and "a" sort as a, b, A.txt.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                FileData data = new FileData();
                data.filePath = file.getAbsolutePath();
                data.title = file.getName();
                // For a folder this length is never shown, because the row hides the size for
                // folders.
                data.size = file.length();
                // Every entry that is not a folder becomes File_Other.
                data.fileType = file.isDirectory() ? FileData.FileType.File_Folder : FileData.FileType.File_Other;
                mFileList.add(data);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Back goes up one folder while below the storage root.
     *
     * @return true when the back press was used for that
     */
    public boolean handleSdCardFileBackEvent() {
        if (mCurrentDir.equals(mRootDir) || mCurrentDir.getParentFile() == null) {
            return false;
        }
        showDir(mCurrentDir.getParentFile());
        return true;
    }

    @Override
    protected void load() {
    }
}
