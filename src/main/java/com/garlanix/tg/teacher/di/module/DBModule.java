/*
 * Opens the app's SQLite database through greenDAO and supplies a DaoSession and two DAOs taken
 * from it. getDaoSession is @Singleton, so the component builds the session once. The DAO
 * providers are unscoped, but each one reads its DAO from that one shared session.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.face.db.AttendCaptureEntityDao;
import com.garlanix.tg.teacher.face.db.ChildFaceInfoEntityDao;
import com.garlanix.tg.teacher.face.db.DaoMaster;
import com.garlanix.tg.teacher.face.db.DaoSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@Module
public class DBModule {

    @Provides
    @Singleton
    public DaoSession getDaoSession(TeacherApplication application){
        MyDBHelper helper = new MyDBHelper(application,"jtg_teacher.sqlite");
        // getWritableDb is called immediately, so the database file is opened while the first
        // DaoSession is requested, on the thread that requests it.
        Database db = helper.getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        return daoSession;

    }

    @Provides
    public AttendCaptureEntityDao provideAttendCaptureEntityDao(DaoSession daoSession) {
        // Unscoped: every injection calls this method again, but the DAO always comes from the
        // session passed in, not from a newly opened database.
        return daoSession.getAttendCaptureEntityDao();
    }

    @Provides
    public ChildFaceInfoEntityDao provideChildFaceInfoEntityDao(DaoSession daoSession) {
        return daoSession.getChildFaceInfoEntityDao();
    }
}
