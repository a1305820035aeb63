/*
 * Lets the user browse storage directories in a list and returns the path of a tapped file to the
 * caller as a RESULT_OK result. onCreate inflates the layout and wires the title bar, then
 * initAdapter resolves the storage root and enters it, building the first SDCardFileData before
 * the adapter is created, since the adapter rejects null data. Tapping a directory stores a new
 * snapshot in dataHistory under the next depth. The back button removes one level, or closes the
 * chooser at the root, and the path label shows the current directory with the storage root
 * swapped for a fixed label.
 */
package com.garlanix.tg.im.component.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.im.R;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileChooserActivity extends Activity {
    /**
     * Key under which returnResult stores the chosen path in the result intent.
     */
    public static String extraFileResult = "extra_file_result";

    private PageTitleBar titleBar;
    private TextView pathView;
    private ListView fileListView;
    private TextView emptyView;
    private SDCardFileAdapter adapter;
    private SDCardFileData currentData;
    private String storageRootPath;
    /**
     * Depth of the current directory, 0 at the storage root; also the key of currentData in
     * dataHistory.
     */
    private int stackIndex = 0;
    /**
     * Snapshots by depth; keys run contiguously from 0 up to stackIndex, so goBack can always find
     * the parent one key lower.
     */
    private Map<Integer, SDCardFileData> dataHistory = new HashMap<>();
    private String rootLabel = "手机存储";
    /**
     * Shared with the adapter, which checks a file row when its path matches an entry here.
     */
    private List<FileData> selectedFiles = new ArrayList<>();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_file_chooser);

        initViews();
        initAdapter();
    }

    private void initViews() {
        titleBar = findViewById(R.id.file_title_bar);
        pathView = findViewById(R.id.directory_path);
        fileListView = findViewById(R.id.sdcard_file_list_view);
        emptyView = findViewById(R.id.empty);
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes up one directory when it can; only at the root does it close the
                // chooser.
                if(goBack()) return;
                finish();
            }
        });
        titleBar.setTitle("选择文件", PageTitleBar.POSITION.CENTER);
        titleBar.getRightGroup().setVisibility(View.INVISIBLE);
    }

    private boolean goBack() {
        if(dataHistory == null) return false;
        if (stackIndex != 0 && dataHistory.size() != 1) {
            // Drops the current level and reloads the parent; e.g. at depth 2 this removes key 2
            // and shows key 1.
            dataHistory.remove(stackIndex);
            currentData = dataHistory.get(--stackIndex);
            // The parent is shown as a list even if it held no entries.
            emptyView.setVisibility(View.GONE);
            fileListView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.updateData(currentData, selectedFiles);
            }
            updatePath(currentData.currentPath);
            return true;
        }
        return false;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions map straight onto currentData.fileInfos, already sorted with directories
            // first.
            FileInfo fileInfo = (FileInfo) adapter.getItem(position);
            if (fileInfo != null) {
                if (fileInfo.isDirectory()) {
                    enterDirectory(fileInfo.getPath());
                    // enterDirectory replaced currentData, so the adapter must be pointed at the
                    // new snapshot.
                    if (adapter != null) {
                        adapter.updateData(currentData, selectedFiles);
                    }
                } else {
                    // A file ends the chooser at once; there is no separate confirm step.
                    returnResult(fileInfo.getPath());
                }
            }
        }
    };

    private void enterDirectory(String directoryPath) {
        // This list is handed to SDCardFileData, which fills it while scanning, so the isEmpty
        // check below sees the scanned entries.
        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        // An empty path means the storage root and resets the depth to 0.
        if (TextUtils.isEmpty(directoryPath)) {
            currentData = new SDCardFileData(fileInfos, null, storageRootPath);
            stackIndex = 0;
        } else {
            currentData = new SDCardFileData(fileInfos, null, directoryPath);
            stackIndex++;
        }
        dataHistory.put(stackIndex, currentData);
        // An empty or unreadable directory shows the empty view instead of the list.
        if (fileInfos.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            fileListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            fileListView.setVisibility(View.VISIBLE);
        }
        updatePath(currentData.currentPath);
    }

    private void returnResult(String filePath) {
        Intent intent = new Intent();
        intent.putExtra(extraFileResult,filePath);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void initAdapter() {
        // The root must be known before enterDirectory(null), which uses it.
        storageRootPath = FileHelper.getStoragePath(this);
        // Builds the first snapshot so the adapter constructor, which throws on null data,
        // receives one.
        if (currentData == null) enterDirectory(null);
        adapter = new SDCardFileAdapter(this, currentData, selectedFiles);
        fileListView.setAdapter(adapter);
        fileListView.setOnItemClickListener(itemClickListener);
    }

    private void updatePath(String path) {
        // If either path is empty the label keeps its old text; e.g. with root
        // /storage/emulated/0, the path /storage/emulated/0/Download shows the root label followed
        // by /Download.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(storageRootPath)) {
            String subPath = path;
            if (path.contains(storageRootPath)) {
                subPath = path.replace(storageRootPath, rootLabel);
            }
            pathView.setText(subPath);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
