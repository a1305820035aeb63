/*
 * Shows one class's photos or videos as a paged, three-column grid grouped under date headers,
 * with checkboxes for selecting items. loadNext asks the activity-scoped GalleryDetailVM for a
 * page, and handleData flattens each date group into selectPhotosBeans: a header item (type 1)
 * followed by that date's uploads (type 2). The adapter renders that same list. Header taps,
 * checkbox taps and horizontal drags in edit mode all change the selection, and each ends in
 * updateSelectCount, which publishes the checked items to the view model. Arguments are read
 * before super.initEventAndData runs, so the fields are set before the base class's setup.
 */
package com.garlanix.tg.teacher.Workbench.fragment

import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.common.utils.ListUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.activity.ViewBigImageActivity
import com.garlanix.tg.teacher.Workbench.adapter.GalleryDetailNewAdapter
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel
import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean
import com.garlanix.tg.teacher.Workbench.bean.SelectPhotosBean
import com.garlanix.tg.teacher.Workbench.viewmodel.GalleryDetailVM
import com.garlanix.tg.teacher.base.fragment.BaseListNewFragment
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel
import com.garlanix.tg.teacher.widget.MyGridLayoutManager
import com.garlanix.tg.teacher.widget.MyRecyclerView
import kotlin.math.abs

class GalleryDetailFragment : BaseListNewFragment<GalleryDetailNewAdapter>() {
    override fun loadNext(page: Int) {

        // The second argument is 1 for photos and 2 for videos. A new observer is registered on
        // each call.
        viewModel.getWorkBenchSearch(mClassId, if (isPhoto) 1 else 2,page,pageSize).observe(this){
            if(it.isSuccess){
                // The result is asserted non-null, so a successful response with a null result
                // throws here.
                handleData(it.result!!)
            }else{
                onLoadingFailure(RequestErrorFactory.createRequestError(it.e))
            }
        }
    }

    private fun handleData(httpPager: HttpPager<GalleryDetailBean>) {
        onLoadingComplete()

        // When currentPage equals indexPage, the old items are dropped so that this page replaces
        // the list instead of being appended to it.
        if (currentPage == indexPage) {
            selectPhotosBeans.clear()
        }
        val list = httpPager.list
        if (!ListUtils.isEmpty(list)) {

            // Example: two dates holding 3 and 2 uploads become 7 items: header, 3 uploads,
            // header, 2 uploads.
            for (i in list.indices) {
                val model = SelectPhotosBean()
                model.type = 1
                model.title = list[i].uploadDate
                // When opened with isFromDymamic set, checkboxes are shown whatever the edit mode
                // is.
                if (isFromDymamic){
                    model.isShowCheck = true
                }else {
                    model.isShowCheck = mIsEdit
                }
                selectPhotosBeans.add(model)
                for (j in httpPager.list[i].uploadModels.indices) {
                    val uploadModel = SelectPhotosBean()
                    uploadModel.type = 2
                    uploadModel.id = httpPager.list[i].uploadModels[j].id //id
                    uploadModel.uploaderId = httpPager.list[i].uploadModels[j].uploaderId //上传者ID
                    uploadModel.uploaderName = httpPager.list[i].uploadModels[j].uploaderName //上传者名称
                    // String concatenation turns a null field into the text "null" rather than
                    // leaving it null.
                    uploadModel.uploadTime = "" + httpPager.list[i].uploadModels[j].uploadTime //上传时间
                    uploadModel.imageUrl = "" + httpPager.list[i].uploadModels[j].imageUrl //大图URL
                    uploadModel.thumbnailUrl = "" + httpPager.list[i].uploadModels[j].thumbnailUrl //缩略图URL
                    uploadModel.status = httpPager.list[i].uploadModels[j].status
                    uploadModel.dateCreated = "" + httpPager.list[i].uploadModels[j].dateCreated//创建时间
                    uploadModel.lastUpdated = "" + httpPager.list[i].uploadModels[j].lastUpdated //最后更新时间
                    uploadModel.videoUrl = httpPager.list[i].uploadModels[j].videoUrl //视频URL
                    uploadModel.setVideoDuration(httpPager.list[i].uploadModels[j].videoDuration) //视频时长
                    // Each upload carries the same title string object as its header, and the
                    // select-all handler relies on that to find the group's items.
                    uploadModel.title = list[i].uploadDate
                    if (isFromDymamic){
                        uploadModel.isShowCheck = true
                    }else {
                        uploadModel.isShowCheck = mIsEdit
                    }
                    selectPhotosBeans.add(uploadModel)
                }
            }

        }
        adapter?.notifyDataSetChanged()
        // When hasMore reports no further pages, the load-more footer is marked as ended.
        if (!hasMore(list)) {
            adapter!!.loadMoreModule.loadMoreEnd()
        }

        // The page counter advances after every handled page, including an empty one.
        mCurrentPage++
    }

