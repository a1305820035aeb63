/* Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): SDK start-up (nothing
 * native to load here). */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    public static void init(Context context) {
    }
}
