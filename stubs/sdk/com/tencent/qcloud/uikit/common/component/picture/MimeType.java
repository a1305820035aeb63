/* Stand-in for the Matisse fork in Tencent TUIKit (com.tencent.qcloud.uikit...picture): media types
 * the picker may offer. */
package com.tencent.qcloud.uikit.common.component.picture;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"), PNG("image/png", "png"), GIF("image/gif", "gif"), BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp"), MPEG("video/mpeg", "mpeg", "mpg"), MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"), THREEGPP("video/3gpp", "3gp", "3gpp"), MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"), AVI("video/avi", "avi");

    public final String mimeType;
    final String[] extensions;

    MimeType(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        this.extensions = extensions;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.range(JPEG, WEBP);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
