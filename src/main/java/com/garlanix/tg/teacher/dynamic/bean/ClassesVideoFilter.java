package com.garlanix.tg.teacher.dynamic.bean;

import android.content.Context;

import com.garlanix.tg.teacher.utils.ListUtils;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.IncapableCause;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Album filter of the class gallery upload: the VideoFilter rules over the photos and videos
 * already picked, and no photo once a video is picked.
 */
public class ClassesVideoFilter extends VideoFilter {
    private final boolean hasVideo;

    public ClassesVideoFilter(List<String> listImage, List<String> listVideo) {
        super(join(listImage, listVideo));
        hasPhoto = !ListUtils.isEmpty(listImage);
        hasVideo = !ListUtils.isEmpty(listVideo);
    }

    private static List<String> join(List<String> listImage, List<String> listVideo) {
        List<String> list = new ArrayList<>(listImage);
        list.addAll(listVideo);
        return list;
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        IncapableCause cause = super.filter(context, item);
        if (cause == null && hasVideo && item.isImage() && needFiltering(context, item)) {
            return new IncapableCause(0, "不可同时发布图片和视频");
        }
        return cause;
    }
}
