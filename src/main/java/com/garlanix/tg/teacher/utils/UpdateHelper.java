/*
 * Decides whether a newer app build is offered and how to install it. downloadApp compares the
 * server version with a fixed local number, then walks the comma-separated Ditch codes to choose
 * between an app-market route and a direct download. When a route is found, it starts
 * VersionUpdateActivity2 with the update options. The other helpers share CACHE_APK_PATH: they
 * find a downloaded APK, build a system install intent for it through a FileProvider URI, and
 * clear old files from that folder.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.update.activity.VersionUpdateActivity2;
import com.garlanix.tg.teacher.widget.dialog.DialogFactory;
import com.garlanix.tg.update.VersionOptions;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 * APP自动升级
 */
public class UpdateHelper {

    /**
     * Folder for downloaded APKs, under the FileDownloader default save root; downloadApp names
     * each file <versionNum>.apk here.
     */
    public static final String CACHE_APK_PATH = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "apk";

    /**
     * Lists every installed package (flags 0) and checks whether the given package name is among
     * them; a null list counts as not installed.
     */
    private static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，加入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 版本号比较
     */
    public static boolean isNewestVersion(int versionCode, String version) {
        // Null or empty versions are never treated as newer.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // Dots are stripped before parsing, so "2.67.3" becomes 2673, and the result is true only
        // when that number is strictly greater than versionCode.
        int newestVersion = com.garlanix.tg.common.utils.NumberUtils.parseNumber(version.replace(".", ""));//最新版本号
        return newestVersion > versionCode;
    }


    /**
     * Returns null when nothing exists at the path, which getInstallIntent treats as no APK to
     * install.
     */
    public static File checkApkIsDownload(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        return file;
    }

