/*
 * Handles callbacks from the Getui push SDK. The client id it is given is saved through
 * MMKVHelper. A transmitted message with a non-empty id is processed only while a user is logged
 * in. Its payload is parsed from JSON into a PushBean, the stored notice count is raised by one
 * and a NoTiceBean event is posted. Buzz types 32 and 33 also post an EventStatusBean, and then
 * the screen routed from the message's contentUrl is opened. The other callbacks are empty.
 */
package com.garlanix.tg.teacher.getui;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.dynamic.model.EventStatusBean;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.notice.NoTiceBean;
import com.garlanix.tg.teacher.notice.NoticeSharePreUtils;
import com.garlanix.tg.teacher.utils.GsonUtils;
import com.garlanix.tg.teacher.utils.MMKVHelper;
import com.garlanix.tg.teacher.utils.RouteParseUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 个推
 */

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String id) {
        MMKVHelper.INSTANCE.saveTxToken(id);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null or empty message id drops the message before anything is counted or posted.
        if (msg.getMessageId() == null || msg.getMessageId().equals("")) {
            return;
        }
        // While logged out, the payload is ignored entirely and the notice count stays unchanged.
        if (UserLoginManager.getInstance().isLogin()) {
            // The payload bytes are decoded with the platform default charset before being parsed.
            PushBean pb = GsonUtils.GsonToBean(new String(msg.getPayload()), PushBean.class);
            int n = NoticeSharePreUtils.getInt(context) + 1;
            NoticeSharePreUtils.putNum(context, n);
            // For example, a stored count of 0 becomes 1, is saved, and the notice event is
            // posted.
            if(n > 0){
                EventBus.getDefault().post(new NoTiceBean(false));
            }
            LogUtils.debugInfo("pb.getBuzzType():" + pb.getBuzzType());
            // Buzz types other than 32 and 33 post no status event but still reach
            // showNotification.
            switch (pb.getBuzzType()) {
                case 32:
                    EventBus.getDefault().post(new EventStatusBean(32, true));
                    break;
                case 33:
                    EventBus.getDefault().post(new EventStatusBean(33, true));
                    break;
            }

            showNotification(context, pb);
        }
    }

    private void showNotification(Context context, PushBean pb) {
        // Starts the routed screen directly rather than building a system notification; a null
        // intent, meaning the URL did not route, does nothing.
        Intent intent = RouteParseUtils.getTargetIntent(context, pb.getContentUrl());
        if (intent != null) {
            // Starting an activity from a service context, not an activity, requires
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
