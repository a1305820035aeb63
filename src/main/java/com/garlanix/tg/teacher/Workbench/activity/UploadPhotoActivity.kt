/*
 * Lets a teacher pick photos or videos, upload them, and attach them to one or more classes
 * through the presenter's galleryAdd call. Picked media live in mList, whose first entry is the
 * add tile shown by ClassesUploadPhotoAdapter in a three-column grid. Camera and album results are
 * compressed or transcoded and then appended to mList. Submitting checks classes and media, then
 * posts at once when every item already has an uploaded URL. Otherwise it starts uploads and
 * re-enters submit through isUploadFinish once they all succeed.
 */
package com.garlanix.tg.teacher.Workbench.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.adapter.ClassesUploadPhotoAdapter
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel
import com.garlanix.tg.teacher.Workbench.bean.ClassesLocalBean
import com.garlanix.tg.teacher.Workbench.bean.ClassesServerBean
import com.garlanix.tg.teacher.Workbench.bean.Course
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean
import com.garlanix.tg.teacher.Workbench.bean.VideoRecordFilter
import com.garlanix.tg.teacher.Workbench.contract.GalleryAddContract
import com.garlanix.tg.teacher.Workbench.dialog.UploadDialog
import com.garlanix.tg.teacher.Workbench.presenter.GalleryAddPresenter
import com.garlanix.tg.teacher.Workbench.viewmodel.DailyPublicVM
import com.garlanix.tg.teacher.base.activity.MVPActivity
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity
import com.garlanix.tg.teacher.dynamic.bean.ClassesVideoFilter
import com.garlanix.tg.teacher.dynamic.dialog.ChooseTypePopupWindow
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel
import com.garlanix.tg.teacher.ui.video.activity.VideoRecordActivity
import com.garlanix.tg.teacher.upload.IUploadListener
import com.garlanix.tg.teacher.upload.UploadModel
import com.garlanix.tg.teacher.upload.UploadStatus
import com.garlanix.tg.teacher.upload.UploadVideoToken
import com.garlanix.tg.teacher.upload.uploadNew.UploadNewModel
import com.garlanix.tg.teacher.upload.uploadNew.UploadUtil
import com.garlanix.tg.teacher.utils.HtmlUtil
import com.garlanix.tg.teacher.utils.ImageCompressionUtil
import com.garlanix.tg.teacher.utils.ImageVideoHandleUtil
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.tencent.qcloud.uikit.common.component.picture.Matisse
import com.tencent.qcloud.uikit.common.component.picture.MimeType
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine
import java.util.HashMap
import java.util.UUID
import timber.log.Timber

/**
 * The presenter reports the result of the final post back through galleryAddFinish.
 */
class UploadPhotoActivity : MVPActivity<GalleryAddPresenter>(), GalleryAddContract.View {

    companion object {
        /**
         * Boolean extra key; when true, the class picker row is hidden and the class list is taken
         * from the launching intent.
         */
        val IS_GALLERY_DETAIL = "is_gallery_detail"
        /**
         * 这个方法用于从另一个Activity跳转到UploadPhotoActivity。
         * */
        @JvmStatic
        fun getIntent(context: Context, classId: Int): Intent {
            // Pre-selects one class by id, with an empty name, and marks the launch as coming from
            // a gallery detail page, so galleryAddFinish sets RESULT_OK there.
            return Intent(context, UploadPhotoActivity::class.java).apply {
                putExtra(
                    GalleryCourseListActivity.SELECT_COURSE,
                    ArrayList<Course>().apply { add(Course(classId, "")) })
                putExtra(IS_GALLERY_DETAIL, true)
            }
        }

        @JvmStatic
        fun startActivity(context: Context) {
            // Launches with no extras, so the class list starts empty and the user must pick
            // classes before submit passes its first check.
            context.startActivity(Intent(context, UploadPhotoActivity::class.java))
        }
    }

    /**
     * 用于存储用户选择的课程列表。
     * */
    var courseListBean: ArrayList<Course>? = null

    /**
     * 若是從某個圖庫班級頁面進入該Activity，則該字段會被標記為true。
     * */
    private var isGalleryDetail = false
    /**
     * Created on first use in showPopupMenuWindow and reused afterward; its listener is set again
     * on each show.
     */
    private var mChooseTypePopupWindow: ChooseTypePopupWindow? = null

    private var mRecyclerview: RecyclerView? = null

