/*
 * Bridges a web page in a WebView to native features: a page calls the @JavascriptInterface
 * methods on a WebView background thread to read the login token, copy text, open the scan or
 * wallet screens, close the activity, ask for a token renewal or share to WeChat. Share results go
 * back to the page through testJS, which calls the page's shareWeChatCallback with "1" or "0" on
 * the UI thread. updateLocation pushes a location object to the page's appLocation function. Both
 * callbacks need the page to define those global JavaScript functions, and both share the one
 * activity and WebView given to the constructor.
 */
package com.garlanix.tg.teacher.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.face.bean.WebCallNativeEvent;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.face.webview.DownloadFileUtil;
import com.garlanix.tg.teacher.face.webview.ShareImgBean;
import com.garlanix.tg.teacher.face.webview.WechatShareUtil;
import com.garlanix.tg.teacher.http.cookie.CookieManager;
import com.garlanix.tg.teacher.leave.activity.LeaveScanActivity;
import com.garlanix.tg.teacher.model.ClipboardBean;
import com.garlanix.tg.teacher.model.LocationBean;
import com.garlanix.tg.teacher.model.WeChatShareModel;
import com.garlanix.tg.teacher.utils.image.ImageHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TeacherJsInterface {

    /**
     * Activity used to start screens, reach system services, run work on the UI thread and finish
     * when the page asks.
     */
    private Activity context;
    /**
     * WebView whose page receives the javascript: callbacks; it must be the view this bridge is
     * attached to.
     */
    private WebView mWebView;

    public TeacherJsInterface(Activity context, WebView webView) {
        this.context = context;
        mWebView = webView;
    }

    /**
     * Builds one share action from the model and sends it at once. wechatType 2 selects the
     * friend-circle target and any other value selects a chat. The share type picks the media,
     * following the code comment below.
     */
    private void weChatShare(WeChatShareModel shareModel) {

        int shareType = shareModel.getShareType();
        // 1-網頁鏈接 2-圖片 3-小程序 4-文本
        ShareAction shareAction = new ShareAction(context);
        shareAction.setCallback(mShareListener);
        SHARE_MEDIA platform;
        if (shareModel.getWechatType() == 2) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else {
            platform = SHARE_MEDIA.WEIXIN;
        }
        shareAction.setPlatform(platform);
        // Each case adds its media and calls share() itself, so an unknown type only shows a toast
        // and sends nothing.
        switch (shareType) {
            case 1:
                UMWeb umWeb = new UMWeb(shareModel.getLink());
                umWeb.setTitle(shareModel.getTitle());
                umWeb.setDescription(shareModel.getContent());
                // The thumbnail is requested at 100 by 100 through ImageHelper.getOptimizeUrl
                // rather than at the raw thumb URL.
                umWeb.setThumb(new UMImage(context, ImageHelper.getOptimizeUrl(shareModel.getThumb(), 100, 100)));
                shareAction.withMedia(umWeb);
                shareAction.share();
                break;
            case 2:
                UMImage shareImg = new UMImage(context, shareModel.getShareImg());
                shareAction.withMedia(shareImg);
                shareAction.share();
                break;
            case 3:
                UMMin umMin = new UMMin(shareModel.getLink());
                umMin.setUserName(shareModel.getUserName());
                umMin.setTitle(shareModel.getTitle());
                umMin.setDescription(shareModel.getContent());
                umMin.setThumb(new UMImage(context, ImageHelper.getOptimizeUrl(shareModel.getThumb(), 100, 100)));
                umMin.setPath(shareModel.getPath());
                shareAction.withMedia(umMin);
                shareAction.share();
                break;
            case 4:
                shareAction.withText(shareModel.getContent());
                shareAction.share();
                break;
            default:
                ToastUtil.showToast("不支持的分享类型");
                break;
        }
    }

    /**
     * Start, result and cancel are ignored, so a share through weChatShare reports nothing back to
     * the page, unlike the image-share paths that call testJS.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only errors whose message contains "2008" show a toast: a QQ or WeChat not-installed
            // text chosen by platform, or the raw message for other platforms. Every other error
            // is dropped silently.
            if (throwable.getMessage() != null && throwable.getMessage().contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    ToastUtil.showToast("未安装QQ应用");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastUtil.showToast("未安装微信应用");
                } else {
                    ToastUtil.showToast(throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * 获取h5 的token
     */
    @JavascriptInterface
    public String getNativeToken() {
        // Reads the cookies stored for the service URL. The SSO value is returned only when one of
        // the two login cookie names is present; otherwise, including when there is no cookie, the
        // page gets an empty string.
        String cookie = CookieManager.getInstance().getCookie(MySpUtils.getServiceUrl());
        if (com.garlanix.tg.common.utils.StringUtils.isEmpty(cookie))
            return "";
        else if (cookie.contains("jtg_sso_user=") || cookie.contains("jtg_com_user="))
            return UserLoginManager.getInstance().getSsoValue();
        else return "";
    }

    /**
     * 在本webview上跳转二维码扫描页面
     */
    @JavascriptInterface
    public void ewmLeaveSchool() {
        context.startActivity(LeaveScanActivity.getIntent(context));
    }

    /**
     * 复制
     */
    @JavascriptInterface
    public void getPasteboard(String copiedString) {
        // The argument is JSON, not the text itself; only its copiedString field is copied.
        ClipboardBean clipboardBean = GsonUtils.gson2Bean(copiedString, ClipboardBean.class);
        // Null or empty text returns early, so the clipboard keeps its current content.
        if (clipboardBean.getCopiedString() == null || clipboardBean.getCopiedString().isEmpty()) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, clipboardBean.getCopiedString());
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Shares one image to a WeChat chat. Storage permission is requested first, and the download
     * and share run only if it is granted. Otherwise a long toast asks for the permission and the
     * page gets no callback.
     */
    @JavascriptInterface
    public void WeixinShare(String formJsonString) {
        PermissionComponent.getStoragePermisstion2(
                context
                , (granted, permissions, deniedPermissions, neverAskPermissions) -> {
                    // callback true代表允许了存储权限
                    if (granted) {
                        // The JSON must carry a shareImage URL; it becomes the single entry of the
                        // download list.
                        ShareImgBean shareImgBean = new Gson().fromJson(formJsonString, com.garlanix.tg.teacher.face.webview.ShareImgBean.class);
                        List<String> downloadFiles = new ArrayList<>();
                        downloadFiles.add(shareImgBean.getShareImage());
                        // Downloads into the camera folder, then hands the resulting paths to
                        // WechatShareUtil without using the share SDK.
                        DownloadFileUtil.init(context, "/sdcard/DCIM/Camera/")
                                .setOnFilesDownloadListener(new DownloadFileUtil.OnFilesDownloadListener() {
                                    @Override
                                    public void onCompleted(List<String> path) {
                                        // The whole path list is passed on, and each outcome is
                                        // reported to the page as "1" for success or "0" for
                                        // failure.
                                        WechatShareUtil.sharePicToWechatNoSDK(context,
                                                context, path, new WechatShareUtil.OnClicks() {
                                                    @Override
                                                    public void shareFailed() {
                                                        testJS("0");
                                                    }

                                                    @Override
                                                    public void shareSuccess() {
                                                        testJS("1");
                                                    }
                                                });
                                    }
                                }).downloadFiles(downloadFiles);
                    } else {
                        ToastUtil.showLongToast("请允许存储权限后再使用");
                    }
                });
    }

    /**
     * Same image download as WeixinShare but sent to the friend circle. No permission is requested
     * here, so it relies on storage access already being granted.
     */
    @JavascriptInterface
    public void FriendsCircleShare(String formJsonString) {
        ShareImgBean shareImgBean = new Gson().fromJson(formJsonString, com.garlanix.tg.teacher.face.webview.ShareImgBean.class);
        List<String> downloadFiles = new ArrayList<>();
        downloadFiles.add(shareImgBean.getShareImage());
        DownloadFileUtil.init(context, "/sdcard/DCIM/Camera/")
                .setOnFilesDownloadListener(new DownloadFileUtil.OnFilesDownloadListener() {
                    @Override
                    public void onCompleted(List<String> path) throws IOException {
                        // Only the first downloaded path is shared.
                        if (path != null && path.size() > 0) {
                            WechatShareUtil.sharePicsToWXFriendCircle(context,
                                    context, path.get(0),
                                    new WechatShareUtil.OnClicks() {
                                        @Override
                                        public void shareFailed() {
                                            testJS("0");
                                        }

                                        @Override
                                        public void shareSuccess() {
                                            testJS("1");
                                        }
                                    });
                        } else {
                            // An empty or null result reports "0" to the page before the not-found
                            // toast, so the page is not left waiting.
                            testJS("0");
                            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .downloadFiles(downloadFiles);
    }

    /**
     * 点击完成按钮调用,打开钱包页并关闭当前页面
     */
    @JavascriptInterface
    public void finishHtml() {
        // 跳转到钱包页
        CommonH5ParentActivity.startActivity(this.context, "/walletWeb/index.html#/pages/wallet/wallet");
        // The wallet page is started before this activity is finished, so the user lands on it
        // instead of the previous screen.
        context.finish();
    }

    /**
     * h5 关闭当前webview
     */
    @JavascriptInterface
    public void navBackClick() {
        context.finish();
    }

    /**
     * 原生token过期的情况,h5调原生,续签
     */
    @JavascriptInterface
    public void refreshNativeToken() {
        Log.e(RefreshTokenUtils.INSTANCE.getTAG(), "---refreshNativeToken---token过期,h5调原生续签");
        // Posts WebCallNativeEvent(1) on the default EventBus. The renewal itself is done by
        // whichever subscriber handles that event, not here.
        EventBus.getDefault().post(new WebCallNativeEvent(1));
    }

    /**
     * h5 获得app的location
     */
    @JavascriptInterface
    public void getAppLotion() {
        FaceLogger.e("h5 get app location");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void share(String type) {

    }

    @JavascriptInterface
    public void wechatShare(String formJsonString) {
        // Parses the page's JSON into WeChatShareModel and shares with the Umeng SDK, unlike the
        // no-SDK image shares above.
        weChatShare(new Gson().fromJson(formJsonString, WeChatShareModel.class));
    }

    /**
     * Calls loadUrl directly, so the caller must already be on the UI thread, unlike testJS.
     */
    public void updateLocation(LocationBean bean) {
        String ds = "{" + "latitude" + ":" + (null == bean ? "" : bean.getLatitude()) + "," + "longitude" + ":" + (null == bean ? "" : bean.getLongitude()) + "," + "success" + ":" + (null == bean ? 1 : 2) + "}";

        JSONObject jsons = new JSONObject();

        try {

            // A null bean sends empty coordinates with success "2". A bean sends its values with
            // success "1", e.g. null gives
            // appLocation({"latitude":"","longitude":"","success":"2"}).
            jsons.put("latitude", (null == bean ? "" : bean.getLatitude()));
            jsons.put("longitude", (null == bean ? "" : bean.getLongitude()));
            jsons.put("success", (null == bean ? "2" : "1"));
            String params = jsons.toString();

            // JSONObject.toString() gives a valid object literal, so it can be placed straight
            // into the javascript: URL.
            mWebView.loadUrl("javascript:appLocation(" + params + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bridge methods run off the UI thread, and WebView.loadUrl must run on it, hence the
     * runOnUiThread hop.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void testJS(String textToJS) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The value is wrapped in single quotes without escaping, so only simple values
                // such as the "0" and "1" used here are safe to pass.
                mWebView.loadUrl("javascript:shareWeChatCallback" + "('" + textToJS + "')");
            }
        });
    }

}
