/*
 * Hosts a web page in an X5 web view and bridges it to native features. `init` builds the view and
 * registers two `TeacherJsInterface` instances, so page script can ask for tokens, pickers,
 * sharing, signatures and navigation. Native results go back to the page as `javascript:` URLs
 * loaded into `mWebView`. The HTML file chooser runs through `onShowFileChooser`, a bottom popup,
 * the camera or gallery, Luban compression and finally the stored `mValueCallback`. Lifecycle
 * callbacks and EventBus events refresh the page or call page functions, using state such as
 * `newUrl`, `mTaskId` and `mActionUrl`.
 */
package com.garlanix.tg.teacher.face.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garlanix.tg.common.utils.Logger;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.parent.common.upload.ImageSelectUtil;
import com.garlanix.tg.parent.common.upload.VideoSelectUtil;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;
import com.garlanix.tg.teacher.api.TeacherConstants;
import com.garlanix.tg.teacher.college.bean.H5VideoBean;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.common.utils.SecurityUtil;
import com.garlanix.tg.teacher.dynamic.bean.ReleaseDynamicBean;
import com.garlanix.tg.teacher.face.bean.TaskEventBean;
import com.garlanix.tg.teacher.face.bean.WebCallNativeEvent;
import com.garlanix.tg.teacher.face.bean.WebEvent;
import com.garlanix.tg.teacher.http.interceptor.CommonHeaderInterceptor;
import com.garlanix.tg.teacher.http.utils.AppUtils;
import com.garlanix.tg.teacher.leave.activity.LeaveScanActivity;
import com.garlanix.tg.teacher.main.bean.H5Bean;
import com.garlanix.tg.teacher.main.bean.SendH5AIUserInfo;
import com.garlanix.tg.teacher.model.ClipboardBean;
import com.garlanix.tg.teacher.model.SignNameInfoBean;
import com.garlanix.tg.teacher.model.WeChatShareModel;
import com.garlanix.tg.teacher.photopreview.PreviewActivity;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;
import com.garlanix.tg.teacher.upload.model.UploadVideoModel;
import com.garlanix.tg.teacher.upload.uploadNew.UploadNewModel;
import com.garlanix.tg.teacher.utils.FaceLogger;
import com.garlanix.tg.teacher.utils.GsonUtils;
import com.garlanix.tg.teacher.utils.MMKVHelper;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.garlanix.tg.teacher.utils.RefreshTokenUtils;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import com.garlanix.tg.teacher.utils.RxSaveImage;
import com.garlanix.tg.teacher.utils.SpinUtils;
import com.garlanix.tg.teacher.utils.StatisticsManagerUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.utils.image.ImageHelper;
import com.garlanix.tg.teacher.widget.dialog.ChoosePopupWindow;
import com.garlanix.tg.teacher.widget.dialog.FaceCommonDialog;
import com.garlanix.tg.teacher.widget.dialog.SignNameDialog;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also watches instant-message unread counts through `SessionManager`; it registers in `init`,
 * unregisters in `onDestroy`, and forwards changes to the page in `updateUnread`.
 */
public class BrowerX5Activity extends CommonH5ParentActivity implements SessionManager.MessageUnreadWatcher {

    /**
     * These request codes tie a permission request to its branch in `onRequestPermissionsResult`;
     * they must stay distinct from each other and from the activity-result codes 1, 2, 100, 998
     * and 4641 used in `onActivityResult`.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111; // 拨号权限请求码
    public static final int REQUEST_CAMERA_PERMISSION = 10112; // 相机权限请求码
    private Uri imageUri;
    ImageSelectUtil mImageSelectUtil;
    VideoSelectUtil mVideoSelectUtil;
    /**
     * Pending answer for the page's file input. It is set in `onShowFileChooser` and answered
     * once, either with URIs or with null, after which it is cleared so a late callback cannot
     * answer twice.
     */
    private ValueCallback<Uri[]> mValueCallback;
    private LinearLayout mLinearLayout;
    /**
     * Created lazily on the first image request and reused for later ones; only its dismiss
     * listener is replaced each time.
     */
    private ChoosePopupWindow mChoosePopupWindow;
    private X5WebView mWebView;
    private Toolbar mToolbar;
    private ImageView img_back, iv_ai;
    private TextView mTitleTextView, tv_ai;
    private String mWebViewTitle;
    private TextView mErrorText;
    private int mValueImageOrVideo;
    private int mTag;//0-未选择  1-拍照  2-相册
    /**
     * Camera output file from the latest `handlepicture` call; `paiZhe` reads it after the camera
     * returns.
     */
    private File mOutputImage;
    private boolean mFirstEnter = true;
    private boolean mCheckVersionFinish = false;
    /**
     * Two bridge objects of the same class, exposed under two script names so that pages using
     * either name reach the same methods.
     */
    private TeacherJsInterface teacherJsInterface1, teacherJsInterface2;
    /**
     * Last URL whose load finished; `onResume` checks it to choose between a full reload and a
     * data refresh call.
     */
    private String newUrl = "";
    /** The page the web view is showing, set when a page starts loading; read by the bridge. */
    private volatile String pageUrl;
    /**
     * `showState` stays false until the first `onResume` of a page without a top bar, so
     * `updateAILoginStatus` is only called on later resumes.
     */
    private boolean isRefresh = true, showTop = true, showState = false;
    /**
     * Filled by `doIntegralTask`; `mTaskId` is passed to the page's `finishIntegralTask`, and
     * `mActionUrl` is checked and cleared in `onResume`.
     */
    private String mTaskId = "", mActionUrl = "";

