/*
 * Acts as the single process-wide IChatDecorateProvider, and every styling getter forwards
 * unchanged to an inner provider. The inner provider starts as a DefaultChatDecorateProvider.
 * setProvider can replace it, and after that all later getter calls on the shared instance return
 * values from the new provider.
 */
package com.garlanix.tg.im.provider.impl;

import android.graphics.drawable.Drawable;

import com.garlanix.tg.im.provider.IChatDecorateProvider;

public class ChatDecorateProvider implements IChatDecorateProvider {

    /**
     * Marked volatile so the unlocked first check in getInstance sees only a fully constructed
     * object.
     */
    private static volatile ChatDecorateProvider instance;

    /**
     * Never null: the constructor sets it to the default, and setProvider puts the default back
     * whenever it is given null.
     */
    private IChatDecorateProvider provider;

    private ChatDecorateProvider() {
        this.provider = new DefaultChatDecorateProvider();
    }

    /**
     * Uses double-checked locking on the class object, so at most one instance is created even
     * when several threads call this at once.
     */
    public static ChatDecorateProvider getInstance() {
        if (instance == null){
            synchronized (ChatDecorateProvider.class){
                if (instance == null){
                    instance = new ChatDecorateProvider();
                }
            }
        }
        return instance;
    }


    /**
     * Each getter below is a plain pass-through, so its value depends entirely on the current
     * inner provider.
     */
    @Override
    public int getBubbleColor() {
        return provider.getBubbleColor();
    }

    @Override
    public int getBubbleTextColor() {
        return provider.getBubbleTextColor();
    }

    @Override
    public int getBubbleTextSize() {
        return provider.getBubbleTextSize();
    }

    @Override
    public Drawable getBubbleBackground() {
        return provider.getBubbleBackground();
    }

    @Override
    public int getAvatarSize() {
        return provider.getAvatarSize();
    }

    @Override
    public int getAvatarRadius() {
        return provider.getAvatarRadius();
    }

    @Override
    public Drawable getAvatarPlaceholder() {
        return provider.getAvatarPlaceholder();
    }

    @Override
    public int getNameColor() {
        return provider.getNameColor();
    }

    @Override
    public int getNameSize() {
        return provider.getNameSize();
    }

    @Override
    public Drawable getNameBackground() {
        return provider.getNameBackground();
    }

    @Override
    public int getTimeColor() {
        return provider.getTimeColor();
    }

    @Override
    public int getTimeSize() {
        return provider.getTimeSize();
    }

    @Override
    public int getTimeMargin() {
        return provider.getTimeMargin();
    }

    @Override
    public Drawable getDividerDrawable() {
        return provider.getDividerDrawable();
    }

    /**
     * A null argument resets styling to DefaultChatDecorateProvider rather than leaving the field
     * null, so the forwarding getters never dereference null.
     */
    public void setProvider(IChatDecorateProvider provider) {
        this.provider = provider == null ? new DefaultChatDecorateProvider() : provider;
    }
}
