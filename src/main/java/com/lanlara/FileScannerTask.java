/*
 * Walks external storage on a new thread and collects each file whose path FileUtils matches to
 * one of the picker's file types. It then sorts them newest first by last-modified time and posts
 * the list to the listener on the main looper. Each entity is marked selected when its path is in
 * a copy of the selection taken at the moment execute is called.
 */
package com.lanlara;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lanlara.model.FileEntity;
import com.lanlara.model.FileType;
import com.lanlara.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Scans external storage on a background thread for files of the picker's types that sit in the
 * folders apps download into (PickerManager.keywords), newest first, and hands them to the
 * listener on the main thread.
 */
public class FileScannerTask {
    /**
     * The root is depth 0 and recursion stops once depth exceeds 8, so nine directory levels are
     * read at most.
     */
    private static final int MAX_DEPTH = 8;

    private final FileScannerListener listener;

    public interface FileScannerListener {
        void onFilesLoaded(List<FileEntity> files);
    }

    /**
     * The context is not kept.
     */
    public FileScannerTask(Context context, FileScannerListener listener) {
        this.listener = listener;
    }

    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Copied here, on the main thread that changes the selection, before the scan reads it.
        final List<FileEntity> selected = new ArrayList<>(PickerManager.getInstance().selectedFiles);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FileEntity> files = new ArrayList<>();
                scan(Environment.getExternalStorageDirectory(), 0, files, selected);
                // The comparator compares b before a, which gives descending order, newest first.
                Collections.sort(files, (a, b) -> Long.compare(b.getFile().lastModified(), a.getFile().lastModified()));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFilesLoaded(files);
                        }
                    }
                });
            }
        }, "FileScannerTask").start();
    }

    private void scan(File dir, int depth, List<FileEntity> out, List<FileEntity> selected) {
        // listFiles gives null for a non-directory or an unreadable folder, and such folders are
        // skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        PickerManager manager = PickerManager.getInstance();
        for (File child : children) {
            // Hidden entries, files and folders alike, are skipped, so dot folders are never
            // descended into.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, depth + 1, out, selected);
                continue;
            }
            String path = child.getAbsolutePath();
            FileType type = FileUtils.findFileTypeByKeyword(manager.fileTypes, path);
            if (type != null) {
                // A throwaway entity is built only to test membership, which works because
                // FileEntity equality uses the path alone.
                FileEntity entity = new FileEntity(path, child, selected.contains(new FileEntity(path, child, false)));
                entity.setFileType(type);
                out.add(entity);
            }
        }
    }
}
