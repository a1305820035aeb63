/*
 * Opens the DaoMaster database stored under the given file name, using the schema handling of
 * DaoMaster.OpenHelper.
 */
package com.garlanix.tg.teacher.di.module;

import android.content.Context;

import com.garlanix.tg.teacher.face.db.DaoMaster;

public class MyDBHelper extends DaoMaster.OpenHelper {

    public MyDBHelper(Context context, String name) {
        super(context, name);
    }
}