    /**
     * 调用系统安装
     */
    public static boolean installAPK(Context context, String path) {
        LogUtils.debugInfo("installAPK");
        boolean result = false;
        // True only when an intent was built and started without throwing; a missing file or any
        // exception gives false.
        try {
            Intent intent = getInstallIntent(context, path);
            LogUtils.debugInfo("intent" + intent);
            if (intent != null) {
                context.startActivity(intent);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Uri convert(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Errors such as an unreadable folder are caught and printed, so clearing never throws to the
     * caller.
     */
    public static void clearCache() {
        try {
            File cacheDir = new File(UpdateHelper.CACHE_APK_PATH);
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                for (File tmpFile : files) {
                    // Files ending in ".temp" are kept; every other file in the APK folder is
                    // deleted.
                    if (tmpFile.exists() && !tmpFile.getName().endsWith(".temp")) {
                        tmpFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Intent getInstallIntent(Context context, String path) {
        Intent intent = null;
        File file = checkApkIsDownload(path);
        if (file != null) {
            intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the intent start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The installer needs read permission on the content URI from convert; before
                // Android N the plain file URI is used.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(convert(context, file), "application/vnd.android.package-archive");
        }

        return intent;
    }

    public static String getVersionCode() {
        // Derived from a fixed version string, e.g. "2.67.3" loses its dots to 2673, times 10 is
        // 26730, returned as "26730".
        return String.valueOf(com.garlanix.tg.common.utils.NumberUtils.toInt("2.67.3".replace(".", "")) * 10);
    }


    /**
     * APP升级
     */
    public static void downloadApp(Activity activity, UpdateAppInfoVo updateAppInfoVo, boolean showUpToDate) {
        // Same as the four-argument form with isDirectDownload false.
        downloadApp(activity, updateAppInfoVo, showUpToDate, false);
    }

    public static void downloadApp(Activity activity, UpdateAppInfoVo updateAppInfoVo, boolean showUpToDate, boolean isDirectDownload) {
        if (updateAppInfoVo == null) return;
        // Fixed local number that the server versionNum, dots stripped, must exceed before any
        // update is offered.
        int versionCode = 20261023;
        if (isNewestVersion(versionCode, String.valueOf(updateAppInfoVo.getVersionNum()))) {
            // Ditch is a comma-separated list of codes; codes "1" to "5" name app markets, per the
            // comments below.
            String[] phoneModelTems = updateAppInfoVo.getDitch().split(",");
            // 市场选择逻辑
            if (phoneModelTems == null || phoneModelTems.length == 0) {
                // 已经是最新版本,无需更新
                if (showUpToDate) {
                    DialogFactory.getCommonDialog(activity).setContent("已经是最新版本,无需更新");
                }
                return;
            }
            String phoneModel = "去应用市场更新";
            // Set by the first listed market whose package is installed; later market codes are
            // not checked, and the label stays "去应用市场更新".
            boolean isVisited = false;// 是否检测完成
            for (int i = 0; i < phoneModelTems.length; i++) {
                // 设置跳转的类型
                // 华为市场
                if (phoneModelTems[i].equals("1")) {
                    if (!isVisited) {
                        if (isAvilible(activity, "com.huawei.appmarket")) {
                            isVisited = true;
                        }
                    }
                }
                // 小米市场
                if (phoneModelTems[i].equals("2")) {
                    if (!isVisited) {
                        if (isAvilible(activity, "com.xiaomi.market")) {
                            isVisited = true;
                        }
                    }
                }
                // vivo市场
                if (phoneModelTems[i].equals("3")) {
                    if (!isVisited) {
                        if (isAvilible(activity, "com.bbk.appstore")) {
                            isVisited = true;
                        }
                    }
                }
                // oppo市场
                if (phoneModelTems[i].equals("4")) {
                    if (!isVisited) {
                        if (isAvilible(activity, "com.oppo.market")) {
                            isVisited = true;
                        }
                    }
                }
                // 应用宝
                if (phoneModelTems[i].equals("5")) {
                    if (!isVisited) {
                        if (isAvilible(activity, "com.tencent.android.qqdownloader")) {
                            isVisited = true;
                        }
                    }
                }
            }
            // Only when no listed market is installed does code "6" switch to the direct-update
            // label. For example, "3,6" on a device without that market yields "立即更新".
            if (!isVisited) {
                for (int i = 0; i < phoneModelTems.length; i++) {
                    if (phoneModelTems[i].equals("6")) {
                        phoneModel = "立即更新";
                        isVisited = true;
                    }
                }
            }
            // With no usable route the update is skipped, and the up-to-date dialog appears only
            // if showUpToDate was requested.
            if (!isVisited) {
                // 已经是最新版本,无需更新
                if (showUpToDate) {
                    DialogFactory.getCommonDialog(activity).setContent("已经是最新版本,无需更新");
                }
            } else {
                VersionOptions.Builder builder = new VersionOptions.Builder();
                // Title is the app name plus a suffix; the download target is
                // CACHE_APK_PATH/<versionNum>.apk.
                builder.setTitle(AppUtils.getAppName(activity) + "版本更新")
                        .setContent(updateAppInfoVo.getVersionDesc())
                        .setDownloadUrl(updateAppInfoVo.getAppUrl()).setDownloadPath(CACHE_APK_PATH + File.separator + updateAppInfoVo.getVersionNum() + ".apk");
                // Following the inline comment, isForce() value 2 marks the update as forced;
                // other values leave it optional.
                if (updateAppInfoVo.isForce() == 2) {//2强制更新
                    builder.setForceUpdate();
                }
                // Passes the options, server version code, raw Ditch string, chosen label,
                // direct-download flag and full update model to the update screen.
                Intent intent = new Intent(activity, VersionUpdateActivity2.class);
                intent.putExtra("extra_version_options", builder.build());
                intent.putExtra("extra_version_code", updateAppInfoVo.getVersionCode());
                // 市场标识
                intent.putExtra("phone_model", updateAppInfoVo.getDitch());
                intent.putExtra("type", phoneModel);
                intent.putExtra("extra_is_direct_download", isDirectDownload);
                intent.putExtra("extra_update_model", updateAppInfoVo);
                activity.startActivity(intent);
            }
        } else {
            if (showUpToDate) {
                DialogFactory.getCommonDialog(activity).setContent("已经是最新版本,无需更新");
            }
        }
    }
}
