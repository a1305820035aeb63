/*
 * Shows the logged-in user's templates as a paged list, loaded 20 per page through
 * TemplatePresenter. Outside edit mode, tapping a row returns that template's content to the
 * calling activity and finishes it. The edit button switches the adapter to selection mode, swaps
 * the bottom bars and disables pull-to-refresh. The label of tvAll and the visibility of the two
 * check icons together hold the select-all state. Delete joins the checked item ids, confirms in a
 * dialog and passes them to the presenter. A successful delete triggers a refresh, and when a
 * reload leaves the list empty the fragment clicks cancel to leave edit mode.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.dynamic.activity.EditTemplateActivity;
import com.garlanix.tg.teacher.dynamic.adapter.TemplateAdapter;
import com.garlanix.tg.teacher.dynamic.bean.QuickBean;
import com.garlanix.tg.teacher.dynamic.contract.TemplateContract;
import com.garlanix.tg.teacher.dynamic.dialog.HintDialog;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.Map;

public class CustomFragment extends BaseListFragment<TemplatePresenter> implements TemplateContract.View {

    Unbinder unbinder;
    /**
     * Created lazily by getAdapter; getMsgList and every click handler dereference it and assume
     * getAdapter has already run.
     */
    private TemplateAdapter mAdapter;

    /**
     * Each of these views is assigned by CustomFragment_ViewBinding, which also sends clicks on
     * seven of them to onViewClicked.
     */
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_add_custom)
    TextView tvAddCustom;
    @BindView(R.id.ll_no_edit)
    LinearLayout llNoEdit;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.iv_no_choose)
    ImageView ivNoChoose;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_cencel)
    TextView tvCencel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom;
    }

    /**
     * Left empty, so no dividers or spacing are added between rows.
     */
    @Override
    protected void addItemDecoration() {

    }

    @Override
    protected void load() {
        super.load();
        // Jumps back to the top before the refresh so the reloaded first page is what the user
        // sees.
        mRecyclerView.scrollToPosition(0);
        autoRefresh();
    }

    @Override
    public void loadNext(int page) {
        // The null check drops requests made before injection; the page size is fixed at 20 and
        // the user id comes from the current login.
        if (mPresenter != null)
            mPresenter.getMsgList(UserLoginManager.getInstance().getUserInfo().getUserId(), 20, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Presenter callback with one page of results, or the error that stopped loading it.
     */
    @Override
    public void getMsgList(boolean isSuccess, HttpPager<QuickBean> dataList, RequestError error) {
        if (isSuccess) {
            onLoadingComplete();
            onLoadingSucceed(dataList);
            // If the list is empty after a load, for example after every template was deleted,
            // clicking cancel leaves edit mode so no empty selection bar stays up.
            if (ListUtils.isEmpty(mAdapter.getItems()))
                tvCencel.performClick();
        } else {
            onLoadingFailure(error);
        }
    }

    /**
     * Create and change results need no handling in this list.
     */
    @Override
    public void createOrChangeSuccess(boolean isSuccess, String str) {
    }

    /**
     * Builds the adapter once and wires the selection, edit and click callbacks to this fragment's
     * views.
     */
    @Override
    public BaseAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new TemplateAdapter();
            mAdapter.setListener(new TemplateAdapter.ITemplateListener() {

                // Walks the adapter's selection map. The first unchecked value resets the label
                // and shows the unchecked icon. Otherwise the counter reaches the map size, e.g.
                // {0:true,1:true} gives i == 2 == size, and the all-selected state is shown. An
                // empty map changes nothing.
                @Override
                public void onChoose() {
                    int i = 0;
                    for (Boolean ischoose : mAdapter.getMap().values()) {
                        if (!ischoose) {
                            tvAll.setText("全选");
                            choose(View.VISIBLE, View.GONE);
                            break;
                        }
                        i++;
                        if (i == mAdapter.getMap().size()) {
                            tvAll.setText("取消全选");
                            choose(View.GONE, View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onNoChoose() {
                    tvAll.setText("全选");
                    choose(View.VISIBLE, View.GONE);
                }

                @Override
                public void onEdit(int position) {
                    // Opens the editor for the tapped template; add uses the same screen but
                    // passes null as the item.
                    startActivity(EditTemplateActivity.getIntent(getContext(), mAdapter.getItem(position), true));
                }

                @Override
                public void onClick(int position) {
                    // The edit bar's visibility is the edit-mode flag. Taps made while selecting
                    // must not return a template.
                    if (llEdit.getVisibility() != View.VISIBLE) {
                        Intent intent = new Intent();
                        // The caller reads the chosen content from the "Template" extra together
                        // with RESULT_OK.
                        intent.putExtra("Template", mAdapter.getItem(position).getContent());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        TextView tv = (TextView) empty.findViewById(R.id.tv_page_empty_msg);
        tv.setText("暂无数据");
        return empty;
    }

    @Override
    public View getEndView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end, parent, false);
    }

    /**
     * One handler for all seven clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_edit, R.id.tv_add_custom, R.id.tv_all, R.id.iv_choose, R.id.iv_no_choose, R.id.tv_cencel, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Type 1 puts the adapter into selection mode. The select-all label and icons are
                // reset to the nothing-selected state, and refresh is disabled so the list cannot
                // reload while items are being picked.
                mAdapter.setType(1);
                llEdit.setVisibility(View.VISIBLE);
                llNoEdit.setVisibility(View.GONE);
                ivChoose.setVisibility(View.GONE);
                ivNoChoose.setVisibility(View.VISIBLE);
                tvAll.setText("全选");
                mSwipeRefreshLayout.setEnabled(false);
                break;
            case R.id.tv_add_custom:
                startActivity(EditTemplateActivity.getIntent(getContext(), null, true));
                break;
            case R.id.tv_all:
                // The current label text is the toggle state: the select-all label selects
                // everything, any other label clears the selection.
                if ("全选".equals(tvAll.getText().toString().trim())) {
                    mAdapter.setChoose(true);
                    tvAll.setText("取消全选");
                    choose(View.GONE, View.VISIBLE);
                } else {
                    mAdapter.setChoose(false);
                    tvAll.setText("全选");
                    choose(View.VISIBLE, View.GONE);
                }
                break;
            case R.id.iv_choose:
                // The checked icon is only visible when everything is selected, so tapping it
                // clears all; the unchecked icon below does the reverse.
                mAdapter.setChoose(false);
                tvAll.setText("全选");
                choose(View.VISIBLE, View.GONE);
                break;
            case R.id.iv_no_choose:
                mAdapter.setChoose(true);
                tvAll.setText("取消全选");
                choose(View.GONE, View.VISIBLE);
                break;
            case R.id.tv_cencel:
                // Type 0 returns the adapter to normal rows and re-enables pull-to-refresh.
                mAdapter.setType(0);
                llEdit.setVisibility(View.GONE);
                llNoEdit.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case R.id.tv_delete:
                int count = 0;
                final StringBuilder ids = new StringBuilder();
                // Map keys are adapter positions, so each checked key is turned into the item id
                // at that position. The order follows the map's iteration order, e.g. positions 0
                // and 2 with ids 5 and 9 give "5,9".
                for (Map.Entry<Integer, Boolean> entry : mAdapter.getMap().entrySet()) {
                    if (entry.getValue()) {
                        count++;
                        // The first id goes in without a leading comma; TextUtils.isEmpty checks
                        // the builder's current length.
                        if (TextUtils.isEmpty(ids)) {
                            ids.append(mAdapter.getItem(entry.getKey()).getId());
                        } else {
                            ids.append("," + mAdapter.getItem(entry.getKey()).getId());
                        }
                    }
                }
                // With nothing checked, only a toast is shown and no dialog or request is made.
                if (count == 0) {
                    showToast("请勾选要删除的快捷点评");
                } else {
                    new HintDialog.Builder(getActivity()).setTitle("提示")
                            .setContent("确定删除吗？")
                            .setLeftAndRight("取消", "确定", new HintDialog.Builder.LeftAndRightAble() {
                                @Override
                                public void onLeftClick(HintDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(HintDialog dialog) {
                                    // The joined string is split back into separate ids for the
                                    // presenter; the dialog is dismissed whether or not a
                                    // presenter is present.
                                    String[] strings = ids.toString().split(",");
                                    if (mPresenter != null)
                                        mPresenter.deleteTemplate(strings);
                                    dialog.dismiss();
                                }
                            })
                            .isTitleShow(true)
                            .create();

                }
                break;
            default:
                break;
        }
    }

    /**
     * The first argument is the unchecked icon's visibility and the second the checked icon's.
     * Callers pass (VISIBLE, GONE) when not everything is selected and (GONE, VISIBLE) when all
     * are.
     */
    private void choose(int visible, int gone) {
        ivNoChoose.setVisibility(visible);
        ivChoose.setVisibility(gone);
    }

    @Override
    public void deleteTemplateSuccess(boolean isSuccess, String str) {
        // The message is shown on failure too; only a successful delete reloads the list.
        showToast(str);
        if (isSuccess)
            autoRefresh();
    }
}
