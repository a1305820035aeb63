/*
 * Base activity that inflates a data-binding layout, obtains its ViewModel and routes load results
 * into a loading layout. onCreate calls setContentView(layoutId), which creates bindingView and
 * viewModel and wires an optional R.id.loadingLayout. Only after that does onCreate run initData,
 * initView and initObservable, so these hooks can use both lateinit fields. Results come in
 * through onLoadingSucceed(isSucceed, obj, error), which marks loading complete and hands obj to
 * the subclass hook, or shows the failure. reload() checks the network before calling the
 * subclass's load().
 */
package com.garlanix.tg.teacher.base.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.garlanix.tg.common.uikit.widget.loading.IReloadListener
import com.garlanix.tg.common.utils.Logger
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.http.loading.ILoadingView
import com.garlanix.tg.teacher.http.loading.LoadingLayout
import com.garlanix.tg.teacher.http.loading.SimpleLoadingView
import com.garlanix.tg.teacher.utils.ClassUtil
import com.garlanix.tg.teacher.utils.NetworkUtils
import java.net.ConnectException

abstract class BaseBindingNewAct<VM : AndroidViewModel, SV : ViewDataBinding>(private val layoutId: Int) : BaseActivity(), ILoadingView, IReloadListener {
    private var mLoadingLayout: LoadingLayout? = null
    protected lateinit var viewModel: VM
    protected lateinit var bindingView: SV
    abstract fun initData()
    abstract fun initView()
    abstract fun initObservable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initData()
        initView()
        initObservable()
    }

    private fun initViewModel() {
        val viewModel = ClassUtil.getViewModel<VM>(this)
        // The class returned by ClassUtil is resolved through ViewModelProvider, so the instance
        // is scoped to this activity and its configuration changes.
        this.viewModel = ViewModelProvider(this).get(viewModel) as VM
    }

    /**
     * A new SimpleLoadingView is built on each access. Subclasses override this to give the
     * loading layout another view.
     */
    open val loadingView: ILoadingView?
        get() = SimpleLoadingView(this)

    override fun isVisible(): Boolean = true

    override fun onLoadingComplete() {
        if (mLoadingLayout != null) {
            mLoadingLayout!!.onLoadingComplete()
        }
    }

    override fun onLoadingFailure(error: RequestError) {
        if (mLoadingLayout != null) {
            mLoadingLayout!!.onLoadingFailure(error)
        }
    }

    override fun setReloadListener(iReloadListener: IReloadListener?) {}

    /**
     * 接口实现，判断加载成功还是失败
     *
     * @param isSucceed
     * @param obj
     * @param error
     */
    fun onLoadingSucceed(isSucceed: Boolean, obj: Any, error: RequestError) {
        // On success, the loading state is closed before obj reaches the subclass, so the data is
        // shown after the loading view is dismissed.
        if (isSucceed) {
            onLoadingComplete()
            onLoadingSucceed(obj)
        } else {
            onLoadingFailure(error)
        }
    }

    override fun reload() {
        // With no network, a failure built from a ConnectException is shown straight away and
        // load() is not called.
        if (!NetworkUtils.isNetworkAvailable()) {
            val e: RequestError = RequestErrorFactory.createRequestError(ConnectException())
            onLoadingFailure(e)
            return
        }
        load()
    }

    /**
     * 提供空实现
     *
     * @param obj
     */
    protected open fun onLoadingSucceed(obj: Any) {}

    /**
     * 加载方法
     */
    protected open fun load() {}

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The layout is inflated a second time through data binding, and its root replaces the
        // window content. Views looked up on the activity therefore come from bindingView.root.
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        window.setContentView(bindingView!!.root)
        initViewModel()
        // The loading layout is optional; when it is absent, every loading callback here does
        // nothing.
        mLoadingLayout = bindingView!!.root.findViewById(R.id.loadingLayout)
        if (mLoadingLayout != null) {
            mLoadingLayout!!.setLoadingView(loadingView)
            // A retry in the loading layout calls back into reload() on this activity.
            mLoadingLayout!!.setReloadListener(this)
        }
    }

    override fun setToolBar(toolbar: Toolbar, title: String?) {
        // The title text is set only for a toolbar whose id is R.id.toolbar. If its title view is
        // missing, the resulting exception is caught and logged.
        if (toolbar.id == R.id.toolbar) {
            try {
                val txt_title = toolbar.findViewById<TextView>(R.id.txt_toolbar_title)
                txt_title.visibility = View.VISIBLE
                txt_title.text = title
            } catch (e: Exception) {
                Logger.i(javaClass.simpleName, "请设置view_toolbar为标题栏")
            }
        }
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The up arrow acts like the system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    protected open fun onLoadingStart() {
        onLoadingStart("")
    }

    override fun onLoadingStart(msg: String) {
        if (mLoadingLayout != null) {
            mLoadingLayout!!.onLoadingStart(msg)
        }
    }
}
