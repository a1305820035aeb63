/*
 * Previews images passed in the intent and lets the user toggle their selection, then hands the
 * selected list back to the caller. onCreate reads both list extras in setup. initFragment then
 * gives ImagePreviewFragment the display list, or the selected list when no display list came, and
 * registers this activity as its image switch listener. The fragment reports the current page
 * through onImageSwitch, which records mCurrentPos, and the check box flips isSelected on the item
 * at that position in mSelectedList. Each exit path returns RESULT_OK with the list, and the send
 * flag tells the caller whether to submit it or only sync selections.
 */
package com.garlanix.tg.teacher.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.common.utils.FragmentManagerUtil;
import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.ui.image.fragment.ImagePreviewFragment;
import com.garlanix.tg.teacher.ui.image.listener.ImageSwitchListener;
import com.garlanix.tg.teacher.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 选择预览图片 Activity
 */
public class ImagePreviewActivity extends BaseActivity implements ImageSwitchListener {

    public static final String TAG = ImagePreviewActivity.class.getSimpleName();

    public static final String INTENT_IMAGE_DISPLAY_LIST = "image_display_list";
    public static final String INTENT_IMAGE_SELECTED_LIST = "image_select_list";
    public static final String INTENT_IMAGE_SEND_RESULT = "image_send";

    public static final String RESULT_SELECT_PREVIEW_IMAGE_INTENT = "result_select_preview_image_intent";

    /**
     * Filled from intent extras in setup; mSelectedList is read directly by setup and
     * onSubmitUpdate, so the selected-list extra is expected to be present.
     */
    public List<ImageItem> mImageList;
    public List<ImageItem> mSelectedList;

    private FragmentManagerUtil mFragmentManager;
    private ImagePreviewFragment mImagePreviewFragment;
    /**
     * Index of the page last reported by onImageSwitch; the select check box toggles the item at
     * this index, starting at 0.
     */
    private int mCurrentPos = 0;
    final Activity activity = this;

    @BindView(R.id.title_bar_common_right_text)
    TextView mSend;
    @BindView(R.id.title_bar_common_title)
    TextView mTitle;
    @BindView(R.id.check_select)
    CheckBox mSelectBtn;
    @BindView(R.id.image_org_size)
    TextView mSize;
    @BindView(R.id.title_bar_common_left_title)
    TextView mLeftTitle;
    @BindView(R.id.check_send_org_image)
    CheckBox mCheckBox;
    @BindView(R.id.select_text)
    TextView mSelectText;

    public static Intent getImagePreviewIntent(Context context) {
        return new Intent(context, ImagePreviewActivity.class);
    }

    private void initFragment() {
        mFragmentManager = new FragmentManagerUtil(this, R.id.fragment_preview_image);
        mImagePreviewFragment = new ImagePreviewFragment();
        mImagePreviewFragment.setImageSwitchListener(this);

        // With neither list supplied, the fragment is created but never added, so nothing is
        // previewed.
        if (mImageList == null && mSelectedList == null) {
            // 缺少图片数据
            return;
        }

        // 初始化提交区域
        onSubmitUpdate();

        Bundle bundle = new Bundle();
        if (mImageList == null) {
            bundle.putSerializable("current_image_list", (Serializable) mSelectedList);
        } else {
            bundle.putSerializable("current_image_list", (Serializable) mImageList);
        }

        mImagePreviewFragment.setArguments(bundle);
        mFragmentManager.addFragmentAndAdd2BackStack(mImagePreviewFragment, ImagePreviewFragment.TAG);
    }

    /**
     * Counts items still flagged isSelected rather than the list size, since unticked items stay
     * in the list until the caller removes them. For example, 3 of 4 items ticked gives "完成(3/9)",
     * and none ticked gives the bare label.
     */
    private void onSubmitUpdate() {
        int selected = 0;
        for (ImageItem item : mSelectedList) {
            if (item != null && item.isSelected) {
                selected++;
            }
        }
        if (selected == 0) {
            mSend.setText("完成");
            return;
        }
        String text = "完成" + "(" + selected + "/" + 9 + ")";
        mSend.setText(text);
    }

    private void setup() {
        Intent intent = getIntent();
        mImageList = (List<ImageItem>) intent.getSerializableExtra(INTENT_IMAGE_DISPLAY_LIST);
        mSelectedList = (List<ImageItem>) intent.getSerializableExtra(INTENT_IMAGE_SELECTED_LIST);
        mLeftTitle.setVisibility(View.VISIBLE);
        // The page counter starts at "1/N", where N is the selected list size; onImageSwitch
        // updates it.
        mLeftTitle.setText("1" + "/" + mSelectedList.size());
    }

    /**
     * Back still returns RESULT_OK with the list but with the send flag false, so the caller
     * applies the untickings without sending.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT, (Serializable) mSelectedList);
        intent.putExtra(INTENT_IMAGE_SEND_RESULT, false);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);

        setup();
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //activity结束释放数据资源
        if (mSelectedList != null) {
            mSelectedList.clear();
            mSelectedList = null;
        }

        if (mImageList != null) {
            mImageList.clear();
            mImageList = null;
        }

        if (mImagePreviewFragment != null) {
            mImagePreviewFragment.setImageSwitchListener(null);
        }
    }

    @Override
    public void onImageSwitch(int pos) {
        ImageItem item = mSelectedList.get(pos);
        if (item == null) {
            return;
        }

        // A size of 0 means unknown; it is read once from the file length and cached on the item,
        // and it stays 0 if the file is missing.
        if (item.size == 0) {
            final File file = new File(item.imagePath);
            if (file.exists()) {
                item.size = file.length();
            }
        }

        mCurrentPos = pos;
        mSelectBtn.setChecked(item.isSelected);
        mSize.setText(String.format(getString(R.string.orig_size), FileUtils.getFileSizeStr(item.size)));
        // Positions are 0-based, so pos 2 in a 5-item list shows "3/5".
        mLeftTitle.setText(pos + 1 + "/" + mSelectedList.size());
    }

    @OnClick({R.id.check_select, R.id.title_bar_common_back, R.id.title_bar_common_right_text})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_bar_common_right_text:
                int num = 0;
                for (ImageItem item : mSelectedList) {
                    if (item != null && item.isSelected) {
                        num++;
                    }
                }
                // With nothing ticked the tap is ignored: no result is set and the screen stays
                // open.
                if (num == 0) {
                    break;
                }
                intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT, (Serializable) mSelectedList);
                intent.putExtra(INTENT_IMAGE_SEND_RESULT, true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.title_bar_common_back:
                intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT, (Serializable) mSelectedList);
                intent.putExtra(INTENT_IMAGE_SEND_RESULT, false);
                setResult(Activity.RESULT_OK, intent);
                finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            case R.id.check_select:
                ImageItem item = mSelectedList.get(mCurrentPos);
                if (item == null) {
                    return;
                }
                // Toggles the flag in place on the list item and refreshes the count on the send
                // button.
                item.isSelected = !item.isSelected;
                onSubmitUpdate();
                break;
        }
    }
}
