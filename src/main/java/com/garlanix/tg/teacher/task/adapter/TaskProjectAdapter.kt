/*
 * Renders a task form as a RecyclerView list with six row kinds: free text, single choice,
 * multiple choice, images, file attachments and a date-time. convert picks a branch by the row's
 * view type, and every branch decides between editing and read-only display through editable(),
 * which depends on the TaskDetailBean passed to setTaskDetaiBean. Text edits, chosen times and
 * choice flags live in the row models themselves. Image and file rows launch album, camera or
 * file-picker flows through the hosting activity. Before launching, they store the tapped row's
 * model, adapter and RecyclerView in fields, so the host must forward results to onActivityResult,
 * which appends the results to that stored row.
 */
package com.garlanix.tg.teacher.task.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlara.FilePickerActivity
import com.lanlara.PickerManager
import com.lanlara.model.FileEntity
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.activity.ViewBigImageActivity
import com.garlanix.tg.teacher.Workbench.adapter.UploadAttachmentAdapter
import com.garlanix.tg.teacher.Workbench.adapter.UploadPhotoAdapter
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.dynamic.dialog.ChooseTypePopupWindow
import com.garlanix.tg.teacher.task.bean.AssignmentElementModel
import com.garlanix.tg.teacher.task.bean.AssignmentElementOptionModel
import com.garlanix.tg.teacher.task.bean.TaskDetailBean
import com.garlanix.tg.teacher.task.dialog.TaskPopupWindow
import com.garlanix.tg.teacher.task.utils.ReadFileX5Util
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ImageCompressionUtil
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.SpinUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.tencent.qcloud.uikit.common.component.picture.Matisse
import com.tencent.qcloud.uikit.common.component.picture.MimeType
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import timber.log.Timber
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Each item's itemType selects one of the layouts registered in init, and the constructor's list
 * is handed to the base adapter as its data.
 */
class TaskProjectAdapter(var list : ArrayList<AssignmentElementModel>) : BaseMultiItemQuickAdapter<AssignmentElementModel, BaseViewHolder>(list) {


    //多布局标识
    companion object{
        //文本
        val TYPE_TASK1 : Int =1
        //单选
        val TYPE_TASK2 : Int =2
        //多选
        val TYPE_TASK3 : Int =3
        //图片
        val TYPE_TASK4 : Int =4
        //文件上传
        val TYPE_TASK5 : Int =5
        //Time
        val TYPE_TASK6 : Int =6
    }

    /**
     * Single and multiple choice share one layout; choiceTask only changes the single-choice flag
     * it passes to the popup. An item whose type is not registered here has no layout mapped for
     * it.
     */
    init {
        addItemType(TYPE_TASK1, R.layout.item_task_project_1)
        addItemType(TYPE_TASK2, R.layout.item_task_project_2)
        addItemType(TYPE_TASK3, R.layout.item_task_project_2)
        addItemType(TYPE_TASK4, R.layout.item_task_project_4)
        addItemType(TYPE_TASK5, R.layout.item_task_project_5)
        addItemType(TYPE_TASK6, R.layout.item_task_project_6)
    }


    override fun convert(holder: BaseViewHolder, item: AssignmentElementModel) {
        // Each bind adds another TextWatcher that captures this item. Keeping text holders out of
        // the recycle pool stops a reused EditText from carrying an earlier row's watcher, which
        // would write into that row's model.
        if (holder.itemViewType == TYPE_TASK1) {
            holder.setIsRecyclable(false)
        }else {
            holder.setIsRecyclable(true)
        }

        /**
        1：必填，显示必填标记
         */
        holder.setGone(R.id.tv_required, item.viewRequiredFlag != 1)
        // Any other view type only gets viewWidgetDesc() as its title.
        when (holder.itemViewType) {
            TYPE_TASK1 -> {
                // The divider is hidden for the first row only, here and in every other row kind.
                holder.setGone(R.id.line, holder.adapterPosition == 0)
                holder.setText(R.id.tv_title, item.attributeName)
                val et_content = holder.getView<AppCompatEditText>(R.id.et_content)
                val tv_content = holder.getView<TextView>(R.id.tv_content)
                //text
                tv_content.text = if(item.customText.isBlank() &&!editable())"-" else item.customText

                // The field is filled before this bind's watcher is attached, so loading the
                // stored text is not treated as an edit.
                et_content.setText(item.customText)
                if(editable()){
                    et_content.visibility = View.VISIBLE
                    tv_content.visibility = View.GONE
                }else{
                    et_content.visibility = View.GONE
                    tv_content.visibility = View.VISIBLE
                }
                // The counter counts trimmed characters, so "  ab " shows 已输入2/300. The 300 is
                // only displayed here, and no limit is applied in this code.
                holder.setText(R.id.tv_num, "已输入" + item.customText.trim().toString().length + "/300")
                // The stored value is trimmed as well, so the model matches what the counter
                // reports.
                item.customText = item.customText.trim().toString()
                et_content.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                    // Every change stores the trimmed text, so spaces at either end stay in the
                    // field but never reach the model.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        holder.setText(R.id.tv_num, "已输入" + s.toString().trim().toString().length + "/300")
                        item.customText = s.toString().trim().toString()
                    }

                    override fun afterTextChanged(editable: Editable?) {}
                })
              //focus
                et_content.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                    // Turning the cursor off and back on each time the field is attached to a
                    // window resets its cursor display.
                    override fun onViewAttachedToWindow(v: View) {
                        et_content.isCursorVisible = false
                        et_content.isCursorVisible = true
                    }

