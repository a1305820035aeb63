package com.garlanix.tg.teacher.main.fragment.taskfragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.main.fragment.TodoAdapter
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TodoBean
import com.garlanix.tg.teacher.utils.ListUtils

import java.util.ArrayList

class CurTodoFragment(var data: ArrayList<TodoBean>? = null) : Fragment() {
    /**
     * Receives the onSure calls passed on from the adapter; while it is null, those events are
     * only logged.
     */
    var mListenerS: refreshNumListener? = null
    private fun initView(v: View) {

        val rv = v.findViewById<RecyclerView>(R.id.rv_todo)
        // Gets data as it is, null included, so the adapter and its callback are always set up.
        val todoAdapter = TodoAdapter(data)
        todoAdapter.setRefreshNumListener(object : TodoAdapter.refreshNumListener {
            override fun onSure(view:View?,arg2: Int) {
                Log.d("LOG", "-----------------------------------"+"2")
                // Passes the view and the int argument from the adapter through unchanged.
                mListenerS?.onSure(view,arg2)
                Log.d("LOG", "-----------------------------------"+"4")
            }
        })

        // 1、设置布局管理器
        // 有以下三种布局管理器：LinearLayoutManager
        // GridLayoutManager,StaggeredGridLayoutManager
        val layoutManager = LinearLayoutManager(activity)
        rv?.adapter = todoAdapter
        // 2、给RV设置布局管理器
        rv?.layoutManager = layoutManager
        // 设置condition布局
        if (ListUtils.isEmpty(data)) {
            // The view is inflated with no parent, so the explicit LayoutParams below set its full
            // width and a 14-pixel margin on every side.
            val conditionView = LayoutInflater.from(context).inflate(
                R.layout.item_todo_empty_home,
                null
            )
            conditionView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_todo_empty)
            conditionView.findViewById<TextView>(R.id.tv_tip).text = "暂无当前待办"
            val conditionLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            conditionLayoutParams.setMargins(14, 14, 14, 14)
            conditionView.layoutParams = conditionLayoutParams
            todoAdapter.setEmptyView(conditionView)

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            R.layout.frag_item_type_todo_home,
            container,
            false
        )
        initView(v)
        return v
    }


    fun setRefreshNumListener(listener: refreshNumListener) {
        this.mListenerS = listener
    }

    /**
     * Implemented by the host to react when the adapter's onSure is passed on through this
     * fragment.
     */
    interface refreshNumListener {
        fun onSure(view: View?, arg2: Int)
    }
}
