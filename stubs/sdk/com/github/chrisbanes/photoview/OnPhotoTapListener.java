/* Stand-in for PhotoView 2.x's OnPhotoTapListener (com.github.chrisbanes.photoview), not served: a tap on the photo, x and y as fractions of the shown image. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