                    override  fun onViewDetachedFromWindow(v: View) {
                    }

                })
                // In read-only mode the editor is hidden and also made unfocusable, so it cannot
                // take keyboard input.
                editTextable(et_content,editable())
                holder.setGone(R.id.tv_num,!editable())
            }
            TYPE_TASK2 // 单选
            -> choiceTask(holder, item, true)
            TYPE_TASK3// 多选
            -> choiceTask(holder, item, false)
            TYPE_TASK4 //图片
            -> {
               picTask(holder,item)
            }
            TYPE_TASK5//文件上传
            -> {
                fileTask(holder,item)
            }
            TYPE_TASK6 //Time
            -> {
               holder.setGone(R.id.line, holder.adapterPosition == 0)
                holder.setText(R.id.tv_title, item.attributeName)
                val tv_content = holder.getView<TextView>(R.id.tv_content)
                // The time row shows customText, which selectTime writes in full date-time form.
                tv_content.text = if(item.customText.isBlank() &&!editable()) "-" else item.customText
                val ll_select = holder.getView<LinearLayout>(R.id.ll_select)
                ll_select.isEnabled = editable()
                holder.setGone(R.id.iv_arrow, !editable())
                // The listener opens the time picker, which updates both this TextView and
                // item.customText.
                ll_select.setOnClickListener({selectTime(tv_content,item)})
            }
            else -> holder.setText(R.id.tv_title, item.viewWidgetDesc())
        }

    }

    /**
     * 编辑状态
     */
    private fun editTextable(editText: EditText , editable: Boolean){
        // All three flags are switched together, so a read-only field cannot gain focus by either
        // key or touch.
        if(!editable){
            editText.isFocusable=false
            editText.isFocusableInTouchMode=false
            editText.isClickable=false

        }else{
            editText.isFocusable=true
            editText.isFocusableInTouchMode=true
            editText.isClickable=true
        }
    }

    /**
     * 设置焦点
     */
     fun setFocus(view: View){
        // The picker rows call this before opening a picker, so the tapped row takes focus away
        // from any text field being edited.
        view?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            view.requestFocus()
            view.requestFocusFromTouch()
        }
    }

    /**
     * content edit
     */
   fun showInputWindow(activity: Context, editText: AppCompatEditText) {
        // The field is made focusable and focused first, because the input method shows the
        // keyboard for the focused view.
        editText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
       val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
       imm.showSoftInput(editText, 0)
    }


    /**
     * 单选 多选
     * @param isSingleChoise (true  单选 false 多选)
     */
    private fun choiceTask(helper: BaseViewHolder, item: AssignmentElementModel, isSingleChoise: Boolean) {
        // Binds a choice row. The answer is held in the isActivited flags of the item's options,
        // and the row text lists the active ones.
        helper.setGone(R.id.line, helper.adapterPosition == 0)
        val ll_select = helper.getView<LinearLayout>(R.id.ll_select)
        helper.setText(R.id.tv_title, item.attributeName)
        val tv_content = helper.getView<TextView>(R.id.tv_content)
        val options = item.assignmentElementOptionModelList
        //text
        tv_content.text = if(item.selectDesc().isBlank() &&!editable())"-" else item.selectDesc()
        //事件
        ll_select.setOnClickListener({

            // The context must be an Activity both for the keyboard check and for showing the
            // popup.
            if(KeyboardUtils.isSoftInputVisible(context as Activity)){
                KeyboardUtils.hideSoftInput(context as Activity)
            }
            // A row with no options ignores the tap, so no popup opens.
            if (ListUtils.isEmpty(options)) return@setOnClickListener

            val popupWindow = TaskPopupWindow()
            // After a selection, the active options are joined with newlines, in list order. For
            // example, with A and C active out of A, B and C, the row shows "A\nC". Only the
            // TextView is updated here; the flags themselves stay on the option models.
            popupWindow.setOnSelectedListener {
                val selectOptionModels: ArrayList<AssignmentElementOptionModel> = ArrayList<AssignmentElementOptionModel>()
                for (model in options) {
                    if (model.isActivited) {
                        selectOptionModels.add(model)
                    }
                }
                var selectDesc = ""
                for (i in 0 until selectOptionModels.size) {
                    if (i > 0) {
                        selectDesc = "$selectDesc\n"
                    }
                    selectDesc = selectDesc + selectOptionModels[i].valueDescription
                }
                tv_content.text = selectDesc
            }
            popupWindow.showPopupWindow(context as Activity, options, isSingleChoise,item.attributeName)

        })
        helper.setGone(R.id.iv_arrow,!editable())
        // A disabled row does not deliver clicks, so in read-only mode the popup cannot open.
        ll_select.setEnabled(editable())

    }

    /**
     * The temporary file the camera writes into. handlepicture creates it, and paiZhe reads it
     * back.
     */
    private var mOutputImage: File? = null
    /**
     * Request codes that onActivityResult uses to tell the results apart: 1 for the album picker,
     * 2 for the camera and 3 for the file picker.
     */
    val PHONT_TYPE = 1
    val CARERM_TYPE = 2
    val REQ_CODE: Int = 3
    private var imageUri: Uri? = null
    private var mChooseTypePopupWindow: ChooseTypePopupWindow? = null
    /**
     * While this is null, editable() returns true and isOwner() returns false.
     */
    var mTaskDetailBean: TaskDetailBean? = null
    /**
     * Targets of the pending picker results. There is one slot per kind, so whichever image or
     * file row was tapped last receives the next result.
     */
    var mAssignmentElementModel: AssignmentElementModel? = null
    var mAssignmentElementModel2: AssignmentElementModel? = null
    var mAssignmentAdapter: UploadPhotoAdapter? = null
    var mUploadAttachmentAdapter: UploadAttachmentAdapter? = null
    var mRecyclerview: RecyclerView? = null
    var mRvAttachment: RecyclerView? = null
    fun setTaskDetaiBean(taskDetailBean: TaskDetailBean){
        mTaskDetailBean = taskDetailBean
    }

    /**
     * Opens a year-to-minute picker limited to the range from 1 February 2021 up to the current
     * moment.
     */
    private fun selectTime(tv_content: TextView, item: AssignmentElementModel) {

        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        // Calendar months start at 0, so month 1 is February. Only year, month and day are
        // replaced, and the time of day stays at the current time.
        startCalendar[2021, 1] = 1
        endCalendar.setTimeInMillis(System.currentTimeMillis())
        // If the device clock is earlier than the start date, the two ends are swapped, so the
        // range passed to the picker never runs backwards.
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            val startTime: Long = startCalendar.getTimeInMillis()
            val endTime: Long = endCalendar.getTimeInMillis()
            startCalendar.setTimeInMillis(endTime)
            endCalendar.setTimeInMillis(startTime)
        }
        // The chosen date is written to the row as a formatted string that includes seconds. The
        // picker itself hides the seconds column, because of the sixth false in setType.
        val pvTime = TimePickerBuilder(context){date, v ->
            Timber.e("选择的时间:${DataString.getYearMonthDay(date.getTime())}")
            tv_content.text = DataString.getYearMonthDayMinuteSecond(date.getTime())
            val s: String = DataString.getYearMonthDayMinuteSecond(date.getTime())
            item.customText = s
            tv_content.visibility = View.VISIBLE
        }.setType(booleanArrayOf(true, true, true, true, true, false)).setTitleText("选择时间").setRangDate(startCalendar, endCalendar).build()
        pvTime.show()
    }


    /**
     * Binds an attachment row. A new UploadAttachmentAdapter is built on every bind, around the
     * list returned by item.listUploadPhoto().
     */
    private fun fileTask(helper: BaseViewHolder, item: AssignmentElementModel) {
        helper.setGone(R.id.line, helper.adapterPosition == 0)
        helper.setText(R.id.tv_title, item.attributeName)
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val list= item.listUploadPhoto()
        val uploadAttachmentAdapter = UploadAttachmentAdapter(list)
        uploadAttachmentAdapter.setEditable(editable())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = uploadAttachmentAdapter
        uploadAttachmentAdapter.addChildClickViewIds(R.id.iv_delete,R.id.layout_info)
        uploadAttachmentAdapter.setOnItemChildClickListener (object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.iv_delete ->{
                        // PickerManager's list holds the last pick; the row keeps its own
                        // attachments, and the picker's list is cleared when it opens again.
                        // The size check guards rows that did not come from the picker.
                        val fileList: ArrayList<FileEntity> = PickerManager.getInstance().files
                        if (fileList.size > position) {
                            fileList.removeAt(position)
                        }
                        // Removing from the adapter also updates the list that layout_info reads
                        // by position.
                        uploadAttachmentAdapter.removeAt(position)
                    }
                    R.id.layout_info ->{
                        // The tapped position indexes into the same list that the adapter
                        // displays.
                        ReadFileX5Util.downloadUrl(context,list.get(position).url)
                    }
                }
            }
        })
        // The "no data" text appears only for a read-only row with no files. In edit mode the list
        // stays visible even when it is empty.
        if (!editable()&&ListUtils.isEmpty(list) ) {
            helper.setGone(R.id.tv_null_data,false)
            helper.setGone(R.id.recyclerView,true)
        }else{
            helper.setGone(R.id.tv_null_data,true)
            helper.setGone(R.id.recyclerView,false)
        }
        val ll_select = helper.getView<LinearLayout>(R.id.ll_select)
        ll_select.isEnabled = editable()
        helper.setGone(R.id.iv_icon, !editable())
        //事件
        ll_select.setOnClickListener({
            setFocus(it)
            // The picker starts empty, so its result holds only the files picked for this row.
            PickerManager.getInstance().selectedFiles.clear()
            val intent = Intent(context, FilePickerActivity::class.java)
            (context as Activity).startActivityForResult(intent, REQ_CODE)
            // These are stored after the launch call, but the result only arrives later, so they
            // are set by the time onActivityResult reads them.
            mRvAttachment = recyclerView
            mAssignmentElementModel2 = item
            mUploadAttachmentAdapter = uploadAttachmentAdapter
        })

    }

    /**
     * Binds an image row as a three-column grid of thumbnails built from item.listUploadPhoto().
     */
    private fun picTask(helper: BaseViewHolder, item: AssignmentElementModel) {
        helper.setGone(R.id.line, helper.adapterPosition == 0)
        helper.setText(R.id.tv_title, item.attributeName)
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val mList = item.listUploadPhoto()
        val uploadPhotoAdapter = UploadPhotoAdapter(mList)
        uploadPhotoAdapter.setEditable(editable())
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = uploadPhotoAdapter
        uploadPhotoAdapter.addChildClickViewIds(R.id.iv_image,R.id.iv_delete)
        uploadPhotoAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.iv_delete ->{
                        // When the last image is deleted, the grid is hidden. startFenfaPhoto and
                        // paiZhe show it again through mRecyclerview.
                        uploadPhotoAdapter.removeAt(position)
                        if (ListUtils.isEmpty(mList)) {
                            recyclerView.setVisibility(View.GONE)
                        }
                    }
                    R.id.iv_image ->{
                        viewImage(position,mList)
                    }
                }

            }
        })
        // Unlike the attachment row, the grid here is hidden whenever the list is empty, in both
        // modes. The "no data" text appears only in read-only mode.
        if (!editable()&&ListUtils.isEmpty(mList) ) {
            helper.setGone(R.id.tv_null_data,false)
        }else{
            helper.setGone(R.id.tv_null_data,true)
        }
        helper.setGone(R.id.recyclerView, ListUtils.isEmpty(mList))
        val ll_select = helper.getView<LinearLayout>(R.id.ll_select)
        ll_select.isEnabled = editable()
        helper.setGone(R.id.iv_icon, !editable())
        //事件
        ll_select.setOnClickListener({
            // This caps the row at 50 entries. Separately, the album and camera each refuse to add
            // more once the row holds 9 entries of TYPE_IMAGE. For example, with 9 such entries
            // the menu still opens, but both choices only show a toast.
            if( mList.size == 50){
                ToastUtil.showLongToast("最多选择50张图片")
                return@setOnClickListener
            }
            setFocus(it)
            // These fields tell the album and camera callbacks which row, adapter and grid should
            // receive the new images.
            mAssignmentElementModel = item
            mAssignmentAdapter = uploadPhotoAdapter
            mRecyclerview = recyclerView
            showPopupMenuWindow()
        })
    }


    /**
     * The viewer receives every URL in list order, and the tapped position is its starting index.
     */
    private fun viewImage(position: Int, mList: ArrayList<UploadPhotoBean>) {
        val modelImage = BigImageModel(position)
        val mImages: ArrayList<String> = ArrayList(mList.size)
        for (imageBean in mList) {
            mImages.add(imageBean.url)
        }
        modelImage.imageList = mImages
        ViewBigImageActivity.startActivity(context, modelImage)
    }

    /**
     * The popup is created once and reused; its listener is replaced on every call. The context
     * must be a BaseActivity to anchor the popup at the bottom of its window.
     */
    fun showPopupMenuWindow() {
        if (null == mChooseTypePopupWindow) {
            mChooseTypePopupWindow = ChooseTypePopupWindow(context)
        }
        mChooseTypePopupWindow?.let {
            it.setPublich()
            it.setListener(object : ChooseTypePopupWindow.ChooseListener {
                override fun onPhoto() {
                    photoAlbum()
                }

                override fun onCamera() {
                    camera()
                }

                override fun onText() {}
            })
            it.showAtLocation((context as BaseActivity).window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * 相册Photo
     */
    private fun photoAlbum() {
        // Relies on an image row's tap having already stored mAssignmentAdapter; if it is null,
        // the !! throws.
        val data: List<UploadPhotoBean> = mAssignmentAdapter?.data!!
        val mList: ArrayList<UploadPhotoBean> = ArrayList<UploadPhotoBean>()
        for (uploadPhotoBean in data) {
            if (uploadPhotoBean.type == UploadPhotoBean.TYPE_IMAGE) {
                mList.add(uploadPhotoBean)
            }
        }
        // Only entries of TYPE_IMAGE count toward the limit. For example, with 6 images the picker
        // allows 3 more.
        if (mList.size >= 9) {
            ToastUtil.showLongToast("最多可上传9张")
            return
        }
        // The album opens only after the storage permission is granted. Its result comes back with
        // request code PHONT_TYPE.
        PermissionComponent.getStoragePermisstion2(context as Activity, { result, shouldShow, success, refuse ->
            if (result) {
                Matisse.from(context as Activity)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(9 - mList.size)
                        .gridExpectedSize(context.resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(GlideEngine())
                        .forResult(PHONT_TYPE)
            } else {
                ToastUtil.showLongToast("请允许存储权限后再使用")
            }
        })
    }

    /**
     * 重新拍照
     */
    fun camera() {
        // Applies the same 9-image limit as photoAlbum, counted the same way.
        val data = mAssignmentAdapter!!.data
        val mList = ArrayList<UploadPhotoBean>()
        for (uploadPhotoBean in data) {
            if (uploadPhotoBean.type == UploadPhotoBean.TYPE_IMAGE) {
                mList.add(uploadPhotoBean)
            }
        }
        if (mList.size >= 9) {
            ToastUtil.showLongToast("最多可上传9张")
            return
        }
        // If the camera permission is missing, it is requested and this call does not open the
        // camera.
        if (checkReadPermission(Manifest.permission.CAMERA, 3)) {
            handlepicture()
        }
    }


    /**
     * Returns true only when the permission is already granted. Otherwise it starts the permission
     * request and returns false.
     */
    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        var flag = false
        //如果该权限没有被授权
        if (ContextCompat.checkSelfPermission(context, string_permission) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(context as Activity, arrayOf(string_permission), request_code)
        } else {
            flag = true
        }
        return flag
    }


    /**
     * Creates an empty file in the external cache, named by the current time in milliseconds, and
     * asks the camera to write the photo into it.
     */
    fun handlepicture() {
        val currentTime = System.currentTimeMillis()
        mOutputImage = File(context.getExternalCacheDir(), "$currentTime.jpg")
        try {
            // An existing file with the same name is deleted first, so the camera writes into a
            // new empty file.
            if (mOutputImage!!.exists()) {
                mOutputImage!!.delete()
            }
            mOutputImage!!.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(mOutputImage)
        } else {
            imageUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", mOutputImage!!)
        }
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        val baseActivity = context as BaseActivity
        // The camera writes to EXTRA_OUTPUT, so paiZhe reads mOutputImage rather than the returned
        // Intent.
        baseActivity.startActivityForResult(intent, CARERM_TYPE)
    }

    /**
     * Results other than RESULT_OK are ignored for all three request codes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            if (PHONT_TYPE == requestCode) {
                startFenfaPhoto(data)
            } else if (CARERM_TYPE == requestCode) {
                paiZhe()
            }else if (REQ_CODE == requestCode) {
                val fileList: ArrayList<FileEntity> = PickerManager.getInstance().files
                // The files just picked are added to the row's attachments.
                for (i in 0 until fileList.size) {
                    // Each picked file becomes an entry whose url is the file path, whose
                    // dataValueDes is the file name and whose otherDataValue is the size from
                    // FileUtils.getSize.
                    var entity: FileEntity = fileList.get(i)
                    val name = FileUtils.getFileName(entity.getPath())
                    val size = FileUtils.getSize(entity.getPath())
                    val uploadPhotoBean: UploadPhotoBean = UploadPhotoBean(url = entity.getPath(), dataValueDes = name, otherDataValue = size)
                    mAssignmentElementModel2?.listUploadPhoto?.add(uploadPhotoBean)
                }
                // Only the adapter of the row stored at launch is refreshed.
                mUploadAttachmentAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 相册
     *
     * @param data
     */
    private fun startFenfaPhoto(data: Intent?) {
        // The grid may have been hidden while the row was empty, so it is shown before the
        // compressed images arrive.
        if (mRecyclerview != null) {
            mRecyclerview!!.visibility = View.VISIBLE
        }
        // The selected paths are compressed first. The callback then appends each compressed path
        // to the stored row's list and refreshes that row's adapter.
        val selected: MutableList<String> = Matisse.obtainPathResult(data)
        ImageCompressionUtil.lubanCompression(context as BaseActivity,selected){
            for (i in 0 until it.size) {
                val uploadPhotoBean = UploadPhotoBean(url = it[i])
                mAssignmentElementModel?.listUploadPhoto?.add(uploadPhotoBean)
            }
            mAssignmentAdapter?.notifyDataSetChanged()
        }


    }

    /**
     * 拍照完成回调
     */
    private fun paiZhe() {
        // Handles the camera result. The photo is copied into the device gallery, then compressed
        // and added to the stored image row.
        if (mRecyclerview != null) {
            mRecyclerview!!.visibility = View.VISIBLE
        }
        if (imageUri != null) {
            // The gallery insert and media-scan broadcast are posted to the main looper. Any
            // failure there is only printed and does not stop the compression below.
            Handler(Looper.getMainLooper()).post {
                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            mOutputImage!!.absolutePath, mOutputImage!!.name,
                            null)
                    // 最后通知图库更新
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(mOutputImage!!)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            SpinUtils.getBitmapDegree(mOutputImage!!.absolutePath)
            // Luban leaves files of 100 KB or less uncompressed, and the filter skips empty paths
            // and GIF files.
            Luban.with(context)
                    .load(mOutputImage) //传入要压缩的图片
                    .ignoreBy(100)
                    .filter( { filePath -> !TextUtils.isEmpty(filePath) && !filePath!!.lowercase(Locale.getDefault()).endsWith(".gif") })
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        // An empty result path adds nothing, but the adapter is refreshed anyway.
                        override fun onSuccess(file: File) {
                            val newPath = file.absolutePath
                            if (!TextUtils.isEmpty(newPath)) {
                                val uploadPhotoBean = UploadPhotoBean(url = newPath)
                                mAssignmentElementModel?.listUploadPhoto?.add(uploadPhotoBean)
                            }
                            mAssignmentAdapter?.notifyDataSetChanged()
                        }

                        override fun onError(e: Throwable) {
                            ToastUtil.showLongToast("压缩图片失败")
                        }
                    }).launch()
        }
    }

    fun isOwner(): Boolean {
        // With no task bean, the user is not treated as the owner; otherwise ownership means owner
        // == 1.
        val taskDetailBean = mTaskDetailBean?: return false
        return (taskDetailBean.owner == 1)
    }

    fun editable(): Boolean {
        // With no task bean, every row is editable; otherwise the bean's own editable() decides.
        val taskDetailBean = mTaskDetailBean?: return true
        return taskDetailBean.editable()
    }


}
