/* Stand-in for NineGridView (com.lzy.ninegrid), not served: holds the app-wide image loader that the picture previews use. */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class NineGridView {
    private static ImageLoader sImageLoader;

    public interface ImageLoader {
        /** Loads url into imageView. */
        void onDisplayImage(Context context, ImageView imageView, String url);

        /** The cached bitmap of url, or null. */
        Bitmap getCacheImage(String url);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }
}
