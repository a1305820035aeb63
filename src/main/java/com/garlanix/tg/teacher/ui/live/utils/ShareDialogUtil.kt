/*
 * Builds a share dialog for a ShareInfoBean and wires its buttons either to Umeng share actions
 * for WeChat chat and Moments, or to in-app activities that receive the bean. It also shares raw
 * image bytes to WeChat. The activity is held through a SoftReference and read again at each use.
 * Both share paths report results to the same shareListener.
 */
package com.garlanix.tg.teacher.ui.live.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garlanix.tg.teacher.ui.live.activity.InviteStudentNewActivity
import com.garlanix.tg.teacher.ui.live.activity.PublicDynamicActivity
import com.garlanix.tg.teacher.ui.live.dialog.ShareDialog
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean
import com.garlanix.tg.teacher.utils.IntentUtil
import com.garlanix.tg.teacher.utils.ToastUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.lang.ref.SoftReference

class ShareDialogUtil(activity: FragmentActivity) {
    /**
     * The SoftReference lets the activity be reclaimed under memory pressure, so every ref.get()
     * below can return null once that happens.
     */
    var ref = SoftReference(activity)

    fun showShareDialog(bean: ShareInfoBean) {
        // The !! throws NullPointerException if the activity has already been collected when the
        // dialog is requested.
        val context: Context = ref.get()!!
        val dialog = ShareDialog(context)
        dialog.show()
        dialog.setViewVisibility(true)
        dialog.setIMViewVisibility(true)
        dialog.setWeiXinClickListener {
            val web: UMWeb = UMWeb(bean.url)
            web.setTitle(bean.title)//标题
            // ref.get() is read again here, at click time rather than dialog creation, so it can
            // differ from context if the activity was cleared meanwhile.
            var mThumb = UMImage(ref.get(), bean.coverUrl);
            mThumb.compressStyle = UMImage.CompressStyle.SCALE

            web.setThumb(mThumb)  //缩略图
            web.setDescription(bean.content)//描述
            ShareAction(ref.get()).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share()
        }
        // Moments share builds the same link as the chat button but sets no description.
        dialog.setCircleClickListener {
            val web: UMWeb = UMWeb(bean.url)
            web.setTitle(bean.title)//标题
            var mThumb = UMImage(ref.get(), bean.coverUrl);
            mThumb.compressStyle = UMImage.CompressStyle.SCALE


            web.setThumb(mThumb)  //缩略图
            ShareAction(ref.get()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                .withMedia(web)
                .share()
        }
        // Both in-app buttons hand the whole bean to the target activity through IntentUtil.
        dialog.setSendDynamicClickListener {
            IntentUtil.startActivitySerialable(PublicDynamicActivity::class.java, bean)
        }

        dialog.setIMClickListener {
            IntentUtil.startActivitySerialable(InviteStudentNewActivity::class.java, bean)
        }

    }


    /**
     * Results, cancels and starts are ignored; only onError produces feedback.
     */
    private val shareListener = object : UMShareListener {

        override fun onResult(platform: SHARE_MEDIA) {
        }

        override fun onCancel(platform: SHARE_MEDIA) {
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            val message = t.message
            // Errors with a null message, or a message without "2008", are dropped silently;
            // matching errors on other platforms show the raw message.
            if (message != null && message.contains("2008")) {
                if (platform === SHARE_MEDIA.QQ || platform === SHARE_MEDIA.QZONE) {
                    ToastUtil.showLongToast("未安装QQ应用")
                } else if (platform === SHARE_MEDIA.WEIXIN || platform === SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToastUtil.showLongToast("未安装微信应用")
                } else {
                    ToastUtil.showLongToast(t.message)
                }
            }
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }
    }

    /**
     * Returns null only when the activity is gone; otherwise returns it, whether the share started
     * or a toast reported bad input.
     */
    fun shareImageToWx(url: Any?): FragmentActivity? {
        val activity = ref.get() ?: return null

        if (url == null) {
            ToastUtil.showLongToast("数据异常,请返回重试")
            return activity
        }
        // Only ByteArray is accepted; any other type, such as a String, hits the else branch and
        // returns early.
        val image = when (url) {
            is ByteArray -> {
                val image = UMImage(activity, url) // 将字节数组转换为图片
                // The thumbnail is a second UMImage built from the same bytes.
                image.setThumb(UMImage(activity, url)) // 设置缩略图
                image
            }

            else -> {
                ToastUtil.showLongToast("不支持的数据类型")
                return activity
            }
        }



        // 调用友盟 SDK 分享到微信
        ShareAction(activity)
            .withMedia(image)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(shareListener)
            .share()

        return activity
    }
}
