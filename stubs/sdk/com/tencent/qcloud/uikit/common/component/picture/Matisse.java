/* Stand-in for the Matisse fork in Tencent TUIKit (an unpublished module): picks images/videos
 * through the system picker and reads its result. The result is checked against the options of
 * the last forResult the way Matisse's grid checks a selection: items of other types, items a
 * filter refuses (its message is toasted), videos mixed with images (the first item decides) and
 * items beyond the limits are left out. Paths: a file's own path, else the media store path, else
 * a copy in the app cache. */
package com.tencent.qcloud.uikit.common.component.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.component.picture.filter.Filter;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.IncapableCause;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static SelectionCreator spec;
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // A null result gives an empty list here, while Matisse reads its selection from the
        // result extras that its own picker screen set.
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // If no forResult has run in this process, the picked items come back unchecked, as the
        // system picker gave them.
        SelectionCreator s = spec;
        if (s == null) {
            return uris;
        }
        Context ctx = TUIKit.getAppContext();
        List<Uri> accepted = new ArrayList<>();
        int images = 0, videos = 0;
        boolean overLimit = false, mixed = false;
        for (Uri uri : uris) {
            Item item = item(ctx, uri);
            if (!allowed(s.mimeTypes, item.mimeType)) {
                continue;
            }
            IncapableCause cause = null;
            for (Filter f : s.filters) {
                if ((cause = f.filter(ctx, item)) != null) {
                    break;
                }
            }
            if (cause != null) {
                Toast.makeText(ctx, cause.message, Toast.LENGTH_SHORT).show();
                continue;
            }
            if ((item.isVideo() && images > 0) || (!item.isVideo() && videos > 0)) {
                if (!mixed) {
                    Toast.makeText(ctx, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                }
                mixed = true;
                continue;
            }
            int max = s.maxSelectable > 0 ? s.maxSelectable : item.isVideo() ? s.maxVideo : s.maxImage;
            int count = s.maxSelectable > 0 ? images + videos : item.isVideo() ? videos : images;
            if (count >= max) {
                if (!overLimit) {
                    Toast.makeText(ctx, "最多只能选择" + max + "个" + (item.isVideo() ? "视频" : "文件"), Toast.LENGTH_SHORT).show();
                }
                overLimit = true;
                continue;
            }
            if (item.isVideo()) {
                videos++;
            } else {
                images++;
            }
            accepted.add(uri);
        }
        return accepted;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Context ctx = TUIKit.getAppContext();
        for (Uri uri : obtainResult(data)) {
            String path = path(ctx, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static boolean allowed(Set<MimeType> types, String mimeType) {
        for (MimeType t : types) {
            if (t.mimeType.equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    private static Item item(Context ctx, Uri uri) {
        String type = "file".equals(uri.getScheme()) ? null : ctx.getContentResolver().getType(uri);
        String name = String.valueOf(uri.getLastPathSegment());
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        for (MimeType t : MimeType.values()) {
            if (type == null && Arrays.asList(t.extensions).contains(ext)) {
                type = t.mimeType;
            }
        }
        long duration = 0;
        if (type != null && type.startsWith("video/")) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(ctx, uri);
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = d == null ? 0 : Long.parseLong(d);
            } catch (RuntimeException ignored) {
                // unreadable video: duration stays 0
            } finally {
                try {
                    r.release();
                } catch (IOException | RuntimeException ignored) {
                }
            }
        }
        return new Item(uri, type, duration);
    }

    private static String path(Context ctx, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = ctx.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                String p = i >= 0 ? c.getString(i) : null;
                if (p != null && new File(p).canRead()) {
                    return p;
                }
            }
        } catch (RuntimeException ignored) {
            // providers without a DATA column: copy below
        }
        String type = resolver.getType(uri), ext = null;
        for (MimeType t : MimeType.values()) {
            if (ext == null && t.mimeType.equals(type)) {
                ext = t.extensions[0];
            }
        }
        File dir = new File(ctx.getCacheDir(), "picked");
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
