/*
 * Keeps the recent-files list in the recent_file table through one shared instance. insertFileData
 * writes or replaces a row keyed by path and stamps it with the current time. Both reads go
 * through query, which returns rows newest first, at most fifty, and drops files that no longer
 * exist.
 */
package com.garlanix.tg.teacher.ui.file.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlanix.tg.teacher.ui.file.model.FileData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Recently sent files, newest first; files deleted from the device are left out.
 */
public class RecentFileRepository extends BaseRepository {
    private static final int MAX_COUNT = 50;
    private static RecentFileRepository sInstance;

    public static synchronized RecentFileRepository getInstance() {
        if (sInstance == null) {
            sInstance = new RecentFileRepository();
        }
        return sInstance;
    }

    public List<FileData> queryFileDataList() {
        return query(null, null);
    }

    /** Recent files that lie in a download folder. */
    public List<FileData> getRecentDownloadFiles() {
        // SQLite's LIKE ignores case for ASCII letters, so /download/ also matches.
        return query("file_path LIKE ?", new String[]{"%/Download/%"});
    }

    public boolean insertFileData(FileData fileData) {
        ContentValues values = new ContentValues();
        values.put("file_path", fileData.filePath);
        values.put("title", fileData.title);
        values.put("thumbnail_path", fileData.thumbnailPath);
        values.put("size", fileData.size);
        // The type is stored by enum name and read back with valueOf, so renaming a constant makes
        // valueOf throw on older rows.
        values.put("file_type", fileData.fileType.name());
        values.put("used_time", System.currentTimeMillis());
        // Replacing an existing path refreshes its used_time, which moves it to the top; false
        // means the insert returned -1.
        return getWritableDatabase().insertWithOnConflict(RecentFileDBHelper.TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    private List<FileData> query(String selection, String[] args) {
        List<FileData> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(RecentFileDBHelper.TABLE, null, selection, args,
                null, null, "used_time DESC", String.valueOf(MAX_COUNT))) {
            while (cursor.moveToNext()) {
                FileData data = new FileData();
                data.filePath = cursor.getString(cursor.getColumnIndexOrThrow("file_path"));
                data.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                data.thumbnailPath = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail_path"));
                data.size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                data.fileType = FileData.FileType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("file_type")));
                if (new File(data.filePath).exists()) {
                    list.add(data);
                }
            }
        }
        return list;
    }
}
