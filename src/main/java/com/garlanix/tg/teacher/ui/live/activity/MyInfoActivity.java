/*
 * Lets the logged-in teacher edit their profile (name and avatar) and manage the WeChat account
 * linked to it. initEventAndData fills the form from UserLoginManager, registers an upload
 * listener and asks the presenter for verification and WeChat binding state; the presenter answers
 * through the MyInfoContract.View callbacks. An avatar comes either from the gallery (pick, then
 * square crop) or from the camera (compress), and either way is uploaded through the UploadManager
 * singleton, whose success callback stores the remote URL in img_url. Saving sends the name plus
 * that URL. WeChat binding keeps platformUserId, bindingStatus and changeBindingPhone between
 * server replies, dialogs and EventBus events.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.components.GlideRoundTransform;
import com.garlanix.tg.teacher.face.bean.ShowLoadingBean;
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo;
import com.garlanix.tg.teacher.face.bean.WxCodeBean;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.ui.commonUI.dialog.CommonHintDialog;
import com.garlanix.tg.teacher.ui.live.contract.MyInfoContract;
import com.garlanix.tg.teacher.ui.live.dialog.SelectTypeDialog;
import com.garlanix.tg.teacher.ui.live.presenter.MyInfoPresenter;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;
import com.garlanix.tg.teacher.upload.IUploadListener;
import com.garlanix.tg.teacher.upload.UploadManager;
import com.garlanix.tg.teacher.upload.UploadModel;
import com.garlanix.tg.teacher.utils.AppUtils;
import com.garlanix.tg.teacher.utils.FileUtil;
import com.garlanix.tg.teacher.utils.GlideUtil;
import com.garlanix.tg.teacher.utils.SpinUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.utils.ViewUtils;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息编辑
 */
