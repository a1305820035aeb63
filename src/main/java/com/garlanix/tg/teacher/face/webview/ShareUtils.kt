package com.garlanix.tg.teacher.face.webview

import android.app.Activity
import com.garlanix.tg.teacher.utils.ToastUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * Sends a picture from the web to a WeChat friend.
 */
object ShareUtils {

    fun shareNetImage(activity: Activity, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            ToastUtil.showToast("图片地址为空")
            return
        }
        ShareAction(activity)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(UMImage(activity, imageUrl))
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onResult(platform: SHARE_MEDIA?) {}

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    ToastUtil.showToast("分享失败")
                }

                override fun onCancel(platform: SHARE_MEDIA?) {}
            })
            .share()
    }
}
