/*
 * Shows a swipeable, full-screen gallery of the images carried by a BigImageModel in the launching
 * intent. startActivity packs the model under "arg1". onCreate binds the views, then
 * afterContentViewSet reads the model back, opens the pager at its position and keeps a "current /
 * total" counter in step with swipes. ViewPagerAdapter builds each page and hands its PhotoView
 * and spinner to singlePic, which loads the image with Glide; a tap closes the screen and a long
 * press offers to save the image to the gallery. A lazily created CompositeSubscription collects
 * RxJava subscriptions and is cleared in onDestroy.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog;
import com.garlanix.tg.teacher.utils.RxSaveImage;
import com.garlanix.tg.teacher.widget.HackyViewPager;

import java.util.List;

import kotlin.Unit;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ViewBigImageActivity extends BaseActivity implements OnPhotoTapListener {

    @BindView(R.id.very_image_viewpager)
    HackyViewPager veryImageViewpager;
    @BindView(R.id.very_image_viewpager_text)
    TextView veryImageViewpagerText;

    /**
     * Deserialized from the intent in afterContentViewSet; its size drives both the page count and
     * the counter text.
     */
    BigImageModel bigImageModel;
    private ViewPagerAdapter adapter;
    /**
     * Index of the page on screen, kept current by the page-change listener.
     */
    private int page;
    /**
     * URLs read by page position in instantiateItem; they are only used when the model's type is
     * 1.
     */
    private List<String> imageList;

    /**
     * Created on the first addSubscribe and set back to null by unSubscride, so a later add starts
     * a new container.
     */
    private CompositeSubscription mCompositeDisposable;

    /**
     * Loads one image into a page's PhotoView and wires its tap and long-press gestures; the
     * spinner is shown before the request and hidden by whichever Glide callback fires.
     */
    private void singlePic(PhotoView zoomImageView, ProgressBar progressBar, String imageUrl) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setClickable(false);
        {
            // Glide is bound to this activity, so the request follows the activity's lifecycle.
            Glide.with(ViewBigImageActivity.this)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions
                            .withCrossFade(700))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Both the success and failure paths hide the spinner.
                            progressBar.setVisibility(View.GONE);
                            // 根据图片高度设置显示方式
                            if (resource.getIntrinsicHeight() < getWindowManager().getDefaultDisplay().getHeight()) {
                                // An image shorter than the display, say 800 px against 1920 px,
                                // is fitted whole; one at least as tall as the display fills the
                                // view with CENTER_CROP and is cut off.
                                zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            } else {
                                zoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            // Returning false lets Glide go on to put the drawable into the
                            // PhotoView itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false keeps Glide's normal failure handling for the
                            // target.
                            return false;
                        }

                    }).into(zoomImageView);
        }
        // A single tap goes to onPhotoTap, which closes the activity.
        zoomImageView.setOnPhotoTapListener(this);
        zoomImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A long press only asks; the save runs from the dialog's confirm callback.
                ComponentDialog dialog = new ComponentDialog(ViewBigImageActivity.this, "是否要保存图片到相册？");
                dialog.setIClickConfirmListener(() -> saveImage(imageUrl));
                dialog.show();
                return false;
            }

            // Returns Unit so the confirm lambda can hand its result straight back; the URL goes
            // to RxSaveImage as both of its string arguments.
            public Unit saveImage(String imgUrl) {
                RxSaveImage.saveImageToGallery(ViewBigImageActivity.this, imgUrl, imgUrl);
                return null;
            }
        });

    }

    /**
     * The extra key "arg1" must match the one read in afterContentViewSet, and the model travels
     * as a Serializable.
     */
    public static void startActivity(Context c, BigImageModel model) {
        c.startActivity(new Intent(c, ViewBigImageActivity.class)
                .putExtra("arg1", model));
    }

    protected void addSubscribe(Subscription subscription) {//管理RxJava，主要针对RxJava 防止内存泄漏
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeSubscription();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * The intent must carry a BigImageModel under "arg1"; the model is dereferenced right away
     * with no null check.
     */
    protected void afterContentViewSet() {
        bigImageModel = (BigImageModel) getIntent().getSerializableExtra("arg1");
        imageList = bigImageModel.imageList;
        int position = bigImageModel.position;
        this.page = position;
        adapter = new ViewPagerAdapter();
        veryImageViewpager.setAdapter(adapter);
        // setCurrentItem runs before the listener is added, so no onPageSelected arrives for the
        // starting page, and the counter text is set by hand at the end instead.
        veryImageViewpager.setCurrentItem(position);
        veryImageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based, so page index 2 of a 5-image model reads "3 / 5".
                veryImageViewpagerText.setText((position + 1) + " / " + bigImageModel.getSize());
                ViewBigImageActivity.this.page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        veryImageViewpager.setEnabled(false);

        veryImageViewpagerText.setText((position + 1) + " / " + bigImageModel.getSize());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_image);
        ButterKnife.bind(ViewBigImageActivity.this);
        // Runs last because it uses the views bound just above.
        afterContentViewSet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any RxJava subscriptions still held when the screen goes away.
        unSubscride();
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        finish();
    }

    protected void unSubscride() {//管理RxJava，主要针对RxJava 防止内存泄漏
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Inflates pages from viewpager_very_image on demand; the page view itself is the key object,
     * so isViewFromObject compares by identity and destroyItem removes the object as a view.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater = getLayoutInflater();

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return bigImageModel.getSize();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View inflate = inflater.inflate(R.layout.viewpager_very_image, container, false);
            PhotoView zoomImageView = inflate.findViewById(R.id.zoom_image_view);
            ProgressBar progressBar = inflate.findViewById(R.id.loading);

            // Only type 1 starts a load; for any other type the page is added without an image.
            if (ViewBigImageActivity.this.bigImageModel.type == 1) {
                String imageUrl = imageList.get(position);
                ViewBigImageActivity.this.singlePic(zoomImageView, progressBar, imageUrl);
            }
            container.addView(inflate, 0);
            return inflate;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Takes the path of an image to save; BigImagePathAction hands it over.
     */
    interface ImagePathCallback {
        void onImagePath(String path);
    }
}
