/*
 * Shows a paged list of classroom dynamics and lets the user like, comment on, reply to, delete
 * and open them. The adapter's click callbacks turn user actions into presenter requests, mostly
 * after showing a loading dialog. The presenter answers through the Finish methods, which dismiss
 * that dialog and then either patch the affected item in place or reload the whole list. Results
 * from the detail screen and RefreshBean events use the same patch and reload paths, so the list
 * follows changes made elsewhere. The status argument fixed at creation is sent with every list
 * request.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.dynamic.activity.VisibleStudentsActivity;
import com.garlanix.tg.teacher.dynamic.adapter.DynamicsAdapter;
import com.garlanix.tg.teacher.dynamic.contract.ClassroomDynamicsContract;
import com.garlanix.tg.teacher.dynamic.dialog.DynamicsDialog;
import com.garlanix.tg.teacher.dynamic.dialog.EditCommentDialog;
import com.garlanix.tg.teacher.dynamic.model.ActionItem;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.DynamicsListBean;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.dynamic.presenter.ClassroomDynamicsPresenter;
import com.garlanix.tg.teacher.dynamic.widget.SnsPopupWindow;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.task.bean.RefreshBean;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.utils.BundleUtils;
import com.garlanix.tg.teacher.utils.DataUtil;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassroomDynamicsFragment extends BaseListFragment<ClassroomDynamicsPresenter> implements ClassroomDynamicsContract.View {
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    private DynamicsAdapter mAdapter;
    /**
     * Created once in initEventAndData and reused for every tap on the comment icon. Each tap
     * replaces its item listener, so the callback sees the dynamic that was tapped.
     */
    SnsPopupWindow mSnsPopupWindow;
    /**
     * Read from the arguments by initArguments and sent as a string with each list request; getInt
     * gives 0 when the key is absent.
     */
    private int status;
    /**
     * Request code for the detail screen; onActivityResult does not compare against it, so any OK
     * result with data is applied.
     */
    private static final int DETAIL_RESULT = 1;

    /**
     * Stores status in the arguments bundle, where initArguments reads it back; fragment arguments
     * are kept when the fragment is recreated.
     */
    public static Fragment newInstance(int status) {
        Fragment fragment = new ClassroomDynamicsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();

        Bundle bundle = BundleUtils.getSafeBundle(this);
        status = bundle.getInt("status");
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; the click handlers and loadNext check
        // it for null before sending requests.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mSnsPopupWindow = new SnsPopupWindow(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classroom_dynamics;
    }

    @Override
    protected long getRefreshDelayedTime() {
        return 1300;
    }

    @Override
    public BaseAdapter getAdapter() {
        // The adapter and its listener are created on the first call and reused, so later calls
        // return the same instance.
        if (mAdapter == null) {
            mAdapter = new DynamicsAdapter();
            mAdapter.setIClickListener(new DynamicsAdapter.IClickListener() {
                @Override
                public void onCommentClick(int postion, View view, DynamicsListBean bean) {
                    // Only two view ids are handled: the comment icon opens the like/comment
                    // popup, and a commenter's name starts a reply to that comment.
                    switch (view.getId()) {
                        case R.id.iv_comment: {
                            mSnsPopupWindow.showPopupWindow(view);
                            mSnsPopupWindow.setItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                                @Override
                                public void onItemClick(ActionItem item, int position) {
                                    // Popup item 0 likes the dynamic and item 1 opens a comment
                                    // dialog.
                                    if (position == 0) {
                                        // A like is refused locally when any existing like has the
                                        // same user name as the logged-in teacher; matching is by
                                        // name, not by id.
                                        if (bean.getLikeModelList() != null)
                                        for (LikeModel model : bean.getLikeModelList()) {
                                            if (model.getUserName().equals(UserLoginManager.getInstance().getTeacherListBean().getName())) {
                                                showToast("您已经赞过此条动态了");
                                                return;
                                            }
                                        }
                                        if (mPresenter != null) {
                                            showLoadingDialog("");
                                            mPresenter.addLikeModel(bean.getId());
                                        }
                                    } else if (position == 1) {
                                        // The dialog gets no comment and the tapped dynamic, and
                                        // the callback below sends only when that dynamic comes
                                        // back non-null.
                                        EditCommentDialog dialog = new EditCommentDialog(
                                                mActivity,  null, bean);

                                        dialog.setListener(new EditCommentDialog.ICommentListener() {
                                            @Override
                                            public void comment(String commentContent, CommentModel commentModel, DynamicsListBean will_comment_bean) {
                                                if (will_comment_bean != null) {
                                                    if (mPresenter != null) {
                                                        showLoadingDialog("");
                                                        // A top-level comment carries only content and the
                                                        // sender's id and name; the reply path below adds
                                                        // the parent and referenced-user fields.
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("content", commentContent);
                                                        LogUtils.debugInfo("position:" + position);

                                                        map.put("userId", UserLoginManager.getInstance().getTeacherListBean().getId());
                                                        map.put("userName", UserLoginManager.getInstance().getTeacherListBean().getName());
                                                        mPresenter.getCommentDynamic(bean.getId(), map);

                                                    }
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            });
                            break;
                        }
                        case R.id.tv_name: {
                            // Replies are offered only on comments by someone else: when the
                            // commenter's userId equals the logged-in teacher's, the tap does
                            // nothing. Here postion indexes the dynamic's comment list, not the
                            // adapter.
                            if(UserLoginManager.getInstance().getTeacherListBean().getUserId() != bean.getCommentModelList().get(postion).getUserId()){
                                EditCommentDialog dialog = new EditCommentDialog(
                                        mActivity,  bean.getCommentModelList().get(postion), null);
                                dialog.setListener(new EditCommentDialog.ICommentListener() {
                                    @Override
                                    public void comment(String commentContent, CommentModel commentModel, DynamicsListBean will_comment_bean) {
                                        if (commentModel != null) {
                                            if (mPresenter != null) {
                                                showLoadingDialog("");
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("content", commentContent);
                                                LogUtils.debugInfo("position:" + postion);
                                                //用户可以回复某一条评论
                                                if (!ListUtils.isEmpty(bean.getCommentModelList()) && bean.getCommentModelList().get(postion).getId() > 0) {
                                                    map.put("parentId", bean.getCommentModelList().get(postion).getId());
                                                }
                                                //被评论的用户Id
                                                if (!ListUtils.isEmpty(bean.getCommentModelList()) && bean.getCommentModelList().get(postion).getUserId() > 0) {
                                                    map.put("refUserId", bean.getCommentModelList().get(postion).getUserId());
                                                }
                                                //被评论的用户名
                                                if (!ListUtils.isEmpty(bean.getCommentModelList()) && !StringUtils.isEmpty(bean.getCommentModelList().get(postion).getUserName()) && !bean.getCommentModelList().get(postion).getUserName().equals(UserLoginManager.getInstance().getTeacherListBean().getName())) {
                                                    map.put("refUserName", bean.getCommentModelList().get(postion).getUserName());
                                                }

                                                map.put("userId", UserLoginManager.getInstance().getTeacherListBean().getId());
                                                map.put("userName", UserLoginManager.getInstance().getTeacherListBean().getName());
                                                // Both comment paths use the same request keyed by
                                                // the dynamic's id, and the result returns through
                                                // getCommentDynamicFinish.
                                                mPresenter.getCommentDynamic(bean.getId(), map);
                                            }
                                        }
                                    }
                                });
                                dialog.show();
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onZhouxingClick() {
                }

                @Override
                public void onClick(int position, long id, DynamicsListBean item) {
                    // The tap is ignored when the user is not logged in. The detail screen is
                    // started for a result so that onActivityResult can apply its changes to this
                    // list.
                    if (UserLoginManager.getInstance().isLogin()) {
                        startActivityForResult(CircleDetailActivity.getIntent(getContext(), Long.valueOf(item.getId()), true), DETAIL_RESULT);
                    }
                }

                @Override
                public void onDeleteClick(int postion, View view, DynamicsListBean item) {
                    if (UserLoginManager.getInstance().isLogin()) {
                        // The right button sends the delete and dismisses the dialog; the left
                        // button only dismisses it. If mPresenter is null, the right button leaves
                        // the dialog open. The list reload happens later in
                        // getDeleteDynamicsFinish.
                        new DynamicsDialog.Builder(mActivity)
                                .isTitleShow(true)
                                .setTitle("确认删除此动态吗？")
                                .setLeftAndRight(new DynamicsDialog.Builder.LeftAndRightAble() {
                                    @Override
                                    public void onLeftClick(DynamicsDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRightClick(DynamicsDialog dialog) {
                                        if (mPresenter != null) {
                                            showLoadingDialog("");
                                            mPresenter.getDeleteDynamics(item.getId());
                                            dialog.dismiss();
                                        }
                                    }
                                })
                                .create();
                    } else {
                        // Logged-out users are sent to the login screen instead of the
                        // confirmation dialog.
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                }

                @Override
                public void onLiveStatusClick(int position, View view, DynamicsListBean item) {
                    // Asks for the live room's status; the answer arrives in
                    // schoolLiveStatusFinish.
                    mPresenter.schoolLiveStatus(item.getLiveRoomId());
                }

                @Override
                public void onVisibleClick(int position, View view, DynamicsListBean item) {
                    if (UserLoginManager.getInstance().isLogin()) {
                        // The dynamic's id is passed to the visible-students screen as a string.
                        startActivity(VisibleStudentsActivity.getIntent(mActivity, String.valueOf(item.getId())));
                    } else {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void loadNext(int pageIndex) {
        // Pages after the first are keyed by the id of the last loaded item, sent as the time
        // parameter. Page 1 always sends null, so a refresh starts from the top. For example, if
        // the last item has id 57, loadNext(2) sends "57" and loadNext(1) sends null.
        if (mPresenter != null) {
            String time = null;
            if (mAdapter.getItems().size() > 0) {
                time = String.valueOf(mAdapter.getItems().get(mAdapter.getItems().size() - 1).getId());
            }
            time = pageIndex == 1 ? null : time;
            mPresenter.getClassroomDynamicsList(pageIndex, getPageSize(), String.valueOf(status), "2", time);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without an intent are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // This is 0 when the extra is absent; the refresh helpers then change nothing unless a
        // loaded item has that id.
        Long id = data.getLongExtra("id", 0);
        CommentModel commentModel = (CommentModel) data.getSerializableExtra("commentModel");
        // A comment, a like and a delete flag may all come back together. Each is applied on its
        // own, and the delete flag reloads the whole list after the local patches.
        if (commentModel != null) {
            refreshCommentData(id, commentModel);
        }
        LikeModel likeModel = (LikeModel) data.getSerializableExtra("likeModel");
        if (likeModel != null) {
            refreshLikeData(id,likeModel);
        }
        boolean refreshDelete = data.getBooleanExtra("refreshDelete",false);
        if(refreshDelete){
            autoRefresh();
        }
    }

    @Override
    public void getClassroomDynamicsListFinish(boolean isSuccess, HttpPager data, RequestError error) {
        if (isSuccess) {
            onLoadingSucceed(isSuccess, data, error);
        } else {
            onLoadingFailure(error);
        }
    }

    @Override
    public void addLikeModelFinish(boolean isSuccess, Long dynamicId, LikeModel likeModel, String tip) {
        // Closes the dialog opened before addLikeModel. On failure the server's tip is shown and
        // the list stays unchanged.
        dismissLoadingDialog();
        if (isSuccess) {
            refreshLikeData(dynamicId, likeModel);
        } else {
            showToast(tip);
        }
    }

    /**
     * 点赞成功，刷新数据
     *
     * @param id
     * @param likeModel
     */
    private void refreshLikeData(Long id, LikeModel likeModel) {
        // findPositionById gives an index into getItems, which is used to fetch the bean, while
        // notifyItemChanged gets findAdapterPosition, looked up separately. A result of -1 means
        // the dynamic is not loaded, and nothing happens.
        int position = mAdapter.findPositionById(id);
        if (position != -1) {
            DynamicsListBean bean = mAdapter.getItems().get(position);
            List<LikeModel> likeModelList = bean.getLikeModelList();
            // A dynamic with no likes yet has a null list, so a new list is created holding the
            // like; otherwise the like is appended to the existing list in place.
            if (likeModelList == null) {
                List<LikeModel> list = new ArrayList<>();
                list.add(likeModel);
                bean.setLikeModelList(list);
            } else {
                likeModelList.add(likeModel);
            }
            mAdapter.notifyItemChanged(mAdapter.findAdapterPosition(id));
        }
    }

    /**
     * 刷新评论的数据
     *
     * @param id
     * @param commentModelBean
     */
    private void refreshCommentData(Long id, CommentModel commentModelBean) {
        // Uses the same lookup and notify pattern as refreshLikeData. The comment is appended to
        // the end of the dynamic's comment list, or a new list is created when it is null.
        int position = mAdapter.findPositionById(id);
        if (position != -1) {
            DynamicsListBean bean = mAdapter.getItems().get(position);
            List<CommentModel> commentModelList = bean.getCommentModelList();
            if (commentModelList == null) {
                List<CommentModel> list = new ArrayList<>();
                list.add(commentModelBean);
                bean.setCommentModelList(list);

            } else {
                commentModelList.add(commentModelBean);
            }
            mAdapter.notifyItemChanged(mAdapter.findAdapterPosition(id));
        }
    }

    @Override
    public void getCommentDynamicFinish(boolean isSuccess, Long dynamicId, CommentModel data, String tip) {
        // Closes the loading dialog opened by either comment path. On success the comment returned
        // by the server is appended; on failure the tip is shown.
        dismissLoadingDialog();
        if (isSuccess) {
            refreshCommentData(dynamicId, data);
        } else {
            showToast(tip);
        }
    }

    @Override
    public void getDeleteDynamicsFinish(boolean isSuccess, HttpResult data, Long dynamicId, String tip) {
        // The tip is shown whether or not the delete succeeded; only success reloads the list,
        // which replaces the whole list rather than removing the one item.
        dismissLoadingDialog();
        if (isSuccess) {
            autoRefresh();
        }
        showToast(tip);
    }

    /**
     * Public way to reload the list, with the same effect as a RefreshBean event.
     */
    public void postRefresh() {
        autoRefresh();
    }

    /**
     * 动态变动时，更新网络请求状态
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean messageEvent) {
        // Any RefreshBean delivered here reloads the list; the annotation makes delivery happen on
        // the main thread.
        autoRefresh();
    }

    @Override
    public void schoolLiveStatusFinish(boolean isSuccess, LiveHistoryBean data, String tip) {
        // On success the live info goes to DataUtil.dealLiveInfo. On failure a long toast is
        // shown, not the showToast used elsewhere in this class.
        if (isSuccess) {
            DataUtil.dealLiveInfo(data);
        } else {
            ToastUtil.showLongToast(tip);
        }
    }
}
