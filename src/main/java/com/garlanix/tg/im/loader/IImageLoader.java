package com.garlanix.tg.im.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws IM avatars; ImageLoader forwards to one implementation the app can replace.
 */
public interface IImageLoader {

    void loadChatAvatar(Context context, String peer, boolean isSelf, String url, ImageView imageView);

    void loadAvatar(Context context, String peer, String url, ImageView imageView);
}
