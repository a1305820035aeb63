package com.garlanix.tg.teacher.face.webview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares downloaded pictures to WeChat through WeChat's own share screens (no share SDK).
 */
public class WechatShareUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public interface OnClicks {
        void shareSuccess();

        void shareFailed();
    }

    /** Pictures to a WeChat chat. */
    public static void sharePicToWechatNoSDK(Context context, Activity activity, List<String> paths, OnClicks onClicks) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                uris.add(toUri(activity, path));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        start(context, activity, intent, uris.isEmpty(), onClicks);
    }

    /** One picture to WeChat Moments. */
    public static void sharePicsToWXFriendCircle(Context context, Activity activity, String path, OnClicks onClicks) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, path == null ? null : toUri(activity, path));
        start(context, activity, intent, path == null, onClicks);
    }

    private static Uri toUri(Activity activity, String path) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
    }

    private static void start(Context context, Activity activity, Intent intent, boolean noPicture, OnClicks onClicks) {
        if (noPicture) {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            onClicks.shareFailed();
            return;
        }
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            onClicks.shareFailed();
            return;
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            onClicks.shareSuccess();
        } catch (Exception e) {
            onClicks.shareFailed();
        }
    }
}
