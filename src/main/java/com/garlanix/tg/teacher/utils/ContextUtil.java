/*
 * Supplies the Application object. When the app's own instance is absent, it falls back to one
 * built from the context of Android's layout rendering library.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Application;
import android.content.Context;

import com.garlanix.tg.teacher.TeacherApplication;

import java.lang.reflect.Method;

public class ContextUtil {
    public static Application getApplication() {
        return TeacherApplication.getApp();
    }

    public static Application getApplicationForced() {
        Application _instance;
        _instance = TeacherApplication.getApp();
        // Only on a null app instance does it reflect into RenderAction.getCurrentContext and wrap
        // the result. Any failure on that path, including a missing class, is rethrown as a
        // RuntimeException.
        if (_instance == null) {
            try {
                Class<?> renderActionClass = Class.forName("com.android.layoutlib.bridge.impl.RenderAction");
                Method method = renderActionClass.getDeclaredMethod("getCurrentContext");
                Context context = (Context) method.invoke(null);
                _instance = new MockApplication(context);
            } catch (Throwable e) {
                throw new RuntimeException(
                        "please invoke x.Ext.setAutoLoginHandler(app) on Application#onCreate() "
                                + "and register your Application in manifest.");
            }
        }
        return _instance;
    }

    /**
     * An Application whose base context is attached directly from the given Context, so its
     * context calls delegate to that Context.
     */
    private static class MockApplication extends Application {
        public MockApplication(Context baseContext) {
            this.attachBaseContext(baseContext);
        }
    }
}
