/*
 * Runs a task screen whose list header has two tabs, current to-dos and pending approvals, each
 * with a count badge. A caller passes a HomeToDoBean to dealToDo and may set mTodoListApply first.
 * dealToDo updates both badges, styles the tabs, wires their clicks and calls replaceFragment.
 * replaceFragment refills the shared mListApproval list for the tab chosen by defalutFirst,
 * redraws applyAdapter and lets setEmptyView add a placeholder when the list is empty.
 * initEventAndData attaches applyAdapter to the RecyclerView, and creating that adapter also
 * installs the header, so the tabs scroll with the list.
 */
package com.garlanix.tg.teacher.main.fragment

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.databinding.FragmentTaskBinding
import com.garlanix.tg.teacher.databinding.ItemHomeHeaderBinding
import com.garlanix.tg.teacher.main.adapter.ToDoAdapter
import com.garlanix.tg.teacher.main.bean.HomeToDoBean
import com.garlanix.tg.teacher.main.bean.ToDoBean
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.RouteParseUtils

/**
 * Subclasses choose the view model type; the layout binding is always FragmentTaskBinding.
 */
abstract class BaseTaskFragment<VM : AndroidViewModel> : BaseBindingFragment<VM, FragmentTaskBinding>() {
    /**
     * Inflated once on first use and reused as the list header, so every lazy header view below
     * refers to this same instance.
     */
    val headerBinding: ItemHomeHeaderBinding by lazy {
        ItemHomeHeaderBinding.inflate(layoutInflater)
    }
    /**
     * True selects the current to-do tab and false the pending approval tab; replaceFragment,
     * setEmptyView, setTodoStyle and dealToDo all branch on it.
     */
    var defalutFirst: Boolean = true
    val tv_cur_num: TextView by lazy { headerBinding.tvCurNum }
    val tv_await_cur: TextView by lazy { headerBinding.tvAwaitCur }
    val tv_todo_tip: TextView by lazy { headerBinding.tvTodoTip }
    val tv_action_todo_tip: TextView by lazy { headerBinding.tvActionTodoTip }
    val tv_all_todo: TextView by lazy { headerBinding.tvAllTodo }
    val rv_todo: RecyclerView by lazy { bindingView.rvTodo }
    /**
     * This one list instance is handed to applyAdapter, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    var mListApproval: ArrayList<ToDoBean> = arrayListOf()
    /**
     * Holds the pending approvals for the second tab; null is handled like empty, which hides its
     * badge and leaves that tab's list empty.
     */
    var mTodoListApply: ArrayList<ToDoBean>? = null
    /**
     * Holds the count shown on the current to-do badge; dealToDo sets it and setTextViewNum lowers
     * it.
     */
    var num = 0
    override fun initEventAndData() {
        rv_todo.layoutManager = LinearLayoutManager(requireContext())
        rv_todo.adapter = applyAdapter
    }

    /***
     * 加载回调处理
     */
    fun dealToDo(item: HomeToDoBean?) {
        // A null item or a null tipScount gives 0, which hides the badge below.
        num = if (item?.tipScount == null) 0 else item?.tipScount!!
        if (num > 0) {
            // Counts above 99 collapse to "99+" on a wider, padded background. For example, 150
            // shows "99+", while 7 shows "7" on the round background with no padding.
            if (num > 99) {
                tv_cur_num.text = "99+"
                tv_cur_num.background = ResourceUtils.getDrawable(R.drawable.bg_num_10)
                tv_cur_num.setPadding(10, 0, 10, 0)
            } else {
                tv_cur_num.text = num.toString()
                tv_cur_num.background = ResourceUtils.getDrawable(R.drawable.bg_circle)
                tv_cur_num.setPadding(0, 0, 0, 0)
            }
            tv_cur_num.visibility = View.VISIBLE
        } else {
            tv_cur_num.visibility = View.GONE
        }
        // Applies the same badge rules to the approval tab, using the size of mTodoListApply as
        // the count.
        if (!ListUtils.isEmpty(mTodoListApply)) {
            if (mTodoListApply!!.size > 99) {
                tv_await_cur.text = "99+"
                tv_await_cur.background = ResourceUtils.getDrawable(R.drawable.bg_num_10)
                tv_await_cur.setPadding(10, 0, 10, 0)
            } else {
                tv_await_cur.text = mTodoListApply!!.size.toString()
                tv_await_cur.background = ResourceUtils.getDrawable(R.drawable.bg_circle)
                tv_await_cur.setPadding(0, 0, 0, 0)
            }
            tv_await_cur.visibility = View.VISIBLE
        } else {
            tv_await_cur.visibility = View.GONE
        }
        setTodoStyle(tv_action_todo_tip, tv_todo_tip)
        // Both branches rebuild the list for the selected tab; the only difference is that the
        // "all" link shows only on the current to-do tab.
        if (defalutFirst) {
            replaceFragment(item)
            tv_all_todo.visibility = View.VISIBLE
        } else {
            replaceFragment(item)
            tv_all_todo.visibility = View.GONE
        }
        // The listeners are set again on every call, so a click always uses the item from the
        // latest dealToDo.
        headerBinding.llTodo.setOnClickListener {
            defalutFirst = true
            setTodoStyle(tv_action_todo_tip, tv_todo_tip)
            replaceFragment(item)
            tv_all_todo.visibility = View.VISIBLE
        }

        //按角色进行审批权限控制
        val loginBean: LoginResponse.TeacherListBean? =
            UserLoginManager.getInstance().teacherListBean
        // Shows the approval tab and sets its click handler only when a logged-in teacher exists
        // and its role type equals 3; otherwise the tab is hidden.
        if (loginBean != null && loginBean.getRoleType() == 3) {
            headerBinding.llActionTodo.setVisibility(View.VISIBLE)

            headerBinding.llActionTodo.setOnClickListener {
                defalutFirst = false
                tv_all_todo.visibility = View.GONE
                setTodoStyle(tv_action_todo_tip, tv_todo_tip)
                replaceFragment(item)
            }
        } else {
            headerBinding.llActionTodo.setVisibility(View.GONE)
        }

        // Opens the full to-do list through a Flutter route.
        tv_all_todo.setOnClickListener {
            JumpUtil.jumpFlutter(requireContext(), "/todoList")
        }
    }

