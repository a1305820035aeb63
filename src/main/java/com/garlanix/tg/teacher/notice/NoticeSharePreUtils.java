/*
 * Keeps one unread-notice count under the key "num" in the private preferences file share_notice.
 * getInt returns 0 when nothing is stored, and clear empties the whole file.
 */
package com.garlanix.tg.teacher.notice;

import android.content.Context;
import android.content.SharedPreferences;

public  class  NoticeSharePreUtils {
    private static final String FILE_NAME_AGE="share_notice";


    public static void clear(Context context){
        SharedPreferences mySharePreferences=context.getSharedPreferences(FILE_NAME_AGE,Context.MODE_PRIVATE) ;
        SharedPreferences.Editor editor=mySharePreferences.edit();
        editor.clear().commit();
    }

    public static int getInt(Context context){
        SharedPreferences mySharePreferences=context.getSharedPreferences(FILE_NAME_AGE, Context.MODE_PRIVATE) ;
        int myAge=mySharePreferences.getInt("num",0);
        return myAge;
    }


    public static void  putNum(Context context,int me){
        SharedPreferences mySharePreferences=context.getSharedPreferences(FILE_NAME_AGE, Context.MODE_PRIVATE) ;
        SharedPreferences.Editor editor=mySharePreferences.edit();
        // The clear is committed through its own editor before this editor's put is committed, so
        // the file ends up holding only the new count.
        clear(context);
        editor.putInt("num",me);
        editor.commit();
    }
}
