/*
 * Video picker screen. On view creation it binds views, sets up a three-column grid, then loads
 * video folders on a background thread and shows the first folder once a handler message arrives.
 * Taps toggle an item's isSelected flag and a map of chosen videos keyed by path, capped at a
 * maximum read from the arguments. The map is what carries selections across folders: switching
 * folder rebuilds every item's flag from it. The send button returns the map's values as a
 * serializable list in the activity result.
 */
package com.garlanix.tg.teacher.ui.videoSelect.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.common.utils.ResourceUtils;
import com.garlanix.tg.teacher.ui.file.util.ProgressDialogHelper;
import com.garlanix.tg.teacher.ui.image.listener.ImageAlbumListener;
import com.garlanix.tg.teacher.ui.image.model.FileAlbumHelper;
import com.garlanix.tg.teacher.ui.image.model.ImageBucket;
import com.garlanix.tg.teacher.ui.image.model.VideoBucket;
import com.garlanix.tg.teacher.ui.image.model.VideoItem;
import com.garlanix.tg.teacher.ui.videoSelect.adapter.VideoSelectAdapter;
import com.garlanix.tg.teacher.ui.videoSelect.component.VideoAlbumPopupWindow;
import com.garlanix.tg.teacher.utils.BundleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频选择
 */

