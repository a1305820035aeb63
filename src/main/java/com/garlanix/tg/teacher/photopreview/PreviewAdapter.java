/*
 * Pager adapter that downloads each image with Glide into a file and shows it in a zoomable
 * subsampling view. instantiateItem inflates a page with a spinner. When the file arrives, it
 * records the file, sets the maximum zoom from getInitImageScale and displays the image. A click
 * finishes the PreviewActivity with -1. A long press opens a confirm dialog whose save button
 * passes that page's URL to the activity's checkPermission. The context must be a PreviewActivity
 * for these casts to succeed. deleteFile removes every recorded download and is called from the
 * activity's onDestroy.
 */
package com.garlanix.tg.teacher.photopreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.dialog.DynamicsDialog;
import com.garlanix.tg.teacher.utils.BitmapUtil;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewAdapter extends PagerAdapter implements PhotoViewAttacher.OnViewTapListener {

    private Context context;
    private List<String> thumbImageList;
    private List<String> imageViewList;
    /**
     * Downloaded files in arrival order; a page created again adds its file again.
     */
    private List<File> files;

    public PreviewAdapter(Context context, List<String> imageViewList, List<String> thumbImageList) {
        this.thumbImageList = thumbImageList;
        this.imageViewList = imageViewList;
        this.context = context;
        files = new ArrayList<>();
    }

    /**
     * Draws the drawable at its intrinsic size, choosing RGB_565 only for opaque drawables to
     * halve memory. Bitmap.createBitmap throws if either intrinsic dimension is not positive, for
     * example -1 from a ColorDrawable.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Tries the cached full image, then the cached thumbnail, then a default drawable; with no
     * loader registered the view is left untouched.
     */
    private void showExcessPic(ImageInfo info, PhotoView imageView) {
        if (NineGridView.getImageLoader() == null) {
            return;
        }
        Bitmap cacheImage = NineGridView.getImageLoader().getCacheImage(info.bigImageUrl);
        if (cacheImage == null) {
            cacheImage = NineGridView.getImageLoader().getCacheImage(info.thumbnailUrl);
        }

        if (cacheImage == null) {
            imageView.setImageResource(R.drawable.ic_default_color);
        } else {
            imageView.setImageBitmap(cacheImage);
        }
    }

    /**
     * Each delete result is ignored, so a file that cannot be removed is skipped silently.
     */
    public void deleteFile(){
        if(files!=null){
            for(File file:files){
                file.delete();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return imageViewList.size();
    }

    /**
     * Decodes the whole file only to read its size, then recycles it. The result is screen width
     * over image width, except when the image is narrower than the screen and exactly as tall,
     * which keeps 1. With a 1080-pixel screen, a 540-wide image gives 2.0 and a 2160-wide one
     * gives 0.5. The path must decode to a bitmap.
     */
    public float getInitImageScale(String path) {
        Bitmap bitmap = BitmapUtil.decodeBitmap(path);
        int screenWidth = DensityUtils.getScreenWidth();
        int screenHeight = DensityUtils.getScreenHeight();
        int picWidth = bitmap.getWidth();
        int picHeight = bitmap.getHeight();
        float s = 1.f;
        if (picWidth > screenWidth && picHeight > screenHeight) {
            s = (screenWidth * 1.f) / picWidth;
        } else if (picWidth < screenWidth && picHeight < screenHeight) {

            s = (screenWidth * 1.f) / picWidth;
        } else if (picWidth <= screenWidth && picHeight > screenHeight) {
            s = (screenWidth * 1.f) / picWidth;
        } else if (picWidth > screenWidth && picHeight <= screenHeight) {
            s = (screenWidth * 1.f) / picWidth;
        }
        bitmap.recycle();
        return s;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated without attaching, because the view is added to the container explicitly before
        // it is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview_sub, container, false);


        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
        progressBar.setVisibility(View.VISIBLE);
        final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view.findViewById(R.id.iv_sub);
        SimpleTarget target = new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                progressBar.setVisibility(View.GONE);
                // Recorded so deleteFile can remove the download later.
                files.add(resource);
                imageView.setZoomEnabled(true);//启用缩放
                // The fit-to-width ratio becomes the zoom ceiling, which can fall below 1 for wide
                // images.
                imageView.setMaxScale(getInitImageScale(resource.getAbsolutePath()));//设置缩放尺寸
                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }
        };


        // downloadOnly delivers a local file rather than a decoded bitmap, which lets the
        // subsampling view tile large images.
        Glide.with(context).load(imageViewList.get(position))
                .downloadOnly(target);
        //设置点击listener，退出
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((PreviewActivity) context).finish(-1);
            }
        });
        // Returning true consumes the long press, so the click listener does not also finish the
        // activity.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new DynamicsDialog.Builder(context)
                        .setTitle("是否要保存图片到相册？")
                        .isTitleShow(true)
                        .setLeftAndRight("取消", "保存", new DynamicsDialog.Builder.LeftAndRightAble() {
                            @Override
                            public void onLeftClick(DynamicsDialog dialog) {
                                dialog.dismiss();
                            }

                            // position is captured per page, so the URL saved is the one for the
                            // page that was long-pressed.
                            @Override
                            public void onRightClick(DynamicsDialog dialog) {
                                ((PreviewActivity) context).checkPermission(imageViewList.get(position));
                                dialog.dismiss();
                            }
                        }).create();
                return true;
            }
        });
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check suffices.
        return view == o;
    }


    /**
     * Treats a tap like the click listener does: close with nothing deleted.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        ((PreviewActivity) context).finish(-1);
    }

}
