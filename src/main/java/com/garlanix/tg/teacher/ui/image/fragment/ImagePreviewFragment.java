/*
 * Pages through a list of images read from the fragment's arguments, one zoomable view per page,
 * and reports which page is shown. onCreateView inflates the layout, finds the pager and then
 * reads the serialized list stored under ARGUMENT_CURRENT_IMAGE_LIST. If that list is absent, the
 * pager gets no adapter. Otherwise PhotoPagerAdapter builds a PhotoView for each page and loads
 * its path with Glide. Each page change is passed on to the listener given through
 * setImageSwitchListener, and onDestroy removes the page-change listeners.
 */
package com.garlanix.tg.teacher.ui.image.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.ui.image.listener.ImageSwitchListener;
import com.garlanix.tg.teacher.utils.BundleUtils;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewFragment extends BaseFragment {
    public static final String TAG = ImagePreviewFragment.class.getSimpleName();

    /**
     * Argument key that the caller must fill with a serializable List of ImageItem before the view
     * is created.
     */
    public static final String ARGUMENT_CURRENT_IMAGE_LIST = "current_image_list";

    /**
     * May stay null, in which case page changes are ignored. Set it before the user swipes in
     * order to receive every switch.
     */
    ImageSwitchListener mImageSwitchListener;

    private ViewPager mViewPager;

    private List<ImageItem> mImageList;

    private void initView(View view) {
        mViewPager = view.findViewById(R.id.image_preview_viewpager);
    }

    private void setupData() {
        // Whatever is stored under the key is cast to a List of ImageItem without a check.
        mImageList = (List<ImageItem>) BundleUtils.getSafeBundle(this).getSerializable(ARGUMENT_CURRENT_IMAGE_LIST);
        if (mImageList == null) {
            return;
        }

        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(getActivity(), mImageList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called when the user settles on a new page; the page shown first does not
                // trigger it.
                if (mImageSwitchListener != null) {
                    mImageSwitchListener.onImageSwitch(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        initView(view);
        setupData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pager is null if onCreateView never ran.
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
        }
    }

    public void setImageSwitchListener(ImageSwitchListener listener) {
        mImageSwitchListener = listener;
    }

    /**
     * Overrides BaseFragment's load with no work, because the data comes from the arguments in
     * setupData.
     */
    @Override
    protected void load() {
    }

    /**
     * Static, so it holds no reference to the fragment and works only from the context and list it
     * is given.
     */
    static class PhotoPagerAdapter extends PagerAdapter {
        private Context context;
        private List<ImageItem> imageList;

        public PhotoPagerAdapter(Context context, List<ImageItem> imageList) {
            this.context = context;
            this.imageList = imageList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return ListUtils.isEmpty(imageList) ? 0 : imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A page whose path is null stays blank but still counts as a page.
            if (imageList.get(position).imagePath != null) {
                Glide.with(context).load(imageList.get(position).imagePath).into(photoView);
            }
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, which matches what instantiateItem returns.
            return view == object;
        }
    }


}
