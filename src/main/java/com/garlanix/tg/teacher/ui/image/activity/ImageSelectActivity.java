/*
 * Album-based image picker that collects the chosen images in mSelectedList and returns them to
 * the caller. onCreate reads the limit and the send label, wires one shared click listener, adds
 * ImageSelectFragment and sets the send button text. The album popup reports loaded buckets
 * through onAlbumLoadingSuccess and the chosen album through onAlbumSelected, which forwards the
 * position to the fragment. Preview starts ImagePreviewActivity for a result. onPreviewImageResult
 * then drops items the user unticked there and either sends the list or refreshes the fragment and
 * the button. Leaving through send, the title back button or system back goes through
 * createIntent, which sets RESULT_OK only for a non-empty list.
 */
package com.garlanix.tg.teacher.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.parent.ui.image.filter.SelectFilter;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.common.utils.FragmentManagerUtil;
import com.garlanix.tg.teacher.common.utils.ResourceUtils;
import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.ui.file.util.ProgressDialogHelper;
import com.garlanix.tg.teacher.ui.image.component.ImageAlbumPopupWindow;
import com.garlanix.tg.teacher.ui.image.fragment.ImageSelectFragment;
import com.garlanix.tg.teacher.ui.image.listener.ImageAlbumListener;
import com.garlanix.tg.teacher.ui.image.model.ImageBucket;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.util.memoryLeaks.IMMLeaks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片展示Activity
 */
public class ImageSelectActivity extends BaseActivity implements ImageAlbumListener {

    /**
     * intent传递给主页面选择的图片
     */
    public final static String RESULT_SELECT_IMAGE_INTENT = "GET_IMAGE_LIST_FLAG";

    /**
     * Extra key under which getIntent(Context, SelectFilter) stores the filter.
     */
    public final static String STR_SELECT_FILTER = "str_select_filter";

    /**
     * Request code that routes the preview activity's result to onPreviewImageResult.
     */
    private static final int REQUEST_IMAGE_PREVIEW_CODE = 10001;

    @BindView(R.id.title_bar_common_back)
    ImageView mBack;
    @BindView(R.id.title_bar_common_title)
    TextView mTitle;
    @BindView(R.id.select_image_album)
    TextView mImageAlbum;
    @BindView(R.id.preview)
    TextView mPreview;
    @BindView(R.id.title_bar_common_right_text)
    TextView mSend;
    @BindView(R.id.album_select_layout)
    RelativeLayout mSelectedLayout;
    private String mRightText;
    private ViewTreeObserver mObserver;
    private FragmentManagerUtil mFragmentManager;
    private ImageSelectFragment mImageSelectFragment;

    private ImageAlbumPopupWindow mPopupWindow;
    private List<ImageBucket> mImageAlbumList = new ArrayList<>();
    public int mSize; //可选图片数量, 默认 100；

    public List<ImageItem> mSelectedList = new ArrayList<>();

    /**
     * Y offset of the album popup above the screen bottom; it is 100 until the first draw replaces
     * it with the measured height of the bottom bar.
     */
    private int mPreHeight = 100;
    final Activity activity = this;
    /**
     * Half-opaque black overlay that covers the content while the album popup is open.
     */
    View transparentView;
    private ProgressDialogHelper mProgressDialogHelper;
    @BindView(R.id.change_album_area)
    RelativeLayout mChangeAlbumLayout;

