/*
 * Handles a tap on a chat notification. If the action equals this app's enter action, it looks up
 * the stored notification for the "peer" extra and opens the chat page through a tgcommon openPage
 * link. It carries the notification's peer and title.
 */
package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.provider.ChatNotification;
import com.garlanix.tg.im.provider.INotificationProvider;
import com.garlanix.tg.im.utils.ActionUtils;

public class NotificationEnterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = ActionUtils.enterAction(context);
        if (intent.getAction().equals(action)) {
            String identity = intent.getStringExtra("peer");
            INotificationProvider provider = IMManager.getInstance().getNotificationProvider();
            if (provider != null) {
                // The lookup is keyed by the peer extra. If the provider has no notification
                // stored for that peer, no page opens.
                ChatNotification notification = provider.getNotification(identity);
                if (notification != null) {
                    // Peer and title are URL-encoded before insertion. A null value becomes the text
                    // "null" in the link.
                    String link = String.format("tgcommon://openPage?action=chat&identify=%s&name=%s", Uri.encode(notification.peer), Uri.encode(notification.title));
                    IMManager.getInstance().openPage(link);
                }
            }
        }
    }
}
