package com.garlanix.tg.teacher.common.utils.image;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.teacher.utils.RxSaveImage;

/**
 * Saves a picture that Glide has loaded into the phone's album, through RxSaveImage.
 */
public class SaveImage {

    public static void saveImageFromCache(Context context, String url) {
        RxSaveImage.saveImageToGallery((FragmentActivity) context, url, url);
    }
}
