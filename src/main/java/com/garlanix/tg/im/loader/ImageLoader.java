/*
 * Provides one process-wide avatar loader that forwards both load calls to a replaceable delegate.
 * The default delegate uses Glide to load the URL into the ImageView through a circle transform.
 * It shows the round default avatar as the placeholder and on error. The peer and isSelf arguments
 * are passed through, but the default delegate does not use them. setDelegate swaps in another
 * IImageLoader for all later calls.
 */
package com.garlanix.tg.im.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.im.R;
import com.tencent.qcloud.uikit.common.widget.GlideCircleTransform;

public class ImageLoader implements IImageLoader {

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built object.
     */
    private static volatile ImageLoader instance;

    /**
     * This default applies the same circular Glide request to chat avatars and plain avatars.
     */
    private IImageLoader delegate = new IImageLoader() {
        @Override
        public void loadChatAvatar(Context context, String peer, boolean isSelf, String url, ImageView imageView) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(context)))
                    .placeholder(R.mipmap.im_default_round_avatar)
                    .error(R.mipmap.im_default_round_avatar)
                    .into(imageView);
        }

        @Override
        public void loadAvatar(Context context, String peer, String url, ImageView imageView) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(context)))
                    .placeholder(R.mipmap.im_default_round_avatar)
                    .error(R.mipmap.im_default_round_avatar)
                    .into(imageView);
        }
    };

    private ImageLoader() {

    }

    /**
     * The first null check avoids taking the lock once the instance exists; the second stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadChatAvatar(Context context, String peer, boolean isSelf, String url, ImageView imageView) {
        delegate.loadChatAvatar(context, peer, isSelf, url, imageView);
    }

    @Override
    public void loadAvatar(Context context, String peer, String url, ImageView imageView) {
        delegate.loadAvatar(context, peer, url, imageView);
    }

    public void setDelegate(IImageLoader imageLoaderImpl) {
        // A null argument is ignored, so the previous delegate stays in place and the forwarding
        // methods never call through a null delegate.
        if (imageLoaderImpl != null) {
            this.delegate = imageLoaderImpl;
        }
    }
}
