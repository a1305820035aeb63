/*
 * Loads an image from a URL on a background thread, then either shares it to WeChat through UMeng
 * or saves it as a JPEG under DCIM/Camera. A Handler then closes the progress dialog and shows the
 * result as a toast. All state is in static fields that donwloadImg sets before starting the
 * thread, so a second call before the first finishes replaces the context, path, type and dialog
 * the running thread relies on.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 下载图片并分享，或保存图片到本地
 */
public class DonwloadSaveImg {
    private static final String TAG = "PictureActivity";
    private static ProgressDialog mSaveDialog = null;
    /**
     * Replaced on every run before the Handler reads it, so this default is never shown once a run
     * has finished.
     */
    private static String mSaveMessage = "失败";
    private static Context context;
    private static String filePath;
    /**
     * Kept between runs, so an empty filePath reuses the bitmap from the previous download.
     */
    private static Bitmap mBitmap = null;
    /**
     * 0 selects sharing to WeChat; any other value saves the image to storage.
     */
    private static int mType ;
    private static Activity mActivity;

    //下载图片
    public static void donwloadImg(Context context, Activity mContext, String filePaths, int share) {
        DonwloadSaveImg.context = context;
        DonwloadSaveImg.filePath = filePaths;
        mActivity = mContext;
        mType = share;
        // The indeterminate dialog is shown on the caller's thread before the worker starts, and
        // only messageHandler closes it.
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(saveFileRunnable).start();
    }


    /**
     * 保存文件，以随机UUID命名
     */
    public static void saveFile(Bitmap bm) throws IOException {
        // Only the storage root is created if missing, so DCIM/Camera must already exist for the
        // stream below to open.
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // A random UUID name keeps repeated saves from overwriting each other.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // JPEG quality 80, and the stream is closed in finally even if compression throws.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        // 通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        mediaScanIntent.setData(uri);
        // The media-scan broadcast uses the static context, so donwloadImg must have set it first.
        context.sendBroadcast(mediaScanIntent);
    }

    private static Runnable saveFileRunnable = new Runnable(){
        @Override
        public void run() {
            try {
                // 网络图片
                if (!TextUtils.isEmpty(filePath)) {
                    InputStream is = new URL(filePath).openStream();
                    mBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
                // share() is not waited on, so the success text below is also set for shares,
                // whatever the share callback reports later.
                if (mType == 0){
                    UMImage image = new UMImage(context,mBitmap);
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressFormat = Bitmap.CompressFormat.JPEG;
                    image.compressStyle= UMImage.CompressStyle.SCALE;
                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .withMedia(image)
                            .share();
                }else {
                    saveFile(mBitmap);
                }
                mSaveMessage = "图片保存成功！";

            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // A message is sent after both success and failure, so the dialog is always closed.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only errors whose message contains "2008" produce a toast, with the text chosen by
            // platform; every other share error is silent.
            if (t.getMessage() != null && t.getMessage().contains("2008")) { //2008：未安装对应的第三方应用
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    ToastUtil.showLongToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastUtil.showLongToast("未安装微信应用");
                } else {
                    ToastUtil.showLongToast(t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    private static Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            Log.d(TAG, mSaveMessage);
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }
    };

}
