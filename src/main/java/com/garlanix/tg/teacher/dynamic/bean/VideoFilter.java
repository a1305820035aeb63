/*
 * Checks each picker item and returns an IncapableCause with a message to reject it, or null to
 * accept it. It rejects, in this order, items whose URI path is in the given list, videos outside
 * 3 to 180 seconds, and any video when hasPhoto is set. The first failing rule decides the
 * message. Each constructor sets at most one of list and hasPhoto, so an instance applies the
 * duration rule plus at most one of the other two.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import android.content.Context;

import com.garlanix.tg.teacher.utils.ListUtils;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.filter.Filter;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.IncapableCause;
import com.tencent.qcloud.uikit.common.component.picture.internal.entity.Item;

import java.util.List;
import java.util.Set;

/**
 * 过滤
 */

public class VideoFilter extends Filter {

    boolean hasPhoto;
    private List<String> list;

    public VideoFilter() {
    }

    public VideoFilter(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public VideoFilter(List<String> list) {
        this.list = list;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofAll();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item))
            return null;

        if (!ListUtils.isEmpty(list) && list.contains(item.uri.getPath())) {
            return new IncapableCause(1, ("每个文件只可被上传一次"));
        }

        if (item.isVideo()) {
            long duration = item.duration;
            // Duration is compared in milliseconds, with both ends allowed: 2999 is rejected,
            // while 3000 and 180000 pass.
            if (duration < 3000 || duration > 180000)
                return new IncapableCause(1, ("视频长度请保持在3秒~3分钟"));
        }
        if (item.isVideo() && hasPhoto) {
            return new IncapableCause(0, ("不可同时发布图片和视频"));
        }
        return null;
    }
}
