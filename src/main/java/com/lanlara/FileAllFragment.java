/*
 * Lets the user walk external storage one directory at a time and pick files of the picker's
 * types. The suffixes of PickerManager's file types form a filter used both to list each directory
 * and by the adapter. Clicking a directory lists it; clicking a file toggles it in PickerManager's
 * shared selection, and each change in selected bytes goes to the optional OnUpdateDataListener.
 */
package com.lanlara;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.adapter.AllFileAdapter;
import com.lanlara.adapter.OnFileItemClickListener;
import com.lanlara.model.FileEntity;
import com.lanlara.model.FileType;
import com.lanlara.util.FileSizeUtil;
import com.lanlara.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Browses external storage folder by folder; the first row of a sub folder (“..”) goes up.
 * Selecting works as in FileCommonFragment.
 */
public class FileAllFragment extends Fragment {
    private RecyclerView recyclerView;
    private TextView emptyView;
    private AllFileAdapter adapter;
    private OnUpdateDataListener updateDataListener;
    private FileSelectFilter fileFilter;
    /**
     * showDir never adds an up row for this directory, so browsing cannot go above it.
     */
    private final File rootDir = Environment.getExternalStorageDirectory();
    /**
     * Replaced on each showDir; the click listener reads this field, so click positions index the
     * list last given to the adapter.
     */
    private List<FileEntity> files = new ArrayList<>();

    public static FileAllFragment newInstance() {
        return new FileAllFragment();
    }

    public void setUpdateDataListener(OnUpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_common, null);
        recyclerView = view.findViewById(R.id.rl_normal_file);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyView = view.findViewById(R.id.empty_view);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        // There is no loading step here, because listing runs synchronously in showDir.
        progressBar.setVisibility(View.GONE);
        // Flattens every type's suffixes into one filter; for example, IMG and PDF give .png,
        // .jpg, .jpeg, .gif, .pdf.
        List<String> suffixes = new ArrayList<>();
        for (FileType type : PickerManager.getInstance().fileTypes) {
            for (String suffix : type.filterType) {
                suffixes.add(suffix);
            }
        }
        fileFilter = new FileSelectFilter(suffixes.toArray(new String[0]));
        adapter = new AllFileAdapter(getContext(), files, fileFilter);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnFileItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks whose position falls outside the current list, for example after
                // the list was replaced.
                if (position < 0 || position >= files.size()) {
                    return;
                }
                FileEntity entity = files.get(position);
                if (entity.getFile().isDirectory()) {
                    showDir(entity.getFile());
                } else {
                    toggle(entity);
                }
            }
        });
        showDir(rootDir);
        return view;
    }

    private void showDir(File dir) {
        files = FileUtils.listFileEntities(dir.getAbsolutePath(), fileFilter);
        if (!dir.equals(rootDir) && dir.getParentFile() != null) {
            // The up row wraps the parent folder and only its display name is "..". Clicking it
            // therefore opens the parent like any other directory.
            FileEntity up = new FileEntity(dir.getParent(), dir.getParentFile(), false);
            up.setName("..");
            // Copied into a new ArrayList so the insert does not touch the list FileUtils
            // returned.
            files = new ArrayList<>(files);
            files.add(0, up);
        }
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setListData(files);
        adapter.notifyDataSetChanged();
    }

    private void toggle(FileEntity entity) {
        // Shared with the other picker screens. Equality is by path, so an entity from another
        // list with the same path counts as already selected.
        List<FileEntity> choosedFiles = PickerManager.getInstance().selectedFiles;
        if (choosedFiles.contains(entity)) {
            choosedFiles.remove(entity);
            if (updateDataListener != null) {
                // Size is read from the file now, in bytes; removing reports its negative, so a
                // 2048-byte file gives -2048.
                updateDataListener.onSizeChanged(-Long.parseLong(entity.getSize()));
            }
            entity.setSelected(false);
        } else if (choosedFiles.size() < PickerManager.getInstance().maxCount) {
            // Files over 50 MB by FileSizeUtil's measure are refused with a toast before the
            // selection or the listener changes.
            if (FileSizeUtil.getFileSize(entity.getPath(), FileSizeUtil.UNIT_MB) > 50) {
                Toast.makeText(getContext(), "文件大小不能超过50M", Toast.LENGTH_SHORT).show();
                return;
            }
            choosedFiles.add(entity);
            if (updateDataListener != null) {
                updateDataListener.onSizeChanged(Long.parseLong(entity.getSize()));
            }
            entity.setSelected(true);
        } else {
            Toast.makeText(getContext(), getString(R.string.file_select_max, PickerManager.getInstance().maxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after the selection changed; both refusal paths return before the redraw.
        adapter.notifyDataSetChanged();
    }
}
