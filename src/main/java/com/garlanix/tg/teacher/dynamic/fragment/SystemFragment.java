/*
 * Shows a paged list of system templates and hands the chosen template's content back to the host
 * activity as its result. The list base class drives paging through loadNext, which asks the
 * injected TemplatePresenter for batches of 20, and the presenter answers through getMsgList,
 * which passes success or failure back to the base class. Tapping a row puts that item's content
 * under the "Template" extra, sets RESULT_OK and finishes the activity, so the caller receives it
 * only if it started the activity for a result. The add-custom button opens the template editor
 * instead.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.dynamic.activity.EditTemplateActivity;
import com.garlanix.tg.teacher.dynamic.adapter.TemplateAdapter;
import com.garlanix.tg.teacher.dynamic.bean.QuickBean;
import com.garlanix.tg.teacher.dynamic.contract.TemplateContract;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;

/**
 * System templates; picking one returns its content to the calling activity.
 */
public class SystemFragment extends BaseListFragment<TemplatePresenter> implements TemplateContract.View {

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_add_custom)
    TextView tvAddCustom;
    @BindView(R.id.ll_no_edit)
    LinearLayout llNoEdit;
    /**
     * Built once in getAdapter and reused, so the row-click listener and the items it reads by
     * position belong to the same adapter.
     */
    private TemplateAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public boolean enableRefresh() {
        return super.enableRefresh();
    }

    @Override
    public BaseAdapter getAdapter() {
        // Lazy creation means repeated calls from the base class return the existing adapter
        // instead of replacing the one the listener reads from.
        if (mAdapter == null) {
            mAdapter = new TemplateAdapter();
            mAdapter.setListener(new TemplateAdapter.ITemplateListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    // The key "Template" must match the key the calling activity reads from the
                    // result Intent; position indexes the adapter's current items.
                    intent.putExtra("Template", mAdapter.getItem(position).getContent());
                    // The result is set before finish so that it is delivered to the caller when
                    // the activity closes.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

                @Override
                public void onEdit(int position) {

                }

                @Override
                public void onChoose() {

                }

                @Override
                public void onNoChoose() {

                }
            });
        }
        return mAdapter;
    }

    @Override
    protected void addItemDecoration() {
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        ((TextView) (view.findViewById(R.id.tv_page_empty_msg))).setText("暂无数据");
        return view;
    }

    @Override
    public View getEndView(ViewGroup parent) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end, parent, false);
    }

    @Override
    public void loadNext(int page) {
        if (mPresenter != null) {
            // The first argument is always the fixed string "-1" and 20 is the page size; page
            // comes from the base class, so each call asks for the next 20-item slice.
            mPresenter.getMsgList("-1", 20, page);
        }
    }

    @Override
    public void getMsgList(boolean success, HttpPager<QuickBean> resultHttpPager, RequestError requestError) {
        // Only the success path calls onLoadingComplete before onLoadingSucceed; a failure goes
        // straight to onLoadingFailure with the request error.
        if (success) {
            onLoadingComplete();
            onLoadingSucceed(resultHttpPager);
        } else {
            onLoadingFailure(requestError);
        }
    }

    @Override
    public void createOrChangeSuccess(boolean success, String msg) {

    }

    @Override
    public void deleteTemplateSuccess(boolean success, String msg) {

    }


    @OnClick({R.id.tv_edit, R.id.tv_add_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_custom:
                // The editor is opened with startActivity, not for a result, so nothing it
                // produces comes back to this fragment.
                startActivity(EditTemplateActivity.getIntent(getContext(), null, true));
                break;
        }
    }
}