    /**
     * Chrome client for geolocation prompts, page titles and HTML file inputs.
     */
    private class ReceivedChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Answers the prompt at once with permission granted for the origin, and the last
            // argument asks the engine not to retain that choice.
            callback.invoke(origin, true, false);
        }

        /**
         * Stores the title for the navigation-click rules in `getNavigationOnClickListener` and
         * shows it in the toolbar when a title view exists.
         */
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

            //设置标题
            mWebViewTitle = s;
            if (mTitleTextView != null) {
                mTitleTextView.setText(s);
            }
        }

        /**
         * Returning true means the activity will answer `valueCallback` itself, so every path
         * below must end in `onReceiveValue`, either directly, through `cancelFileChooser`, or
         * from a later activity result.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            mValueCallback = valueCallback;

            String[] typeStrArr = fileChooserParams.getAcceptTypes();
            boolean shown = false;
            for (int i = 0; i < typeStrArr.length; i++) {
                if (typeStrArr[i].contains("image/*")) {
                    shown = true;

                    // Empties the list that the gallery path fills one compressed file at a time,
                    // so URIs from an earlier pick are not counted toward this one.
                    mUriList.clear();

                    //请求图片时，弹出选择窗口
                    if (mChoosePopupWindow == null) {
                        // The popup items are ordered by position: 0 cancels, 1 opens the camera
                        // and 2 opens the gallery.
                        mChoosePopupWindow = new ChoosePopupWindow(BrowerX5Activity.this);
                        mChoosePopupWindow.setOnChooseListener(new ChoosePopupWindow.ChooseListener() {
                            @Override
                            public void onClick(int position) {
                                // `mTag` is set before `dismiss()` at the end of this method on
                                // purpose: the dismiss listener cancels the callback unless `mTag`
                                // is 1 or 2, so the camera and gallery picks keep the callback
                                // alive for `onActivityResult`.
                                switch (position) {
                                    case 0:
                                        mValueCallback.onReceiveValue(null);
                                        mValueCallback = null;
                                        break;
                                    case 1:
                                        mTag = 1;
                                        camera();
                                        break;
                                    case 2://系统图库
                                        mTag = 2;
                                        PermissionComponent.getStoragePermisstion2(BrowerX5Activity.this, (allGranted, deniedForever, denied, granted) -> {
                                            if (allGranted) {
                                                Matisse.from(BrowerX5Activity.this)
                                                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                                        .countable(true)
                                                        .maxSelectable(50)
                                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                        .thumbnailScale(0.85f)
                                                        .imageEngine(new GlideEngine())
                                                        .forResult(1);

                                            } else {
                                                ToastUtil.showLongToast("请允许存储权限后再使用");
                                                cancelFileChooser();
                                            }
                                        });
                                        break;
                                }
                                mChoosePopupWindow.dismiss();
                            }
                        });
                    }
                    // Replaced on every request; when the user closes the popup without choosing
                    // camera or gallery, the page gets a null answer, and `mTag` returns to 0 for
                    // the next request.
                    mChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mChoosePopupWindow.backgroundAlpha(1f);
                            if (!(mTag == 1 || mTag == 2) && mValueCallback != null) {
                                mValueCallback.onReceiveValue(null);
                                mValueCallback = null;
                            }
                            mTag = 0;
                        }
                    });
                    //显示窗口
                    mChoosePopupWindow.showAtLocation(mLinearLayout, Gravity.BOTTOM, 0, 0);
                }
            }
            if (!shown) {
                cancelFileChooser();
            }
            // Always true, because the non-image case has already been answered by
            // `cancelFileChooser` above.
            return true;
        }
    }


    /**
     * Returns the status bar height in dp, because `getAIUserInfo` sends it to the page. For
     * example, a 72 px bar at density 3.0 gives 72 / 3.0 = 24. If the system resource is not
     * found, 30 is returned.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
            // `returnDp` returns the display density, so dividing converts pixels to dp; the cast
            // drops any fraction.
            result = (int) (result / returnDp(this));
        } else {
            result = 30;
        }
        Log.d("TAG", "getStatusBarHeight: " + result);
        return result;
    }

    /**
     * Reads the intent extras "isLandscape", "showTop" and "url"; the URL is loaded by `init` only
     * after the layout and toolbar are set up, since `init` adds the web view to `mLinearLayout`.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brower_x5);
        // Registered here and unregistered in `onDestroy`; the `@Subscribe` methods below receive
        // events only in between.
        EventBus.getDefault().register(this);
        boolean isLandscape = getIntent().getBooleanExtra("isLandscape", false);
        showTop = getIntent().getBooleanExtra("showTop", true);
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mLinearLayout = findViewById(R.id.container);
        mToolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setTitle("");
        img_back = findViewById(R.id.img_back);
        iv_ai = findViewById(R.id.iv_ai);
        tv_ai = findViewById(R.id.tv_ai);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowerX5Activity.this.finish();
            }
        });

        mTitleTextView = (TextView) findViewById(R.id.txt_toolbar_title);
        // Without a top bar the layout runs under a transparent status bar, and the AI views are
        // shown until `onPageFinished` hides them.
        if (!(showTop)) {
            mLinearLayout.setFitsSystemWindows(false);
            mToolbar.setVisibility(View.GONE);
            tv_ai.setVisibility(View.VISIBLE);
            iv_ai.setVisibility(View.VISIBLE);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .init();
        } else {
            setToolbar(mToolbar);
        }

        final String url = getIntent().getStringExtra("url");

        init(url);
    }

    /**
     * Web view client that records page URLs, reports finished pages and routes link clicks by
     * scheme.
     */
    private class ExampleWebViewClient extends WebViewClient {

        /**
         * Runs for each resource the page loads, so the toolbar title follows the page even before
         * `onReceivedTitle` fires.
         */
        @Override
        public void onLoadResource(WebView webView, String s) {

            //设置标题
            if (mTitleTextView != null) {
                mTitleTextView.setText(webView.getTitle());
            }
            super.onLoadResource(webView, s);
        }

        /**
         * Hides the AI views shown in `onCreate`, keeps the URL for `onResume`, and posts a
         * statistics record for the page.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            tv_ai.setVisibility(View.GONE);
            iv_ai.setVisibility(View.GONE);
            newUrl = url;
            if (!mCheckVersionFinish) {
                mCheckVersionFinish = true;
            }

            new StatisticsManagerUtil.Builder(url).build().post(false);
            initIMUnReadMsg();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Written here on the main thread and read by the bridge methods through `isAppPage`,
            // so the origin check follows the page being loaded, not the one that was asked for
            // first.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        /**
         * SSL errors are handed to `SecurityUtil.dealWithSslError2`, which receives the handler
         * and decides whether the load goes on.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            SecurityUtil.dealWithSslError2(BrowerX5Activity.this, sslErrorHandler);
        }

        /**
         * Returns true for every non-empty URL, so the web view never navigates on its own.
         * Supported browser schemes are loaded into this same view, internal schemes start a
         * native screen, and all other URLs go to a system intent.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // An empty URL is left to the web view by returning false.
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            if (RouteParseUtils.isBrowserSupportScheme(url)) {
                view.loadUrl(url);
                return true;
            }

            //自定义scheme拦截并跳转相应界面
            if (RouteParseUtils.isInternalSupportScheme(url)) {
                // A null intent means the internal route was not recognised; the click is still
                // consumed, so nothing is loaded.
                Intent intent = RouteParseUtils.getTargetIntent(BrowerX5Activity.this, url);
                if (intent != null) {
                    startActivity(intent);
                }
                return true;
            }

            RouteParseUtils.jumpSystemIntent(BrowerX5Activity.this, url);

            return true;
        }
    }

    /**
     * Asks for confirmation before dialing the number from the `official_phone` string resource;
     * the negative button does nothing more than dismiss.
     */
    public void callPhone() {
        FaceCommonDialog.Builder builder = new FaceCommonDialog.Builder(this);
        builder.setMessage("拨打电话:" + StringUtils.getString(R.string.official_phone));
        builder.setTitle("提示");
        builder.setNegativeButton("取消", (dialog, which) ->
        {

        });
        builder.setPositiveButton("确定", (dialog, which) ->
        {
            call();
        });

        builder.create().show();
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the system
     * request and returns false, and the answer arrives later in `onRequestPermissionsResult`
     * under `request_code`.
     */
    public boolean checkReadPermission(String str_permission, int request_code) {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(this, str_permission) != PackageManager.PERMISSION_GRANTED) {
            //没有授权
            ActivityCompat.requestPermissions(this, new String[]{str_permission}, request_code);
            result = false;
        }
        return result;

    }

    /**
     * Uses `ACTION_CALL`, which dials directly, so it needs `CALL_PHONE`; if that is missing, the
     * request is made and `onRequestPermissionsResult` calls this method again once it is granted.
     */
    public void call() {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + StringUtils.getString(R.string.official_phone))));
        }
    }

    /**
     * The camera path for the file chooser; if permission must be requested first,
     * `mValueCallback` stays pending until `onRequestPermissionsResult` either calls back here or
     * cancels it.
     */
    public void camera() {
        if (checkReadPermission(Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION)) {
            handlepicture();
        }
    }

    /**
     * An empty `grantResults` array, which happens when the request is interrupted, is treated as
     * a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // 权限被拒绝
                    ToastUtil.showToast("请允许拨号权限后再试");
                } else {
                    call();
                }
                break;
            case REQUEST_CAMERA_PERMISSION:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // 权限被拒绝
                    ToastUtil.showToast("请允许相机权限后再试");
                    // A denied camera permission must still answer the page's file input,
                    // otherwise the input would stay waiting.
                    cancelFileChooser();
                } else {
                    // Calls `camera()` again instead of `handlepicture()`, so the permission is
                    // checked a second time before the camera starts.
                    camera();
                }
                break;
        }

    }

    /**
     * Creates an empty file in the external cache, named by the current time in milliseconds, and
     * asks the camera app to write the photo there; the result returns to `onActivityResult` with
     * request code 2.
     */
    public void handlepicture() {
        mOutputImage = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (mOutputImage.exists()) {
                mOutputImage.delete();
            }
            mOutputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 7.0以上用FileProvider获取 Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(mOutputImage);
        } else {
            imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", mOutputImage);
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定照片存储位置
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takePhotoIntent, 2);
    }

    /**
     * Builds the web view in code and attaches it to the container. It sets mixed content,
     * third-party cookies and a user agent with the app name and version appended, then the two
     * clients, loads `url`, and registers the script bridges, the unread watcher and the
     * long-press menu.
     */
    public void init(String url) {
        mWebView = new X5WebView(this, null);
        mLinearLayout.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = mWebView.getSettings();
        //https 允许加载http图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //接受第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        // 设置ua
        String originUserAgent = webSettings.getUserAgentString();
        // Example: an engine user agent "Mozilla/5.0 …" becomes "Mozilla/5.0 … Name/1.0", where
        // Name and 1.0 stand for the values from `AppUtils`; pages can read this suffix to detect
        // the app.
        String userAgent = originUserAgent.concat(" " + AppUtils.getAppName(Utils.getApp()) + "/" + AppUtils.getAppVersion(Utils.getApp()));
        webSettings.setUserAgentString(userAgent);
        //2.设置WebChromeClient（重要）
        mWebView.setWebChromeClient(new ReceivedChromeClient());

        //3.设置WebViewClient
        mWebView.setWebViewClient(new ExampleWebViewClient());

        //4.设置加载的url
        mWebView.loadUrl(url);
        teacherJsInterface1 = new TeacherJsInterface(BrowerX5Activity.this);
        teacherJsInterface2 = new TeacherJsInterface(BrowerX5Activity.this);

        //5.js调用android
        mWebView.addJavascriptInterface(teacherJsInterface1, "jsInterface");
        // The bridges are added after `loadUrl` is called; objects added with
        // `addJavascriptInterface` become visible to the page only once a page loads after they
        // are added.
        mWebView.addJavascriptInterface(teacherJsInterface2, "APP");//供h5使用
        // Paired with `removeUnreadWatcher` in `onDestroy`.
        SessionManager.getInstance().addUnreadWatcher(this);

        // 注册长按事件
        setOnLongClickListener(this);
    }

    /**
     * Collects compressed gallery images until their count matches the number picked; it is
     * cleared each time the image popup opens.
     */
    private List<Uri> mUriList = new ArrayList<>();

    /**
     * Both select utilities see every result first; after that the request code picks one path.
     * Code 1 is the gallery, code 2 the camera, 100 the share callback, 4641 a payment result and
     * 998 the notification-settings return. Anything else, including a cancelled camera or
     * gallery, answers a pending file input with null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mVideoSelectUtil != null) {
            mVideoSelectUtil.handleActivityResult(requestCode, resultCode, data);
            mVideoSelectUtil.setCallback(bean -> onVideoUploadResult(bean));
        }
        if (mImageSelectUtil != null) {
            mImageSelectUtil.handleActivityResult(requestCode, resultCode, data);
            mImageSelectUtil.setCallback(bean -> onImageUploadResult(bean));
        }
        // A gallery result with `RESULT_OK`. A cancelled gallery has a different result code, so
        // it drops to the final `else` branch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> photoList = Matisse.obtainPathResult(data);
            // No paths means nothing to upload, so the page gets a null answer.
            if (photoList == null || photoList.size() == 0) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
                return;
            }

            // Luban compresses each picked file and calls `onSuccess` once per file;
            // `ignoreBy(100)` is the size threshold passed to Luban.
            Luban.with(BrowerX5Activity.this)
                    .load(photoList)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIF files are excluded from compression, which keeps
                            // animated images as they are.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Each compressed file is shared under the same URI rules as
                            // `handlepicture`.
                            Uri uri = null;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                uri = Uri.fromFile(file);
                                mUriList.add(uri);
                            } else {
                                uri = FileProvider.getUriForFile(BrowerX5Activity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
                                mUriList.add(uri);
                            }
                            // The page is answered only after all picked files have come back. For
                            // example, with three photos the first two calls only add to
                            // `mUriList`, and the third sends a three-element array and clears the
                            // callback.
                            if (mUriList.size() == photoList.size()) {
                                mValueCallback.onReceiveValue(mUriList.toArray(new Uri[mUriList.size()]));
                                mValueCallback = null;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast("压缩图片失败");
                            // One failed compression cancels the whole input, and `mValueCallback`
                            // becomes null.
                            cancelFileChooser();
                        }
                    })
                    .launch();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            //拍照
            paiZhe();
        } else if (requestCode == 100) {
            // Reports success, 1, to the page's share callback; the failure paths in the share
            // methods send 0 instead.
            teacherJsInterface1.testJS(1);
        } else if (requestCode == 4641 && resultCode == Activity.RESULT_OK) {
            //拦截支付确认.
            refreshPayResult(data);
        } else if (requestCode == 998) {
            // The integral task is reported as done only if notifications are now enabled;
            // `mTaskId` comes from `doIntegralTask`.
            if (JumpUtil.isNotificationEnabled(this)) {
                JumpUtil.touchFirstSettingTask(this, mWebView, mTaskId);
            }
        } else {
            // Checked for null because this branch also runs for unrelated request codes when no
            // file input is pending.
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }
    }

    /**
     * Finishes the camera path. It copies the photo into the system gallery, then compresses it
     * and answers the page with a single URI; a missing `imageUri` produces a null answer.
     */
    private void paiZhe() {
        if (imageUri != null) {
            mValueImageOrVideo = 1;
            // The gallery insert is posted to the main looper, so it runs after this method
            // returns, and a failure there only shows a toast without affecting the answer to the
            // page.
            new Handler(Looper.getMainLooper()).post(() -> {
                // 插入系统图库
                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(), mOutputImage.getAbsolutePath(), mOutputImage.getName(), null);
                    // 通知图库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mOutputImage)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("保存失败");
                }
            });
            SpinUtils.getBitmapDegree(mOutputImage.getAbsolutePath());
            // Same compression settings as the gallery path, but for one file, so the first
            // `onSuccess` answers the page.
            Luban.with(BrowerX5Activity.this)
                    .load(mOutputImage)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            Uri uri = null;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                uri = Uri.fromFile(file);
                            } else {
                                uri = FileProvider.getUriForFile(BrowerX5Activity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
                            }
                            if (uri != null) {
                                // Clearing the callback after answering stops a second answer for
                                // the same input.
                                mValueCallback.onReceiveValue(new Uri[]{uri});
                                mValueCallback = null;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast("压缩图片失败");
                            cancelFileChooser();
                        }
                    })
                    .launch();
        } else {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    /**
     * Gives a pending file input a null answer, which the web view treats as cancelled; it does
     * nothing if no input is waiting.
     */
    private void cancelFileChooser() {
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    /**
     * Undoes the registrations from `onCreate` and `init`. The web view is destroyed here, so any
     * later JavaScript call on `mWebView` would hit a destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SessionManager.getInstance().removeUnreadWatcher(this);
        mWebView.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any `H5Bean` event reloads the current page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(H5Bean event) {
        //刷新页面
        mWebView.reload();
    }

    /**
     * Inserts `mTaskId` into the script as it stands, so the page receives whatever
     * `doIntegralTask` stored, or an empty argument if nothing was stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent2(TaskEventBean h5WebViewEvent) {
        mWebView.loadUrl("javascript:finishIntegralTask(" + mTaskId + ")");
    }

    /**
     * The web view gets the key first; only keys it does not handle reach the activity.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (mWebView.onKeyDown(i, keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }


    /**
     * Without a thread mode EventBus calls this on the posting thread. Only event type 5 is
     * handled; other types are ignored.
     */
    @Subscribe
    public void eventMessage(WebEvent event) {
        switch (event.eventType) {
            case 5:
                //获取刷新token
                Log.e(RefreshTokenUtils.INSTANCE.getTAG(), "javascript:getRefreshToken(xxx)");

                // The SSO value is wrapped in single quotes as a string literal for the page's
                // `getRefreshToken`.
                String getRefreshTokenUrl = "javascript:getRefreshToken('" + UserLoginManager.getInstance().getSsoValue() + "');";

                // The call is placed inside an immediately invoked function, so the result of
                // `getRefreshToken` is not used as a value by the `javascript:` load.
                String genRefreshTokenUrl = "javascript: (function() { " + getRefreshTokenUrl + "})();";
                mWebView.loadUrl(genRefreshTokenUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Whether the page shown has the scheme, host and port of APP_URL or of the service address.
     * Only the app's own pages get the token, the user's info and the request headers.
     */
    private boolean isAppPage() {
        // Reads the volatile field once, so the null check and both comparisons use the same URL
        // even if a new page starts meanwhile.
        String page = pageUrl;
        return page != null && (sameOrigin(page, TeacherConstants.APP_URL) || sameOrigin(page, MySpUtils.getServiceUrl()));
    }

    private static boolean sameOrigin(String a, String b) {
        Uri x = Uri.parse(a);
        Uri y = Uri.parse(b);
        return TextUtils.equals(x.getScheme(), y.getScheme()) && TextUtils.equals(x.getHost(), y.getHost()) && x.getPort() == y.getPort();
    }

    public class TeacherJsInterface {
        private AppCompatActivity context;

        public TeacherJsInterface(AppCompatActivity context) {
            this.context = context;
        }


        /**
         * Expects JSON with an optional "videoUrl". If the key is missing, the player still opens
         * with an empty URL; invalid JSON is only logged.
         */
        @JavascriptInterface
        public void openVideoPlayer(String json) {
            String videoUrl = "";
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("videoUrl")) {
                    videoUrl = jsonObject.getString("videoUrl");
                }
                LivingKeActivity.startActivitySerialable(context, new ShareModel("视频播放", videoUrl));
            } catch (JSONException e) {
                Logger.i("Web", e.toString());
            }
        }

        /**
         * The picker is created once and kept as a lifecycle observer. `onImageUploadResult` sets
         * it back to null, so the next call creates a new one.
         */
        @JavascriptInterface
        public void showImagePicker() {
            runOnUiThread(() -> {
                if (mImageSelectUtil == null) {
                    mImageSelectUtil = new ImageSelectUtil(context, null);
                    getLifecycle().addObserver(mImageSelectUtil);
                }
                mImageSelectUtil.openPhotoPopup();
            });
        }

        /**
         * Reads optional "maxVideoDuration" and "maxRecordDuration" from the JSON, each defaulting
         * to 180. They only take effect when the picker is created; while an earlier picker still
         * exists, new values are ignored until `onVideoUploadResult` clears it.
         */
        @JavascriptInterface
        public void showVideoPicker(String json) {
            int maxVideoDuration = 180;//最大可选视频时长
            int maxRecordDuration = 180;//最大可录像时长
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("maxVideoDuration")) {
                    maxVideoDuration = jsonObject.getInt("maxVideoDuration");
                }
                if (jsonObject.has("maxRecordDuration")) {
                    maxRecordDuration = jsonObject.getInt("maxRecordDuration");
                }
                final int videoDuration = maxVideoDuration;
                final int recordDuration = maxRecordDuration;
                // Copied into final locals so the UI-thread lambda can capture them.
                runOnUiThread(() -> {
                    if (mVideoSelectUtil == null) {
                        mVideoSelectUtil = new VideoSelectUtil(BrowerX5Activity.this, videoDuration, recordDuration, null);
                        getLifecycle().addObserver(mVideoSelectUtil);
                    }
                    mVideoSelectUtil.showVideoPopupWindow(1);
                });
            } catch (JSONException e) {
                Logger.i("Web", e.toString());
            }
        }

        /**
         * 打开钱包首页并关闭当前页面
         */
        @JavascriptInterface
        public void finishHtml() {
            // Opens the wallet page in a new activity and then closes this one.
            CommonH5ParentActivity.startActivity(context, "/walletWeb/index.html#/pages/wallet/wallet");
            context.finish();
        }

        /**
         * 提供给h5的AI用户信息
         *
         * @return json
         */
        @JavascriptInterface
        public String getAIUserInfo() {
            // Pages from other origins get an empty string instead of account data.
            if (!isAppPage()) {
                return "";
            }
            // Sends account, AI token, user name and the status bar height in dp, so a page
            // without the native top bar can pad its own header.
            SendH5AIUserInfo aiUserInfo = new SendH5AIUserInfo(MMKVHelper.INSTANCE.getAccount(), MMKVHelper.INSTANCE.getAIToken(), MMKVHelper.INSTANCE.getUserName(), getStatusBarHeight(BrowerX5Activity.this));
            return new Gson().toJson(aiUserInfo);
        }

        /**
         * Asks native code to renew the token through an EventBus event with type 1; the handler
         * is registered elsewhere.
         */
        @JavascriptInterface
        public void refreshNativeToken() {
            Log.e(RefreshTokenUtils.INSTANCE.getTAG(), "---refreshNativeToken---token过期,h5调原生续签");
            EventBus.getDefault().post(new com.garlanix.tg.teacher.face.bean.WebCallNativeEvent(1));
        }

        @JavascriptInterface
        public String getNativeToken() {
            if (!isAppPage()) {
                return "";
            }
            // The SSO value is returned only when the service URL has a login cookie under one of
            // the two names checked below; otherwise an empty string is returned.
            String cookie = com.garlanix.tg.teacher.http.cookie.CookieManager.getInstance().getCookie(MySpUtils.getServiceUrl());
            if (StringUtils.isEmpty(cookie) || !(cookie.contains("jtg_sso_user=") || cookie.contains("jtg_com_user="))) {
                return "";
            }
            String ssoValue = UserLoginManager.getInstance().getSsoValue();
            return ssoValue;
        }

        /**
         * Returns the common request headers as JSON so the page can send the same headers; other
         * origins get an empty string.
         */
        @JavascriptInterface
        public String getAppHTTPHeaderField() {
            if (!isAppPage()) {
                return "";
            }
            return new Gson().toJson(CommonHeaderInterceptor.getCommonHeader());
        }

        @JavascriptInterface
        public void getAppLotion() {
            FaceLogger.e("h5 get app location");
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /**
         * `finish()` here is the outer activity's method.
         */
        @JavascriptInterface
        public void navBackClick() {
            //关闭当前页面
            finish();
        }

        /**
         * 接收h5传递来的活动信息 展示提醒
         *
         * @param integralInfo
         */
        @JavascriptInterface
        public void showIntegralToast(String integralInfo) {
            // The JSON is parsed on the UI thread; a toast appears only when the description it
            // contains is not empty.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (integralInfo != null) {
                        //json解析
                        ReleaseDynamicBean.TeacherPointsGrantOrNotVo vo = new Gson().fromJson(integralInfo, ReleaseDynamicBean.TeacherPointsGrantOrNotVo.class);
                        if (!StringUtils.isEmpty(vo.getIntegralDesc())) {
                            ToastUtil.showLongToast(vo.getIntegralDesc());
                        }
                    } else {
                        Log.d("积分信息", "null");
                    }
                }
            });
        }

        /**
         * 把h5传来的内容写入粘贴板
         */
        @JavascriptInterface
        public void getPasteboard(String copiedString) {
            Log.d("测试测试", copiedString);
            // Expects JSON with a "copiedString" field; an empty or missing value leaves the
            // clipboard unchanged.
            ClipboardBean clipboardBean = GsonUtils.gson2Bean(copiedString, ClipboardBean.class);
            if (clipboardBean.getCopiedString() != null && !clipboardBean.getCopiedString().isEmpty()) {
                Log.d("测试测试", clipboardBean.getCopiedString());
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, clipboardBean.getCopiedString());
                clipboardManager.setPrimaryClip(clipData);
            }
        }

        /**
         * 获取h5 账号登陆信息状态
         *
         * @param AILoginStatus
         */
        @JavascriptInterface
        public void getAILoginStatus(String AILoginStatus) {
            // Only the status "2" is acted on: the activity closes and a toast is shown.
            if (AILoginStatus.equals("2")) {//ai登陆信息已过期
                finish();
                ToastUtil.showToast("登陆信息已过期");
            }
        }

        /**
         * app版本
         */
        @JavascriptInterface
        public String getAppVersion() {
            // A fixed string that the page receives as the app version.
            return "2.67.3";
        }

        /**
         * 向好友分享，暂未实现
         */
        @JavascriptInterface
        public void share(String platform) {
        }

        /**
         * 微信分享
         */
        @JavascriptInterface
        public void wechatShare(String json) {
            // Parses the JSON into `WeChatShareModel` and passes it to `weChatShare`, which builds
            // the share request.
            WeChatShareModel wechatShareModel = new Gson().fromJson(json, WeChatShareModel.class);
            weChatShare(wechatShareModel);
        }

        /**
         * 返回微信分享回调
         *
         * @param result
         */
        @SuppressLint("SetJavaScriptEnabled")
        public void testJS(final int result) {
            // Calls the page's `shareWeChatCallback` with the result as a quoted string; it runs
            // on the UI thread because it is also called from bridge threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:shareWeChatCallback('" + result + "')");
                }
            });
        }

        /**
         * `wechatType` 2 shares to `WEIXIN_CIRCLE` and any other value to `WEIXIN`. `shareType`
         * picks the content: 4 text, 2 image, 1 link and 3 mini program; any other value only
         * shows a toast.
         */
        private void weChatShare(WeChatShareModel wechatShareModel) {
            int shareType = wechatShareModel.getShareType();
            //初始化ShareAction
            ShareAction shareAction = new ShareAction(context);
            //分享内容监听器
            shareAction.setCallback(mShareListener);
            shareAction.setPlatform(wechatShareModel.getWechatType() == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);

            switch (shareType) {
                case 4://文本分享
                    shareAction.withText(wechatShareModel.getContent());
                    shareAction.share();
                    break;
                case 2://图片分享
                    shareAction.withMedia(new UMImage(context, wechatShareModel.getShareImg()));

                    shareAction.share();
                    break;
                case 1://链接分享
                    // Link shares carry title, description and a thumbnail URL resized to 100 ×
                    // 100 by `ImageHelper.getOptimizeUrl`.
                    UMWeb web = new UMWeb(wechatShareModel.getLink());
                    //标题
                    web.setTitle(wechatShareModel.getTitle());
                    //描述
                    web.setDescription(wechatShareModel.getContent());
                    //缩略图
                    web.setThumb(new UMImage(context, ImageHelper.getOptimizeUrl(wechatShareModel.getThumb(), 100, 100)));

                    shareAction.withMedia(web);
                    shareAction.share();
                    break;
                case 3://小程序
                    // Mini program shares reuse `link` and add a user name and page path from the
                    // model.
                    UMMin uMMin = new UMMin(wechatShareModel.getLink());
                    uMMin.setUserName(wechatShareModel.getUserName());
                    uMMin.setTitle(wechatShareModel.getTitle());
                    uMMin.setDescription(wechatShareModel.getContent());
                    //小程序消息封面图片
                    uMMin.setThumb(new UMImage(context, ImageHelper.getOptimizeUrl(wechatShareModel.getThumb(), 100, 100)));
                    //小程序页面路径
                    uMMin.setPath(wechatShareModel.getPath());
                    shareAction.withMedia(uMMin);
                    shareAction.share();
                    break;

                default:
                    ToastUtil.showToast("不支持的分享类型");
                    break;
            }

        }

        /**
         * 微信好友分享
         */
        @JavascriptInterface
        public void WeixinShare(String shareImgBeanJson) {

            // Storage permission is requested first; if it is refused, nothing is downloaded and
            // the page gets no callback.
            PermissionComponent.getStoragePermisstion2(context, (allGranted, deniedForever, denied, granted) -> {
                if (allGranted){
                    ShareImgBean shareImgBean = new Gson().fromJson(shareImgBeanJson, ShareImgBean.class);
                    List<String> imgList = new ArrayList<>();
                    imgList.add(shareImgBean.getShareImage());
                    // Downloads the single image into "sharedata" under the app's external files
                    // directory and shares the local copies once the download completes.
                    DownloadFileUtil.init(context, context.getExternalFilesDir(null)
                            + "/sharedata/"
                    ).setOnFilesDownloadListener(new DownloadFileUtil.OnFilesDownloadListener() {
                        @Override
                        public void onCompleted(List<String> list) {
                            WechatShareUtil.sharePicToWechatNoSDK(BrowerX5Activity.this, context, list, new WechatShareUtil.OnClicks() {
                                @Override
                                public void shareSuccess() {
                                }

                                @Override
                                public void shareFailed() {
                                    // Only failures are reported to the page, as 0; success sends
                                    // nothing from here.
                                    testJS(0);
                                }
                            });
                        }
                    }).downloadFiles(imgList);
                }
                else {
                    ToastUtil.showLongToast("请允许存储权限后再使用");
                }
            });
        }

        /**
         * 微信朋友圈
         */
        @JavascriptInterface
        public void FriendsCircleShare(String shareImgBeanJson) {
            // Same download as `WeixinShare` but without the permission request, and only the
            // first downloaded file is shared.
            ShareImgBean shareImgBean = new Gson().fromJson(shareImgBeanJson, ShareImgBean.class);
            List<String> imgList = new ArrayList<>();
            imgList.add(shareImgBean.getShareImage());
            DownloadFileUtil.init(context, context.getExternalFilesDir(null)
                    + "/sharedata/"
            ).setOnFilesDownloadListener(new DownloadFileUtil.OnFilesDownloadListener() {
                @Override
                public void onCompleted(List<String> list) throws IOException {
                    // If nothing was downloaded, the page gets 0 and the user gets a toast.
                    if (list != null && list.size() > 0) {
                        Log.d("执行了这里",list.get(0)+"---");
                        WechatShareUtil.sharePicsToWXFriendCircle(BrowerX5Activity.this, context, list.get(0), new WechatShareUtil.OnClicks() {
                            @Override
                            public void shareSuccess() {
                            }

                            @Override
                            public void shareFailed() {
                                testJS(0);
                            }
                        });
                    } else {
                        testJS(0);
                        Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
                    }
                }
            }).downloadFiles(imgList);
        }

        /**
         * Parses the signature JSON on the UI thread and opens `SignNameDialog` with the image
         * URL, title and description; the dialog also gets `mWebView`.
         */
        @JavascriptInterface
        public void inputSignature(String signatureJson) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //json解析，显示签名
                    Log.d("LOG", "signtureImageUrl=" + signatureJson);
                    SignNameInfoBean signNameInfoBean = GsonUtils.gson2Bean(signatureJson, SignNameInfoBean.class);
                    new SignNameDialog(context, mWebView, signNameInfoBean.getSigntureImageUrl(), signNameInfoBean.getTitle(), signNameInfoBean.getDesc()).show();
                }
            });
        }


        /**
         * Listener passed to every share in `weChatShare`. Only errors whose message contains
         * "2008" produce a toast, with text chosen by platform; all other errors and results are
         * silent.
         */
        private UMShareListener mShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (t.getMessage() != null && t.getMessage().contains("2008")) {
                    if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                        ToastUtil.showToast("未安装QQ应用");
                    } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        ToastUtil.showToast("未安装微信应用");
                    } else {
                        ToastUtil.showToast(t.getMessage());
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        private UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                Log.d("执行到了这里吗", "1");
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                Log.d("执行到了这里吗", "2");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Log.d("执行到了这里吗", "3");
                if (t.getMessage() != null && t.getMessage().contains("2008")) {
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
            public void onCancel(SHARE_MEDIA shareMedia) {
                Log.d("执行到了这里吗", "4cc");
            }
        };

        /**
         * 通知h5分享弹窗已关闭
         */
        @SuppressLint("SetJavaScriptEnabled")
        public void closeSharePopupComplete() {
            // Tells the page its share popup has closed; it is not exposed to script, so it is
            // only reachable from native code.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mWebView.loadUrl("javascript:closeSharePopupComplete()");
                }
            });
        }


        /**
         * 积分任务：记录 taskId 与 actionUrl，并跳转设置
         */
        @JavascriptInterface
        public void doIntegralTask(String json) {
            // Both keys are required: `getString` throws if one is missing, and the catch then
            // skips the settings jump, though `mTaskId` may already have been replaced.
            try {
                JSONObject jObject = new JSONObject(json);
                mTaskId = jObject.getString("taskId");
                mActionUrl = jObject.getString("actionUrl");
                runOnUiThread(() -> {
                    // The whole JSON goes to `JumpUtil.goSetting`. The task is later finished
                    // either from `onActivityResult` code 998 or from `onResume` when `mActionUrl`
                    // names the attendance route.
                    JumpUtil.goSetting(BrowerX5Activity.this, mWebView, json);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens the native scan screen built by `LeaveScanActivity.getIntent`.
         */
        @JavascriptInterface
        public void ewmLeaveSchool() {
            //跳原生扫码页
            startActivity(LeaveScanActivity.getIntent(BrowerX5Activity.this));
        }

    }

    /**
     * Returns the display density, that is pixels per dp, used by `getStatusBarHeight`.
     */
    private float returnDp(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.density;

    }

    /**
     * Reads the order id and a result code, which defaults to -1 when absent. It calls the page's
     * `orderPayCallBack` with the order id, then `payInvoiceCB` with a mapped code.
     */
    public void refreshPayResult(Intent data) {
        String orderId = data.getStringExtra("str_orderId");
        int result = data.getIntExtra("str_pay_result", -1);
        mWebView.loadUrl("javascript:orderPayCallBack(" + orderId + ")");
        int code = 0;
        // Maps the result 1→1, 4→3 and 3→2; any other value, including the -1 default, sends 0.
        switch (result) {
            case 1:
                code = 1;
                break;
            case 4:
                code = 3;
                break;
            case 3:
                code = 2;
                break;
        }
        // Resumes the web view first so that the callback script runs even if the view is still
        // paused when the result arrives.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.loadUrl("javascript:payInvoiceCB(" + code + ")");
        }
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        // Skipped on the first resume after `onCreate`, because the page is still loading. On
        // later resumes, wallet and attendance pages are fully reloaded, while other pages are
        // asked to refresh through `loadDataSource`.
        if (!mFirstEnter && isRefresh) {
            isRefresh = true;
            //重新加载html里的动态
            if (null != newUrl && (newUrl.contains("/walletWeb/#/pages/wallet/wallet") || newUrl.contains("attendance"))) {
                mWebView.reload();
            }else {
                mWebView.loadUrl("javascript:loadDataSource()");
            }
        }

        // Only pages without the top bar are told to recheck their AI login status, and only from
        // the second resume on.
        if (!showTop) {
            if (showState) {
                mWebView.loadUrl("javascript:updateAILoginStatus()");
            }
            showState = true;
        }

        // Cleared after the checks above, so the first resume does not count as a return to the
        // page.
        mFirstEnter = false;
        initIMUnReadMsg();
        super.onResume();
        // An integral task for the attendance route counts as done when the user returns to this
        // screen. `mActionUrl` is cleared first so the task is finished only once.
        if (mActionUrl.contains("action=flutter&routeName=attendanceRecord")) {
            mActionUrl = "";
            mWebView.loadUrl("javascript:finishIntegralTask(" + mTaskId + ")");
        }
    }

    /**
     * Pauses the web view after the activity; the null check covers a pause before `init` has
     * created the view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != mWebView) {
            mWebView.onPause();
        }
    }

    /**
     * Steps back through the page history before leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toolbar back button rules. A title containing "提现成功" calls the page's `backIndex`. A second
     * fixed title text leaves through `onBackPressed` without using the page history. Any other
     * title goes back in history first.
     */
    @Override
    protected View.OnClickListener getNavigationOnClickListener() {
        return (v) -> {
            if (!StringUtils.isEmpty(mWebViewTitle) && mWebViewTitle.contains("提现成功")) {
                mWebView.loadUrl("javascript:backIndex()");
                return;
            }
            if (!StringUtils.isEmpty(mWebViewTitle) && mWebViewTitle.contains("平安银行今钱包")) {
                onBackPressed();
                return;
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        };
    }

    /**
     * Adds a menu for long presses on images with three items: preview, share and save to the
     * gallery.
     */
    private void setOnLongClickListener(FragmentActivity activity) {
        mWebView.setOnLongClickListener((v) -> {
            // The hit test is taken when the press happens, and the dialog items read the image
            // URL from it later through `getExtra()`.
            WebView.HitTestResult result = mWebView.getHitTestResult();
            // 判断被点击的类型为图片
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 弹框提示，需要哪些功能
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setItems(new String[]{"查看大图", "发送给朋友", "保存到相册"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // All three items use the same URL, as a one-element list for the
                                // preview screen.
                                String imageUrl = result.getExtra();
                                ArrayList<String> imgUrls = new ArrayList<>();
                                imgUrls.add(imageUrl);
                                switch (which) {
                                    case 0:
                                        //查看大图
                                        Intent intent = new Intent(activity, PreviewActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putStringArrayList("IMAGE_INFO", imgUrls);
                                        bundle.putInt("CURRENT_ITEM", 0);
                                        intent.putExtras(bundle);
                                        activity.startActivity(intent);
                                        break;
                                    case 1:
                                        ShareUtils.INSTANCE.shareNetImage(activity, imageUrl);
                                        break;
                                    case 2:
                                        RxSaveImage.saveImageToGallery(activity, imageUrl, imageUrl);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                // Consuming the press stops the web view's own long-press handling for images.
                return true;
            }
            // Returning false leaves presses on anything other than an image to the web view.
            return false;
        });
    }


    /**
     * Passes the new unread count to the page's `messageNum` function.
     */
    @Override
    public void updateUnread(int count) {
        // 未读消息数变化
        mWebView.loadUrl("javascript:messageNum(" + count + ")");
    }

    private void initIMUnReadMsg() {
    }

    /**
     * 视频上传结果回调
     *
     * @param bean 视频结果
     */
    public Unit onVideoUploadResult(ComponentResponseBean<UploadVideoModel> bean) {
        // Called from the `setCallback` lambda set in `onActivityResult`; the return type is
        // `Unit` because that callback is declared for Kotlin, and null is returned in its place.
        dismissLoadingDialog();
        if (bean.isSuccess()) {
            mWebView.loadUrl("javascript:getVideoUrl(" + new Gson().toJson(new H5VideoBean(bean.getResult().getUploadUrl(), bean.getResult().getUploadThumb())) + ")");
        } else {
            ToastUtil.showLongToast(bean.getE().getMessage());
        }
        // Dropping the picker means the next `showVideoPicker` creates a new one with the
        // durations sent at that time.
        mVideoSelectUtil = null;
        return null;
    }

    /**
     * Image counterpart of `onVideoUploadResult`: it passes the uploaded URL to the page's
     * `getImageWithImageURL` as a double-quoted string, or shows the error message.
     */
    public Unit onImageUploadResult(ComponentResponseBean<UploadNewModel> bean) {
        dismissLoadingDialog();
        if (bean.isSuccess()) {
            mWebView.loadUrl("javascript:getImageWithImageURL(\"" + bean.getResult().getUploadUrl() + "\")");
        } else {
            ToastUtil.showLongToast(bean.getE().getMessage());
        }
        // Cleared so that the next `showImagePicker` builds and registers a new picker.
        mImageSelectUtil = null;
        return null;
    }
}
