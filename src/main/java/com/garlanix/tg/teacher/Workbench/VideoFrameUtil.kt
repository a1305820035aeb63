/*
 * Shows a video frame or a remote image in an ImageView through Glide. Two of the loaders also
 * resize the view first, to 192x192, 192x144 or 144x192 dp, according to whether the source is
 * square, wider or taller. loadFirstFit reads the video size before it starts the request.
 * loadImgFit sizes the view only after the decoded bitmap arrives.
 */
package com.garlanix.tg.teacher.Workbench

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.qiniu.pili.droid.shortvideo.PLMediaFile

import java.util.HashMap

object VideoFrameUtil {

    var hashMap = HashMap<String, Bitmap>()

    fun loadFirst(videoUrl: String, imageView: ImageView) {
        // Glide's frame option takes microseconds, so 500 asks for the frame 0.5 ms into the
        // video.
        Glide.with(TeacherApplication.getContext())
                .setDefaultRequestOptions(RequestOptions()
                .frame(500)
                .error(R.mipmap.ic_1_to_1_coponent)
                .placeholder(R.mipmap.ic_1_to_1_coponent)).load(videoUrl).into(imageView)
    }


    fun loadFirstFit(videoUrl: String, imageView: ImageView) {
        // The dimensions are read on the calling thread, and the file is released before the Glide
        // load begins.
        var media = PLMediaFile(videoUrl)
        val w = media.videoWidth
        val h = media.videoHeight
        media.release()

        val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams

        // A zero width or height leaves the view's current size unchanged.
        if(w>0&&h>0){
            if(w==h){
                layoutParams.height=SizeUtils.dp2px(192f)
                layoutParams.width=SizeUtils.dp2px(192f)
            }else if(w>h){
                layoutParams.width=SizeUtils.dp2px(192f)
                layoutParams.height=SizeUtils.dp2px(144f)
            }else{
                layoutParams.width=SizeUtils.dp2px(144f)
                layoutParams.height=SizeUtils.dp2px(192f)
            }
        }

        imageView.layoutParams=layoutParams

        // Unlike loadFirst, no placeholder is set, so the view keeps its old content until the
        // frame loads.
        Glide.with(TeacherApplication.getContext())
                .setDefaultRequestOptions(RequestOptions()
                .frame(500)
                .error(R.mipmap.ic_1_to_1_coponent)).load(videoUrl).into(imageView)

    }

    fun loadImgFit(videoUrl: String, imageView: ImageView) {
        Glide.with(TeacherApplication.getContext())
                .asBitmap().load(videoUrl).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val h = resource.height
                        val w = resource.width
                        val layoutParams=imageView.layoutParams as ViewGroup.LayoutParams
                        if(w>0&&h>0){
                            if(w==h){
                                layoutParams.height=SizeUtils.dp2px(192f)
                                layoutParams.width=SizeUtils.dp2px(192f)
                            }else if(w>h){
                                layoutParams.width=SizeUtils.dp2px(192f)
                                layoutParams.height=SizeUtils.dp2px(144f)
                            }else{
                                layoutParams.width=SizeUtils.dp2px(144f)
                                layoutParams.height=SizeUtils.dp2px(192f)
                            }
                        }
                        // Reassigning the params makes the view request a new layout with the
                        // chosen size.
                        imageView.layoutParams=layoutParams
                        imageView.setImageBitmap(resource)
                    }
                })
    }

}
