/*
 * Exposes methods that page JavaScript can call on the web view's bridge object. These methods
 * close or restart the H5 screen, hand over the login token, ask native code to renew the token,
 * and share a poster image to WeChat. CommonH5Activity writes pageUrl each time a page starts
 * loading, and getNativeToken reads it to decide whether the calling page may receive the token.
 * Both share methods parse a JSON string into ShareImgBean and download its one image into a local
 * folder. They then hand the downloaded path or paths to WechatShareUtil from the download
 * callback.
 */
package com.garlanix.tg.teacher.face.h5;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.face.bean.WebCallNativeEvent;
import com.garlanix.tg.teacher.face.webview.DownloadFileUtil;
import com.garlanix.tg.teacher.face.webview.ShareImgBean;
import com.garlanix.tg.teacher.face.webview.WechatShareUtil;
import com.garlanix.tg.teacher.http.cookie.CookieManager;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.garlanix.tg.teacher.utils.RefreshTokenUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AndroidToJs {

  /**
   * Used to finish or start screens, show toasts and supply the context for downloads and shares.
   */
  private Activity mActivity;
  /** The page the web view is showing, set by CommonH5Activity when a page starts loading. */
  volatile String pageUrl;

  public AndroidToJs(Activity activity) {
    this.mActivity = activity;
  }

  /**
   * html call java
   */
  @JavascriptInterface
  public void androidNativeSayHello() {
    Toast.makeText(mActivity, "android native say 'hello , world !'", Toast.LENGTH_SHORT).show();
  }

  @JavascriptInterface
  public void navBackClick() {
    mActivity.finish();
  }

  /**
   * 打开CommonH5Activity并finish当前页面
   */
  @JavascriptInterface
  public void finishHtml() {
    // Starts a new H5 screen with the clear-top intent before finishing the current one, so the
    // wallet page loads again from its start URL.
    mActivity.startActivity(CommonH5Activity.getIntent(mActivity));
    mActivity.finish();
  }

  /**
   * 把token传给h5页面: only to the https wallet page on user.example that CommonH5Activity opens.
   */
  @JavascriptInterface
  public String getNativeToken() {
    // A null pageUrl is parsed as an empty string, which has no scheme, so the check below returns
    // an empty token before any page has started loading.
    Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
    // Only an https page on the wallet host gets the token; for example, an http URL on the same
    // host, or any other host, gets an empty string.
    if (!"https".equals(page.getScheme()) || !"user.example".equals(page.getHost())) {
      return "";
    }
    // The SSO value is read only when the cookie stored for the service URL contains one of the
    // two user cookie names; an empty or blank cookie leaves the empty default.
    String cook = CookieManager.getInstance().getCookie(
        MySpUtils.getServiceUrl());

    String token = "";

    if (!StringUtils.isTrimEmpty(cook)) {
      if (cook.contains("jtg_sso_user=") || cook.contains("jtg_com_user=")) {
        token = UserLoginManager.getInstance().getSsoValue();
      }
    }

    return token;
  }

  @JavascriptInterface
  public void refreshNativeToken() {
    Log.e(RefreshTokenUtils.INSTANCE.getTAG(), "---refreshNativeToken---token过期,h5调原生续签");
    // Posts event code 1 on the default EventBus and returns at once; whichever subscriber handles
    // WebCallNativeEvent does the renewal.
    EventBus.getDefault().post(new WebCallNativeEvent(1));
  }

  /**
   * 微信分享图片到朋友圈
   */
  @JavascriptInterface
  public void FriendsCircleShare(String content) {

    Log.d("执行到了这里吗",content+"2");

    // content is expected to be JSON for ShareImgBean; only its share image URL is used, as a
    // one-item download list.
    ShareImgBean bean = new Gson().fromJson(content, ShareImgBean.class);

    List<String> list = new ArrayList<>();

    list.add(bean.getShareImage());

    // The download completes asynchronously; onCompleted shares the first local path, and a null
    // or empty result shows an "image does not exist" toast instead.
    DownloadFileUtil.init(mActivity, "/sdcard/DCIM/Camera/").setOnFilesDownloadListener(
            new DownloadFileUtil.OnFilesDownloadListener() {
              @Override
              public void onCompleted(List<String> paths) throws IOException {
                if (paths != null && paths.size() > 0) {
                  //使用非第三方分享框架分享朋友圈
                  WechatShareUtil.sharePicsToWXFriendCircle(mActivity, mActivity, paths.get(0),
                          new WechatShareUtil.OnClicks() {
                            // Share success and failure are both ignored here.
                            @Override
                            public void shareSuccess() {

                            }

                            @Override
                            public void shareFailed() {

                            }
                          });
                } else {
                  Toast.makeText(mActivity, "图片不存在", Toast.LENGTH_SHORT)
                          .show();
                }
              }
            }
    ).downloadFiles(list);
  }

  /**
   * 微信分享图片到微信
   */
  @JavascriptInterface
  public void WeixinShare(String content) {

    // Storage permission is asked for first; the parse, download and share all happen inside the
    // granted branch, otherwise a long toast asks the user to allow storage.
    PermissionComponent.getStoragePermisstion2(mActivity, (granted, grantedList, deniedList, otherList) -> {
      if (granted) {
        Log.d("执行到了这里吗", content + "1");
        //拿到  海报链接
        ShareImgBean bean = new Gson().fromJson(content, ShareImgBean.class);

        List<String> list = new ArrayList<>();

        list.add(bean.getShareImage());

        // 将 海报链接 转换成 本地图片路径
        DownloadFileUtil.init(mActivity, "/sdcard/DCIM/Camera/").setOnFilesDownloadListener(
                new DownloadFileUtil.OnFilesDownloadListener() {
                  @Override
                  public void onCompleted(List<String> paths) {
                    //下载完成后调起分享
                    WechatShareUtil.sharePicToWechatNoSDK(mActivity, mActivity, paths, new WechatShareUtil.OnClicks() {
                      @Override
                      public void shareSuccess() {

                      }

                      @Override
                      public void shareFailed() {

                      }
                    });
                  }
                }).downloadFiles(list);

      } else {
        ToastUtil.showLongToast("请允许存储权限后再使用");
      }
    });


  }


}