    /**
     * With an empty list no result is set, so the caller gets the activity's default result rather
     * than an empty list.
     */
    private void createIntent() {

        if (!ListUtils.isEmpty(mSelectedList)) {
            Intent intent = new Intent();
            final Bundle bundle = new Bundle();
            bundle.putSerializable(RESULT_SELECT_IMAGE_INTENT, (Serializable) mSelectedList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ImageSelectActivity.class);
        return intent;
    }

    public static Intent getIntent(Context context, SelectFilter selectFilter) {
        Intent intent = new Intent();
        intent.putExtra(STR_SELECT_FILTER, selectFilter);
        intent.setClass(context, ImageSelectActivity.class);
        return intent;
    }


    private void initFragment() {
        mFragmentManager = new FragmentManagerUtil(this, R.id.fragment_select_image);
        mImageSelectFragment = new ImageSelectFragment();
        mFragmentManager.addFragmentAndAdd2BackStack(mImageSelectFragment, ImageSelectFragment.TAG);
    }

    /**
     * 加载图片相册
     */
    private void initImageAlbumPopup() {
        mPopupWindow = new ImageAlbumPopupWindow(this, mImageAlbumList, this);
        // Anchored to the bottom and lifted by mPreHeight, so the popup sits above the album bar
        // instead of covering it.
        mPopupWindow.showAtLocation((View) findViewById(R.id.rl_image_select), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, mPreHeight);
        transparentView.setVisibility(View.VISIBLE);
        // Hides the overlay however the popup closes, including the back-key path in
        // onBackPressed.
        mPopupWindow.setOnDismissListener(() -> transparentView.setVisibility(View.GONE));
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing or zero size extra becomes 100; a missing or empty menu extra falls back to
        // the built-in label.
        mSize = intent.getIntExtra("size", 0);
        mRightText = intent.getStringExtra("menu");

        if (mSize == 0) {
            mSize = 100;
        }
        if (StringUtils.isEmpty(mRightText)) {
            mRightText = "\u5b8c\u6210";
        }

        mObserver = mSelectedLayout.getViewTreeObserver();
        // Measures the album bar once, on its first draw. The listener removes itself so later
        // draws skip it, and returning true lets that draw proceed.
        mObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mSelectedLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                mPreHeight = mSelectedLayout.getMeasuredHeight();
                return true;
            }
        });

        transparentView = new View(this);
        transparentView.setBackgroundColor(Color.BLACK);
        transparentView.setAlpha(0.5f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(transparentView, lp);
        transparentView.setVisibility(View.GONE);
    }

    private View.OnClickListener mClickListener = (View v) -> {
        switch (v.getId()) {
            case R.id.select_image_album:
            case R.id.change_album_area:
                initImageAlbumPopup();
                break;

            case R.id.preview:
                // Preview needs at least one selected image; otherwise a toast is shown and
                // nothing is launched. Only the selected list is passed, so preview pages through
                // the selected images alone.
                if (mSelectedList.isEmpty()) {
                    Toast.makeText(this, getString(R.string.cannot_preview), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = ImagePreviewActivity.getImagePreviewIntent(this);
                intent.putExtra(ImagePreviewActivity.INTENT_IMAGE_SELECTED_LIST, (Serializable) mSelectedList);
                startActivityForResult(intent, REQUEST_IMAGE_PREVIEW_CODE);
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

            case R.id.title_bar_common_right_text:
                if (!mSelectedList.isEmpty()) {
                    sendSelectedResult();
                }
                break;

            case R.id.title_bar_common_back:
                // The title back button discards the selection first, so createIntent sets no
                // result; system back in onBackPressed keeps the selection and returns it.
                if (mSelectedList.size() > 0) {
                    mSelectedList.clear();
                }
                createIntent();
                finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            default:
                break;

        }
    };


    private void onPreviewImageResult(int code, Intent data) {
        if (code != RESULT_OK || data == null) {
            return;
        }

        final List<ImageItem> previewSelectedList = (List<ImageItem>) data.getSerializableExtra(ImagePreviewActivity.RESULT_SELECT_PREVIEW_IMAGE_INTENT);
        if (previewSelectedList == null) {
            return;
        }

        resetSelectedList(previewSelectedList);

        // The send flag is true only when the user tapped send inside preview; the reconciled list
        // is then returned at once.
        if (data.getBooleanExtra(ImagePreviewActivity.INTENT_IMAGE_SEND_RESULT, false)) {
            // 发送预览图
            sendSelectedResult();
            return;
        }

        // 刷新界面
        mImageSelectFragment.refresh();
        onSubmitBtnUpdate();
    }

    /**
     * For each item the preview marks unselected, removes the entry with the same imageId from
     * mSelectedList. The inner loop breaks right after remove, because continuing the for-each
     * over the changed list would throw ConcurrentModificationException. Null entries in either
     * list are skipped.
     */
    private void resetSelectedList(List<ImageItem> previewSelectedList) {
        for (ImageItem item : previewSelectedList) {
            if (item == null) {
                continue;
            }
            for (ImageItem imageItem : this.mSelectedList) {
                if (imageItem == null) {
                    continue;
                }
                if (imageItem.imageId == item.imageId) {
                    if (!item.isSelected) {
                        this.mSelectedList.remove(imageItem);
                        break;
                    }
                }
            }
        }
    }

    private void sendSelectedResult() {
        //发送图片
        createIntent();
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    private void setup() {
        mTitle.setText(R.string.select_image);

        mSend.setVisibility(View.VISIBLE);
        mSend.setText(mRightText);
        mSend.setOnClickListener(mClickListener);

        mImageAlbum.setFocusable(true);
        mImageAlbum.setClickable(true);
        mImageAlbum.setOnClickListener(mClickListener);

        mBack.setOnClickListener(mClickListener);

        mPreview.setOnClickListener(mClickListener);

        mChangeAlbumLayout.setOnClickListener(mClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE_PREVIEW_CODE:
                onPreviewImageResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onAlbumLoadingSuccess(List<ImageBucket> imageAlbumList) {
        // A null bucket list is ignored and the previous list is kept.
        if (imageAlbumList == null) {
            return;
        }

        this.mImageAlbumList = imageAlbumList;
    }

    @Override
    public void onAlbumSelected(int position) {
        mImageSelectFragment.onImageAlbumSelected(position);

        final ImageBucket imageBucket = mImageAlbumList.get(position);
        mImageAlbum.setText(imageBucket.bucketName);
    }

    @Override
    public void onBackPressed() {
        // System back closes an open album popup first and leaves the activity only on the next
        // press.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }

        createIntent();
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        ButterKnife.bind(this);

        // initView must run before setup, which shows mRightText, and both must run after
        // ButterKnife.bind, which sets the views they use.
        initView();
        setup();
        initFragment();
        onSubmitBtnUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mImageAlbumList != null) {
            mImageAlbumList.clear();
        }

        if (mSelectedList != null) {
            mSelectedList.clear();
        }
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    public void onSubmitBtnUpdate() {
        // An empty list shows the plain label in a half-transparent colour. Otherwise the count is
        // appended only when the limit is neither 1 nor 99 or above. With mSize 9 and 3 selected
        // the text is label(3/9), while the default limit of 100 shows just the label.
        int size = mSelectedList.size();

        if (size == 0) {
            mSend.setText(mRightText);
            mSend.setTextColor(getResources().getColor(R.color.half_transparent));
        } else {
            String text = mRightText;
            if(mSize != 1 && mSize < 99){
                text += ("(" + size + "/" + mSize + ")");
            }
            mSend.setText(text);
            mSend.setTextColor(ResourceUtils.getColor(R.color.text_title));
        }

    }
}
