/*
 * Shows a bottom-anchored dialog where the user either keeps an existing signature image or draws
 * a new one, then passes the resulting URL to the web page by calling its getSignatureImage
 * JavaScript function. onCreate binds the views, shows either the remote image or the drawing pad
 * depending on signtureImageUrl, and wires the listeners. The mutable signtureImageUrl is the
 * shared state that decides submit's path: non-empty means reuse it, empty means upload the drawn
 * bitmap through UploadUtil and forward the returned uploadUrl. A LoadingDialog covers submit and
 * is dismissed on every outcome.
 */
package com.garlanix.tg.teacher.widget.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.face.webview.X5WebView
import com.garlanix.tg.teacher.upload.uploadNew.UploadNewModel
import com.garlanix.tg.teacher.upload.uploadNew.UploadUtil
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.widget.SignatureView

/**
 * signtureImageUrl is a var because onCreate and the clear button reset it to "", which switches
 * submit to the upload path.
 */
class SignNameDialog(
    val mContext: AppCompatActivity,
    val mWebView: X5WebView,
    var signtureImageUrl: String,
    val title: String,
    val desc: String
) :
    Dialog(mContext) {


    lateinit var sv_nmae: SignatureView
    lateinit var tv_signName: TextView
    lateinit var tv_tip: TextView
    lateinit var tv_title: TextView
    lateinit var tv_des: TextView
    lateinit var tv_submit: TextView
    lateinit var tv_close: TextView
    private var mLoadingDialog: LoadingDialog? = null

    lateinit var tv_logoSignName: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_signname)

        val dialogWindow: Window = window!!
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        dialogWindow.setBackgroundDrawable(ColorDrawable(0))
        dialogWindow.setGravity(Gravity.BOTTOM)  //底部弹出
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        sv_nmae = findViewById(R.id.sv_nmae)
        tv_signName = findViewById(R.id.tv_signName)
        tv_tip = findViewById(R.id.tv_tip)
        tv_title = findViewById(R.id.tv_title)
        tv_des = findViewById(R.id.tv_des)
        tv_title.text = title
        tv_des.text = "" + desc
        tv_submit = findViewById(R.id.tv_submit)
        tv_close = findViewById(R.id.tv_close)
        tv_close.setOnClickListener {
            dismiss()
        }
        tv_signName.setOnClickListener {
            signtureImageUrl = ""
            tv_logoSignName.setVisibility(View.GONE)
            sv_nmae.visibility = View.VISIBLE
            sv_nmae.clear()
        }
        tv_logoSignName = findViewById(R.id.tv_logoSignName)
        tv_logoSignName.setOnClickListener {
            ToastUtil.showLongToast("签名已上传，如需修改请清空签名")
        }
        if (!TextUtils.isEmpty(signtureImageUrl) && signtureImageUrl.startsWith("http")) {
            Glide.with(getContext())
                .load(signtureImageUrl)
                .into(tv_logoSignName)
            sv_nmae.visibility = View.GONE
            tv_logoSignName.visibility = View.VISIBLE
            tv_signName.setBackgroundResource(R.drawable.bg_ebebeb_circle_30)
            tv_signName.text = "重新签名"
            tv_signName.setTextColor(mContext.resources.getColor(R.color.color_0064f4))
        } else {
            signtureImageUrl = ""
            sv_nmae.visibility = View.VISIBLE
            tv_logoSignName.visibility = View.GONE
            tv_signName.setBackgroundResource(R.drawable.bg_cccccc_30)
            tv_signName.text = "清空签名"
            tv_signName.setTextColor(mContext.resources.getColor(R.color.color_999))
        }

        // The null check keeps a single LoadingDialog if onCreate runs again on this instance.
        if (mLoadingDialog == null) {
            mLoadingDialog =
                LoadingDialog(mContext)
        }
        mLoadingDialog!!.setMessage("正在提交...")

        // Any touch hides the tip and returns true, consuming the event; submit accepts a drawing
        // only once the tip is hidden.
        tv_tip.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (tv_tip.visibility == View.VISIBLE) {
                    tv_tip.visibility = View.GONE
                }
                return true
            }
        })
        tv_submit.setOnClickListener {
            // Passes when a URL is kept, or when the tip is hidden and sv_nmae.isContent is true;
            // otherwise the user is asked to sign inside the box.
            if (!TextUtils.isEmpty(signtureImageUrl) ||( tv_tip.visibility != View.VISIBLE && sv_nmae.isContent)) {
                if (!mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.show()
                }
                // An empty URL means the signature exists only as the pad's bitmap and must be
                // uploaded first.
                if (TextUtils.isEmpty(signtureImageUrl)) {
                    UploadUtil.upload(
                        mContext,
                        UploadNewModel(sv_nmae.cachebBitmap)
                    ) { baseTResponse ->
                        mLoadingDialog!!.dismiss()
                        // On failure the dialog stays open with the drawing intact, so submit can
                        // be retried.
                        if (baseTResponse.isSuccess) {
                            dismiss()
                            Log.d("LOG", "原生回到web 上传URL='" + baseTResponse.result?.uploadUrl)
                            mWebView.loadUrl("javascript:getSignatureImage(\'" + baseTResponse.result?.uploadUrl + "\')");
                        } else {
                            ToastUtil.showLongToast(baseTResponse.e.toString())
                        }
                    }
                } else {
                    // A kept URL needs no network call and is sent to the page directly.
                    dismiss()
                    mLoadingDialog!!.dismiss()
                    mWebView.loadUrl("javascript:getSignatureImage(\'$signtureImageUrl\')");
                }
            } else {
                ToastUtil.showLongToast("请在框内签名")
            }
        }
    }
}
