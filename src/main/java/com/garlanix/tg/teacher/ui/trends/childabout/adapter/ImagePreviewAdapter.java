/*
 * Pager adapter that shows one zoomable photo page per ImageInfo. Each page is inflated when the
 * pager asks for it. It first shows a cached bitmap or a placeholder, then asks the NineGridView
 * global image loader to load the big image. setPrimaryItem records the page currently in front,
 * which getPrimaryItem and getPrimaryImageView hand back. A tap closes the hosting preview
 * activity, and a long press offers to save the big image.
 */
package com.garlanix.tg.teacher.ui.trends.childabout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.utils.image.SaveImage;
import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.teacher.ui.trends.childabout.activity.ImagePreviewActivity;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.widget.dialog.DialogFactory;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewAdapter extends PagerAdapter implements PhotoViewAttacher.OnViewTapListener {
    /**
     * Stays null until the pager first calls setPrimaryItem.
     */
    private View currentView;

    private List<ImageInfo> imageInfo;
    private Context context;

    public ImagePreviewAdapter(Context context, @NonNull List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root views, because instantiateItem returns the inflated
        // view itself.
        return view == object;
    }

    private void showExcessPic(ImageInfo info, PhotoView photoView) {
        // The loader is a static global, so without one the page keeps no image at all.
        if (NineGridView.getImageLoader() == null) {
            return;
        }
        //如果已经加载过大图优先显示大图，否则显示小图，如果相同地址已经在缓存中，加载对应地址的图片
        Bitmap bitmap = NineGridView.getImageLoader().getCacheImage(info.bigImageUrl);
        if (bitmap == null) {
            bitmap = NineGridView.getImageLoader().getCacheImage(info.thumbnailUrl);
        }
        if (bitmap == null) {
            photoView.setImageResource(R.drawable.ic_default_color);
        } else {
            photoView.setImageBitmap(bitmap);
        }

    }

    public ImageView getPrimaryImageView() {
        return currentView.findViewById(R.id.pv);
    }

    @Override
    public int getCount() {
        return imageInfo.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the object that instantiateItem returned, which is the page's root
        // view.
        currentView = (View) object;
    }

    public View getPrimaryItem() {
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Inflated without attaching so layout params come from the container; it is added
        // explicitly further down.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.pv);
        final ImageInfo info = imageInfo.get(position);
        photoView.setOnViewTapListener(this);
        // Returning false leaves the long click unconsumed.
        photoView.setOnLongClickListener(v -> {
            CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(context);
            builder.setNegativeButton("取消", (dialog, which) -> {

            });
            builder.setPositiveButton("确定", (dialog, which) -> {
                // 保存图片
                SaveImage.saveImageFromCache(context,info.bigImageUrl);
                ToastUtil.showToast("图片已保存到手机");
            });
            builder.setMessage("保存图片？");
            builder.create().show();
            return false;
        });
        // Shows a cached or placeholder image at once, before the loader fetches the full-size
        // image.
        showExcessPic(info, photoView);
        if (NineGridView.getImageLoader() != null) {
            NineGridView.getImageLoader().onDisplayImage(view.getContext(), photoView, info.bigImageUrl);
        }
        // destroyItem removes this same view when the pager drops the page.
        container.addView(view);
        return view;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        ((ImagePreviewActivity) context).finishActivityAnim();
    }

}
