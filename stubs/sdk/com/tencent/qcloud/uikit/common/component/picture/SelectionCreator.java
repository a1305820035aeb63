/* Stand-in for the Matisse fork in Tencent TUIKit: picker options. forResult opens the system
 * picker (ACTION_GET_CONTENT) for the chosen media types; the grid options (countable, grid size,
 * orientation, thumbnail scale, image engine) belong to Matisse's own grid and are not used by it.
 * The limits and filters are applied when the result is read (Matisse.obtainResult). */
package com.tencent.qcloud.uikit.common.component.picture;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qcloud.uikit.common.component.picture.filter.Filter;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    final Set<MimeType> mimeTypes;
    final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;
    int maxImage = -1;
    int maxVideo = -1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        maxImage = maxVideo = -1;
        return this;
    }

    public SelectionCreator maxSelectablePerMediaType(int maxImage, int maxVideo) {
        maxSelectable = -1;
        this.maxImage = maxImage;
        this.maxVideo = maxVideo;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        boolean images = true, videos = true;
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) {
            images &= t.mimeType.startsWith("image/");
            videos &= t.mimeType.startsWith("video/");
            types[i++] = t.mimeType;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(images ? "image/*" : videos ? "video/*" : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1 || (maxSelectable < 0 && maxImage + maxVideo > 1));
        Matisse.spec = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
