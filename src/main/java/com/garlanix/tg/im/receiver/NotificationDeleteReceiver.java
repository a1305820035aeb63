/*
 * Handles the broadcast sent when a chat notification is dismissed. If the intent's action equals
 * this app's delete action, it asks the current notification provider to clear the entry for the
 * "peer" extra. Without a provider it does nothing.
 */
package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.provider.INotificationProvider;
import com.garlanix.tg.im.utils.ActionUtils;

public class NotificationDeleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The sender must build its action with the same helper and the same package, otherwise
        // this string comparison fails.
        String action = ActionUtils.deleteAction(context);
        if (intent.getAction().equals(action)) {
            String identity = intent.getStringExtra("peer");
            INotificationProvider provider = IMManager.getInstance().getNotificationProvider();
            if (provider != null) {
                provider.clearNotification(identity);
            }
        }
    }
}
