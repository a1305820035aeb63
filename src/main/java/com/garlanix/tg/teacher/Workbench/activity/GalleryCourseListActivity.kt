/*
 * Lets the user tick courses, grouped per gallery entry, as upload targets and returns the ticked
 * Course objects to the calling screen. initEventAndData reads any courses passed in under
 * SELECT_COURSE and starts loading. The presenter's result arrives in getGalleryCourseListinish,
 * which passes it to the base class and hands the passed-in courses to the adapter. The confirm
 * button gathers the selected courses from every group in mList and returns them with RESULT_OK
 * under the same key.
 */
package com.garlanix.tg.teacher.Workbench.activity

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.adapter.GalleryCourseListAdapter
import com.garlanix.tg.teacher.Workbench.bean.Course
import com.garlanix.tg.teacher.Workbench.bean.GalleryCourseListBean
import com.garlanix.tg.teacher.Workbench.contract.GalleryCourseListContract
import com.garlanix.tg.teacher.Workbench.presenter.GalleryCourseListPresenter
import com.garlanix.tg.teacher.base.activity.BaseLoadMoretActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil

import java.util.ArrayList

/**
 * 选择班级
 */
@Deprecated("")
class GalleryCourseListActivity : BaseLoadMoretActivity<GalleryCourseListPresenter>(),GalleryCourseListContract.View {
    companion object{
        /**
         * Intent extra key used both for the incoming courses and for the returned selection.
         */
        val SELECT_COURSE = "select_course"
    }
    private var mAdapter: GalleryCourseListAdapter?=null
    /**
     * The adapter is built on this same list instance, and the confirm handler reads the
     * selections from it.
     */
    private var mList = arrayListOf<GalleryCourseListBean>()
    /**
     * Courses received from the caller; null when the extra is missing.
     */
    var courseListBean:ArrayList<Course>?=null
    override fun getAdapter(): BaseQuickAdapter<*, *> {
        // The adapter is built once and reused, so the child-click listener is attached only a
        // single time.
        if(mAdapter == null){
            val adapter = GalleryCourseListAdapter(mList)
            this.mAdapter = adapter
            mAdapter!!.addChildClickViewIds(R.id.layout_more)
            mAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = adapter.getItem(position)
                    when (view.id) {
                        R.id.layout_more -> {
                            // Tapping a group's layout_more view sets isViewAll on that group and
                            // redraws only that row.
                            item.isViewAll = true
                            baseAdapter.notifyItemChanged(position)
                        }
                    }
                }
            })
        }
       return mAdapter!!
    }

    override fun getGalleryCourseListinish(isSuccess: Boolean, galleryCourseListBeans: ArrayList<GalleryCourseListBean>?, requestError: RequestError?) {
        onLoadingSucceed(isSuccess, galleryCourseListBeans, requestError)
        // Runs after each load result, and only when the caller passed a non-empty list.
        if(!ListUtils.isEmpty(courseListBean)){
         mAdapter?.setCourseListBean(courseListBean!!)
        }
    }

    override fun initEventAndData() {
        super.initEventAndData()
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        setToolBar(toolbar,"选择上传位置")
        findViewById<View>(R.id.tv_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            var courses = arrayListOf<Course>()
            var size = mList.size
            for(i in 0 until size){
                var item = mList[i]
                // Only courses returned by displayCourseList are checked, so a selected course
                // that it does not return is left out of the result.
                item.displayCourseList().filter { it.isSelect }.toList().let {
                    if(!ListUtils.isEmpty(it)){
                        courses.addAll(it)
                    }
                }

            }
          // When nothing is ticked, the screen stays open and shows a toast instead of returning
          // an empty result.
          if(ListUtils.isEmpty(courses)){
              ToastUtil.showLongToast("请选择班级")
          }else{
              val intent = Intent()
              intent.putExtra(SELECT_COURSE,courses)
              setResult(RESULT_OK, intent)
              finish()
          }
        }
        // A missing extra leaves this null, and getGalleryCourseListinish then skips it.
        courseListBean = intent.getSerializableExtra(SELECT_COURSE) as ArrayList<Course>?
        onLoadingStart()
    }

    override fun loadNext( mCurrentPage:Int) {
       // The page number is unused and each call requests the whole list; enableLoadMore returns
       // false, so paging is off.
       mPresenter.getGalleryCourseList()
    }

    override fun getLayout(): Int = R.layout.activity_gallery_course_list

    override fun initPresenter(): GalleryCourseListPresenter = GalleryCourseListPresenter()

    override fun enableLoadMore(): Boolean = false
}
