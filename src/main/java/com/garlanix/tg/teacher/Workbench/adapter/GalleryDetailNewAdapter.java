/*
 * Backs a grouped gallery grid with two item types: header rows carry a date and a select-all
 * mark, and cells show a photo thumbnail or a video's first frame with its duration. setSelect
 * toggles one cell under a 50-item cap, then setAllCheck brings the matching header's mark in
 * line, with headers and cells grouped by equal title. Video frames can also be read synchronously
 * by getVideoThumb or off the main thread by loadFirst, which keeps a bitmap cache keyed by URL.
 */
package com.garlanix.tg.teacher.Workbench.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.VideoFrameUtil;
import com.garlanix.tg.teacher.Workbench.bean.SelectPhotosBean;
import com.garlanix.tg.teacher.utils.DataString;
import com.garlanix.tg.teacher.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GalleryDetailNewAdapter extends BaseMultiItemQuickAdapter<SelectPhotosBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Added to the count of checked cells when setSelect tests the 50-item cap; it starts at 0.
     */
    private int photosCount = 0;
    /**
     * Item type of a group header row showing the date and the select-all mark.
     */
    public final static int TYPE_GALLERY_1 = 1;
    /**
     * Item type of a selectable photo or video cell within a group.
     */
    public final static int TYPE_GALLERY_2 = 2;

    /**
     * Frames decoded by loadFirst, keyed by URL; only successful decodes are stored, so a failed
     * URL is decoded again on its next load.
     */
    HashMap<String, Bitmap> hashMap = new HashMap<>();

    /**
     * Chooses how cells draw their content: true loads thumbnails with Glide, false shows a video
     * first frame plus duration.
     */
    boolean isPhoto;

    public GalleryDetailNewAdapter(@Nullable List<SelectPhotosBean> data, boolean isPhoto) {
        super(data);
        // Each item type gets its own layout; an entry whose getItemType matches neither has no
        // layout registered here.
        addItemType(TYPE_GALLERY_1, R.layout.item_gallery_1);
        addItemType(TYPE_GALLERY_2, R.layout.item_gallery_2);
        this.isPhoto = isPhoto;
    }

    /**
     * Runs on the calling thread and returns null for an empty URL or for any exception while
     * reading the source; the retriever is released in every case.
     */
    public static Bitmap getVideoThumb(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(url);
            return media.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { media.release(); } catch (java.io.IOException ignored) { }
        }
        return null;
    }

    /**
     * Formats epoch milliseconds as a year-month-day string in the device's time zone; a new
     * formatter is built on each call.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * A cached URL is shown at once and the method returns. An empty URL gets the placeholder but
     * does not return, so the async load below still runs for it.
     */
    public void loadFirst(String url, @NonNull ImageView cover) {
        if (StringUtils.isEmpty(url)) {
            cover.setImageResource(R.mipmap.ic_1_to_1_coponent);
        } else {
            Bitmap bitmap = hashMap.get(url);
            if (bitmap != null) {
                cover.setImageBitmap(bitmap);
                return;
            }
        }
        // The decode runs on the IO scheduler while doOnSubscribe, sitting below subscribeOn,
        // shows the placeholder on the calling thread; the result is delivered on the main thread.
        Observable
                .just(url)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // The map reads the captured url rather than its argument s; both hold
                            // the same value passed to just.
                            retriever.setDataSource(url, new HashMap<String, String>());
                            return retriever.getFrameAtTime();
                        } catch (IllegalArgumentException e) {
                            Timber.e("获取缩略图：" + e.toString());
                        } finally {
                            try { retriever.release(); } catch (java.io.IOException ignored) { }
                        }
                        // A null result leaves the placeholder in place, because the subscriber
                        // only acts on a non-null bitmap.
                        return null;
                    }
                })
                .doOnSubscribe(() -> {
                    cover.setImageResource(R.mipmap.ic_1_to_1_coponent);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap != null) {
                        // The cache is written on the main thread, so it is read and written only
                        // there.
                        hashMap.put(url, bitmap);
                        cover.setImageBitmap(bitmap);
                    }
                }, e -> {
                    cover.setImageResource(R.mipmap.ic_1_to_1_coponent);
                });
    }

    /**
     * Finds every cell whose title equals that of the item at position, plus that group's header.
     * The header is marked checked only if every cell in the group is checked. For example, with
     * three cells and two checked the header is unchecked, and checking the third marks it. If no
     * header matches, nothing is changed.
     */
    public void setAllCheck(int position) {
        List<SelectPhotosBean> mData = getData();
        SelectPhotosBean photosBean = mData.get(position);

        List<SelectPhotosBean> photes = new ArrayList<>();

        int index = 0;
        SelectPhotosBean photosBeanTitle = null;
        boolean isCheckAll = true;
        for (int i = 0; i < mData.size(); i++) {
            SelectPhotosBean bean = mData.get(i);
            if (bean.getType() == TYPE_GALLERY_2 && photosBean.getTitle() == bean.getTitle()) {
                photes.add(bean);

                if (!bean.isCheck()) isCheckAll = false;
            }
            if (bean.getType() == TYPE_GALLERY_1 && photosBean.getTitle() == bean.getTitle()) {
                index = i;
                photosBeanTitle = bean;
            }
        }

        if (photosBeanTitle != null) {
            photosBeanTitle.setCheck(isCheckAll);
            // Only the header row is refreshed here; the caller refreshes the tapped cell.
            notifyItemChanged(index);
        }

    }

    /**
     * Headers and cells with hidden checkboxes are ignored. Unchecking always succeeds. Checking
     * is refused with a toast once the checked cells plus photosCount reach 50: with 49 checked
     * and photosCount 0 the 50th is allowed, and the 51st is refused.
     */
    public void setSelect(int postion) {
        List<SelectPhotosBean> mData = getData();

        SelectPhotosBean bean = mData.get(postion);
        if (bean.getItemType() != TYPE_GALLERY_2) return;
        if (!bean.isShowCheck()) return;
        if (bean.isCheck()) {
            bean.setCheck(false);
            setAllCheck(postion);
        } else {
            List<String> IdList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                SelectPhotosBean selectPhotosBean = mData.get(i);
                if (selectPhotosBean.getType() == TYPE_GALLERY_2 && selectPhotosBean.isCheck()) {
                    IdList.add(selectPhotosBean.getImageUrl());
                }
            }
            if (IdList.size() + photosCount >= 50) {
                Toast.makeText(getContext(), "最多可选择50张", Toast.LENGTH_SHORT).show();
                return;
            }
            bean.setCheck(true);
            setAllCheck(postion);
        }

        // Reached only when the check state changed, because the cap check returns before this
        // line.
        notifyItemChanged(postion);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPhotosBean item) {
        // Tags the row view with its current layout position for code that reads the tag later.
        helper.itemView.setTag(helper.getLayoutPosition());
        switch (item.getItemType()) {
            case TYPE_GALLERY_1:
                TextView tvTime = helper.getView(R.id.tv_time);
                // The header's title is epoch milliseconds shown as a date.
                tvTime.setText("" + getDateToString(item.getTitle()));

                ImageView imgIsCheckAll = helper.getView(R.id.img_is_check_all);
                if (!item.isCheck()) {
                    imgIsCheckAll.setBackgroundResource(R.mipmap.ic_new_choose_no);
                } else {
                    imgIsCheckAll.setBackgroundResource(R.mipmap.ic_new_choose);
                }

                // When selection is off, both the select-all icon and its label are hidden, not
                // just the icon.
                helper.setGone(R.id.img_is_check_all, !item.isShowCheck());
                helper.setGone(R.id.tv_is_check_all, !item.isShowCheck());
                break;
            case TYPE_GALLERY_2:
                ImageView imgContent = helper.getView(R.id.img_content);
                ImageView imgIsCheck = helper.getView(R.id.img_is_check);

                if (item.isShowCheck()) imgIsCheck.setVisibility(View.VISIBLE);
                else imgIsCheck.setVisibility(View.GONE);

                if (!item.isCheck()) {
                    imgIsCheck.setBackgroundResource(R.mipmap.ic_new_choose_no);
                } else {
                    imgIsCheck.setBackgroundResource(R.mipmap.ic_new_choose);
                }
                // In photo mode the time label is hidden. In video mode the frame is loaded
                // through VideoFrameUtil, not this class's loadFirst, and the label shows the
                // duration.
                if (isPhoto) {
                    GlideUtil.glide(imgContent, item.getThumbnailUrl(), R.mipmap.ic_1_to_1_coponent);
                    helper.setGone(R.id.tv_time, true);
                } else {
                    VideoFrameUtil.INSTANCE.loadFirst(item.getVideoUrl(), imgContent);
                    helper.setGone(R.id.tv_time, false);
                    helper.setText(R.id.tv_time, DataString.getHourMinuteSecond(item.getVideoDuration()));
                }

                break;
        }
    }
}
