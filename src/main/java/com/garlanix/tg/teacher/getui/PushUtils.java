/*
 * Wraps the Getui PushManager singleton in static helpers, each passing the application context
 * taken from TeacherApplication. They cover turning push on and off, feedback, alias binding and
 * unbinding, tags, silent time, reading the client id and checking whether push is on. Where the
 * SDK wants a serial number and the caller gives none, the current time in milliseconds is used as
 * a decimal string. Most helpers return the SDK's result as it comes. setPushTag instead turns its
 * numeric code into a Chinese message for the user.
 */
package com.garlanix.tg.teacher.getui;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.garlanix.tg.teacher.TeacherApplication;

public class PushUtils {

    /**
     * startPush and stopPush only toggle the SDK's push state; they return nothing, so the caller
     * learns the outcome through setPushStatus.
     */
    public static void startPush() {
        PushManager.getInstance().turnOnPush(TeacherApplication.getApp().getApplicationContext());
    }

    public static void stopPush() {
        PushManager.getInstance().turnOffPush(TeacherApplication.getApp().getApplicationContext());
    }

    /**
     * Task id, message id and action id go to the SDK unchanged, and its boolean result comes back
     * as is.
     */
    public static boolean setPushSendFeedbackMessage(String taskid, String messageid, int actionid) {
        return PushManager.getInstance().sendFeedbackMessage(TeacherApplication.getApp().getApplicationContext(), taskid, messageid, actionid);
    }

    /**
     * isSelf and sn are forwarded untouched; the one-argument overload below fixes isSelf to true.
     */
    public static boolean unBindPushAlias(String alias, boolean isSelf, String sn) {
        return PushManager.getInstance().unBindAlias(TeacherApplication.getApp().getApplicationContext(), alias, isSelf, sn);
    }

    public static String getPushClientId() {
        return PushManager.getInstance().getClientid(TeacherApplication.getApp().getApplicationContext());
    }

    public static void stopPushService() {
    }

    /**
     * begin and duration reach the SDK unchecked, so any range rule is the SDK's.
     */
    public static boolean setPushSilent(int begin, int duration) {
        return PushManager.getInstance().setSilentTime(TeacherApplication.getApp().getApplicationContext(), begin, duration);
    }

    /**
     * The serial number comes from System.currentTimeMillis, so two calls in the same millisecond
     * share it.
     */
    public static boolean setPushAlias(String alias) {
        return PushManager.getInstance().bindAlias(TeacherApplication.getApp().getApplicationContext(), alias,
                System.currentTimeMillis() + "");
    }

    public static boolean setPushAlias(String alias, String sn) {
        return PushManager.getInstance().bindAlias(TeacherApplication.getApp().getApplicationContext(), alias, sn);
    }

    /**
     * Always unbinds with isSelf set to true and a timestamp serial number.
     */
    public static boolean unBindPushAlias(String alias) {
        return PushManager.getInstance().unBindAlias(TeacherApplication.getApp().getApplicationContext(), alias, true,
                System.currentTimeMillis() + "");
    }

    public static String setPushTag(String[] tags) {
        return setPushTag(tags, System.currentTimeMillis() + "");
    }

    /**
     * A null tags array throws a NullPointerException at tags.length. Each string becomes one Tag
     * in the same order, so an empty array sends zero tags.
     */
    public static String setPushTag(String[] tags, String sn) {
        Tag[] tagsArray = new Tag[tags.length];
        for (int i = 0; i < tags.length; i++) {
            Tag tag = new Tag();
            tag.setName(tags[i]);
            tagsArray[i] = tag;
        }
        int result = PushManager.getInstance().setTag(TeacherApplication.getApp().getApplicationContext(), tagsArray, sn);
        String msg = "";
        // Callers get a message, not the code. 0 means success; for example 20002 gives the
        // too-frequent message asking for more than 1 s between calls, and 20001 reports more than
        // 200 tags. Codes not listed, such as 20007, fall to the generic unknown-error text.
        switch (result) {
            case 0:
                msg = "设置标签成功";
                break;
            case 20001:
                msg = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                msg = "设置标签失败, 频率过快, 两次间隔应大于1s";
                break;
            case 20003:
                msg = "设置标签失败, 标签重复";
                break;
            case 20004:
                msg = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                msg = "设置标签失败, 未知异常";
                break;
            case 20006:
                msg = "设置标签失败, tag 为空";
                break;
            case 20008:
                msg = "还未登陆成功";
                break;
            case 20009:
                msg = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                msg = "已存 tag 超过限制";
                break;
            default:
                msg = "设置标签失败,未知异常";
                break;
        }
        return msg;
    }

    /**
     * Only reads whether push is currently on from the SDK and changes nothing.
     */
    public static boolean setPushStatus() {
        return PushManager.getInstance().isPushTurnedOn(TeacherApplication.getApp().getApplicationContext());
    }
}