    /**
     * Backing list for mAdapter. Index 0 holds the add tile appended in initRecyclerview, and
     * media entries follow in pick order. Upload state (taskId, isUpload, upUrl, thumb) is written
     * onto these same objects.
     */
    val mList: ArrayList<ClassesLocalBean> = ArrayList()

    /**
     * Request code for the album picker result, dispatched in onActivityResult.
     */
    private val PHONT_TYPE = 1

    //拍照跳转
    private val CARERM_TYPE = 2

    /**
     * 这是选择课程时的请求码，用于在onActivityResult()方法中识别不同的请求结果。
     * */
    private val COURSE_TYPE = 3

    /**
     * Lazy, so the adapter is built around mList only when initRecyclerview first touches it.
     */
    val mAdapter: ClassesUploadPhotoAdapter by lazy { ClassesUploadPhotoAdapter(mList) }

    private var tvSelectCount: TextView? = null

    /**
     * Progress dialog for pending uploads; dismissDialog sets it back to null.
     */
    private var uploadDialog: UploadDialog? = null

    /**
     * 获取一个ViewModel，用来获取视频上传token。
     */
    val viewModel: DailyPublicVM by lazy {
        // Scoped to this activity and created on the first uploadVideo call.
        ViewModelProvider(this).get(
            DailyPublicVM::class.java
        )
    }


    /**
     * 上传校验
     * */
    fun isUploadFinish(filterList: List<ClassesLocalBean>, isUploadFinish: Boolean) {
        // Example: with 5 items, 3 uploaded and the flag true, the dialog is switched with
        // setType(2) and its progress set to 3. With 5 of 5 uploaded, it shows the toast, closes
        // the dialog and calls submit, which now finds everything uploaded and posts.
        val initIUploadList = filterList.filter { it.isUpload }
        // Callers pass true either when every item is uploaded or when an upload failed, so a
        // false flag only updates the progress count.
        if (isUploadFinish)
            if (filterList.size == initIUploadList.size) {
                //上传完成
                showToast("添加成功")
                Timber.e("添加成功")
                if (uploadDialog != null)
                    uploadDialog?.dismiss()
                submit()

            } else {
                uploadDialog?.setType(2)
            }
        uploadDialog?.setProgressCurrent(initIUploadList.size)
    }

