/*
 * Shows a paged list of template strings for a given level and subject type code, and hands the
 * tapped one back to the calling activity. The factory stores both values in the arguments, and
 * initEventAndData reads them back before starting a refresh. loadNext asks the presenter for the
 * requested page at 20 items per page. The presenter replies through getLevelTemplateSuccess,
 * which passes the pager to the base loading methods or reports the error. A tap puts the item
 * under the "Content" extra, sets RESULT_OK and finishes the activity.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.teacher.dynamic.adapter.QuickCommentAdapter;
import com.garlanix.tg.teacher.dynamic.contract.QuickCommentContract;
import com.garlanix.tg.teacher.dynamic.presenter.QuickCommentPresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;

public class QuickCommentFragment extends BaseToolbarListFragment<QuickCommentPresenter> implements QuickCommentContract.View {

    private QuickCommentAdapter mAdapter;
    private int mLevel;
    private String mSubjectTypeCode;

    /**
     * The values go in the arguments bundle, not fields, so the framework restores them when it
     * re-creates the fragment; initEventAndData reads them back under the same two keys.
     */
    public static QuickCommentFragment getInstance(int level, String subjectTypeCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putString("subjectTypeCode", subjectTypeCode);
        QuickCommentFragment fragment = new QuickCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Overridden with an empty body, so this fragment adds no item decoration of its own.
     */
    @Override
    protected void addItemDecoration() {

    }

    @Override
    protected String getTitle() {
        return "选择模板";
    }

    @Override
    public boolean enableRefresh() {
        return super.enableRefresh();
    }

    @Override
    public BaseAdapter getAdapter() {
        // Built lazily once, so later calls return the same adapter and the click listener is
        // attached only one time.
        if (mAdapter == null) {
            mAdapter = new QuickCommentAdapter();
            mAdapter.setOnRecyclerViewItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent();
                    // The extra carries the template text at the tapped position; the caller reads
                    // it under "Content" once it receives RESULT_OK.
                    intent.putExtra("Content", mAdapter.getItem(position));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
        return mAdapter;
    }


    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, viewGroup, false);
        TextView tv_page_empty_msg = (TextView) view.findViewById(R.id.tv_page_empty_msg);
        tv_page_empty_msg.setText("暂无数据");
        return view;
    }

    @Override
    public View getEndView(ViewGroup viewGroup) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end, viewGroup, false);
    }


    @Override
    public void getLevelTemplateSuccess(boolean success, HttpPager<String> mPager, RequestError requestError) {
        // On success the loading state is closed before the pager is handed on; on failure only
        // the error is used and the pager is ignored.
        if (success) {
            onLoadingComplete();
            onLoadingSucceed(mPager);
        } else {
            onLoadingFailure(requestError);
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // A missing level reads as 0, and a missing subject type code reads as null.
        mLevel = getArguments().getInt("level", 0);
        mSubjectTypeCode = getArguments().getString("subjectTypeCode");
        // Refresh starts only after both fields are set, so the first loadNext call sends real
        // values.
        autoRefresh();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void loadNext(int page) {
        // The page number is passed through unchanged with a fixed page size of 20.
        mPresenter.getLevelTemplate(mLevel, mSubjectTypeCode, page, 20);
    }
}
