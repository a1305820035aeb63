/*
 * Per-table hook that BaseDatabaseHelper calls when the database is created or upgraded.
 */
package com.garlanix.tg.teacher.ui.file.dao;

import android.database.sqlite.SQLiteDatabase;

public interface DBHelper {
    void onCreate(SQLiteDatabase db);
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