    private fun initViews() {
        tvSelectCount = findViewById(R.id.tv_select_count)

        findViewById<ImageView>(R.id.img_back).setOnClickListener { finish() }
        // The commit button goes straight to submit, which does its own checks.
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            submit()
        }
        rlSelect = findViewById<RelativeLayout>(R.id.rl_select)?.also { layout ->
            layout.setOnClickListener {
                // Passes the current selection so the picker can show it; the chosen list comes
                // back under COURSE_TYPE.
                val intent = Intent(this, GalleryCourseListActivity::class.java)
                courseListBean?.let {
                    intent.putExtra(GalleryCourseListActivity.SELECT_COURSE, courseListBean)
                }
                startActivityForResult(intent, COURSE_TYPE)
            }
        }
        // Hidden for gallery detail launches, where getIntent already fixed the class list.
        rlSelect?.visibility = if (isGalleryDetail) View.GONE else View.VISIBLE
        val count = courseListBean?.size ?: 0
        // Zero classes uses str_select_count; otherwise str_select_count2 is formatted with the
        // count, e.g. 2, and rendered as HTML. The same text is rebuilt in onActivityResult.
        tvSelectCount?.text = HtmlUtil.fromHtml(StringUtils.getString(if (count == 0) R.string.str_select_count else R.string.str_select_count2, count))
        mRecyclerview = findViewById(R.id.recyclerView)
        initRecyclerview()

    }

    override fun initEventAndData() {
        isGalleryDetail = intent.getBooleanExtra(IS_GALLERY_DETAIL, false)
        // The class list is read only in this case; a plain launch leaves courseListBean null
        // until the picker returns.
        if (isGalleryDetail) {
            courseListBean =
                intent.getSerializableExtra(GalleryCourseListActivity.SELECT_COURSE) as ArrayList<Course>
        }
        // Must run after the extras are read, because initViews uses isGalleryDetail and
        // courseListBean.
        initViews()
    }

    private var rlSelect: RelativeLayout? = null

    /**
     * 初始化 RecyclerView 并设置子项点击事件，同时加入添加按钮项。
     * */
    fun initRecyclerview() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        mRecyclerview?.layoutManager = gridLayoutManager
        mRecyclerview?.adapter = mAdapter
        // Registers the three child views whose clicks reach the listener below.
        mAdapter.addChildClickViewIds(R.id.ll_add, R.id.iv_image, R.id.iv_delete)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.iv_delete -> {
                        mAdapter.removeAt(position)
                    }
                    R.id.ll_add -> {
                        // mList includes the add tile, so the cap is hit at 51 entries, which is
                        // 50 media items.
                        if (mList.size - 1 == 50) {
                            ToastUtil.showLongToast("最多选择50张图片")
                            return
                        }
                        showPopupMenuWindow()
                    }
                    R.id.iv_image -> {
                        viewImage(position)
                    }
                }
            }

        })
        // Appended while mList is still empty and before any media, so the add tile sits at
        // position 0 and every media item is shifted by one.
        mList.add(ClassesLocalBean(UploadPhotoBean.TYPE_ADD))
        mAdapter.notifyDataSetChanged()
    }


    private fun paiZhe(data: Intent?) {
        data?.let {
            val photoPath = it.getStringExtra("str_url")
            // The original path decides the type. Photos are stored with the compressed result,
            // while anything else is treated as a video that keeps the original path plus its
            // duration.
            photoPath?.let { path ->
                ImageCompressionUtil.lubanCompression(this, path) { imageUrls ->
                    if (ImageUtils.isImage(path)) {
                        mList.add(
                            ClassesLocalBean(
                                fileType = ClassesServerBean.TYPE_PHOTO,
                                url = imageUrls
                            )
                        )
                    } else {
                        val duration =
                            ImageVideoHandleUtil.getVideoDuration(path)
                        mList.add(
                            ClassesLocalBean(
                                fileType = ClassesServerBean.TYPE_VIDEO,
                                url = path,
                                duration = duration
                            )
                        )
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun photoAlbum() {
        // Excludes the add tile, so the counts and filter lists cover media only.
        val selectedList = mList.filter { it.type != ClassesLocalBean.TYPE_ADD }
        val listImage = selectedList.filter { it.isPhoto }.map { it.url }
        val listVideo = selectedList.filter { !it.isPhoto }.map { it.url }
        // The picker opens only after storage permission succeeds; otherwise a toast asks for it.
        PermissionComponent.getStoragePermisstion2(this) { isSuccess, granted, deniedForever, denied ->
            if (isSuccess) {
                // Current photo and video URLs go into ClassesVideoFilter. The picker allows 50
                // minus the selected count of images and one video; e.g. 12 already selected
                // allows 38 more images.
                Matisse.from(this@UploadPhotoActivity)
                    .choose(MimeType.ofAll())
                    .countable(false)
                    .addFilter(ClassesVideoFilter(listImage, listVideo))
                    .maxSelectablePerMediaType(50 - selectedList.size, 1)
                    .gridExpectedSize(
                        resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                    )
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .forResult(PHONT_TYPE)
            } else {
                ToastUtil.showLongToast("请允许存储权限后再使用")
            }
        }

    }

    private fun showPopupMenuWindow() {

        if (mChooseTypePopupWindow == null) {
            mChooseTypePopupWindow = ChooseTypePopupWindow(this)
        }
        mChooseTypePopupWindow?.apply {
            // setPublich and the listener are applied on every show; the text option opens
            // DailyFBActivity without waiting for a result.
            setPublich()
            setListener(object : ChooseTypePopupWindow.ChooseListener {
                override fun onCamera() {
                    camera()
                }

                override fun onPhoto() {
                    photoAlbum()
                }

                override fun onText() {
                    startActivity(Intent(this@UploadPhotoActivity, DailyFBActivity::class.java))
                }
            })
            // Anchored to the grid, at the bottom of the screen.
            showAtLocation(mRecyclerview, Gravity.BOTTOM, 0, 0)

        }
    }

    private fun startFenfaPhoto(data: Intent?) {
        val mSelected = Matisse.obtainPathResult(data)
        val selectedList = mSelected!!
        // Compresses the whole selection, and the callback walks the output paths by index.
        ImageCompressionUtil.lubanCompression(this, selectedList) {
            for (i in it.indices) {
                Timber.e("压缩完成：" + it[i])
                val s = it[i]
                // Photos are added right away; videos are added inside the transCode callback
                // using the converted path and its duration.
                if (ImageUtils.isImage(s)) {
                    mList.add(
                        ClassesLocalBean(
                            fileType = ClassesServerBean.TYPE_PHOTO,
                            url = s
                        )
                    )
                    // The grid is refreshed only when the last index is reached, whether that item
                    // is a photo or a video.
                    if (i == selectedList.size - 1) {
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    ImageVideoHandleUtil.transCode(
                        this,
                        s
                    ) { videoUrl: String ->

                        val duration =
                            ImageVideoHandleUtil.getVideoDuration(videoUrl)
                        mList.add(
                            ClassesLocalBean(
                                fileType = ClassesServerBean.TYPE_VIDEO,
                                url = videoUrl,
                                duration = duration
                            )
                        )
                        if (i == selectedList.size - 1) {
                            mAdapter.notifyDataSetChanged()

                        }
                    }
                }

            }

        }
    }

    private fun viewImage(position: Int) {
        // Collects the URLs of TYPE_IMAGE entries in list order.
        val drr: MutableList<String> = java.util.ArrayList()
        for (i in mList.indices) {
            if (mList[i].type == UploadPhotoBean.TYPE_IMAGE) {
                drr.add(mList[i].url)
            }
        }

        // 第一项为添加按钮，因此下标减一
        val url = drr[position - 1]
        // Photos open a viewer whose start index counts photos only. E.g. the list [photo A, video
        // B, photo C] clicked on C gives photoUrlList [A, C] and index 1. Videos play in
        // LivingKeActivity instead.
        if (ImageUtils.isImage(url)) {
            val photoUrlList = drr.filter {
                ImageUtils.isImage(it)
            }
            var index = photoUrlList.indexOf(url)
            ViewBigImageActivity.startActivity(this, BigImageModel(index, photoUrlList))
        } else {
            LivingKeActivity.startActivitySerialable(this, ShareModel("视频播放", url))
        }

    }

    fun camera() {

        // Camera and storage permission must be granted before the recorder opens; the selection
        // is read inside the callback, so it reflects mList at that moment.
        PermissionComponent.getCameraAndStoragePermission(this)
        {
            val selectedList = mList.filter { it.type != ClassesLocalBean.TYPE_ADD }
            val listVideo = selectedList.filter { !it.isPhoto }.map { it.url }
            // Three cases: with nothing selected, the recorder opens unfiltered. An existing video
            // passes VideoRecordFilter(false), and photos only pass VideoRecordFilter(true), both
            // with the same hint string.
            val intent = if (ListUtils.isEmpty(selectedList)) {
                VideoRecordActivity.getIntent(this)
            } else if (!ListUtils.isEmpty(listVideo)) {
                val string = StringUtils.getString(R.string.str_pic_video_cannot_upload_same_meanwhile)
                VideoRecordActivity.getIntent(this, VideoRecordFilter(false, hintText = string))
            } else {
                val string = StringUtils.getString(R.string.str_pic_video_cannot_upload_same_meanwhile)
                VideoRecordActivity.getIntent(this, VideoRecordFilter(true, hintText = string))
            }
            startActivityForResult(intent, CARERM_TYPE)
        }
    }

    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        // Returns the current grant state; when not granted, it also starts the system request
        // with request_code, whose outcome arrives in onRequestPermissionsResult.
        val isHasPermission =
            ContextCompat.checkSelfPermission(this, string_permission) == PackageManager.PERMISSION_GRANTED
        if (!isHasPermission) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(string_permission),
                request_code
            )
        }
        return isHasPermission
    }


    override fun getLayout(): Int {
       return R.layout.activity_upload_photo
    }

    override fun initPresenter(): GalleryAddPresenter = GalleryAddPresenter()


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 3 为相机权限的请求码
        if (requestCode == 3) {
            // Only the first grant result is checked; a denial shows a toast and stops, otherwise
            // camera runs again.
            if (permissions.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showLongToast("请允许相机权限后再试")
                return
            }
            camera()

        }
    }

    fun submit() {
        // Entries matched by TYPE_IMAGE are later split by isPhoto, so videoList below comes from
        // this same list.
        val initImagList = mList.filter { it.type == UploadPhotoBean.TYPE_IMAGE }
        val initIUploadList = initImagList.filter { it.isUpload }
        // Checks run in order (classes, then media, then the video branch), and the first failing
        // check shows a toast and returns.
        if (ListUtils.isEmpty(courseListBean)) {
            showToast("请选择班级")
            return
        }
        if (ListUtils.isEmpty(initImagList)) {
            showToast("请选择图片或视频")
            return
        }
        val videoList = initImagList.filter { !it.isPhoto }
        if (!ListUtils.isEmpty(videoList)) {
            // Any video in the batch hands the whole batch to uploadAllVideo, so its photos are
            // then uploaded through uploadVideo too.
            uploadAllVideo()
            return
        }
        // Reached again from isUploadFinish once uploads complete, this branch posts the class ids
        // plus one ClassesServerBean per item.
        if (initIUploadList.size == initImagList.size) {
            val classIdList = ArrayList<Int>()
            for (index in courseListBean!!.indices) {
                classIdList.add(courseListBean!![index].id)
            }
            val files = ArrayList<ClassesServerBean>()
            for (index in initImagList.indices) {

                val initImage = initImagList[index]
                // upUrl goes into the first argument for videos and the fourth for photos, with
                // the other argument left empty; duration is sent as text.
                files.add(
                    ClassesServerBean(
                        if (!initImage.isPhoto) initImage.upUrl else "",
                        initImage.fileType,
                        initImage.duration.toString(),
                        if (initImage.isPhoto) initImage.upUrl else ""
                    )
                )
            }

            val hashMap = HashMap<String, Any>()
            hashMap["classIdList"] = classIdList
            hashMap["fileUploadList"] = files
            // The loading dialog stays up until galleryAddFinish hides it.
            showLoadingDialog("")
            mPresenter.galleryAdd(hashMap)
        } else {
            // Because the field is cleared first, a fresh UploadDialog is built on each pass,
            // sized with the current total and uploaded counts.
            dismissDialog()
            if (uploadDialog == null) {
                uploadDialog = UploadDialog(mContext, initImagList.size, initIUploadList.size)
                uploadDialog?.setOkOnclickListener(object : UploadDialog.OnOkClickListener {
                    override fun onOkClick() {
                        submit()
                    }

                    override fun onCancel() {
                        // Cancel releases UploadUtil.
                        UploadUtil.release()
                    }
                })
            }

            if (!uploadDialog!!.isShowing) {
                uploadDialog?.show()
            }
            // Only items not yet uploaded are sent, so a retry through the dialog's OK button
            // skips items that already succeeded.
            val filterList = mList.filter { !it.isUpload && it.type == UploadPhotoBean.TYPE_IMAGE }

            val uploadModels = ArrayList<UploadNewModel>()
            filterList.forEach {
                // A fresh UUID ties each upload task to its list item through taskId, and the
                // callback matches on it.
                val uuid = UUID.randomUUID().toString()
                it.taskId = uuid
                uploadModels.add(
                    UploadNewModel().apply {
                        uploadId = uuid
                        localFile = it.url
                        status = UploadStatus.PREPARE
                    }
                )
            }
            UploadUtil.uploadArr(this, uploadModels) {
                // On success, the matching item gets isUpload and upUrl, or an empty string if the
                // result has no URL. On failure, isUploadFinish gets true, which, with items still
                // pending, switches the dialog through setType(2).
                if (it.isSuccess) {
                    for (value in initImagList) {
                        if (StringUtils.equals(value.taskId, it.result?.uploadId)) {
                            value.isUpload = true;
                            value.upUrl = it.result?.uploadUrl ?: ""
                            break
                        }
                    }
                    isUploadFinish(
                        initImagList,
                        initImagList.size == initImagList.filter { it.isUpload }.size
                    )
                } else {
                    isUploadFinish(initImagList, true)
                }
            }
        }

    }

    fun uploadAllVideo() {
        // Same shape as submit, but it uploads through uploadVideo and sends thumb for videos.
        val initImagList = mList.filter { it.type == UploadPhotoBean.TYPE_IMAGE }
        val initIUploadList = initImagList.filter { it.isUpload }
        // When every item has an uploaded URL, the payload is posted directly.
        if (initIUploadList.size == initImagList.size) {
            val classIdList = ArrayList<Int>()
            for (index in courseListBean!!.indices) {
                classIdList.add(courseListBean!![index].id)
            }
            val files = ArrayList<ClassesServerBean>()
            for (index in initImagList.indices) {
                val initImage = initImagList[index]
                // Videos send upUrl first and thumb fourth; photos leave the first argument empty
                // and send upUrl fourth.
                files.add(
                    ClassesServerBean(
                        if (!initImage.isPhoto) initImage.upUrl else "",
                        initImage.fileType,
                        initImage.duration.toString(),
                        if (initImage.isPhoto) initImage.upUrl else initImage.thumb
                    )
                )
            }
            val hashMap = HashMap<String, Any>()
            hashMap["classIdList"] = classIdList
            hashMap["fileUploadList"] = files
            showLoadingDialog("")
            mPresenter.galleryAdd(hashMap)
        } else {
            dismissDialog()
            if (uploadDialog == null) {
                uploadDialog = UploadDialog(mContext, initImagList.size, initIUploadList.size)
                uploadDialog?.setOkOnclickListener(object : UploadDialog.OnOkClickListener {
                    override fun onOkClick() {
                        submit()
                    }

                    override fun onCancel() {
                    }
                })

            }
            if (!uploadDialog!!.isShowing) {
                uploadDialog?.show()
            }
            // Each pending item starts its own token request; completion is tracked per item
            // through isUploadFinish.
            for (index in initImagList.indices) {
                if (!initImagList[index].isUpload)
                    uploadVideo(initImagList[index])
            }
        }
    }

    fun uploadVideo(localVideo: ClassesLocalBean) {
        // The UUID stored on taskId is what onSuccess matches against.
        val uuid = UUID.randomUUID().toString()
        localVideo.taskId = uuid
        val uploadModel = UploadModel().apply {
            uploadId = uuid
            filePath = localVideo.url
        }
        // DailyPublicVM performs the token request and reports back through this listener.
        viewModel.getVideoUploadToken(uploadModel, object : IUploadListener {
            override fun onFailure(taskId: String?, throwable: Throwable?) {
                Timber.e("上传失败")
                // A failure reports the ClassesLocalBean.TYPE_IMAGE entries with the flag true and
                // marks this item STATUS_FAIL before refreshing the grid.
                val filterList = mList.filter { it.type == ClassesLocalBean.TYPE_IMAGE }
                isUploadFinish(filterList, true)
                localVideo.uploadStatus = ClassesLocalBean.STATUS_FAIL
                mAdapter.notifyDataSetChanged()
            }

            override fun onSuccess(taskId: String?, result: Any?) {
                // The result is cast to UploadVideoToken; its videoUrl becomes upUrl, and its
                // thumb feeds the payload built in uploadAllVideo.
                val mVideoToken: UploadVideoToken = result as UploadVideoToken
                val initImagLists = mList.filter { it.type == UploadPhotoBean.TYPE_IMAGE }
                for (index in initImagLists.indices) {
                    if (StringUtils.equals(
                            initImagLists[index].taskId,
                            taskId
                        )
                    ) {
                        initImagLists[index].isUpload = true; initImagLists[index]
                            .upUrl = mVideoToken.videoUrl
                        initImagLists[index].thumb = mVideoToken.thumb
                        break
                    }
                }
                // When this was the last pending item, the flag is true, and isUploadFinish calls
                // submit, which goes back through uploadAllVideo and posts.
                isUploadFinish(
                    initImagLists,
                    initImagLists.size == initImagLists.filter { it.isUpload }.size
                )
                // The status is set after isUploadFinish, which may already have started the post.
                localVideo.uploadStatus = ClassesLocalBean.STATUS_SUCCESS
                mAdapter.notifyDataSetChanged()
            }

            override fun onProgressChange(taskId: String?, progress: Int) {

            }

        })
    }

    override fun onDestroy() {
        // Closes the upload dialog before teardown, then removes videos produced by transCode.
        dismissDialog()
        super.onDestroy()
        ImageVideoHandleUtil.deleteTransCodeVideo()
    }

    override fun galleryAddFinish(isSuccess: Boolean, requestError: RequestError?) {
        // RESULT_OK is set only for gallery detail launches; a failure only hides the loading
        // dialog and keeps the screen open.
        if (isSuccess) {
            dismissLoadingDialog()
            Timber.e("上传成功")
            if (isGalleryDetail)
                setResult(RESULT_OK)
            finish()
        } else {
            dismissLoadingDialog()

        }
    }

    fun dismissDialog() {
        // Setting the field to null makes submit and uploadAllVideo build a new dialog next time.
        uploadDialog?.let {
            it.dismiss()
            uploadDialog = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHONT_TYPE) {
                startFenfaPhoto(data);
            } else if (requestCode == CARERM_TYPE) {
                paiZhe(data)
            } else if (requestCode == COURSE_TYPE) {
                // Replaces the selection with the picker's returned list and refreshes the count
                // text.
                courseListBean = data?.getSerializableExtra(GalleryCourseListActivity.SELECT_COURSE) as ArrayList<Course>
                val count = courseListBean?.size ?: 0
                tvSelectCount?.text = HtmlUtil.fromHtml(StringUtils.getString(if (count == 0) R.string.str_select_count else R.string.str_select_count2, count))
            }
        }
    }
}