public class VideoSelectFragment extends BaseFragment {
    /**
     * Argument keys for the duration limit passed to the folder query (default 30 000) and for the
     * number of videos that may be picked (default 1).
     */
    public static final String MAX_VIDEO_DURATION = "max_video_duration";
    public static final String MAX_VIDEO_SIZE = "max_video_size";
    public static final String TAG = VideoSelectFragment.class.getSimpleName();
    /**
     * Extras key under which the result ArrayList<VideoItem> is stored.
     */
    public static final String RESULT_SELECT_VIDEO_INTENT = "GET_VIDEO_LIST_FLAG";
    private static final int MSG_LOADING_VIDEO_BUCKET_COMPLETE = 1111;
    @BindView(R.id.title_bar_common_right_text)
    TextView mSend;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_common_title)
    TextView mTitle;
    @BindView(R.id.select_video_album)
    TextView mVideoAlbum;
    Unbinder unbinder;
    private VideoSelectAdapter mAdapter;
    /**
     * Selected videos keyed by vedioPath, so two items with the same path count once; its size
     * drives both the limit check and the send label.
     */
    private Map<String, VideoItem> mSelectMap = new HashMap<>();
    private int mMaxSelectSize = 1; // 最大默认可选择个数
    private FileAlbumHelper mAlbumHelper;
    private List<VideoBucket> mVideoBuckets;
    private List<VideoItem> mAllVideoItemList;
    private Activity mActivity;
    private String mSendText = "完成";
    /**
     * Runs on the thread that created the fragment, so adapter updates sent from the loader thread
     * are applied there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case (MSG_LOADING_VIDEO_BUCKET_COMPLETE):
                    // initViews sets the adapter before initData starts the loader, so this check
                    // only guards against a missing adapter.
                    if (mAdapter != null) {
                        mAdapter.setNewData(mAllVideoItemList);
                    }
                    break;
            }
        }

    };
    /**
     * Time of the last accepted grid tap, used for the 500 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * Closes the host activity with a slide-to-the-right exit; overridePendingTransition has to
     * follow finish() to apply to this exit.
     */
    private void finish() {
        try {
            mActivity.finish();
            mActivity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle bundle = BundleUtils.getSafeBundle(this);
        final int limitVideoDuration = bundle.getInt(MAX_VIDEO_DURATION, 1000 * 30);
        // When the key is absent, the current value of 1 stays the limit.
        mMaxSelectSize = bundle.getInt(MAX_VIDEO_SIZE, mMaxSelectSize);
        final ProgressDialogHelper dialogHelper = new ProgressDialogHelper(mActivity);
        dialogHelper.show(R.string.videos_loading);
        // The loader thread assigns both fields before posting the completion message, so the
        // handler reads the assigned list.
        new Thread(() -> {
            mVideoBuckets = mAlbumHelper.getVideosBucketList(limitVideoDuration);
            // Needs at least one bucket from the helper; the grid starts on the first bucket's
            // videos.
            mAllVideoItemList = mVideoBuckets.get(0).videoList;
            mHandler.obtainMessage(MSG_LOADING_VIDEO_BUCKET_COMPLETE).sendToTarget();
            dialogHelper.dismiss();
        }).start();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mAdapter = new VideoSelectAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView.setAdapter(mAdapter);
        // Taps within 500 ms of the last accepted one are ignored; taps at 1000 and 1300 ms keep
        // only the first, and a tap at 1600 ms is accepted.
        mAdapter.setOnItemClickListener((a, v, position) -> {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime;
                notifySelect(position);
            }
        });
        mTitle.setText(R.string.select_video);
        mSend.setVisibility(View.VISIBLE);
        mSend.setText(mSendText);
    }

    public static VideoSelectFragment newInstance(Bundle bundle) {
        VideoSelectFragment fragment = new VideoSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选择/取消
     */
    private void notifySelect(int position) {
        // Selecting is refused with a toast once the map holds mMaxSelectSize entries; with a
        // limit of 1, a second pick fails until the first is undone.
        if (!mAdapter.getItem(position).isSelected) {
            //设置选择最大数量
            if (mSelectMap.size() == mMaxSelectSize) {
                showToast(String.format("最多选择%d个视频", mMaxSelectSize));
                return;
            }
            mAdapter.getItem(position).isSelected = true;
            // Rebinds only this cell so its check state follows the new flag.
            mAdapter.notifyItemChanged(position);
            mSelectMap.put(mAdapter.getItem(position).vedioPath, mAdapter.getItem(position));
        } else {
            mAdapter.getItem(position).isSelected = false;
            mAdapter.notifyItemChanged(position);
            // Removal goes by path, so it drops the entry whatever folder was showing when it was
            // added.
            mSelectMap.remove(mAdapter.getItem(position).vedioPath);
        }
        updateSendUI();
    }

    /**
     * 发送结果
     */
    private void sendResult() {
        Intent intent = new Intent();
        // The list follows HashMap iteration order, not the order of selection; with nothing
        // selected the result is still RESULT_OK with an empty list.
        ArrayList<VideoItem> list = new ArrayList<>(mSelectMap.values());
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESULT_SELECT_VIDEO_INTENT, list);
        intent.putExtras(bundle);
        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 显示所有视频文件夹
     */
    private void showAllVideoAlbum() {
        // The popup gets mVideoBuckets itself, so the position it reports indexes this same list;
        // the field stays null until the loader thread assigns it.
        new VideoAlbumPopupWindow(mActivity, mVideoBuckets, new ImageAlbumListener() {
            @Override
            public void onAlbumSelected(int position) {
                VideoBucket bucket = mVideoBuckets.get(position);
                showVideoBucket(bucket);
            }

            @Override
            public void onAlbumLoadingSuccess(List<ImageBucket> imageAlbumList) {

            }
        });
    }

    /**
     * 显示视频
     */
    private void showVideoBucket(VideoBucket bucket) {
        if (bucket == null) return;
        // Flags are rebuilt from mSelectMap, so videos picked while another folder was shown
        // appear checked here too.
        for (VideoItem item : bucket.videoList) {
            item.isSelected = mSelectMap.containsKey(item.vedioPath);
        }
        mAdapter.setNewData(bucket.videoList);
        mVideoAlbum.setText(bucket.bucketName);
    }

    /**
     * 更新发送视图
     */
    private void updateSendUI() {
        int size = mSelectMap.size();
        if (size == 0) {
            mSend.setText(mSendText);
            mSend.setTextColor(getResources().getColor(R.color.half_transparent));
        } else {
            // With a limit of 1 the label stays plain; otherwise it shows count over limit, so 2
            // picked of 3 reads 完成(2/3).
            String text = mMaxSelectSize == 1 ? mSendText : mSendText + "(" + size + "/" + mMaxSelectSize + ")";
            mSend.setText(text);
            mSend.setTextColor(ResourceUtils.getColor(R.color.text_title));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // The helper comes from a static getter and is set up with the activity here, before
        // initData uses it in onCreateView; onDestroy clears it.
        mAlbumHelper = FileAlbumHelper.getHelper();
        mAlbumHelper.init(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews must run first so mAdapter exists before the loader posts its completion.
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAlbumHelper != null) mAlbumHelper.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null after this, so nothing may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.title_bar_common_right_text, R.id.title_bar_common_back,
            R.id.select_video_album, R.id.preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_right_text:
                sendResult();
                break;
            case R.id.title_bar_common_back:
                finish();
                break;
            case R.id.select_video_album:
                showAllVideoAlbum();
                break;
            case R.id.preview:
                break;
            default:
                break;
        }
    }

    @Override
    protected void load() {

    }
}
