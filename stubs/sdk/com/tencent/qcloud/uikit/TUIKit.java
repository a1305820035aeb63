/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit), an unpublished source module: the
 * application context the IM views use. */
package com.tencent.qcloud.uikit;

import android.content.Context;

public class TUIKit {
    private static Context appContext;

    /** The running application (TUIKit.init is not called by this app). */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return appContext;
    }
}
