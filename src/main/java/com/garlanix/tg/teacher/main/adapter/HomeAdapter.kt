package com.garlanix.tg.teacher.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.main.bean.HomeCombine
import com.garlanix.tg.teacher.main.fragment.TaskFragment
import com.garlanix.tg.teacher.main.fragment.TodayCourseNewAdapter
import com.garlanix.tg.teacher.main.fragment.TodayCourseTempClassesAdapter
import com.garlanix.tg.teacher.ui.temporaryClasses.util.JumpFlutterUtil
import io.flutter.embedding.android.FlutterFragmentActivity

/**
 * Home "today's courses" block (itemType 1): the day's courses, the temporary classes and, when
 * the school allows it, the add-temporary-class button (ll_add, handled by TaskFragment).
 */
class HomeAdapter(list: MutableList<HomeCombine>, private val fragment: TaskFragment) :
    BaseMultiItemQuickAdapter<HomeCombine, BaseViewHolder>(list) {
    private var mIsDisplayTempClass = false

    init {
        addItemType(1, R.layout.item_home_today_course)
    }

    fun setMIsDisplayTempClass(isDisplay: Boolean) {
        mIsDisplayTempClass = isDisplay
    }

    override fun convert(holder: BaseViewHolder, item: HomeCombine) {
        val courses = item.paramsHomeBean?.courseTimetableVoList ?: arrayListOf()
        val tempCourses = item.paramsHomeBean?.tempCourseList ?: arrayListOf()
        holder.setGone(R.id.ll_add, !mIsDisplayTempClass)
        holder.setGone(R.id.tv_no_data, courses.isNotEmpty() || tempCourses.isNotEmpty())

        val rvCourse = holder.getView<RecyclerView>(R.id.rv_course)
        rvCourse.layoutManager = LinearLayoutManager(context)
        rvCourse.adapter = TodayCourseNewAdapter(courses).apply {
            setOnItemClickListener { _, _, position ->
                // Status 2 rows are drawn without an arrow: they do not open.
                val course = courses[position]
                if (course.courseStatus != 2) {
                    val map = HashMap<String, Any>()
                    map["id"] = course.courseId
                    fragment.startActivity(FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                        .initialRoute(TGFlutterActivity.getParam("/classDetails", map)).build(fragment.requireContext()))
                }
            }
        }

        val rvTempClasses = holder.getView<RecyclerView>(R.id.rv_temp_classes)
        rvTempClasses.layoutManager = LinearLayoutManager(context)
        rvTempClasses.adapter = TodayCourseTempClassesAdapter(tempCourses).apply {
            setOnItemClickListener { _, _, position ->
                JumpFlutterUtil.toTempClassesDetail(fragment.requireContext(), tempCourses[position].id)
            }
        }
    }
}
