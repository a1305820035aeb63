/* Stand-in for the Getui push SDK (com.igexin.sdk): the push connection service the app subclasses
 * (DemoPushService). There is no push cloud here, so it does nothing and cannot be bound. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
