/*
 * Maps AttendCaptureEntity to the attend_capture SQLite table through greenDAO's AbstractDao,
 * keyed by a Long in the _id column. Properties gives each field an ordinal and a column name.
 * createTable lays out the columns in that order, the two bindValues methods write an entity into
 * statement slots 1 to 10, and the two readEntity methods read cursor columns offset+0 to offset+9
 * back. These four places must stay in step, so a new column needs a Property, a createTable
 * entry, a bind slot and a cursor read. After an insert, updateKeyAfterInsert writes the new row
 * id back into the entity.
 */
package com.garlanix.tg.teacher.face.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class  AttendCaptureEntityDao extends AbstractDao<AttendCaptureEntity, Long> {

    public static final String TABLENAME = "attend_capture";

    /**
     * Each ordinal is the column's position and one less than its bind slot: FacePath, ordinal 1,
     * binds to slot 2 and is read from offset+1. Id is the only property flagged as primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FacePath = new Property(1, String.class, "facePath", false, "face_path");
        public final static Property FaceUrl = new Property(2, String.class, "faceUrl", false, "face_url");
        public final static Property AttendMode = new Property(3, int.class, "attendMode", false, "attend_mode");
        public final static Property TimeTableId = new Property(4, String.class, "timeTableId", false, "time_table_id");
        public final static Property CourseId = new Property(5, String.class, "courseId", false, "course_id");
        public final static Property CaptureResult = new Property(6, String.class, "captureResult", false, "capture_result");
        /**
         * The field name and the column name differ here: attendTimeStamp is stored in
         * attend_time.
         */
        public final static Property AttendTimeStamp = new Property(7, long.class, "attendTimeStamp", false, "attend_time");
        public final static Property DefaultCapture = new Property(8,String.class, "defaultCapture", false, "default_capture");
        public final static Property GroupId = new Property(9,String.class, "groupId", false, "group_id");
    }


    public AttendCaptureEntityDao(DaoConfig config) {
        super(config);
    }

    public AttendCaptureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY lets SQLite assign the row id when none is bound. attend_mode and
        // attend_time are NOT NULL because they back primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"attend_capture\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"face_path\" TEXT," + // 1: facePath
                "\"face_url\" TEXT," + // 2: faceUrl
                "\"attend_mode\" INTEGER NOT NULL ," + // 3: attendMode
                "\"time_table_id\" TEXT," + // 4: timeTableId
                "\"course_id\" TEXT," + // 5: courseId
                "\"capture_result\" TEXT," + // 6: captureResult
                "\"attend_time\" INTEGER NOT NULL ," + // 7: attendTimeStamp
                "\"default_capture\" TEXT," + // 8: defaultCapture
                "\"group_id\" TEXT);"); // 9: groupId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"attend_capture\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AttendCaptureEntity entity) {
        // Statements are reused, and a null field skips its bind. Clearing first leaves that slot
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite picks the key on insert.
            stmt.bindLong(1, id);
        }

        String facePath = entity.getFacePath();
        if (facePath != null) {
            stmt.bindString(2, facePath);
        }

        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(3, faceUrl);
        }
        // Primitive fields are always bound, as 0 when never set.
        stmt.bindLong(4, entity.getAttendMode());

        String timeTableId = entity.getTimeTableId();
        if (timeTableId != null) {
            stmt.bindString(5, timeTableId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(6, courseId);
        }

        String captureResult = entity.getCaptureResult();
        if (captureResult != null) {
            stmt.bindString(7, captureResult);
        }
        stmt.bindLong(8, entity.getAttendTimeStamp());
        String defaultCapture = entity.getDefaultCapture();
        if (defaultCapture != null) {
            stmt.bindString(9, defaultCapture);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttendCaptureEntity entity) {
        // Same binding for the platform SQLiteStatement; both bindValues methods must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String facePath = entity.getFacePath();
        if (facePath != null) {
            stmt.bindString(2, facePath);
        }

        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(3, faceUrl);
        }
        stmt.bindLong(4, entity.getAttendMode());

        String timeTableId = entity.getTimeTableId();
        if (timeTableId != null) {
            stmt.bindString(5, timeTableId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(6, courseId);
        }

        String captureResult = entity.getCaptureResult();
        if (captureResult != null) {
            stmt.bindString(7, captureResult);
        }
        stmt.bindLong(8, entity.getAttendTimeStamp());
        String defaultCapture = entity.getDefaultCapture();
        if (defaultCapture != null) {
            stmt.bindString(9, defaultCapture);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of the entity's columns; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(AttendCaptureEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AttendCaptureEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AttendCaptureEntity entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated by key.
        return true;
    }

    @Override
    public AttendCaptureEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull, so SQL NULL becomes Java null instead of 0 or an
        // empty string; the two NOT NULL columns are read directly. A nonzero offset shifts every
        // index: with offset 3, _id is read from column 3 and group_id from column 12.
        AttendCaptureEntity entity = new AttendCaptureEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // facePath
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // faceUrl
                cursor.getInt(offset + 3), // attendMode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timeTableId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // courseId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // captureResult
                cursor.getLong(offset + 7), // attendTimeStamp
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // defaultCapture
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // groupId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AttendCaptureEntity entity, int offset) {
        // Refreshes an existing object in place from the same columns; the in-memory compare
        // fields are left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFacePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFaceUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAttendMode(cursor.getInt(offset + 3));
        entity.setTimeTableId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCaptureResult(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAttendTimeStamp(cursor.getLong(offset + 7));
        entity.setDefaultCapture(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

}
