/*
 * Lists files found by a background FileScannerTask and lets the user toggle them in or out of the
 * shared PickerManager selection. onCreateView sets up the list and spinner, then asks for storage
 * permission. On grant the scan runs with this fragment as its listener, and onFilesLoaded swaps
 * the spinner for the list or the empty view and wires up clicks. Each toggle reports the signed
 * file size to the OnUpdateDataListener so the host can keep a running total.
 */
package com.lanlara;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.adapter.CommonFileAdapter;
import com.lanlara.adapter.OnFileItemClickListener;
import com.lanlara.model.FileEntity;
import com.lanlara.util.FileSizeUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class FileCommonFragment extends Fragment implements FileScannerTask.FileScannerListener {
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ProgressBar progressBar;
    private CommonFileAdapter adapter;
    /**
     * Set by the hosting activity and possibly null, so every report is guarded.
     */
    private OnUpdateDataListener updateDataListener;

    public static FileCommonFragment newInstance() {
        FileCommonFragment fragment = new FileCommonFragment();
        return fragment;
    }


    private void initData() {
        // The scan starts only from the granted branch; on denial a long toast is shown and the
        // list stays on the spinner.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Storage permission are allowed.
                        FileScannerTask task = new FileScannerTask(getContext(), FileCommonFragment.this);
                        task.execute();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Storage permission are not allowed.
                        Toast.makeText(getContext(), "读写sdk权限被拒绝", Toast.LENGTH_LONG).show();
                    }
                })
                .start();
    }


    private void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = view.findViewById(R.id.rl_normal_file);
        recyclerView.setLayoutManager(linearLayoutManager);
        emptyView = view.findViewById(R.id.empty_view);
        progressBar = view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clicks index into the same list handed to the adapter, so a position maps straight to a
     * FileEntity.
     */
    private void setItemClickListener(final List<FileEntity> files) {
        adapter.setOnItemClickListener(new OnFileItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FileEntity entity = files.get(position);
                String path = entity.getPath();
                List<FileEntity> choosedFiles = PickerManager.getInstance().selectedFiles;
                // An already chosen file is removed and its negative size is reported; for
                // example, a file whose size string is 2048 reports -2048.
                boolean isChoosed = choosedFiles.contains(entity);
                if (isChoosed) {
                    choosedFiles.remove(entity);
                    if (updateDataListener != null) {
                        // The size string must parse as a whole number, or Long.parseLong throws.
                        updateDataListener.onSizeChanged(-Long.parseLong(entity.getSize()));
                    }
                    entity.setSelected(!entity.isSelected());
                    adapter.notifyDataSetChanged();
                } else {
                    // The count limit is checked before the size limit; with maxCount 9 and nine
                    // files chosen, the max toast shows and nothing changes.
                    if (PickerManager.getInstance().selectedFiles.size() < PickerManager.getInstance().maxCount) {
                        // size type 3 is megabytes
                        double size = FileSizeUtil.getFileSize(entity.getPath(), 3);
                        // Files over 50 MB are refused before anything is added or reported.
                        if (size > 50) {
                            Toast.makeText(getContext(), "文件大小不能超过50M", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        choosedFiles.add(entity);
                        if (updateDataListener != null) {
                            updateDataListener.onSizeChanged(Long.parseLong(entity.getSize()));
                        }
                        entity.setSelected(!entity.isSelected());
                        adapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(getContext(), getString(R.string.file_select_max,PickerManager.getInstance().maxCount), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void setUpdateDataListener(OnUpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    @Override
    public void onFilesLoaded(List<FileEntity> files) {
        progressBar.setVisibility(View.GONE);
        if (files.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // The adapter is created only here, so setItemClickListener must run after it, as the next
        // lines do.
        adapter = new CommonFileAdapter(getContext(), files);
        recyclerView.setAdapter(adapter);
        setItemClickListener(files);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_common, null);
        // initView runs first so the progress bar is visible before the permission request and
        // scan begin.
        initView(view);
        initData();
        return view;
    }



}
