/* Stand-in for NineGridView (com.lzy.ninegrid), not served: holds the app-wide image loader that the picture previews use. Loader short names as the callers use them. */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class NineGridView {
    private static ImageLoader sImageLoader;

    public interface ImageLoader {
        /** onDisplayImage: loads url into imageView. */
        void a(Context context, ImageView imageView, String url);

        /** getCacheImage: the cached bitmap of url, or null. */
        Bitmap b(String url);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }
}