    companion object {
        @JvmStatic
        fun newInstance(isPhoto: Boolean, classId: Int, isFromDymamic: Boolean): GalleryDetailFragment {
            // These keys must match the ones read back in initEventAndData.
            val args = Bundle().apply {
                putBoolean("is_photo", isPhoto)
                putInt("classId", classId)
                putBoolean("isFromDymamic", isFromDymamic)
            }
            return GalleryDetailFragment().apply {
                arguments = args
            }
        }
    }

    private var isPhoto = false
    private var mClassId = 0
    private var mIsEdit = false
    private var downX = 0
    private var downY = 0
    private var isFromDymamic = false
    /**
     * Scoped to the activity, so every caller in the same activity gets this same instance and its
     * LiveData.
     */
    private val viewModel: GalleryDetailVM by lazy {
        ViewModelProvider(mActivity).get(GalleryDetailVM::class.java)
    }
    /**
     * Built once in getAdapter and returned on every later call.
     */
    private var myRecyclerViewAdapter: GalleryDetailNewAdapter? = null
    /**
     * The adapter holds this list by reference, so every change here needs a notify call before it
     * is shown.
     */
    private val selectPhotosBeans: ArrayList<SelectPhotosBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_gallery_detail
    }

    override fun initEventAndData() {
        isPhoto = requireArguments().getBoolean("is_photo")
        mClassId = requireArguments().getInt("classId")
        isFromDymamic = requireArguments().getBoolean("isFromDymamic")
        super.initEventAndData()
        initRecyclerview()
    }

    /**
     * The drag-to-select listener is attached only when the list view is a MyRecyclerView.
     */
    fun initRecyclerview() {
        if (mRecyclerView is MyRecyclerView) {
            (mRecyclerView as MyRecyclerView).setDispatchTouchEventListener(object :
                MyRecyclerView.DispatchTouchEventListener {
                // Position last toggled in the current drag, so moving within one cell does not
                // toggle it again. It is reset to -1 on ACTION_UP.
                var lastPostion = -1
                override fun action(ev: MotionEvent) {
                    when (ev.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = ev.x.toInt()
                            downY = ev.y.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (!mIsEdit) return
                            val moveX = ev.x.toInt()
                            val moveY = ev.y.toInt()
                            // Only moves that are mostly horizontal select items, which leaves
                            // vertical moves for scrolling. Example: down at (100,100) and move to
                            // (160,120) gives 60 > 20, so the item under the finger is toggled.
                            if (abs(moveX - downX) > abs(moveY - downY)) {
                                val childItem = mRecyclerView.findChildViewUnder(moveX.toFloat(), moveY.toFloat())
                                if (childItem != null) {
                                    // Expects each item view's tag to hold its position as an Int;
                                    // any other tag makes this cast throw.
                                    val itemTag = childItem.tag as Int
                                    if (lastPostion == itemTag) {
                                        return
                                    }
                                    (mRecyclerView.layoutManager as? MyGridLayoutManager)?.setScrollEnabled(false)
                                    val viewHolder = mRecyclerView.findViewHolderForLayoutPosition(itemTag)
                                    if (viewHolder is BaseViewHolder) {
                                        adapter?.setSelect(itemTag)
                                        updateSelectCount() //每次多选变化都通知当前选择的数字
                                    }
                                    lastPostion = itemTag
                                }
                            }

                        }
                        MotionEvent.ACTION_UP -> {
                            lastPostion = -1
                            (mRecyclerView.layoutManager as? MyGridLayoutManager)?.setScrollEnabled(true)
                        }
                    }
                }

            })
        }
    }

    override fun getLayoutManager(): MyGridLayoutManager {
        // Three columns; the span lookup below makes headers fill a whole row.
        return MyGridLayoutManager(context, 3)
    }

    override fun getAdapter(): GalleryDetailNewAdapter? {
        if (myRecyclerViewAdapter == null) {
            myRecyclerViewAdapter =
                GalleryDetailNewAdapter(selectPhotosBeans, isPhoto).apply {
                    // View type 1 (date header) spans all 3 columns; every other type takes one
                    // cell.
                    setGridSpanSizeLookup { _, viewType, _ ->
                        if (viewType == 1) {
                            3
                        } else {
                            1
                        }
                    }

                    addChildClickViewIds(R.id.img_is_check_all,R.id.img_is_check, R.id.img_content)
                    setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.img_is_check_all -> { //全选

                                // The header's check state is flipped first, then copied to every
                                // item in its group.
                                val item: SelectPhotosBean = adapter.data[position] as SelectPhotosBean
                                //全选点击.先变成反义词
                                item.isCheck = !item.isCheck
                                val data = adapter.data as MutableList<SelectPhotosBean>
                                for (bean in data){
                                    // Uses === (same reference), so only items that share the
                                    // header's exact title string match. handleData gives these
                                    // from a single group.
                                    if (bean.title  === item.title){
                                        bean.isCheck = item.isCheck
                                    }
                                }
                                adapter.notifyDataSetChanged()
                                updateSelectCount() //每次多选变化都通知当前选择的数字
                            }

                            R.id.img_is_check -> { //选择
                                setSelect(position)

                                updateSelectCount() //每次多选变化都通知当前选择的数字
                            }
                            R.id.img_content -> {
                                // For videos, tapping opens the player with this item's videoUrl
                                // and skips the image viewer.
                                if (!isPhoto) {
                                    val data = this.data[position]
                                    LivingKeActivity.startActivitySerialable(
                                        context!!,
                                        ShareModel("视频", data.videoUrl)
                                    )
                                    return@setOnItemChildClickListener
                                }
                                // Collects the image URLs of all type-2 items so that the viewer
                                // can page through the whole gallery.
                                val imageList = ArrayList<String?>()
                                val s = data
                                for (i in s.indices) {
                                    if (s[i].type == 2) {
                                        imageList.add(s[i].imageUrl)
                                    }
                                }
                                var itemBean = data[position]
                                var pos = 0
                                // pos ends at the last URL equal to the tapped one. Example: items
                                // [header, A, B, header, C] and a tap on C (position 4) give the
                                // list [A, B, C] and pos 2.
                                for (i in imageList.indices) {
                                    if (imageList[i] == itemBean.imageUrl) {
                                        pos = i
                                    }
                                }
                                val bean = BigImageModel(pos)
                                bean.imageList = imageList as ArrayList<String>?
                                ViewBigImageActivity.startActivity(adapter.context, bean)
                            }
                        }
                    }
                }
        }
        return myRecyclerViewAdapter
    }

    /**
     * 取消选择
     */
    fun cancelCheck() {
        // Unchecks every item, headers included, then publishes the now-empty selection.
        val size = selectPhotosBeans.size
        for (i in 0 until size) {
            selectPhotosBeans[i].isCheck = false
        }
        myRecyclerViewAdapter?.notifyDataSetChanged()
        updateSelectCount()
    }

    /**
     * 设置编辑和不编辑
     */
    fun setEdit(isEdit: Boolean) {
        // Pull-to-refresh is turned off while editing.
        mIsEdit = isEdit
        mSwipeRefreshLayout.isEnabled = !isEdit
        val size = selectPhotosBeans.size
        // Every item's checkbox follows the edit flag and loses its check, including when
        // isFromDymamic is set. No new count is published here.
        for (i in 0 until size) {
            selectPhotosBeans[i].isShowCheck = mIsEdit
            selectPhotosBeans[i].isCheck = false
        }
        myRecyclerViewAdapter?.notifyDataSetChanged()
    }

    /**
     * 通知选择的数量
     */
    fun updateSelectCount() {
        // Rebuilt from scratch on each call, so the published list always reflects the current
        // check states.
        var selected = ArrayList<SelectPhotosBean>()
        val size = selectPhotosBeans.size
        for (i in 0 until size) {
            val itemBean = selectPhotosBeans.get(i)
            // Headers are excluded; only checked items whose itemType is 2 count.
            if (itemBean.itemType == 2 && itemBean.isCheck) {
                selected.add(itemBean)
            }
        }
        // Photos go to liveData and videos to liveDataVideo. setValue must run on the main thread,
        // which holds for these UI callbacks.
        if (isPhoto) {
            (viewModel.liveData as MutableLiveData<ArrayList<SelectPhotosBean>>).setValue(selected)
        } else {
            (viewModel.liveDataVideo as MutableLiveData<ArrayList<SelectPhotosBean>>).setValue(selected)
        }
    }

}
