package com.garlanix.tg.teacher.main.fragment.taskfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.fragment.BaseFragment
import com.garlanix.tg.teacher.main.adapter.ToDoAdapter
import com.garlanix.tg.teacher.main.bean.ToDoBean
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.RouteParseUtils

import java.util.ArrayList

class CurActionTodoFragment(var data: ArrayList<ToDoBean>? = null) : BaseFragment() {
    private fun initView(v: View) {
        val rv = v.findViewById<RecyclerView>(R.id.rv_action_todo)
        // Stays null when data is null; the safe calls below then skip the click listener and the
        // empty view, and the RecyclerView gets a null adapter.
        var adapter: ToDoAdapter? = null
        // 3、给RV设置适配器（Adapter）
        data?.let {
            adapter = ToDoAdapter(it)
        }
        // 5、添加监听
        adapter?.setOnItemClickListener { _, _, position ->
            val data = data?.get(position);
            RouteParseUtils.startTargetInent(
                context,
                data?.openUrl
            );
        }

        // 1、设置布局管理器
        // 有以下三种布局管理器：LinearLayoutManager
        // GridLayoutManager,StaggeredGridLayoutManager
        val layoutManager = LinearLayoutManager(activity)
        rv?.adapter = adapter
        // 2、给RV设置布局管理器
        rv?.layoutManager = layoutManager
        // 设置condition布局
        if (ListUtils.isEmpty(data)) {
            // The view is inflated with no parent, so the layout's own root params are dropped and
            // the params built below supply its width and margins.
            val conditionView = LayoutInflater.from(context).inflate(
                R.layout.item_todo_empty_home,
                null
            )
            conditionView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_actoin_todo_empty)
            conditionView.findViewById<TextView>(R.id.tv_tip).text = "暂无待处理审批"
            val conditionLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are in pixels: 12 on the left and right, 14 on the top and bottom.
            conditionLayoutParams.setMargins(12, 14, 12, 14)
            conditionView.layoutParams = conditionLayoutParams
            adapter?.setEmptyView(conditionView)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            R.layout.frag_item_type_action_todo_home,
            container,
            false
        )
        initView(v)
        return v
    }

    /**
     * Left empty; this fragment shows only the data passed to its constructor.
     */
    override fun load() {

    }
}
