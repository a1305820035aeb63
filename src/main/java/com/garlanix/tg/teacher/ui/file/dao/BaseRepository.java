/*
 * Gives repositories readable or writable access to the app database; both methods ask for the
 * same helper key, so they share one helper and file.
 */
package com.garlanix.tg.teacher.ui.file.dao;

import android.database.sqlite.SQLiteDatabase;

import com.garlanix.tg.teacher.utils.ContextUtil;

public class BaseRepository {

    public SQLiteDatabase getReadableDatabase(){
        return BaseDatabaseHelper.getInstance(ContextUtil.getApplication(), "").getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase(){
        return BaseDatabaseHelper.getInstance(ContextUtil.getApplication(), "").getWritableDatabase();
    }
}
