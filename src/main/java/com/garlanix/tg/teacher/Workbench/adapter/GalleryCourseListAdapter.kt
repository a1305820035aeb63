/*
 * Lists schools, and each school holds its own single-column nested list of courses. Selection is
 * kept in each Course object's isSelect flag, so it survives rebinds of the outer row. Tapping a
 * course's R.id.ll area flips that flag. setCourseListBean pre-marks courses by id across every
 * school's full course list and then redraws. The nested list shows displayCourseList(), while
 * pre-marking scans allCourseList().
 */
package com.garlanix.tg.teacher.Workbench.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.common.utils.ListUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.Course
import com.garlanix.tg.teacher.Workbench.bean.GalleryCourseListBean

import java.util.ArrayList

class GalleryCourseListAdapter(var list: ArrayList<GalleryCourseListBean>) :
    BaseQuickAdapter<GalleryCourseListBean, BaseViewHolder>(R.layout.item_gallery_course_list, list), LoadMoreModule {

    private fun setRecyclerviewPic(rv: RecyclerView, item: GalleryCourseListBean) {
        // A new layout manager and child adapter are built every time an outer row binds, so any
        // state held only in the child adapter is lost; selection lives on Course instead.
        rv.layoutManager = GridLayoutManager(context, 1)
        val list = item.displayCourseList()

        val adapter =
            object : BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_gallery_course_list_sub, list) {
                override fun convert(helper: BaseViewHolder, item: Course) {
                    helper.getView<ImageView>(R.id.iv_selector).isActivated = item.isSelect
                    helper.setText(R.id.tv_class_name, item.title)
                    // The "my course" tag is visible only when isMyCourse equals 1.
                    helper.setGone(R.id.tv_is_mycourse, item.isMyCourse != 1)
                }
            }
        rv.adapter = adapter
        adapter.addChildClickViewIds(R.id.ll)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position comes from the child adapter, so it indexes that school's displayed
                // course list.
                var item = adapter.getItem(position) as Course
                if (view.id == R.id.ll) {
                    item.isSelect = !item.isSelect
                    adapter.notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * Only ever sets isSelect to true and never clears earlier selections. With ids [5, 9] and a
     * school whose courses are 5 and 7, course 5 becomes selected and course 7 keeps its current
     * state. An empty argument marks nothing but still redraws.
     */
    fun setCourseListBean(courseListBean: ArrayList<Course>) {
        var ids = ArrayList<Int>()
        for (i in 0 until courseListBean.size) {
            ids.add(courseListBean[i].id)
        }

        // The loop variable shadows the adapter's data property, but the range expression still
        // reads the adapter's list of schools.
        for (data in data) {
            var list = data.allCourseList().filter {it->
                ids.contains(it.id)
            }
            for (i in 0 until list.size) {
                list[i].isSelect = true
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: GalleryCourseListBean) {
        helper.setText(R.id.tv_school_name, item.schoolName)
        setRecyclerviewPic(helper.getView(R.id.rv), item)
        // The "more" area is hidden once the school is in view-all mode or when it has no
        // unCourseList entries.
        helper.setGone(R.id.layout_more, item.isViewAll || ListUtils.isEmpty(item.unCourseList))
        // The no-course hint appears only when courseList is empty.
        helper.setGone(R.id.tv_no_course, !ListUtils.isEmpty(item.courseList))
    }

}
