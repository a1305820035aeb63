/*
 * Inflates a data-binding layout lazily, wires an optional loadingLayout view to the ILoadingView
 * callbacks, and resolves the VM type argument into a ViewModel scoped to this fragment. A
 * one-time load is gated by flags: onCreateView sets mIsPrepared and setUserVisibleHint sets
 * mIsVisible. load() runs the first time both flags hold, from either onActivityCreated or
 * setUserVisibleHint, and mHasLoadOnce then blocks repeats. A second set of X flags gates a load
 * from onResume.
 */
package com.garlanix.tg.teacher.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.fragment.BaseFragment
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.http.loading.ILoadingView
import com.garlanix.tg.teacher.http.loading.LoadingLayout
import com.garlanix.tg.teacher.http.loading.SimpleLoadingView
import com.garlanix.tg.teacher.utils.ClassUtil

/**
 * 所有 Fragment 的基类
 */
abstract class BaseBindingFragment<VM : AndroidViewModel, SV : ViewDataBinding> : BaseFragment(), ILoadingView {
    protected var isVisibleX = false
    protected var mIsNewLifecycleX = false
    protected var mHasLoadOnceX = false

    protected var mIsVisible = false
    protected var mIsPrepared = false
    protected var mHasLoadOnce = false
    var mLoadingLayout: LoadingLayout? = null
    /**
     * Assigned only when ClassUtil yields a class; reading it before initViewModel, or when no
     * class was found, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
        protected set

    /**
     * 实例化 ViewDataBinding
     */
    val bindingView: SV by lazy {
        // Inflated without a parent on first access, which happens in onCreateView; later accesses
        // reuse the same binding.
        DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
    }

    /**
     * 获取自定义加载视图
     *
     * @return ILoadingView
     */
    val loadingView: ILoadingView
        get() = SimpleLoadingView(context)

    /**
     * True for the first load only, and only once the view exists and the page is visible. For
     * example, a page marked visible before onCreateView gets false here, and onActivityCreated
     * checks again later.
     */
    open val isCanLoad: Boolean
        get() = mIsVisible && mIsPrepared && !mHasLoadOnce

    /**
     * Gate for the onResume load: a load happens while mIsNewLifecycleX is true and mHasLoadOnceX
     * is false.
     */
    open fun isCanLoadX(): Boolean =
        mIsNewLifecycleX && !mHasLoadOnceX

    open fun initViewModel() {
        // ClassUtil resolves the VM class from this fragment; the cast to VM is unchecked.
        val viewModelClass = ClassUtil.getViewModel<VM>(this)
        if (viewModelClass != null) {
            viewModel = ViewModelProvider(this).get(viewModelClass) as VM
        }
    }

    /**
     * The ViewModel is created before initEventAndData, so subclass setup can use viewModel, and
     * the optional first load comes last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        initEventAndData()
        //请求网络
        if (isCanLoad) {
            load()
            mHasLoadOnce = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout may lack a loadingLayout view; then mLoadingLayout stays null and the loading
        // callbacks do nothing.
        mLoadingLayout = bindingView.root.findViewById(R.id.loadingLayout)
        mLoadingLayout?.setLoadingView(loadingView)
        // Retry from the loading layout calls load() directly and bypasses the once-only flags.
        mLoadingLayout?.setReloadListener { this@BaseBindingFragment.load() }
        mIsPrepared = true
        return bindingView.root
    }

    override fun onLoadingComplete() {
        mLoadingLayout?.onLoadingComplete()
    }

    override fun onLoadingFailure(error: RequestError) {
        mLoadingLayout?.onLoadingFailure(error)
    }

    override fun onLoadingStart(msg: String) {
        mLoadingLayout?.onLoadingStart(msg)
    }

    override fun setReloadListener(iReloadListener: IReloadListener) {

    }

    protected open fun onLoadingSucceed(obj: Any?) {}

    protected open fun onLoadingStart() {
        onLoadingStart("")
    }

    /**
     * Success clears the loading state and then hands obj to the overridable hook; failure shows
     * the error in the loading layout.
     */
    fun onLoadingSucceed(isSucceed: Boolean, obj: Any?, error: RequestError) {
        if (isSucceed) {
            onLoadingComplete()
            onLoadingSucceed(obj)
        } else {
            onLoadingFailure(error)
        }
    }

    /**
     * 获取页面布局Id
     *
     * @return 布局Id
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化View和数据
     */
    protected abstract fun initEventAndData()

    override fun onPause() {
        super.onPause()
        isVisibleX = false
    }

    override fun onResume() {
        super.onResume()
        isVisibleX = true
        if (isCanLoadX()) {
            load()
            mHasLoadOnceX = true
        }
    }

    /**
     * When this hint arrives before the view exists, isCanLoad is false and onActivityCreated
     * performs the load instead.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mIsVisible = true
            if (isCanLoad) {
                load()
                mHasLoadOnce = true
            }
        } else {
            mIsVisible = false
        }
    }
}
