/*
 * Shows a paged list of like or reply entries, with the kind picked by the "title" argument. That
 * title also labels the toolbar and decides which type code loadNext sends to the presenter.
 * Tapping an entry opens the circle detail screen for the circleId in that entry's content URL.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.dynamic.adapter.LikeAndReplyAdapter;
import com.garlanix.tg.teacher.dynamic.contract.LikeAndReplyContract;
import com.garlanix.tg.teacher.dynamic.model.LikeReplyResultBean;
import com.garlanix.tg.teacher.dynamic.presenter.LikeAndReplyPresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.utils.BundleUtils;
import com.garlanix.tg.teacher.utils.RouteParseUtils;

import java.util.List;
import java.util.Map;

/**
 * 点赞和回复列表
 */
public class LikeAndReplyFragment extends BaseListFragment<LikeAndReplyPresenter> implements LikeAndReplyContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * mTitle is compared with these values to choose the request type; any other title loads
     * nothing.
     */
    public static final String LIKE = "点赞";
    public static final String REPLY = "回复";

    private String mTitle;
    private LikeAndReplyAdapter mLikeAndReplyAdapter;

    public static LikeAndReplyFragment newInstance(Bundle bundle) {
        LikeAndReplyFragment fragment = new LikeAndReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_and_reply;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = BundleUtils.getSafeBundle(this);
        // getSafeBundle is used here so the title can be read even when no arguments were set.
        mTitle = bundle.getString("title");
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setToolBar(mToolbar, mTitle);
    }

    @Override
    protected void load() {
        super.load();
        // Runs initEventAndData again after the base load, so the toolbar title is set once more
        // on every load.
        initEventAndData();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void addItemDecoration() {

    }


    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public void loadNext(int page) {
        if (mPresenter != null) {
            // Like requests use type "32" and reply requests "33"; both use the page size from the
            // base class.
            if (LIKE.equals(mTitle)) {

                mPresenter.getLikeAndReplyList(mTitle, "32", page, getPageSize());
            } else if (REPLY.equals(mTitle)) {
                mPresenter.getLikeAndReplyList(mTitle, "33", page, getPageSize());
            }
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        if (mLikeAndReplyAdapter == null) {
            mLikeAndReplyAdapter = new LikeAndReplyAdapter(mTitle);
            mLikeAndReplyAdapter.setOnRecyclerViewItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The entry's content URL must carry a numeric circleId query parameter;
                    // otherwise Long.valueOf throws NumberFormatException when the row is tapped.
                    Map<String, String> params = RouteParseUtils.getQueryParams(Uri.parse(mLikeAndReplyAdapter.getItem(position).getContentUrl()));
                    startActivity(CircleDetailActivity.getIntent(mActivity, Long.valueOf(params.get("circleId"))));
                }
            });
        }
        return mLikeAndReplyAdapter;
    }


    /**
     * On success the flag, data and error are passed together to the base class; on failure only
     * the error is reported.
     */
    @Override
    public void getLikeAndReplyFinish(boolean isSuccess, List<LikeReplyResultBean> dataList, RequestError error) {

        if (isSuccess) {
            onLoadingSucceed(isSuccess, dataList, error);
        } else {
            onLoadingFailure(error);
        }
    }
}
