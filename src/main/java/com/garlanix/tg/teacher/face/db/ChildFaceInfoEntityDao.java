/*
 * Maps ChildFaceInfoEntity objects to rows of the child_face_info table for greenDAO. The table
 * has a nullable integer primary key id and four text columns: child id, image URL, feature path
 * and face path. Writes go through bindValues, which fills a prepared statement's 1-based
 * parameters in column order. Reads go through readKey and readEntity, which take the same columns
 * from a cursor starting at a given offset. After an insert, the base class passes the new row id
 * to updateKeyAfterInsert, which stores it on the entity so later updates and deletes can find the
 * row by key.
 */
package com.garlanix.tg.teacher.face.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "child_face_info".
 */
public class ChildFaceInfoEntityDao extends AbstractDao<ChildFaceInfoEntity, Long> {

    public static final String TABLENAME = "child_face_info";

    /**
     * Properties of entity ChildFaceInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match both the column order in createTable and the cursor offsets
         * used by readKey and readEntity; the last argument is the SQL column name used by query
         * builders.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ChildId = new Property(1, String.class, "childId", false, "child_id");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "image_url");
        public final static Property FeaturePath = new Property(3, String.class, "featurePath", false, "feature_path");
        public final static Property FacePath = new Property(4, String.class, "facePath", false, "face_path");
    }


    public ChildFaceInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public ChildFaceInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"child_face_info\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"child_id\" TEXT," + // 1: childId
                "\"image_url\" TEXT," + // 2: imageUrl
                "\"feature_path\" TEXT," + // 3: featurePath
                "\"face_path\" TEXT);"); // 4: facePath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"child_face_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChildFaceInfoEntity entity) {
        // Clearing first matters because null fields are skipped below: a parameter left unbound
        // after clearBindings is bound as SQL NULL, rather than keeping the previous entity's
        // value when the statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the row id for the INTEGER PRIMARY KEY column
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String childId = entity.getChildId();
        if (childId != null) {
            stmt.bindString(2, childId);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String featurePath = entity.getFeaturePath();
        if (featurePath != null) {
            stmt.bindString(4, featurePath);
        }

        String facePath = entity.getFacePath();
        if (facePath != null) {
            stmt.bindString(5, facePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChildFaceInfoEntity entity) {
        // Same binding as the Database overload above, for callers that hand over Android's own
        // SQLiteStatement; both must be kept in step when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String childId = entity.getChildId();
        if (childId != null) {
            stmt.bindString(2, childId);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String featurePath = entity.getFeaturePath();
        if (featurePath != null) {
            stmt.bindString(4, featurePath);
        }

        String facePath = entity.getFacePath();
        if (facePath != null) {
            stmt.bindString(5, facePath);
        }
    }
    @Override
    public Long getKey(ChildFaceInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChildFaceInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice of the row, hence offset plus 0; a
        // NULL id reads back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ChildFaceInfoEntity readEntity(Cursor cursor, int offset) {
        ChildFaceInfoEntity entity = new ChildFaceInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // childId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // featurePath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // facePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChildFaceInfoEntity entity, int offset) {
        // Refills an existing instance in place, reading the same five columns in the same order
        // as the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChildId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeaturePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFacePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChildFaceInfoEntity entity, long rowId) {
        // Example: an entity inserted with id null that SQLite stores as row 7 has its id set to 7
        // here.
        entity.setId(rowId);
        return rowId;
    }

}
