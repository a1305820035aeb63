/*
 * Creates and upgrades the SQLite table behind RecentFileRepository, with one row per file path.
 */
package com.garlanix.tg.teacher.ui.file.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table of the files sent recently.
 */
public class RecentFileDBHelper implements DBHelper {
    static final String TABLE = "recent_file";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With file_path as the key, inserting the same path again replaces the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (file_path TEXT PRIMARY KEY, title TEXT, "
                + "thumbnail_path TEXT, size INTEGER, file_type TEXT, used_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so all recent entries are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
