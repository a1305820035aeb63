/*
 * Deprecated list of past live sessions. Each load asks the presenter for the whole list through
 * getMyLive and replaces mList in place, because load-more is off. Edit mode lets items be
 * toggled. Delete gathers the selected ids, confirms in a dialog, calls deleteLiveHistory and
 * reloads on success. The go-live button asks the presenter to check for a room, then either
 * offers to enter it or opens CreateLiveActivity. A LiveHistoryRefreshModel event only sets a
 * flag, and the reload waits for the next onResume.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseLoadMoretActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.ui.live.adapter.MyLiveAdapter;
import com.garlanix.tg.teacher.ui.live.contract.MyLiveContract;
import com.garlanix.tg.teacher.ui.live.dialog.DeleteLiveDialog;
import com.garlanix.tg.teacher.ui.live.dialog.GoToLiveDialog;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryRefreshModel;
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;
import com.garlanix.tg.teacher.ui.live.presenter.MyLivePresenter;
import com.garlanix.tg.teacher.ui.live.utils.ShareDialogUtil;
import com.garlanix.tg.teacher.utils.DataUtil;
import com.garlanix.tg.teacher.utils.IntentUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class LiveHistoryActivity extends BaseLoadMoretActivity<MyLivePresenter>
        implements MyLiveContract.View {

    public static final String TAG = "MyLiveActivity";
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Created in getAdapter. setEditLayout and the item click handler dereference it, so they must
     * not run before the adapter exists.
     */
    MyLiveAdapter mAdapter;

    /**
     * Non-null means a reload is pending. onEvent sets it and onResume clears it.
     */
    LiveHistoryRefreshModel mLiveHistoryRefreshModel;
    /**
     * Given to the adapter when it is built. The delete handler reads selections from mList, while
     * the item handler toggles them through mAdapter.getData(), so both must hold the same items.
     */
    ArrayList<LiveHistoryBean> mList = new ArrayList<>();
    @BindView(R.id.btn_go_live)
    TextView btnGoLive;

    /**
     * Edit mode hides the Edit title and the go-live button and shows the cancel/delete bar; false
     * restores them. Items' selected flags are not cleared here, so selections made earlier still
     * count toward the next delete.
     */
    private void setEditLayout(boolean isEdit) {
        if (isEdit) {
            tvRightTitle.setVisibility(View.GONE);
            btnGoLive.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            mAdapter.setIsEdit(true);
        } else {
            tvRightTitle.setVisibility(View.VISIBLE);
            btnGoLive.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        }
    }


    /**
     * On OK the dialog is dismissed, the ids are sent for deletion and edit mode ends. The list
     * itself reloads later, in deleteLiveHistoryFinish.
     */
    private void showCreateDialog(ArrayList<Integer> integers) {
        DeleteLiveDialog deleteLiveDialog = new DeleteLiveDialog(LiveHistoryActivity.this);
        deleteLiveDialog.setOkOnclickListener(new DeleteLiveDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                deleteLiveDialog.dismiss();
                mPresenter.deleteLiveHistory(integers);
                setEditLayout(false);
            }
        });
        deleteLiveDialog.show();
    }

    @OnClick({R.id.tv_right_title, R.id.tv_cancel, R.id.tv_delete, R.id.btn_go_live})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_title:
                setEditLayout(true);
                break;
            case R.id.tv_cancel:
                setEditLayout(false);
                break;
            case R.id.tv_delete:
                // Items with ids 4, 7 and 9, where 4 and 9 are selected, yield [4, 9].
                ArrayList<Integer> integers = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    LiveHistoryBean liveHistoryBean = mList.get(i);
                    if (liveHistoryBean.isSelected()) {
                        integers.add(liveHistoryBean.getId());
                    }
                }
                // With nothing selected, no dialog opens and only a long toast appears.
                if (integers.size() <= 0) {
                    ToastUtil.showLongToast("请选择直播");
                } else {
                    showCreateDialog(integers);
                }
                break;
            case R.id.btn_go_live:
                // The answer arrives in checkLiveRoomFinished.
                mPresenter.checkLiveRoom();
                break;
        }


    }

    /**
     * A returned room gives a dialog choice: OK enters it, and cancel opens CreateLiveActivity
     * with that room. A null room goes straight to CreateLiveActivity, and a failure toasts msg.
     */
    @Override
    public void checkLiveRoomFinished(boolean isSuccess, LiveRoomBean bean, String msg) {
        if (isSuccess) {
            if (bean != null) {
                GoToLiveDialog goToLiveDialog = new GoToLiveDialog(LiveHistoryActivity.this, bean);
                goToLiveDialog.setOkOnclickListener(new GoToLiveDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        IntentUtil.startActivity(StartLiveActivity.class, bean.getLiveRoomId(), bean.getLiveRoomPassword());
                    }

                    @Override
                    public void onCancel() {
                        // CreateLiveActivity reads this room, so its id goes into the create
                        // request.
                        IntentUtil.startActivitySerialable(CreateLiveActivity.class, bean);
                    }
                });
                goToLiveDialog.show();
            } else {
                // bean is null on this branch, so no existing room is handed over.
                IntentUtil.startActivitySerialable(CreateLiveActivity.class, bean);
            }
        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void deleteLiveHistoryFinish(boolean isSuccess, String msg) {
        // The message is shown on both outcomes. A success reloads the full list, which also drops
        // the deleted rows.
        ToastUtil.showLongToast(msg);
        if (isSuccess) {
            onLoadingStart();
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        mAdapter = new MyLiveAdapter(mList);
        // The select icon, the info row and the share icon are the three child views that report
        // clicks.
        mAdapter.addChildClickViewIds(R.id.iv_select_status, R.id.rl_live_info, R.id.iv_share);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                         @NonNull View view,
                                         int position) {
                LiveHistoryBean myLiveHistoryData = mAdapter.getData().get(position);
                // In edit mode, any of the three child views toggles the item, including the info
                // row and the share icon. The delete button's text is then refreshed from the
                // adapter.
                if (mAdapter.isEdit()) {
                    myLiveHistoryData.setSelected(!myLiveHistoryData.isSelected());
                    mAdapter.notifyItemChanged(position);
                    tvDelete.setText(mAdapter.delectDesc());
                } else {
                    // Outside edit mode, a tap on the select icon does nothing.
                    if (view.getId() == R.id.rl_live_info) {
                        mPresenter.schoolLiveStatus(myLiveHistoryData.getLiveRoomId());
                    } else if (view.getId() == R.id.iv_share) {
                        mPresenter.getShareInfo("" + myLiveHistoryData.getLiveRoomId());
                    }
                }
            }
        });

        return mAdapter;
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    protected void loadNext(int mCurrentPage) {
        // The page number is ignored, because the presenter call takes no page.
        mPresenter.getMyLive();
    }

    @Override
    public void getLiveFinished(boolean isSuccess, ArrayList<LiveHistoryBean> liveHistoryList,
                                RequestError error) {
        // On failure the old rows stay and onLoadingFailure handles the error. On success the
        // contents are replaced in place, so the adapter keeps the same list.
        if (isSuccess) {
            onLoadingComplete();
            mList.clear();
            mList.addAll(liveHistoryList);
            mAdapter.notifyDataSetChanged();
        } else {
            onLoadingFailure(error);
        }
    }


    @Override
    public void getShareInfoFinished(boolean isSuccess, ShareInfoBean bean, String msg) {
        if (isSuccess && bean != null) {
            ShareDialogUtil shareDialog = new ShareDialogUtil(LiveHistoryActivity.this);
            shareDialog.showShareDialog(bean);
        } else {
            showToast(msg);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_live_history;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The base setup runs first, then the toolbar and the Edit title. onLoadingStart then
        // starts the first load.
        super.initEventAndData();
        setToolBar(toolbar, getString(R.string.live_my_live));
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText(R.string.common_edit);
        onLoadingStart();
    }

    /**
     * Runs on the main thread, so it cannot race the flag check in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveHistoryRefreshModel mLiveHistoryRefreshModel) {
        this.mLiveHistoryRefreshModel = mLiveHistoryRefreshModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload once after a refresh event arrived while in the background
        if (mLiveHistoryRefreshModel != null) {
            // Clearing the flag before loading means a later resume with no new event does not
            // reload again.
            mLiveHistoryRefreshModel = null;
            onLoadingStart();
        }
    }

    @Override
    public void schoolLiveStatusFinish(boolean isSuccess, LiveHistoryBean bean, String msg) {
        // A success hands the bean to DataUtil.dealLiveInfo, and a failure shows msg as a long
        // toast.
        if (isSuccess) {
            DataUtil.dealLiveInfo(bean);
        } else {
            ToastUtil.showLongToast(msg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
