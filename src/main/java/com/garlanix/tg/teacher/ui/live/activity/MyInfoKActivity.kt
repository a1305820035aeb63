/*
 * Edits the logged-in teacher's own profile: name, avatar, teacher type, and the WeChat account
 * bound to the login. initView wires the clicks, registers on EventBus, fills the fields from
 * UserLoginManager, registers the upload listener and asks the view model for the WeChat status;
 * initObservable then reacts to each view-model LiveData. An avatar goes from the select dialog to
 * the camera (request 2) or to the gallery (request 1) and then UCrop, is uploaded, and its URL
 * lands in imgurl. WeChat authorization returns a code by EventBus, which drives the bind request
 * and, if needed, a change-binding request. The confirm button sends the name, type and avatar URL
 * in one save call, and onDestroy undoes the listener and EventBus registrations.
 */
package com.garlanix.tg.teacher.ui.live.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.base.activity.BaseBindingNewAct
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.components.GlideRoundTransform
import com.garlanix.tg.teacher.databinding.ActivityMyInfoBinding
import com.garlanix.tg.teacher.face.bean.ShowLoadingBean
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.face.bean.WxCodeBean
import com.garlanix.tg.teacher.ui.commonUI.dialog.CommonHintDialog
import com.garlanix.tg.teacher.ui.live.dialog.SelectTypeDialog
import com.garlanix.tg.teacher.ui.live.viewmodel.MyInfoVM
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.upload.IUploadListener
import com.garlanix.tg.teacher.upload.UploadManager
import com.garlanix.tg.teacher.upload.UploadModel
import com.garlanix.tg.teacher.utils.AppUtils
import com.garlanix.tg.teacher.utils.FileUtil
import com.garlanix.tg.teacher.utils.GlideUtil
import com.garlanix.tg.teacher.utils.SpinUtils
import com.garlanix.tg.teacher.utils.StringUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.utils.ViewUtils
import com.tencent.qcloud.uikit.common.component.picture.Matisse
import com.tencent.qcloud.uikit.common.component.picture.MimeType
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* @fileName : MyInfoKActivity.kt
* @description: 我的信息
* */
class MyInfoKActivity :
    BaseBindingNewAct<MyInfoVM, ActivityMyInfoBinding>(R.layout.activity_my_info),
    View.OnClickListener {
    /**
     * Created once, on the first tap while the status is bound, and reused after that; its
     * callback is set again before each show.
     */
    private lateinit var mBindWeixinDialog: CommonHintDialog
    /**
     * Created lazily in changeBindNewWeixinWithDialog. Its content text is built only then, from
     * the changeBindingPhone value at that moment.
     */
    private lateinit var mChangeBindNewWeixinDialog: CommonHintDialog
    /**
     * Set from a bind response or from the logged-in user's phone. It is lateinit, so the bind
     * observer checks isInitialized before reading it.
     */
    private lateinit var changeBindingPhone: String
    /**
     * Starts from the status response (null becomes empty) and is replaced by a non-empty
     * platformUserId from a bind response; changeBindWeixin sends it.
     */
    private lateinit var platformUserId: String
    /**
     * String form of the server status: "1" means bound and "2" means authorize. It stays empty
     * until the status arrives, and doBindWeixin ignores any other value.
     */
    private var bindingStatus: String = ""
    /**
     * Stores the code from the latest WxCodeBean event.
     */
    private lateinit var weixinCode: String

    //拍照
    private var mOutputImage: File? = null
    private var imageUri: Uri? = null

    /**
     * 0 means no type chosen and is left out of the save map. 1 and 2 come from the server or from
     * the type dialog.
     */
    private var teacherType: Int = 0

    //上传
    private lateinit var mUploadManager: UploadManager
    /**
     * Kept in a field so that onDestroy can remove this same instance from the shared
     * UploadManager.
     */
    private lateinit var mIUploadListener: IUploadListener
    /**
     * Empty until an upload succeeds. Only a non-empty value is sent under LOGO_URL on save.
     */
    private var imgurl: String = ""
    /**
     * Map key under which the uploaded avatar URL is sent to getSaveMyInfo.
     */
    val LOGO_URL = "logoUrl"

    companion object {
        /**
         * Takes no extras, because the screen reads everything from UserLoginManager and the view
         * model.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyInfoKActivity::class.java))
        }
    }

    override fun initView() {
        bindingView.run {
            includedLayout.run {
                // The toolbar's right-hand text becomes the confirm button, which is handled under
                // R.id.tv_right_title in onClick.
                setToolBar(toolbar, getString(R.string.mine_my_info))
                txtToolbarTitle.setTypeface(null, Typeface.BOLD);
                toolbarDivider.visibility = View.GONE
                tvRightTitle.visibility = View.VISIBLE
                tvRightTitle.setTextColor(
                    ContextCompat.getColor(
                        this@MyInfoKActivity,
                        R.color.text_blue
                    )
                )
                tvRightTitle.setText(R.string.common_sure)
            }
            // Every clickable row routes to onClick, which dispatches on the view id.
            llWeixinEmpower.setOnClickListener(this@MyInfoKActivity)
            includedLayout.tvRightTitle.setOnClickListener(this@MyInfoKActivity)
            rlHead.setOnClickListener(this@MyInfoKActivity)
            rlAuthenticationInfo.setOnClickListener(this@MyInfoKActivity)
            llTeacherType.setOnClickListener(this@MyInfoKActivity)
        }
        // Needed for onGetMessage and onGetWxCodeBean to receive events. onDestroy unregisters it.
        EventBus.getDefault().register(this)
        teacherInfo()
        // Has to run in initView because onDestroy uses the lateinit mUploadManager and
        // mIUploadListener.
        initUploadManager()
        // When no one is logged in, no status is requested, bindingStatus stays empty, and tapping
        // the WeChat row does nothing after the install check.
        if (UserLoginManager.getInstance().isLogin) {
            viewModel.wechatBindStatus(UserLoginManager.getInstance().userInfo.userId)
        }
    }

    override fun initData() {

    }

    override fun initObservable() {
        // Authentication flag 1 shows the authentication row. Type 1 or 2 sets both the label and
        // teacherType, and serviceType 1 shows the type row.
        val authenticationInfo = viewModel.getAuthenticationInfo()
        authenticationInfo.observe(this) {
            if (it.isSuccess) {
                // A successful result is dereferenced with !!, so a success must carry a result.
                if (it.result!!.authenticationFlag == 1) {
                    bindingView.rlAuthenticationInfo.visibility = View.VISIBLE
                } else {
                    bindingView.rlAuthenticationInfo.visibility = View.GONE
                }
                when (it.result.type) {
                    1 -> {
                        bindingView.tvTeacherType.text = "本校在编"
                        teacherType = 1
                    }
                    2 -> {
                        bindingView.tvTeacherType.text = "本校临聘"
                        teacherType = 2
                    }
                    else -> {
                        // Any other type only changes the label. teacherType keeps its current
                        // value, which is 0 unless the dialog already set it.
                        bindingView.tvTeacherType.text = "请设置类型"
                    }
                }
                if (it.result.serviceType == 1) {
                    bindingView.llTeacherType.visibility = View.VISIBLE
                } else {
                    bindingView.llTeacherType.visibility = View.GONE
                }
            } else {
                ToastUtil.showToast(it.e?.message)
            }
        }

        //获取微信认证状态
        val weChatBindStatus = viewModel.getWeChatBindStatus()
        weChatBindStatus.observe(this) {
            if (it.isSuccess) {
                val result = it.result
                if (result != null) {
                    platformUserId = result.platformUserId ?: ""
                    // Stored as text so that doBindWeixin can compare it; for example, a status of
                    // 2 becomes "2" and leads straight to bindWeixin.
                    bindingStatus = result.bindingStatus.toString()
                    //1 已绑定、2 去授权
                    val bindingWxText = when (result.bindingStatus) {
                        1 -> {
                            "已绑定"
                        }
                        2 -> {
                            "去授权"
                        }
                        else -> {
                            "未知状态"
                        }
                    }
                    // The bound status gets its own color, while "authorize" and unknown states
                    // share the blue one.
                    val bindingWxTextColor = when (result.bindingStatus) {
                        1 -> {
                            ContextCompat.getColor(this, R.color.color_6608162b)
                        }
                        2 -> {
                            ContextCompat.getColor(this, R.color.color_0064F4)
                        }
                        else -> {
                            ContextCompat.getColor(this, R.color.color_0064F4)
                        }
                    }
                    bindingView.tvWeixinBindStatus.text = bindingWxText
                    bindingView.tvWeixinBindStatus.setTextColor(bindingWxTextColor)
                }
            } else {
                ToastUtil.showToast(it.e?.message)
            }
        }

        val changeWechatBinding = viewModel.changeWechatBinding()
        // On success the confirmation dialog closes and the row is marked bound locally, without
        // fetching the status again. On failure only a toast appears and any open dialog stays up.
        changeWechatBinding.observe(this) {
            if (it.isSuccess) {
                disChangeBindNewWeixinDialog()
                ToastUtil.showToast("换绑成功")
                bindingStatus = "1"
                bindingView.tvWeixinBindStatus.setTextColor(this.resources.getColor(R.color.color_6608162b))
                bindingView.tvWeixinBindStatus.text = "已绑定"
            } else {
                ToastUtil.showToast("换绑失败")
            }
        }

        val wechatBindingByUserId = viewModel.wechatBindingByUserId()
        // Answers the bind request started by onGetWxCodeBean, which has the authorization code.
        wechatBindingByUserId.observe(this) {
            if (it.isSuccess) {
                val result = it.result
                if (result != null) {
                    // Closes the waiting dialog that ShowLoadingBean type 0 opened; this happens
                    // only when the success carries a result.
                    dismissLoadingDialog()
                    // Only a non-empty id replaces the stored one, so a blank field keeps the id
                    // from the status response.
                    if (!StringUtils.isEmpty(result.platformUserId)) {
                        LogUtils.d("--onWechatBindingByUserId--旧platformUserId=${platformUserId}")
                        platformUserId = result.platformUserId!!
                        LogUtils.d("--onWechatBindingByUserId--换绑定新的platformUserId=${platformUserId}")
                    }
                    // changeBindingStatus 1 leads to a change-binding request: it goes directly
                    // when no phone is known, and behind a confirmation dialog that shows the
                    // phone when one is known.
                    if (result?.changeBindingStatus == 1) {
                        if (!StringUtils.isEmpty(result.changeBindingPhone)) {
                            changeBindingPhone = result.changeBindingPhone!!
                        }
                        // The isInitialized check is needed because neither this response nor an
                        // earlier one may have set the lateinit phone.
                        if (!::changeBindingPhone.isInitialized || StringUtils.isEmpty(changeBindingPhone)) {
                            changeBindWeixin(result)
                        } else {
                            changeBindNewWeixinWithDialog(result)
                        }
                    } else {
                        // For any other changeBindingStatus the binding is done: the user's own
                        // phone is recorded and the row shows bound.
                        changeBindingPhone = UserLoginManager.getInstance().userInfo.phone
                        ToastUtil.showToast("绑定成功")
                        bindingStatus = "1"
                        bindingView.tvWeixinBindStatus.setTextColor(this.resources.getColor(R.color.color_6608162b))
                        bindingView.tvWeixinBindStatus.text = "已绑定"
                    }
                }
            } else {
                dismissLoadingDialog()
                ToastUtil.showToast(it.e?.message)
            }
        }

        //修改成功
        val saveMyInfo = viewModel.getSaveMyInfo()
        saveMyInfo.observe(this) {
            // Only the exact success message closes the screen with RESULT_OK. Every message,
            // success or not, is shown as a toast.
            if ("修改成功" == it) {
                setResult(RESULT_OK)
                finish()
            }
            ToastUtil.showToast(it)
        }
    }

    //跳转相机
    private fun goCamera() {
        //请求相机权限
        PermissionComponent.getCameraPermisstion(this) { granted, _, _, _ ->
            if (granted) {
                // Permission is checked again on each tap; only a grant opens the camera.
                handlepicture()
            } else {
                ToastUtils.showLong("请允许相机权限后再使用")
            }
        }

    }

    /**
     * Stops early when WeChat is not installed. Status "1" asks for confirmation first, "2"
     * authorizes at once, and any other value, including empty, does nothing.
     */
    private fun doBindWeixin() {
        if (!AppUtils.isWeixinAvilible(this)) {
            ToastUtil.showToast("未安装应用")
            return
        }
        //1 已绑定、2 去授权
        if ("1" == bindingStatus) {
            if (!::mBindWeixinDialog.isInitialized) {
                mBindWeixinDialog = CommonHintDialog(
                    this,
                    "是否需要更换授权的微信？",
                    "更换后将无法使用原微信账号登录此APP",
                    arrayOf("暂不更换", "去授权")
                )
            }
            // The callback is replaced on each call, so only the latest one runs. Cancel leaves
            // the status unchanged.
            mBindWeixinDialog.setCallback(object : CommonHintDialog.Callback {
                override fun callback() {
                    mBindWeixinDialog.dismiss()
                    bindWeixin()
                }

                override fun cancel() {
                }
            })
            mBindWeixinDialog.show()
        } else if ("2" == bindingStatus) {
            bindWeixin()
        }
    }

    /**
     * These handlers only log and show toasts. In this activity the bind request is started from
     * onGetWxCodeBean, not from onComplete's data.
     */
    var authListener1: UMAuthListener = object : UMAuthListener {
        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: MutableMap<String, String>
        ) {
            // Logs the returned keys and the action code.
            Log.d("打印QQ的数据", "${data.keys};$action")
            Toast.makeText(this@MyInfoKActivity, "成功了" + data, Toast.LENGTH_LONG).show()
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            Toast.makeText(this@MyInfoKActivity, "失败：" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            Toast.makeText(this@MyInfoKActivity, "取消了", Toast.LENGTH_LONG).show()
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }
    }

    //授权
    private fun bindWeixin() {
        // Starts the WeChat platform-info request through UMShareAPI, with authListener1 receiving
        // the outcome.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener1)
    }

    private fun changeBindWeixin(result: WechatBindStatusInfo) {
        // The user id is turned into a string by concatenation; the result arrives in the
        // changeWechatBinding observer.
        val userId = "" + UserLoginManager.getInstance().userInfo.userId;
        if (!StringUtils.isEmpty(userId)) {
            // Sends the current platformUserId, the user id and the bindingTypes taken from the
            // bind response.
            viewModel.changeWechatBinding(
                platformUserId,
                userId,
                result.bindingTypes
            )
        } else {
            ToastUtil.showToast("用户id不能为空")
        }
    }

    private fun changeBindNewWeixinWithDialog(result: WechatBindStatusInfo) {
        if (!::mChangeBindNewWeixinDialog.isInitialized) {
            // Builds the dialog text from changeBindingPhone with StringUtils.getNumber(…, 3, 4,
            // "*") and getBindWechat.
            val txt = StringUtils.getNumber(changeBindingPhone, 3, 4, "*")
            mChangeBindNewWeixinDialog = CommonHintDialog(
                this, "", "",
                arrayOf("取消", "解除并绑定")
            )
            mChangeBindNewWeixinDialog.tv_content!!.text = StringUtils.getBindWechat(txt)
        }

        // The confirm button sends the change request without closing the dialog.
        // disChangeBindNewWeixinDialog closes it once the change succeeds.
        mChangeBindNewWeixinDialog.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                changeBindWeixin(result)
            }

            override fun cancel() {

            }
        })
        mChangeBindNewWeixinDialog.show()
    }

    private fun disChangeBindNewWeixinDialog() {
        // Checks both the lateinit state and visibility, so calling it before the dialog exists or
        // after it closed does nothing.
        if (::mChangeBindNewWeixinDialog.isInitialized && mChangeBindNewWeixinDialog.isShowing) {
            mChangeBindNewWeixinDialog.dismiss()
        }
    }

    /**
     * show dialog
     */
    private fun showSelectDialog(value: Int) {
        // One two-button dialog serves both uses. For value 1 the buttons mean camera and album
        // (avatar); for value 2 they mean teacher type 1 and type 2. The value is passed to the
        // dialog as text.
        val selectTypeDialog = SelectTypeDialog(this, value.toString())
        selectTypeDialog.setCameraClickListener {
            selectTypeDialog.dismiss()
            if (value == 1) {
                goCamera()
            } else {
                // Choosing a type only updates local state and the label; it reaches the server
                // when the confirm button saves.
                teacherType = 1
                bindingView.tvTeacherType.text = "本校在编"
            }
        }
        selectTypeDialog.setPhotoClickListener {
            selectTypeDialog.dismiss()
            if (value == 1) {
                openPhoto()
            } else {
                teacherType = 2
                bindingView.tvTeacherType.text = "本校临聘"
            }
        }
        selectTypeDialog.show()
    }

    /**
     * 打开相册
     */
    private fun openPhoto() {
        // After storage permission, Matisse opens a single-image picker whose result comes back to
        // onActivityResult under request code 1.
        PermissionComponent.getStoragePermisstion2(this) { granted, _, _, _ ->
            if (granted) {
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f).imageEngine(GlideEngine())
                    .forResult(1)
            } else {
                ToastUtils.showLong("请允许存储权限后再使用")
            }
        }
    }

    /**
     * 获取图片
     */
    @SuppressLint("CheckResult")
    private fun teacherInfo() {
        // Does nothing when there is no teacher record. The phone field is filled and then
        // disabled, so only the name is editable here.
        if (UserLoginManager.getInstance().getTeacherListBean() != null) {
            // Loads the current avatar with a rounded transform (radius 8), using the default
            // avatar as both placeholder and error image.
            Glide.with(this)
                .load(UserLoginManager.getInstance().getTeacherListBean().logoUrl).centerCrop()
                .apply(RequestOptions().optionalTransform(GlideRoundTransform(this, 8)))
                .placeholder(R.mipmap.ic_default_round_avatar)
                .error(R.mipmap.ic_default_round_avatar)
                .into(bindingView.ivLogo)
            bindingView.run {
                edTeacherName.setText(UserLoginManager.getInstance().teacherListBean.name)
                edPhone.setText(UserLoginManager.getInstance().teacherListBean.phone)
                edPhone.isEnabled = false
                edPhone.isClickable = false
            }

        }
    }

    /**
     * 拍照
     */
    fun handlepicture() {
        //创建File对象，用于存储拍照后的图片
        mOutputImage = File(externalCacheDir, "${System.currentTimeMillis()}.jpg")
        // Any old file with the same name is replaced. An IOException is only printed, and the
        // camera still starts.
        try {
            if (mOutputImage!!.exists()) {
                mOutputImage!!.delete()
            }
            mOutputImage!!.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //判断当前Android版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(mOutputImage)
        } else {
            //以前使用Uri.fromFile(file)访问真实路径,7.0发生变化就不行了,要使用临时授权的内容提供器
            imageUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".fileprovider",
                mOutputImage!!
            )
        }
        // 启动相机程序
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // The camera writes the full image to imageUri, and the result returns under request code
        // 2.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Camera photos (2) are uploaded uncropped,
        // gallery picks (1) go through UCrop first, and crop results are uploaded.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    paiZhe()
                }
                1 -> {
                    // Takes the first entry, since the picker allows only one selection.
                    gotoClipActivity(Matisse.obtainResult(data)[0])
                }
                UCrop.REQUEST_CROP -> {
                    // The crop result needs data, which is dereferenced with !!. The output Uri is
                    // resolved to a file path before upload.
                    var resultUri = UCrop.getOutput(data!!)
                    var mPath = FileUtil.getRealFilePathFromUri(
                        TeacherApplication.getContext(),
                        resultUri
                    )
                    showLoadingDialog("")
                    upload(mPath)
                }
            }
        }
    }

    private fun paiZhe() {
        if (imageUri != null) {
            // The gallery insert and the media-scan broadcast are posted to the main looper. They
            // therefore run after this method returns, while the upload below starts right away
            // with the same file.
            Handler(Looper.getMainLooper()).post {
                try {
                    MediaStore.Images.Media.insertImage(
                        contentResolver,
                        mOutputImage!!.absolutePath, mOutputImage!!.name, null
                    )
                    this.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(mOutputImage!!)
                        )
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            SpinUtils.getBitmapDegree(mOutputImage!!.absolutePath)
            upload(mOutputImage!!.absolutePath)
        }
    }

    fun gotoClipActivity(uri: Uri?) {
        // The crop writes a JPEG with a timestamp name into the public Pictures directory,
        // creating the directory if needed. It is forced square and capped at 540×540, and the
        // result returns as UCrop.REQUEST_CROP.
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        var imageUrl: Uri
        var outputImage = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        );
        if (!outputImage.exists()) {
            outputImage.mkdirs()
        }
        imageUrl = Uri.fromFile(File(outputImage, ("" + System.currentTimeMillis()).toString() + ".jpg"))
        UCrop.of(uri!!, imageUrl)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(540, 540)
            .withOptions(options)
            .start(this);
    }


    override fun onClick(p0: View?) {
        // p0 is dereferenced with !!, and ids not listed here are ignored.
        when (p0!!.id) {
            //更换头像
            R.id.rl_head -> {
                showSelectDialog(1)
            }

            R.id.rl_authentication_info -> {
                JumpUtil.jumpFlutter(this, "/accountVerifyInfoPage")
            }

            R.id.tv_right_title -> {
                // The name is required. The map always holds it, adds "type" only when teacherType
                // is not 0, and adds logoUrl only after a successful upload. For example,
                // teacherType 2 with no upload gives {name, type="2"}.
                var teacherName = ViewUtils.getEditString(bindingView.edTeacherName)
                if (StringUtils.isEmpty(teacherName)) {
                    ToastUtil.showToast("姓名不能为空")
                    return
                }
                val map: HashMap<String, String> = HashMap()
                map["name"] = teacherName!!
                if (teacherType != 0) {
                    map["type"] = teacherType.toString()
                }
                if (StringUtils.isNotNull(imgurl)) {
                    map[LOGO_URL] = imgurl
                }
                viewModel.getSaveMyInfo(map)
            }

            //微信授权
            R.id.ll_weixin_empower -> {
                doBindWeixin()
            }
            R.id.ll_teacher_type -> {
                showSelectDialog(2)
            }
        }
    }

    override fun onDestroy() {
        // Detaches this activity's listener from the shared UploadManager and stops EventBus
        // delivery before the activity is destroyed.
        mUploadManager.removeUploadListener(mIUploadListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: ShowLoadingBean) {
        // Type 0 shows the waiting-for-authorization dialog, and any other type hides it.
        if (message.type == 0) {
            showLoadingDialog("等待授权中")
        } else {
            dismissLoadingDialog()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWxCodeBean(message: WxCodeBean?) {
        if (message != null) {
            // Each code starts a bind request for the logged-in user; the result is handled by the
            // wechatBindingByUserId observer.
            weixinCode = message.code
            viewModel.wechatBindingByUserId(
                "" + UserLoginManager.getInstance().userInfo.userId,
                message.code
            )
        }
    }

    //上传相关
    private fun initUploadManager() {
        // UploadManager is shared, so this listener must be removed in onDestroy.
        mUploadManager = UploadManager.getInstance()
        mIUploadListener = object : IUploadListener {
            // taskId is not compared with the uploadId from upload. The result is cast to String,
            // shown in ivLogo and kept in imgurl for the next save.
            override fun onSuccess(taskId: String, any: Any) {
                dismissLoadingDialog()
                imgurl = any as String
                GlideUtil.glide(
                    bindingView.ivLogo,
                    imgurl,
                    R.mipmap.ic_default_round_avatar
                )
            }

            override fun onFailure(
                taskId: String,
                throwable: Throwable
            ) {
                dismissLoadingDialog()
                ToastUtil.showToast("上传失败")
            }

            override fun onProgressChange(
                taskId: String,
                progress: Int
            ) {
            }
        }
        mUploadManager.addUploadListener(mIUploadListener)
    }

    fun upload(url: String?) {
        showLoadingDialog("")
        // Each upload gets a fresh random id. The outcome arrives through mIUploadListener, not as
        // a return value.
        val uploadId = UUID.randomUUID().toString()
        val uploadModel = UploadModel()
        uploadModel.uploadId = uploadId
        uploadModel.filePath = url
        mUploadManager.upload(uploadModel)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 3 is handled; it is the code a caller would pass to
        // checkReadPermission.
        when (requestCode) {
            3 -> {
                //有权限
                if (permissions.isEmpty()
                    || grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    goCamera()
                } else {
                    ToastUtil.showToast("请允许相机权限后再试")
                }
            }

            else -> {

            }
        }
    }

    /**
     * 判断权限
     */
    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        // Returns true only when the permission is already granted. Otherwise it starts a request
        // and returns false, and the answer arrives in onRequestPermissionsResult under
        // request_code.
        var flag = false
        //判断是否开启了读写权限
        if (ContextCompat.checkSelfPermission(this, string_permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            //申请开启读写权限
            ActivityCompat.requestPermissions(this, arrayOf(string_permission), request_code)
        } else
            flag = true
        return flag
    }
}
