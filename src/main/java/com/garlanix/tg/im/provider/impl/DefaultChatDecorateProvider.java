/*
 * Serves as the fallback styling provider that ChatDecorateProvider starts with and returns to
 * when it is given null. Every int getter returns 0, and every Drawable getter returns null. No
 * style value is supplied at all until another provider is set.
 */
package com.garlanix.tg.im.provider.impl;

import android.graphics.drawable.Drawable;

import com.garlanix.tg.im.provider.IChatDecorateProvider;

public class DefaultChatDecorateProvider implements IChatDecorateProvider {

    /**
     * 获取聊天气泡的颜色
     */
    @Override
    public int getBubbleColor() {
        return 0;
    }

    /**
     * 获取气泡内的文字颜色
     */
    @Override
    public int getBubbleTextColor() {
        return 0;
    }

    /**
     * 获取气泡内的文字大小
     */
    @Override
    public int getBubbleTextSize() {
        return 0;
    }

    /**
     * 获取气泡的背景，可通过此方法自定义气泡样式
     */
    @Override
    public Drawable getBubbleBackground() {
        // Returns null, so no bubble drawable is supplied.
        return null;
    }

    /**
     * 获取聊天头像的大小
     */
    @Override
    public int getAvatarSize() {
        return 0;
    }

    /**
     * 获取聊天头像的圆角幅度
     */
    @Override
    public int getAvatarRadius() {
        return 0;
    }

    /**
     * 获取聊天头像的占位图
     */
    @Override
    public Drawable getAvatarPlaceholder() {
        // Returns null, so no avatar placeholder is supplied.
        return null;
    }

    /**
     * 获取聊天昵称的颜色
     */
    @Override
    public int getNameColor() {
        return 0;
    }

    /**
     * 获取聊天昵称的大小
     */
    @Override
    public int getNameSize() {
        return 0;
    }

    /**
     * 获取昵称背景
     */
    @Override
    public Drawable getNameBackground() {
        return null;
    }

    /**
     * 获取消息时间的颜色
     */
    @Override
    public int getTimeColor() {
        return 0;
    }

    /**
     * 获取消息时间的大小
     */
    @Override
    public int getTimeSize() {
        return 0;
    }

    /**
     * 获取消息时间的边距
     */
    @Override
    public int getTimeMargin() {
        return 0;
    }

    /**
     * 获取消息分割线的样式
     */
    @Override
    public Drawable getDividerDrawable() {
        return null;
    }
}
