/*
 * Shows a paged list of approval records and opens AccountApproveActivity for a tapped record. The
 * base load-more fragment calls loadNext, which asks ApproveRecordVM for a page. It passes the
 * success flag, the result and the converted error to onLoadingSucceed. The adapter is created
 * lazily and exposed through the adapter override. newInstance stores two strings in the
 * arguments, and onCreate reads them back.
 */
package com.garlanix.tg.teacher.ui.infoCollect.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseBindingLoadMoretFragment
import com.garlanix.tg.teacher.databinding.FragmentApproveRecordBinding
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.ui.infoCollect.activity.AccountApproveActivity
import com.garlanix.tg.teacher.ui.infoCollect.adapter.ApproveRecordAdaper
import com.garlanix.tg.teacher.ui.infoCollect.model.ApproveRecordModel
import com.garlanix.tg.teacher.ui.infoCollect.viewmodel.ApproveRecordVM

/**
 * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 认领记录
 */

@Deprecated("废弃", ReplaceWith("flutter"), DeprecationLevel.WARNING)
class ApproveRecordFragment :
    BaseBindingLoadMoretFragment<ApproveRecordVM, FragmentApproveRecordBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_approve_record
    private var param1: String? = null
    private var param2: String? = null

    val mAdapter by lazy {
        ApproveRecordAdaper().apply {
            // The tapped position indexes the adapter's data, so the record passed on is the one
            // shown in that row.
            setOnItemClickListener { adapter, view, i ->
                var model: ApproveRecordModel = data[i]


                AccountApproveActivity.startAct(requireContext(), model)
            }
        }
    }
    /**
     * Initializing this property forces the lazy mAdapter, so the base class and the click
     * listener share one instance.
     */
    override val adapter: BaseQuickAdapter<*, *> = mAdapter

    override fun loadNext(mCurrentPage: Int) {
        // Passes the inherited currentPage and pageSize, not the mCurrentPage argument; each call
        // observes a new LiveData tied to this fragment's lifecycle.
        viewModel!!.tempClassList(6881, currentPage, pageSize)
            .observe(this, Observer<ComponentResponseBean<ArrayList<ApproveRecordModel>>> {
                // Converts the response's exception into the error type that onLoadingSucceed
                // takes.
                val requestError = RequestErrorFactory.createRequestError(it.e)
                onLoadingSucceed(it.isSuccess, it.result, requestError)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, both fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ApproveRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
