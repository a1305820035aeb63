/*
 * Shows one class's gallery as two tabs, each a GalleryDetailFragment, and lets the user select
 * items to delete them or to publish them as a dynamic. The current selection is read from
 * GalleryDetailVM's liveData (images) and liveDataVideo (videos). The activity observes both to
 * update the title count and the confirm button, and observes liveDataDelete to rebuild the pager
 * after a deletion. When started through getIntent with isFromDymamic, the screen opens in
 * selection mode and hands the chosen URLs back with setResult instead of opening DailyFBActivity.
 * It registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.garlanix.tg.teacher.Workbench.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garlanix.tg.common.utils.ListUtils as CommonListUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.PublishDynamicBean
import com.garlanix.tg.teacher.Workbench.bean.SelectPhotosBean
import com.garlanix.tg.teacher.Workbench.fragment.GalleryDetailFragment
import com.garlanix.tg.teacher.Workbench.viewmodel.GalleryDetailVM
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity
import com.garlanix.tg.teacher.dynamic.bean.publicServer.MultimediaFrom
import com.garlanix.tg.teacher.dynamic.widget.NoScrollViewPager
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GalleryDetailNewActivity : BaseActivity() {

    val tvClassName: TextView by lazy { findViewById(R.id.tv_class_name) }
    private val mViewpager: NoScrollViewPager by lazy { findViewById(R.id.viewpager) }
    private val mTabLayout: SlidingTabLayout by lazy { findViewById(R.id.tab_layout) }
    private val mTvConfirm: TextView by lazy { findViewById(R.id.tv_confirm) }
    val tvTitleTop: TextView by lazy { findViewById(R.id.tv_title_top) }
    private val ivAdd: ImageView by lazy { findViewById(R.id.iv_add) }
    private val llBottom: LinearLayout by lazy { findViewById(R.id.ll_bottom) }
    private val tvDelete: TextView by lazy { findViewById(R.id.tv_delete) }
    private val tvDynamic: TextView by lazy { findViewById(R.id.tv_dynamic) }
    private val imgBack: ImageView by lazy { findViewById(R.id.img_back) }

    /**
     * Created lazily on first access, which happens in initViewModel, and scoped to this activity
     * through ViewModelProvider(this).
     */
    private val viewModel by lazy { ViewModelProvider(this).get(GalleryDetailVM::class.java) }
    /**
     * Rebuilt on every initViewPagerAndTabLayout call; the adapter reads it by position, so its
     * order must match mTitleList (position 0 gets the first title).
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTitleList = arrayListOf("图片", "视频")
    private var mIsEdit = false
    private var mClassId = 0
    private var mClassName = ""
    /**
     * Public and updated on every page selection, then written back to the pager after each
     * rebuild, so the same tab stays open after a delete or an upload.
     */
    var pagePosition = 0
    private var isFromDymamic = false
    /**
     * Added to the size of the new selection for the 50-item limit, and any positive value blocks
     * returning a video.
     */
    private var photosCount = 0 //在dynamic中 图片或者视频已经选择的数量

    companion object {

        /**
         * Opens the gallery for browsing and editing: isFromDymamic and photosCount are not put,
         * so onCreate falls back to false and 0.
         */
        @JvmStatic
        fun startIntent(context: Context, classId: Int, className: String) {
            context.startActivity(Intent().run {
                putExtra("classId", classId)
                putExtra("className", className)
                setClass(context, GalleryDetailNewActivity::class.java)
            })
        }

        /**
         * Builds the intent for selection mode; the result comes back through setResult with the
         * extras "url" or "video_url".
         */
        @JvmStatic
        fun getIntent(context: Context,
                      classId: Int,
                      className: String, isFromDymamic: Boolean, photosCount: Int): Intent {
            val intent = Intent()
            intent.putExtra("classId", classId)
            intent.putExtra("className", className)
            intent.putExtra("isFromDymamic", isFromDymamic)
            intent.putExtra("photosCount", photosCount)
            intent.setClass(context, GalleryDetailNewActivity::class.java)
            return intent
        }
    }

    private var adapter: FragmentStatePagerAdapter? = null

    /**
     * Always creates two fresh fragments (the first with true, the second with false) but creates
     * the adapter only once, on the first call. Assigning the adapter to the pager again makes it
     * fetch pages through getItem, which now returns the new fragments.
     */
    private fun initViewPagerAndTabLayout() {
        mFragments.clear()
        mFragments.add(GalleryDetailFragment.newInstance(true, mClassId, isFromDymamic))
        mFragments.add(GalleryDetailFragment.newInstance(false, mClassId, isFromDymamic))
        if (adapter == null) {
            adapter = object : FragmentStatePagerAdapter(
                supportFragmentManager
            ) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return mFragments.get(position)
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitleList.get(position)
                }
            }
        }
        mViewpager.adapter = adapter
        mTabLayout.setViewPager(mViewpager)

        // setOnPageChangeListener keeps one listener, so each rebuild replaces the previous one
        // instead of stacking it.
        mViewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // In selection mode, switching tabs clears the checks in both fragments, which keeps
            // images and videos from being selected together.
            override fun onPageSelected(position: Int) {
                pagePosition = position
                if (isFromDymamic) {
                    for (i in 0 until mFragments.size) {
                        val fragment = mFragments[i]
                        if (fragment is GalleryDetailFragment) {
                            fragment.cancelCheck()
                        }
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        mViewpager.currentItem = pagePosition
    }

    /**
     * Edit mode hides the add icon and shows the bottom bar with the delete and dynamic actions;
     * leaving edit mode restores the plain gallery title.
     */
    fun initEditView() {
        if (mIsEdit) {
            mTvConfirm.text = "取消"
            tvTitleTop.text = "选择"
            ivAdd.visibility = View.GONE
            llBottom.visibility = View.VISIBLE
        } else {
            mTvConfirm.text = "选择"
            tvTitleTop.text = "图库详情"
            ivAdd.visibility = View.VISIBLE
            llBottom.visibility = View.GONE
        }

    }


    fun initViewModel() {
        // Both observers recompute the merged size because a change in either list changes the
        // total. For example, 3 images and 0 videos shows a count of 3, and in selection mode
        // enables the confirm button.
        viewModel.liveData.observe(this, Observer {
            val list = ListUtils.merge(viewModel.liveData.value, viewModel.liveDataVideo.value)
            tvTitleTop.text = "已选择${list.size}个"
            if (isFromDymamic) {
                mTvConfirm.isEnabled = list.size > 0
            }
        })
        viewModel.liveDataVideo.observe(this, Observer {
            val list = ListUtils.merge(viewModel.liveData.value, viewModel.liveDataVideo.value)
            tvTitleTop.text = "已选择${list.size}个"
            if (isFromDymamic) {
                mTvConfirm.isEnabled = list.size > 0
            }
        })
        // The loading dialog is closed whatever the outcome; only on true is the pager rebuilt
        // with new fragments and edit mode left.
        viewModel.liveDataDelete.observe(this, Observer {
            dismissLoadingDialog()
            if (it) {
                llBottom.visibility = View.GONE
                initViewPagerAndTabLayout()
                mIsEdit = false
                initEditView()
            }
        })


    }

    /**
     * Reloads both tabs after UploadPhotoActivity, started with requestCodeAdd, returns RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeAdd) {
            initViewPagerAndTabLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_detail_new)
        EventBus.getDefault().register(this);
        mClassId = intent.getIntExtra("classId", 0)
        mClassName = intent?.getStringExtra("className").toString()
        tvClassName.text = mClassName
        isFromDymamic = intent.getBooleanExtra("isFromDymamic", false)
        photosCount = intent.getIntExtra("photosCount", 0)
        // Selection mode starts already in edit state, with the confirm button disabled until the
        // observers see at least one selected item.
        if (isFromDymamic) {
            mTvConfirm.text = "确定"
            mTvConfirm.isEnabled = false
            mIsEdit = true //默认是编辑的状态
            ivAdd.visibility = View.GONE
        }
        imgBack.setOnClickListener {
            finish()
        }
        // In browse mode the button toggles edit mode on both fragments; in selection mode it runs
        // the same checks as the dynamic button by clicking it.
        mTvConfirm.setOnClickListener {
            if (!isFromDymamic) {
                mIsEdit = !mIsEdit
                for (i in 0 until mFragments.size) {
                    val fragment = mFragments[i]
                    if (fragment is GalleryDetailFragment) {
                        fragment.setEdit(mIsEdit)
                    }
                }
                initEditView()
            } else {
                tvDynamic.performClick()
            }
        }
        // Collects the ids of all selected images and videos, asks for confirmation, then shows
        // the loading dialog and calls deleteImgs; the outcome arrives through liveDataDelete.
        tvDelete.setOnClickListener {
            val list = ListUtils.merge(viewModel.liveData.value, viewModel.liveDataVideo.value)
            if (CommonListUtils.isEmpty(list)) {
                ToastUtil.showLongToast("请选择图片或视频")
                return@setOnClickListener
            }
            val listIds = IntArray(list.size)
            for (i in list.indices) {
                listIds[i] = list[i].id
            }

            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("是否确认删除")
            builder.setPositiveButton("确定") { _, _ ->
                showLoadingDialog("")
                viewModel.deleteImgs(listIds)
            }
            builder.setNegativeButton("取消") { _, _ ->
            }
            builder.show()
        }
        // Checks run in order: nothing selected, images mixed with videos, more than one video,
        // then the total limit. For example, with photosCount 48, three new images give 51 and are
        // rejected, while two give exactly 50 and pass.
        tvDynamic.setOnClickListener {

            val imgList = viewModel.liveData.value
            val videoList = viewModel.liveDataVideo.value
            val selectList = ListUtils.merge(imgList, videoList)
            if (CommonListUtils.isEmpty(selectList)) {
                ToastUtil.showLongToast("请选择图片或视频")
                return@setOnClickListener
            }
            if (!CommonListUtils.isEmpty(imgList)
                && !CommonListUtils.isEmpty(videoList)
            ) {
                ToastUtil.showLongToast("不可同时选择图片和视频发动态")
                return@setOnClickListener
            }
            if (!CommonListUtils.isEmpty(videoList)) {
                if (videoList!!.size>1) {
                    ToastUtil.showLongToast("只可选择1个视频发动态")
                    return@setOnClickListener
                }
            }
            if (selectList.size + photosCount > 50) {
                ToastUtil.showLongToast("最多可选择50张")
                return@setOnClickListener
            }

            // Only a single video reaches this point; it is wrapped in MultimediaFrom together
            // with its image URL and its duration as text.
            if (!CommonListUtils.isEmpty(videoList)) {
                if (!isFromDymamic) {
                    startActivity(
                        DailyFBActivity.getIntent(
                            this, MultimediaFrom(
                                videoList!![0].videoUrl,
                                videoList[0].imageUrl,
                                videoList[0].videoDuration.toString()
                            )
                        )
                    )
                } else {
                    // A video can't be returned when the caller already holds photos.
                    if (photosCount > 0 ) {
                        ToastUtil.showLongToast("不可同时发布图片和视频")
                        return@setOnClickListener
                    }
                    val intent = Intent()
                    intent.putExtra(
                        "video_url", MultimediaFrom(
                            videoList!![0].videoUrl,
                            videoList[0].imageUrl,
                            videoList[0].videoDuration.toString()
                        )
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                // The image URLs are copied into an ArrayList so they can be passed as an intent
                // extra.
                if (!isFromDymamic) {
                    startActivity(DailyFBActivity.getIntent(this,
                        imgList!!.map { it.imageUrl }.toList().toMutableList() as ArrayList))
                } else {
                    val intent = Intent()
                    val imgUrl = imgList!!.map { it.imageUrl }.toList().toMutableList() as ArrayList
                    intent.putExtra("url", imgUrl)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        // The add icon is hidden in selection mode, so uploading is only reachable while browsing.
        ivAdd.setOnClickListener {
            startActivityForResult(UploadPhotoActivity.getIntent(this, mClassId), requestCodeAdd)
        }
        // Observers are attached before the pager and its fragments are created.
        initViewModel()
        initViewPagerAndTabLayout()
    }

    /**
     * Matched against requestCode in onActivityResult.
     */
    var requestCodeAdd = 1

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);

    }

    /**
     * Any PublishDynamicBean posted to EventBus closes this screen on the main thread; the event
     * itself is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: PublishDynamicBean?) {
        finish()
    }
}
