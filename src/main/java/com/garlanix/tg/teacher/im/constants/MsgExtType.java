/*
 * Holds the integer code that marks a live-room invitation message extension.
 */
package com.garlanix.tg.teacher.im.constants;

public final class MsgExtType {
    /**
     * 直播间邀请
     */
    public static final int MSG_TYPE_LIVE_INVITE = 120;
}
