/*
 * Shows a list of students loaded for the teacher ids passed in the fragment arguments.
 * initArguments reads "teacherIds" from the argument bundle, and each loadNext call from the list
 * base class asks the injected presenter for the list for those ids. The presenter reports back
 * through getVisibleStudentsListFinish, which passes either the result list or the error into the
 * base class.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.dynamic.adapter.VisibleStudentsAdapter;
import com.garlanix.tg.teacher.dynamic.contract.VisibleStudentsContract;
import com.garlanix.tg.teacher.dynamic.model.VisibleStudentsBean;
import com.garlanix.tg.teacher.dynamic.presenter.VisibleStudentsPresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.utils.BundleUtils;

/**
 * Description: 发送对象列表
 *
 * </p>
 */

public class VisibleStudentsFragment extends BaseListFragment<VisibleStudentsPresenter> implements VisibleStudentsContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private VisibleStudentsAdapter mVisibleStudentsAdapter;

    /**
     * Read from the "teacherIds" argument; it is null when the bundle lacks that key, and it is
     * passed to the presenter unchanged.
     */
    private String mTeacherIds;

    /**
     * 获取实例
     */
    public static VisibleStudentsFragment newInstance(Bundle args) {

        // Arguments are set here, before the fragment is attached, so that initArguments can later
        // read teacherIds from them.
        VisibleStudentsFragment fragment = new VisibleStudentsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visible_students;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        mTeacherIds = BundleUtils.getSafeBundle(this).getString("teacherIds");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Runs after the base setup, so the toolbar title is applied once the base class has
        // prepared the view.
        setToolBar(mToolbar, "发送对象");
    }

    @Override
    public BaseAdapter getAdapter() {
        if (mVisibleStudentsAdapter == null) {
            mVisibleStudentsAdapter = new VisibleStudentsAdapter();
        }
        return mVisibleStudentsAdapter;
    }

    @Override
    protected void addItemDecoration() {
    }

    @Override
    public void loadNext(int page) {
        if (mPresenter != null) {
            // The page number is not passed on: every call requests the whole list for
            // mTeacherIds.
            mPresenter.getVisibleStudentsList(mTeacherIds);
        }
    }

    @Override
    public void getVisibleStudentsListFinish(boolean success, VisibleStudentsBean visibleStudentsBean, RequestError requestError) {
        if (success) {
            // Only the bean's result list is handed to the base class, together with the success
            // flag and the error.
            onLoadingSucceed(success, visibleStudentsBean.getResult(), requestError);
        } else {
            onLoadingFailure(requestError);
        }

    }


}
