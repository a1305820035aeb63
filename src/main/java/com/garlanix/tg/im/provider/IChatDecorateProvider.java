/*
 * Declares the styling hooks a chat view can query for its bubbles, avatars, sender names, message
 * times and dividers. Each hook returns either an int value or a Drawable.
 */
package com.garlanix.tg.im.provider;

import android.graphics.drawable.Drawable;

public interface IChatDecorateProvider {

    /**
     * 获取聊天气泡的颜色
     */
    int getBubbleColor();

    /**
     * 获取气泡内的文字颜色
     */
    int getBubbleTextColor();

    /**
     * 获取气泡内的文字大小
     */
    int getBubbleTextSize();

    /**
     * 获取气泡的背景，可通过此方法自定义气泡样式
     */
    Drawable getBubbleBackground();

    /**
     * 获取聊天头像的大小
     */
    int getAvatarSize();

    /**
     * Returns the corner radius for chat avatars.
     */
    int getAvatarRadius();

    /**
     * 获取聊天头像的占位图
     */
    Drawable getAvatarPlaceholder();

    /**
     * 获取聊天昵称的颜色
     */
    int getNameColor();

    /**
     * 获取聊天昵称的大小
     */
    int getNameSize();

    /**
     * Returns the drawable shown behind the sender name.
     */
    Drawable getNameBackground();

    /**
     * 获取消息时间的颜色
     */
    int getTimeColor();

    /**
     * 获取消息时间的大小
     */
    int getTimeSize();

    /**
     * 获取消息时间的边距
     */
    int getTimeMargin();

    /**
     * 获取消息分割线的样式
     */
    Drawable getDividerDrawable();
}
