/*
 * Sets up the greenDAO database for two entity DAOs. createAllTables creates both tables, the
 * constructor registers both DAO classes so sessions can build them, and newSession opens a
 * DaoSession over the same database and config map. OpenHelper creates the tables when the
 * database is first made.
 */
package com.garlanix.tg.teacher.face.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Both tables are created together; with ifNotExists true, a rerun skips tables that
        // already exist.
        AttendCaptureEntityDao.createTable(db, ifNotExists);
        ChildFaceInfoEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AttendCaptureEntityDao.class);
        registerDaoClass(ChildFaceInfoEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so two loads of one key in the same
        // session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is fine here because onCreate runs only for a new database.
            createAllTables(db, false);
        }
    }
}
