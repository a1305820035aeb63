/*
 * Holds one greenDAO session over a database, with a DAO for each of its two entity types,
 * AttendCaptureEntity and ChildFaceInfoEntity. The constructor gives each DAO its own copy of the
 * shared configuration, so identity caches belong to this session. It then registers each DAO
 * under its entity class so the session's generic entity methods can find it.
 */
package com.garlanix.tg.teacher.face.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig attendCaptureEntityDaoConfig;
    private final DaoConfig childFaceInfoEntityDaoConfig;

    private final AttendCaptureEntityDao attendCaptureEntityDao;
    private final ChildFaceInfoEntityDao childFaceInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for both DAO classes; each entry is cloned so that
        // initIdentityScope does not alter the configuration other sessions clone from.
        attendCaptureEntityDaoConfig = daoConfigMap.get(AttendCaptureEntityDao.class).clone();
        attendCaptureEntityDaoConfig.initIdentityScope(type);

        childFaceInfoEntityDaoConfig = daoConfigMap.get(ChildFaceInfoEntityDao.class).clone();
        childFaceInfoEntityDaoConfig.initIdentityScope(type);

        attendCaptureEntityDao = new AttendCaptureEntityDao(attendCaptureEntityDaoConfig, this);
        childFaceInfoEntityDao = new ChildFaceInfoEntityDao(childFaceInfoEntityDaoConfig, this);

        registerDao(AttendCaptureEntity.class, attendCaptureEntityDao);
        registerDao(ChildFaceInfoEntity.class, childFaceInfoEntityDao);
    }
    
    public void clear() {
        // Empties both identity caches, so later loads build fresh objects from the database
        // instead of returning cached instances.
        attendCaptureEntityDaoConfig.clearIdentityScope();
        childFaceInfoEntityDaoConfig.clearIdentityScope();
    }

    public AttendCaptureEntityDao getAttendCaptureEntityDao() {
        return attendCaptureEntityDao;
    }

    public ChildFaceInfoEntityDao getChildFaceInfoEntityDao() {
        return childFaceInfoEntityDao;
    }

}