    fun replaceFragment(item: HomeToDoBean?) {
        // Removes the old placeholder first, so repeated calls do not stack empty views.
        headerBinding.flEmpty.removeAllViews()
        if (defalutFirst) {

            mListApproval.clear()
            item?.data?.forEach {
                // Marks the items of the first tab as current to-dos; the approval items copied in
                // the other branch are left unchanged.
                it.isCurrentToDo = true
            }
            if (item?.data != null && item?.data!!.isNotEmpty()) {
                mListApproval.addAll(item?.data!!);
            }
            applyAdapter.notifyDataSetChanged()
        } else {
            mListApproval.clear()
            if (mTodoListApply != null) {
                mListApproval.addAll(mTodoListApply!!);
            }
            applyAdapter.notifyDataSetChanged()
        }
        setEmptyView()
    }

    /**
     * 设置当前待办或者待处理审批的空态
     */
    fun setEmptyView() {
        // Picks the placeholder image and text by tab. The view is inflated without a parent, so
        // its margins are set through explicit LinearLayout params before it is added to flEmpty.
        if(defalutFirst){
            if(ListUtils.isEmpty(mListApproval)){
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_todo_empty_home,null)
                val imageView:ImageView = view.findViewById(R.id.iv)
                imageView.setImageResource(R.mipmap.icon_todo_empty)
                val tv_290_tip: TextView = view.findViewById(R.id.tv_tip)
                tv_290_tip.text = "暂无当前待办"
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(SizeUtils.dp2px(14f), SizeUtils.dp2px(14f), SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
                view.setLayoutParams(layoutParams)
                headerBinding.flEmpty.addView(view)
            }
        }else{
            if(ListUtils.isEmpty(mListApproval)){
                val view = LayoutInflater.from(context).inflate(R.layout.item_todo_empty_home, null)
                val imageView: ImageView = view.findViewById(R.id.iv)
                imageView.setImageResource(R.mipmap.icon_actoin_todo_empty)
                val tv_290_tip: TextView = view.findViewById(R.id.tv_tip)
                tv_290_tip.text = "暂无待处理审批"
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(SizeUtils.dp2px(14f), SizeUtils.dp2px(14f), SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))
                view.setLayoutParams(layoutParams)
                headerBinding.flEmpty.addView(view)
            }
        }
    }

    /**
     * Created on first access, from initEventAndData or replaceFragment. It wraps mListApproval
     * directly and adds the header view as the list's leading row.
     */
    val applyAdapter: ToDoAdapter by lazy {
        ToDoAdapter(mListApproval).apply {
            // 设置 item 点击事件
            this.setOnItemClickListener { adapter, view, position ->
                var data = this@apply.data
                // Routes to the openUrl of the clicked item, read from the adapter's own data
                // list.
                RouteParseUtils.startTargetInent(this@apply.context, data?.get(position)?.openUrl)
            }

            // 设置刷新回调
            this.setRefreshNumListener(object : ToDoAdapter.refreshNumListener{
                override fun onSure(view: View?, position: Int) {
                    Log.d("LOG","-----------------------------------2")
                    // An item's refresh callback calls load(); the view and position passed in are
                    // not used here.
                    load()
                    Log.d("LOG","-----------------------------------4")
                }
            })
            this.setHeaderView(headerBinding.root)
        }
    }

    /***
     * 刷新数字
     */
    fun setTextViewNum() {
        // Lowers the badge count by one, then redraws it with the same rules as dealToDo. For
        // example, 100 becomes 99 and shows "99"; 1 becomes 0 and the badge is hidden.
        num = --num
        if (num > 99) {
            tv_cur_num.text = "99+"
            tv_cur_num.background = ResourceUtils.getDrawable(R.drawable.bg_num_10)
            tv_cur_num.setPadding(10, 0, 10, 0)
        } else {
            tv_cur_num.text = num.toString()
            tv_cur_num.background = ResourceUtils.getDrawable(R.drawable.bg_circle)
            tv_cur_num.setPadding(0, 0, 0, 0)
        }
        if (num <= 0) {
            tv_cur_num.visibility = View.GONE
        } else {
            tv_cur_num.visibility = View.VISIBLE
        }
        Log.d("LOG","-----------------------------------3")

    }

    /**
     * Gives the active tab dark bold text and the other tab grey normal text; callers pass in the
     * header's two tab labels.
     */
    fun setTodoStyle(tv_action_todo_tip: TextView, tv_todo_tip: TextView) {
        if (defalutFirst) {
            tv_action_todo_tip.setTextColor(ColorUtils.getColor(R.color.color_999))
            tv_action_todo_tip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tv_todo_tip.setTextColor(ColorUtils.getColor(R.color.color_333))
            tv_todo_tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            tv_action_todo_tip.setTextColor(ColorUtils.getColor(R.color.color_333))
            tv_action_todo_tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tv_todo_tip.setTextColor(ColorUtils.getColor(R.color.color_999))
            tv_todo_tip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }


}
