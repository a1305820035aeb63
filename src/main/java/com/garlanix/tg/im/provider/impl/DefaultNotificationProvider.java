/*
 * Builds per-peer system notifications from incoming one-to-one chat messages and keeps their
 * state in a map keyed by peer. onNewMessages skips deleted, non-C2C, empty, invalid and tip
 * messages. For each remaining message it creates or updates the ChatNotification for its peer,
 * then posts each affected peer's notification once. If a title had to fall back to the sender id,
 * it requests the profile. onSuccess, registered as the profile callback, then swaps in the
 * display name and posts again. Subclasses supply the icon and isSuppressed, and may override
 * getDigest and showNotification.
 */
package com.garlanix.tg.im.provider.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.garlanix.tg.im.provider.ChatNotification;
import com.garlanix.tg.im.provider.IMUserProfile;
import com.garlanix.tg.im.provider.INotificationProvider;
import com.garlanix.tg.im.provider.IUserProfileCallback;
import com.garlanix.tg.im.receiver.NotificationDeleteReceiver;
import com.garlanix.tg.im.receiver.NotificationEnterReceiver;
import com.garlanix.tg.im.utils.ActionUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.TUIKit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DefaultNotificationProvider implements INotificationProvider, IUserProfileCallback {

    /**
     * Application context taken from TUIKit, used to reach the notification service and to build
     * the intents.
     */
    private Context context;
    /**
     * Channel id given to NotificationCompat.Builder for every notification posted here.
     */
    private static final String channelId = "chat";
    /**
     * Holds one entry per peer, and entries last across batches, so counts keep adding up until
     * clearNotification removes the peer.
     */
    private Map<String, ChatNotification> notifications = new HashMap<>();
    private UserProfileManager userProfileManager;

    public DefaultNotificationProvider() {
        context = TUIKit.getAppContext();
        userProfileManager = UserProfileManager.getInstance();
        // Registers this provider as a profile callback so that fetched display names can replace
        // titles that still show a sender id.
        userProfileManager.addCallback(this);
    }

    @Override
    public void onNewMessages(List<TIMMessage> messageList) {
        // A null or empty batch returns at once and posts nothing.
        if (messageList == null || messageList.isEmpty()) {
            return;
        }

        // Collects the peers touched in this batch so each is posted only once; for example, three
        // messages from one peer raise its count by 3 but lead to a single showNotification call.
        Set<String> validConversations = new HashSet<>();
        for (TIMMessage msg : messageList) {
            if (msg == null || msg.status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            // Only one-to-one conversations produce notifications; every other conversation type
            // is skipped.
            if (msg.getConversation().getType() != TIMConversationType.C2C) {
                continue;
            }

            if (msg.getElementCount() <= 0) {
                continue;
            }

            // Only the first element decides whether the message is skipped and what digest it
            // gets.
            TIMElem elem = msg.getElement(0);
            if (elem == null) {
                continue;
            }
            TIMElemType elemType = elem.getType();
            if (elemType == TIMElemType.Invalid) {
                continue;
            }
            // ignore certain message type
            if (elemType == TIMElemType.SNSTips || elemType == TIMElemType.ProfileTips) {
                continue;
            }

            String peer = msg.getConversation().getPeer();
            validConversations.add(peer);
            ChatNotification notification = notifications.get(peer);
            // Runs only for the first message from this peer since the last clear; later messages
            // reuse the same title and id.
            if (notification == null) {
                notification = new ChatNotification();
                notifications.put(peer, notification);
                notification.peer = peer;
                // Uses the cached display name if there is one. Otherwise it uses the sender id
                // for now and requests the profile, whose reply arrives in onSuccess.
                IMUserProfile userProfile = userProfileManager.getProfile(msg.getSender());
                if (userProfile != null) {
                    notification.title = userProfile.getDisplayName();
                } else {
                    //get user profile
                    UserProfileManager.getInstance().requestProfile(msg.getSender());
                    notification.title = msg.getSender();
                }
                // Deriving the id from the peer's hashCode gives each peer one stable notification
                // id, so each new post replaces that peer's earlier one.
                notification.notificationId = notification.peer.hashCode();
            }
            // Multiplying by 1000L keeps the math in long arithmetic; a timestamp of 5 becomes
            // 5000.
            long timestamp = msg.timestamp() * 1000L;
            // The content follows the newest message by timestamp, not by list order. A message
            // with an equal or older timestamp still raises the count but keeps the existing
            // content.
            if (timestamp > notification.timestamp) {
                notification.timestamp = timestamp;
                notification.content = getDigest(elemType, elem);
            }
            notification.count++;
        }

        for (String conversation : validConversations) {
            showNotification(notifications.get(conversation));
        }
    }

    @Override
    public void clearNotification(String peer) {
        // Drops only the stored state, so the next message from this peer starts a new count and
        // title; nothing here cancels an already posted system notification.
        notifications.remove(peer);
    }

    @Override
    public ChatNotification getNotification(String peer) {
        return notifications.get(peer);
    }

    /**
     * Maps the element type to preview text. Text returns its body, and a custom element returns
     * its description. Video, image, file and sound return fixed bracketed labels, and any other
     * type returns a fixed prompt string.
     */
    protected String getDigest(TIMElemType type, TIMElem ele) {
            if (type == TIMElemType.Text) {
            return ((TIMTextElem) ele).getText();
        } else if (type == TIMElemType.Video) {
            return "[视频]";
        } else if (type == TIMElemType.Image) {
            return "[图片]";
        } else if (type == TIMElemType.File) {
            return "[文件]";
        } else if (type == TIMElemType.Sound) {
            return "[语音]";
        } else if (type == TIMElemType.Custom) {
            TIMCustomElem ticElem = ((TIMCustomElem) ele);
            return ticElem.getDesc();
        } else {
            return "当前版本暂不支持查看此消息，请升级。";
        }
    }

    /**
     * 显示通知, 用户可重写此方法，以设置自定义通知样式等
     *
     * @param notification 需要显示的notification对象
     */
    protected void showNotification(ChatNotification notification) {
        // Guards against a peer whose entry was cleared before it was shown.
        if (notification == null) {
            return;
        }
        // When the subclass suppresses a notification, nothing is posted, but the stored count and
        // content stay in place.
        if (isSuppressed(notification)) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) (context.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);

        // A tap sends a broadcast to NotificationEnterReceiver with the peer in the "peer" extra.
        Intent intent = new Intent(context, NotificationEnterReceiver.class);
        intent.setAction(ActionUtils.enterAction(context));
        intent.putExtra("peer", notification.peer);
        // The per-peer notificationId serves as the request code, giving one tap PendingIntent per
        // peer; FLAG_UPDATE_CURRENT refreshes its extras on each repost.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notification.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deleteIntent = new Intent(context, NotificationDeleteReceiver.class);
        deleteIntent.setAction(ActionUtils.deleteAction(context));
        deleteIntent.putExtra("peer", notification.peer);
        // FLAG_CANCEL_CURRENT cancels any earlier delete PendingIntent for this peer and creates a
        // new one.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, notification.notificationId, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The badge number is the accumulated count, and the shown time is the posting time rather
        // than the message timestamp.
        notificationBuilder.setContentTitle(notification.title)
                .setContentText(notification.content)
                .setContentIntent(contentIntent)
                .setNumber(notification.count)
                .setTicker(notification.title + ":" + notification.content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setDeleteIntent(deletePendingIntent)
                .setSmallIcon(getNotificationIcon());
        Notification mNotification = notificationBuilder.build();
        // FLAG_AUTO_CANCEL removes the notification from the shade once it is tapped.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

        //noinspection ConstantConditions
        notificationManager.notify(notification.notificationId, mNotification);
    }

    /**
     * Subclasses return the small icon resource id.
     */
    public abstract int getNotificationIcon();

    @Override
    public void onSuccess(String identifier, IMUserProfile timUserProfile) {
        // Looks for the first notification whose title still equals the fetched identifier, sets
        // the display name as its title, reposts it, and stops at that first match.
        if (notifications.isEmpty()){
            return;
        }
        for (Map.Entry<String, ChatNotification> entry : notifications.entrySet()) {
            ChatNotification notification = entry.getValue();
            if (notification.title.equals(identifier)) {
                notification.title = timUserProfile.getDisplayName();
                showNotification(notification);
                break;
            }
        }

    }

    /**
     * Errors are ignored, so such a title keeps showing the sender id.
     */
    @Override
    public void onError(int code, String des) {

    }
}
