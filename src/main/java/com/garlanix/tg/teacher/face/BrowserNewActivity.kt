/*
 * Hosts a WebView page whose URL arrives in the launching intent, under a toolbar whose title is
 * chosen by an integer type. The companion's startActivity builds that intent and turns relative
 * paths into full URLs. onCreate reads the url and type extras, marks wallet pages secure, and
 * hands loading to WebviewUtil. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy. Back navigation steps through the WebView's history before closing.
 */
package com.garlanix.tg.teacher.face

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.api.TeacherConstants
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity
import com.garlanix.tg.teacher.http.utils.LogUtils
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.WebviewUtil
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class BrowserNewActivity : CommonH5ParentActivity() {

    lateinit var mWebView: WebView
    lateinit var txtToolbarTitle: TextView
    lateinit var mToolbar: Toolbar
    private var mWebviewUtil: WebviewUtil? = null

    var type: Int = 0

    override
    fun onBackPressed() {
        // Back first walks the page history and closes the activity only when nothing is left to
        // go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return
        }
        finish()
        super.onBackPressed()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_new)
        EventBus.getDefault().register(this)
        if (intent.getStringExtra("url") != null) {
            val url = intent?.getStringExtra("url").toString()
            // A URL containing the wallet link string sets FLAG_SECURE, which blocks screenshots
            // and screen recording of this window.
            if (url.contains(getString(R.string.mine_wallet_link))) {
                //启用安全模式，如果本页出现打开截屏时，返回内容截图乱码
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
        mToolbar = findViewById(R.id.toolbar)!!
        mWebView = findViewById(R.id.webView_aboutus)!!
        txtToolbarTitle = findViewById(R.id.txt_toolbar_title)!!

        mToolbar.setTitleTextColor(Color.BLACK)
        type = intent.getIntExtra("type", 0)

        // Types 1 and 2 select fixed agreement titles. Any other value, including the default 0
        // when the extra is missing, leaves the title blank.
        if (type == 1) {
            mToolbar.title = "今托管教师端用户协议"
        } else if (type == 2) {
            mToolbar.title = "今托管教师端隐私政策"
        } else {
            mToolbar.title = ""
        }

        setToolbar(mToolbar)


        // Tapping the toolbar itself closes the page at once. The navigation icon instead goes
        // through onBackPressed, so it steps back through page history first.
        mToolbar.setOnClickListener { finish() }
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val url = intent.getStringExtra("url")
        mWebviewUtil = WebviewUtil()
        mWebviewUtil?.setWebView2(mWebView, url, this, txtToolbarTitle)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // WebviewUtil tears down the WebView after the activity's own cleanup.
        mWebviewUtil?.destroy2(mWebView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun testJS(type: Int) {
        runOnUiThread {
            mWebView.loadUrl("javascript:shareWeChatCallback('" + type + "')")
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, url: String, type: Int) {
            var url = url
            // A URL that RouteParseUtils does not report as http gets TeacherConstants.APP_URL
            // prepended. The result is logged and passed as the url extra.
            if (!RouteParseUtils.isHttpScheme(url)) {
                url = TeacherConstants.APP_URL + url
            }
            val intent = Intent(context, BrowserNewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", type)
            LogUtils.debugInfo("url:$url")
            context.startActivity(intent)
        }
    }

}