@Deprecated
public class MyInfoActivity extends MVPActivity<MyInfoPresenter> implements MyInfoContract.View {

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View divider;
    @BindView(R.id.tv_right_title)
    TextView txtRightTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ed_teacher_name)
    EditText edTeacherName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ll_weixin_empower)
    LinearLayout mLlWeixinEmpower;
    @BindView(R.id.tv_weixin_bind_status)
    TextView mTvWeixinBindStatus;
    @BindView(R.id.rl_authentication_info)
    RelativeLayout rlAuthenticationInfo;
    private static final int REQUEST_CODE_CHOOSE = 100;
    private UploadManager mUploadManager;
    /**
     * 上传的图片url
     */
    private String img_url = "";
    /**
     * Kept so onDestroy can remove exactly this listener from the UploadManager singleton.
     */
    private IUploadListener mIUploadListener;
    /**
     * Set only by handlepicture; onPictureTaken does nothing while it is null, so a camera result
     * with no prior capture request is ignored.
     */
    private Uri imageUri;

    /**
     * Camera output file shared by handlepicture (creates it), onPictureTaken (compresses it) and
     * saveImageToGallery (copies it into the gallery).
     */
    private File mOutputImage;
    private String mFilePath;
    private String platformUserId;
    /**
     * Holds the server's binding status as text: "1" is treated as bound, "2" as not yet bound; it
     * stays null until onWechatBindStatus delivers a status.
     */
    private String bindingStatus;
    private CommonHintDialog mAgreementHintDialog;
    private CommonHintDialog mBindWeixinDialog;
    /**
     * Phone number used in the rebind confirmation; a reply with an empty phone keeps the previous
     * value.
     */
    private String changeBindingPhone;
    private CommonHintDialog mChangeBindNewWeixinDialog;
    private String weixinCode;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initEventAndData() {
        this.setToolBar(toolbar, getString(R.string.mine_my_info));
        txtToolbarTitle.setTypeface(null, Typeface.BOLD);
        divider.setVisibility(View.GONE);
        txtRightTitle.setVisibility(View.VISIBLE);
        txtRightTitle.setTextColor(getResources().getColor(R.color.text_blue));
        txtRightTitle.setText(R.string.common_sure);
        // Form fields and the upload listener are set up before any server request, so later
        // callbacks always find mUploadManager initialised.
        teacherInfo();
        initUploadManager();
        mPresenter.getAuthenticationInfo();
        mLlWeixinEmpower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBindWeixin();
            }
        });
        // The binding status is requested only for a logged-in user; otherwise bindingStatus stays
        // null and doBindWeixin only runs its app check.
        if (UserLoginManager.getInstance().isLogin()) {
            mPresenter.wechatBindStatus(UserLoginManager.getInstance().getUserInfo().getUserId());
        }
    }

    /**
     * 认证信息结果，已认证时显示认证信息入口
     */
    @Override
    public void authenticationInfoResult(boolean isSuccess, boolean isAuthentication) {
        // On a failed request the entry keeps whatever visibility the layout gave it.
        if (isSuccess) {
            if (isAuthentication) {
                rlAuthenticationInfo.setVisibility(View.VISIBLE);
            } else {
                rlAuthenticationInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the result of bindWeixin's WeChat authorization; it only shows toasts, and the code
     * that drives the binding arrives separately in onGetWxCodeBean.
     */
    UMAuthListener authListener1 = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("打印QQ的数据", data.keySet() + ";" + action);
            Toast.makeText(mContext, "成功了" + data.toString(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, crops and camera captures end here without touching the avatar.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Code 1 is the gallery picker started in choseHeadImageFromGallery; its one selected
            // image goes on to the square crop.
            case 1:
                Uri uri = Matisse.obtainResult(data).get(0);
                gotoClipActivity(uri);
                break;
            // The cropped file is resolved to a filesystem path and uploaded.
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                String picturePath = FileUtil.getRealFilePathFromUri(TeacherApplication.getContext(), resultUri);
                showLoadingDialog("");
                upload(picturePath);
                break;
            case 2:
                // The camera path compresses the photo, shows it in ivLogo and uploads it. It
                // does not go through the crop branch.
                onPictureTaken();
                break;
        }
    }

    @Override
    public void saveMyInfoResult(boolean isSuccess, String msgInfo) {
        showToast(msgInfo);
        // Returns RESULT_OK to the caller and closes whatever isSuccess is.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onWechatBindStatus(boolean isSuccess, WechatBindStatusInfo wechatBindStatusInfo) {
        if (null != wechatBindStatusInfo) {
            platformUserId = wechatBindStatusInfo.getPlatformUserId();
            bindingStatus = String.valueOf(wechatBindStatusInfo.getBindingStatus());
            // Status 1 shows the bound label, 2 the authorize prompt; any other value leaves the
            // label as it was.
            if (wechatBindStatusInfo.getBindingStatus() == 1) {
                mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_6608162b));
                mTvWeixinBindStatus.setText("已绑定");
            } else if (wechatBindStatusInfo.getBindingStatus() == 2) {
                mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_0064F4));
                mTvWeixinBindStatus.setText("去授权");
            }
        }
    }

    @Override
    public void onWechatBindingByUserId(boolean isSuccess, int code, WechatBindStatusInfo wechatBindStatusInfo) {
        dismissLoadingDialog();
        // A new platformUserId replaces the stored one only when the reply carries one;
        // changeBindWeixin sends this value.
        if (!StringUtils.isEmpty(wechatBindStatusInfo.getPlatformUserId())) {
            LogUtils.d("--onWechatBindingByUserId--旧platformUserId=" + platformUserId);
            platformUserId = wechatBindStatusInfo.getPlatformUserId();
            LogUtils.d("--onWechatBindingByUserId--换绑定新的platformUserId=" + platformUserId);
        }
        bindingStatus = "1";
        // A change-binding status of 1 means the rebind step is still needed: with a known phone
        // the user must confirm in a dialog, otherwise the rebind request is sent at once.
        if (wechatBindStatusInfo.getChangeBindingStatus() == 1) {
            if (!StringUtils.isEmpty(wechatBindStatusInfo.getChangeBindingPhone())) {
                changeBindingPhone = wechatBindStatusInfo.getChangeBindingPhone();
            }
            if (!StringUtils.isEmpty(changeBindingPhone)) {
                changeBindNewWeixinWithDialog(wechatBindStatusInfo);
            } else {
                changeBindWeixin(wechatBindStatusInfo);
            }
        } else {
            // A direct bind records the logged-in user's own phone, so a later rebind reply
            // without a phone still has one for the dialog.
            changeBindingPhone = UserLoginManager.getInstance().getUserInfo().getPhone();
            showToast("绑定成功");
            mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_6608162b));
            mTvWeixinBindStatus.setText("已绑定");
        }

    }

    @Override
    public void onChangeWechatBinding(boolean isSuccess, LoginResponse loginResponse) {
        // A failed rebind leaves the dialog open and the label unchanged.
        if (isSuccess) {
            disChangeBindNewWeixinDialog();
            showToast("换绑成功");
            bindingStatus = "1";
            mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_6608162b));
            mTvWeixinBindStatus.setText("已绑定");
        }
    }

    private void changeBindNewWeixinWithDialog(WechatBindStatusInfo statusInfo) {
        // The dialog and its text are built once; later changes to changeBindingPhone do not alter
        // an existing dialog's text.
        if (mChangeBindNewWeixinDialog == null) {
            String mobile = StringUtils.getNumber(changeBindingPhone, 3, 4, "*");
            mChangeBindNewWeixinDialog = new CommonHintDialog(mContext, "", "", new String[]{"取消", "解除并绑定"});
            mChangeBindNewWeixinDialog.getTv_content().setText(StringUtils.getBindWechat(mobile));
        }
        // The callback is replaced on every show so it rebinds with the latest statusInfo.
        mChangeBindNewWeixinDialog.setCallback(new CommonHintDialog.Callback() {
            @Override
            public void callback() {
                changeBindWeixin(statusInfo);
            }

            @Override
            public void cancel() {

            }
        });
        mChangeBindNewWeixinDialog.show();
    }

    private void changeBindWeixin(WechatBindStatusInfo bindStatusInfo) {
        // Concatenating with "" turns the user id into a String before the emptiness check.
        String userId = "" + UserLoginManager.getInstance().getUserInfo().getUserId();
        if (!StringUtils.isEmpty(userId)) {
            mPresenter.changeWechatBinding(platformUserId, userId, bindStatusInfo.getBindingTypes());
        } else {
            showToast("用户id不能为空");
        }
    }

    private void disChangeBindNewWeixinDialog() {
        if (mChangeBindNewWeixinDialog != null && mChangeBindNewWeixinDialog.isShowing()) {
            mChangeBindNewWeixinDialog.dismiss();
        }
    }

    private void doBindWeixin() {
        // Binding needs the WeChat app; without it nothing else runs.
        if (!AppUtils.isWeixinAvilible(mContext)) {
            showToast("未安装应用");
            return;
        }
        // An existing binding is replaced only after the user confirms, since the old WeChat
        // account then stops working for login; when bindingStatus is neither "1" nor "2" nothing
        // happens.
        if ("1".equals(bindingStatus)) {
            if (mBindWeixinDialog == null) {
                mBindWeixinDialog = new CommonHintDialog(mContext, "是否需要更换授权的微信？", "更换后将无法使用原微信账号登录此APP", new String[]{"暂不更换", "去授权"});
            }
            mBindWeixinDialog.setCallback(new CommonHintDialog.Callback() {
                @Override
                public void callback() {
                    mBindWeixinDialog.dismiss();
                    bindWeixin();
                }

                @Override
                public void cancel() {

                }
            });
            mBindWeixinDialog.show();
        } else if ("2".equals(bindingStatus)) {
            bindWeixin();
        }
    }

    private void bindWeixin() {
        // Starts WeChat authorization through the UMeng share SDK and reports to authListener1.
        UMShareAPI.get(mContext).getPlatformInfo(MyInfoActivity.this, SHARE_MEDIA.WEIXIN, authListener1);
    }

    private void saveImageToGallery() {
        try {
            // 最后通知图库更新
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mOutputImage.getAbsolutePath(), mOutputImage.getName(), null);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mOutputImage)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查权限，未授权时发起申请
     */
    public boolean checkReadPermission(String permission, int requestcode) {
        boolean flag = true;
        // Returns true only if the permission is already granted; otherwise it starts the system
        // request and returns false, with the answer arriving in onRequestPermissionsResult under
        // requestcode.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestcode);
        }
        return flag;
    }


    public void gotoClipActivity(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Crops to a 1:1 square, scaled to at most 540x540 and written as JPEG to a timestamped
        // file in the public Pictures folder; the result returns under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(540, 540)
                .withOptions(options)
                .start(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWxCodeBean(WxCodeBean wxCodeBean) {
        // The code is sent to the server together with the current user id; the reply comes back
        // in onWechatBindingByUserId.
        if (wxCodeBean != null) {
            weixinCode = wxCodeBean.getCode();
            mPresenter.wechatBindingByUserId(UserLoginManager.getInstance().getUserInfo().getUserId() + "",
                    wxCodeBean.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShowLoadingBean showLoadingBean) {
        // Type 0 shows the waiting-for-authorization dialog; any other type hides it.
        if (showLoadingBean.getType() == 0) {
            showLoadingDialog("等待授权中");
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops the UploadManager singleton from calling back into this
        // finished activity and its views.
        mUploadManager.removeUploadListener(mIUploadListener);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 is the camera request from goCamera; once granted, goCamera checks again and
        // opens the camera.
        if (requestCode == 3) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("请允许相机权限后再试");
            } else {
                goCamera();
            }
        }
    }

    /**
     * 从本地相册选取图片作为头像
     */
    private void choseHeadImageFromGallery() {
        // Allows one image and returns under request code 1 to onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(1);
    }

    private void showSelectDialog() {
        SelectTypeDialog dialog = new SelectTypeDialog(this);
        dialog.setCameraClickListener(() -> onCameraChosen(dialog));
        dialog.setPhotoClickListener(() -> {
            onPhotoChosen(dialog);
        });
        dialog.show();
    }

    private void onPhotoChosen(SelectTypeDialog dialog) {
        dialog.dismiss();
        openPhoto();
    }

    private void openPhoto() {
        // The gallery opens only after the storage permission is granted.
        PermissionComponent.getStoragePermisstion2(this, (granted, grantedList, deniedList, rationaleList) -> {
            onStoragePermissionResult(granted, grantedList, deniedList, rationaleList);
        });
    }

    private void onStoragePermissionResult(boolean granted, List grantedList, List deniedList, List rationaleList) {
        if (granted) {
            choseHeadImageFromGallery();
        } else {
            ToastUtil.showLongToast("请允许存储权限后再使用");
        }
    }


    private void onCameraChosen(SelectTypeDialog dialog) {
        dialog.dismiss();
        goCamera();
    }

    private void goCamera() {
        // When the permission is missing the camera starts later from onRequestPermissionsResult
        // instead.
        if (checkReadPermission(Manifest.permission.CAMERA, 3)) {
            handlepicture();
        }
    }


    public void handlepicture() {
        // A fresh timestamped file in the app's external cache receives the photo; any stale file
        // of that name is deleted first.
        mOutputImage = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (mOutputImage.exists()) {
                mOutputImage.delete();
            }
            mOutputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android N on, file URIs cannot be passed to another app, so the camera gets a
        // FileProvider content URI whose authority must match the declared provider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(mOutputImage);
        } else {
            imageUri = FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".fileprovider", mOutputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 2 brings the result back to onPictureTaken.
        startActivityForResult(intent, 2);
    }

    @OnClick({R.id.rl_head, R.id.tv_right_title, R.id.rl_authentication_info})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_authentication_info:
                JumpUtil.jumpFlutter(mContext, "/accountVerifyInfoPage");
                break;
            case R.id.rl_head:
                showSelectDialog();
                break;
            case R.id.tv_right_title:
                String name = ViewUtils.getEditString(edTeacherName);
                // The name is required; the avatar is optional.
                if (StringUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("name", name);
                // logoUrl is sent only after an upload has set img_url, so an unchanged avatar is
                // not overwritten.
                if (StringUtils.isNotNull(img_url)) {
                    map.put("logoUrl", img_url);
                }
                mPresenter.saveMyInfo(map);
                break;
        }
    }

    private void initUploadManager() {
        mUploadManager = UploadManager.getInstance();
        mIUploadListener = new IUploadListener() {
            @Override
            public void onProgressChange(String uploadId, int percent) {

            }

            @Override
            public void onSuccess(String uploadId, Object data) {
                dismissLoadingDialog();
                // The upload result is the remote image URL; storing it here is what lets the save
                // button send the new avatar.
                img_url = (String) data;
                GlideUtil.glide(ivLogo, img_url, R.mipmap.ic_default_round_avatar);
            }

            @Override
            public void onFailure(String uploadId, Throwable throwable) {
                dismissLoadingDialog();
                showToast("上传失败");
            }
        };
        mUploadManager.addUploadListener(mIUploadListener);
    }

    /**
     * 展示教师头像、姓名和手机号
     */
    public void teacherInfo() {
        // Without teacher data the form stays empty.
        if (UserLoginManager.getInstance().getTeacherListBean() != null) {
            Glide.with(mContext).load(UserLoginManager.getInstance().getTeacherListBean().getLogoUrl()).centerCrop().apply(new RequestOptions().optionalTransform(new GlideRoundTransform(mContext, 8))).placeholder(R.mipmap.ic_default_round_avatar).error(R.mipmap.ic_default_round_avatar).into(ivLogo);
            edTeacherName.setText(UserLoginManager.getInstance().getTeacherListBean().getName());
            edPhone.setText(UserLoginManager.getInstance().getTeacherListBean().getPhone());
            // The phone number is shown but cannot be edited here.
            edPhone.setEnabled(false);
            edPhone.setClickable(false);
        }
    }

    /**
     * 进行文件上传
     */
    public void upload(String file) {
        showLoadingDialog("");
        // Each upload gets a random id, but the listener reacts the same way to any id.
        String uploadId = UUID.randomUUID().toString();
        UploadModel model = new UploadModel();
        model.setUploadId(uploadId);
        model.setFilePath(file);
        mUploadManager.upload(model);
    }

    private void onPictureTaken() {
        if (imageUri != null) {
            // The gallery copy is posted to the main thread and runs after the compression request
            // below has started.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                saveImageToGallery();
            });
            SpinUtils.getBitmapDegree(mOutputImage.getAbsolutePath());

            // Luban leaves files below about 100 KB as they are; the filter keeps empty paths and
            // GIFs out of compression.
            Luban.with(this)
                    .load(mOutputImage) // 单张添加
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
                            Glide.with(mContext)
                                    .load(file)
                                    .centerCrop()
                                    .apply(new RequestOptions().optionalTransform(new GlideRoundTransform(mContext, 8)))
                                    .placeholder(R.mipmap.ic_default_round_avatar)
                                    .error(R.mipmap.ic_default_round_avatar)
                                    .into(ivLogo);
                            // The compressed file is shown at once and then uploaded; the stored
                            // URL changes only when the upload succeeds.
                            upload(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("压缩图片失败");
                        }
                    }).launch();
        }
    }
}
