/*
 * Opens one SQLite database per name and hands table creation and upgrades to each registered
 * DBHelper in list order. Instances are cached, so each name maps to a single helper.
 */
package com.garlanix.tg.teacher.ui.file.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases the next time
     * one is opened.
     */
    private static final int DB_VERSION_NUM = 20261023;
    private static final String SQLITE = ".sqlite";
    private static List<DBHelper> dbHelperList = new ArrayList<>();
    private static Map<String, BaseDatabaseHelper> atworkDatabaseHelperMap = new HashMap<>();

    static {
        // A table helper must be added here to have its tables created and upgraded.
        dbHelperList.add(new RecentFileDBHelper());

    }

    private BaseDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, DB_VERSION_NUM);
    }

    /**
     * Synchronized so two threads asking for a new name create only one helper. The database file
     * is the name plus .sqlite, and the context of the first call is the one kept.
     */
    public static synchronized BaseDatabaseHelper getInstance(Context context, String dbName) {

        BaseDatabaseHelper helper = atworkDatabaseHelperMap.get(dbName);
        if (helper == null) {
            String fileName = dbName + SQLITE;
            helper = new BaseDatabaseHelper(context, fileName);
            atworkDatabaseHelperMap.put(dbName, helper);
        }

        return atworkDatabaseHelperMap.get(dbName);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DBHelper dbHelper : dbHelperList) {
            dbHelper.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DBHelper dbHelper : dbHelperList) {
            dbHelper.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
