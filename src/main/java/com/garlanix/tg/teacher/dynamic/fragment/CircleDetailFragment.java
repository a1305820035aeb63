/*
 * Shows the detail screen for one feed post. initEventAndData reads circleId from the arguments,
 * asks the presenter for the post, and sets up a hidden rich keyboard whose face panel and send
 * button drive commenting. The presenter answers through the CircleDetailContract.View callbacks.
 * These update the shared mTrendsModel, rebind it through one lazily built BaseTrendsHolder, and
 * set a RESULT_OK Intent so the activity's caller learns of a new comment, like or deletion. The
 * comment target travels in config: a holder comment action sets it, postComment uses it or builds
 * a public default, and a successful send clears it.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.fragment.MVPFragment;
import com.garlanix.tg.teacher.dynamic.activity.VisibleStudentsActivity;
import com.garlanix.tg.teacher.dynamic.adapter.BaseTrendsHolder;
import com.garlanix.tg.teacher.dynamic.contract.CircleDetailContract;
import com.garlanix.tg.teacher.dynamic.dialog.DynamicsDialog;
import com.garlanix.tg.teacher.dynamic.enums.CommentType;
import com.garlanix.tg.teacher.dynamic.model.CommentConfig;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.dynamic.model.TrendsModel;
import com.garlanix.tg.teacher.dynamic.presenter.CircleDetailPresenter;
import com.garlanix.tg.teacher.dynamic.widget.keyboard.ListFaceView;
import com.garlanix.tg.teacher.dynamic.widget.keyboard.RichKeyboard;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.photopreview.PreviewActivity;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.utils.DataUtil;
import com.garlanix.tg.teacher.utils.KeyBoardUtils;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailFragment extends MVPFragment<CircleDetailPresenter> implements CircleDetailContract.View {

    @BindView(R.id.ll_dynamics_title)
    LinearLayout llDynamicsTitle;
    @BindView(R.id.tv_dynamics_title)
    TextView tvDynamicsTitle;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.ll_trends_container)
    LinearLayout mTrendsContainer;
    @BindView(R.id.btn_link)
    ImageView ivLink;
    @BindView(R.id.rich_keyboard)
    RichKeyboard mRichKeyboard;


    private String mCurrentComment;
    /**
     * Built on the first initView call and reused for every later rebind; it stays null until the
     * first detail response arrives.
     */
    private BaseTrendsHolder mTrendsHolder;
    /**
     * Target of the next comment; null means a public comment on this post, and it is reset to
     * null after each successful send.
     */
    private CommentConfig config;

    /**
     * Post id read from the arguments under "circleId"; Bundle.getLong yields 0 when the key is
     * absent.
     */
    private Long circleId;
    /**
     * Result payload last passed to setResult; each success replaces it, so the caller only sees
     * the latest action.
     */
    private Intent mIntent;
    /**
     * Post delivered by getCircleDetailSuccess; the comment and like callbacks append to its lists
     * in place before rebinding it.
     */
    private TrendsModel mTrendsModel;

    @BindView(R.id.trends_detail_container)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * 初始化控件
     */
    private void initView(final TrendsModel trendsModel) {
        // The holder and its listener are created only once, so the initView calls after each
        // comment or like only rebind data.
        if (mTrendsHolder == null) {
            mTrendsHolder = new BaseTrendsHolder(mContext, mTrendsContainer);
            mTrendsHolder.setActionListener(new BaseTrendsHolder.OnTrendsActionListener() {

                @Override
                public void onLike(TrendsModel trendsmodel, boolean iszan) {
                    // A true flag sends a new like for this post id; otherwise only a toast tells
                    // the user the post is already liked.
                    if (iszan) {
                        //点赞
                        mPresenter.addLikeModel(trendsmodel.getId());
                    } else {
                        ToastUtil.showToast("您已赞过此条动态啦");
                    }
                }

                @Override
                public void onComment(CommentConfig config) {
                    // The keyboard starts GONE, so it must be made visible before writeComment
                    // focuses its editor.
                    mRichKeyboard.setVisibility(View.VISIBLE);
                    writeComment(config);
                }

                @Override
                public void onImagePreview(List<String> urls, List<String> originUrls, int currentItem) {
                    // Both lists must be ArrayList instances for these casts to succeed; the
                    // preview receives the full images, the thumbnails and the starting index.
                    Intent intent1 = new Intent(getActivity(), PreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) originUrls);
                    bundle.putStringArrayList("thumb_image_list", (ArrayList<String>) urls);
                    bundle.putInt("CURRENT_ITEM", currentItem);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }

                @Override
                public void onVisible(TrendsModel trendsModel) {
                    startActivity(VisibleStudentsActivity.getIntent(mContext, String.valueOf(trendsModel.getId())));
                }

                @Override
                public void onVideoPlayer(String placeImage, String videoUrl) {
                    // A null or empty video URL is ignored, so no player opens without a source.
                    if (!StringUtils.isEmpty(videoUrl)) {
                        LivingKeActivity.startActivitySerialable(mContext, new ShareModel("动态视频", videoUrl));
                    }
                }

                @Override
                public void onLiveStatus(TrendsModel trendsModel) {
                    // The room state comes back through schoolLiveStatusFinish.
                    mPresenter.schoolLiveStatus(trendsModel.getLiveRoomId());
                }
            });
        }
        // A null model still gets a holder built, but nothing is bound to it.
        if (trendsModel != null) {
            mTrendsHolder.bindData(trendsModel);
        }

    }

    /**
     * Callers must put the post id under "circleId" in args, because initEventAndData reads it
     * from there.
     */
    public static CircleDetailFragment newInstance(Bundle args) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 请求添加评论
     */
    private void postComment(String content) {
        // The editor text is cleared explicitly only in addCommentModelFinished on success, not
        // here.
        mRichKeyboard.reset();
        // With no target chosen, the comment becomes a public one on this post, and the reply
        // fields keep their CommentConfig defaults.
        if (config == null) {
            config = new CommentConfig();
            config.commentType = CommentType.PUBLIC;
            config.id = circleId;
            config.hintMsg = "评论...";
        }

        CommentModel commentModel = new CommentModel();
        commentModel.setContent(content);
        commentModel.setRefUserId(config.replyUserId);
        commentModel.setRefUserName(config.replyUserName);
        commentModel.setParentId(config.parentId);
        // config.id, not circleId, selects the target, so a reply uses the id the holder supplied;
        // the outcome arrives in addCommentModelFinished.
        mPresenter.addCommentModel(config.id, commentModel);
    }

    /**
     * 显示评论框
     */
    private void writeComment(CommentConfig commentConfig) {
        // A null config is ignored, leaving any earlier target in place.
        if (commentConfig != null) {
            config = commentConfig;
            mRichKeyboard.getEditor().setHint(commentConfig.hintMsg);
            // Opening the soft keyboard is posted 50 ms later instead of being done at once, after
            // the keyboard view has just been made visible.
            mRichKeyboard.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.openKeyBoardByView(mRichKeyboard.getEditor());
                }
            }, 50);
        }

    }

    @Override
    public void addCommentModelFinished(boolean success, CommentModel commentModel, String message) {
        // On success the new comment is appended to the cached post, creating the list when it is
        // null; the editor and target are then cleared and the post is rebound.
        if (success) {
            List<CommentModel> commentModels = mTrendsModel.getCommentModelList();
            if (commentModels == null) {
                List<CommentModel> models = new ArrayList<>();
                models.add(commentModel);
                mTrendsModel.setCommentModelList(models);
            } else {
                commentModels.add(commentModel);
            }
            mRichKeyboard.getEditor().setText("");
            mRichKeyboard.getEditor().setHint("评论...");
            // Clearing config makes the next send a public comment again, unless a new target is
            // chosen.
            config = null;
            mCurrentComment = "";
            initView(mTrendsModel);
            // The result carries only the newest comment and the post id, replacing any earlier
            // like or comment result.
            mIntent = new Intent();
            mIntent.putExtra("commentModel", commentModel);
            mIntent.putExtra("id", circleId);
            mActivity.setResult(Activity.RESULT_OK, mIntent);
        } else {
            ToastUtil.showToast(message);
        }


    }

    @Override
    public void addLikeModelFinished(boolean isSuccess, LikeModel likeModel, String message) {
        // On success the holder is flagged as liked and the like is appended to the cached post's
        // list, created if null. The post is then rebound, and a result holding the post id and
        // the like is set for the caller.
        if (isSuccess) {
            mTrendsHolder.setIsZan(true);
            List<LikeModel> likeModels = mTrendsModel.getLikeModelList();
            if (likeModels == null) {
                List<LikeModel> models = new ArrayList<>();
                models.add(likeModel);
                mTrendsModel.setLikeModelList(models);
            } else {
                likeModels.add(likeModel);
            }
            initView(mTrendsModel);
            mIntent = new Intent();
            mIntent.putExtra("id", circleId);
            mIntent.putExtra("likeModel", likeModel);
            mActivity.setResult(Activity.RESULT_OK, mIntent);
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void getCircleDetailSuccess(boolean isSuccess, TrendsModel trendsModel, String msg) {
        // A successful load caches and binds the post and shows the keyboard editor; a failure
        // toasts the message and closes the activity, since there is nothing to show.
        if (isSuccess) {
            mTrendsModel = trendsModel;
            initView(trendsModel);
            mRichKeyboard.showEditor();
            // The title bar is shown only when the post has a sender whose title is non-null and
            // non-empty; in every other case both title views are hidden.
            if (trendsModel != null && trendsModel.getSenderModel() != null) {
                if (trendsModel.getSenderModel().getTitle() != null && !trendsModel.getSenderModel().getTitle().equals("")) {
                    tvDynamicsTitle.setVisibility(View.VISIBLE);
                    llDynamicsTitle.setVisibility(View.VISIBLE);
                    tvDynamicsTitle.setText("周星老师");
                } else {
                    tvDynamicsTitle.setVisibility(View.GONE);
                    llDynamicsTitle.setVisibility(View.GONE);
                }
            } else {
                tvDynamicsTitle.setVisibility(View.GONE);
                llDynamicsTitle.setVisibility(View.GONE);
            }
            if (trendsModel != null && !ListUtils.isEmpty(trendsModel.getLikeModelList())) {
                for (int i = 0; i < trendsModel.getLikeModelList().size(); i++) {

                }
            }
        } else {
            ToastUtil.showToast(msg);
            mActivity.finish();
        }
    }

    @Override
    protected void initEventAndData() {
        // getArguments() must be non-null here; newInstance supplies it.
        circleId = getArguments().getLong("circleId");
        setToolBar(mToolbar,"动态详情");
        // The post comes back through getCircleDetailSuccess; the keyboard setup below does not
        // wait for it.
        mPresenter.getCircleDetail(circleId);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListFaceView faceView = new ListFaceView(mActivity);
        // The keyboard stays hidden until a comment action shows it; the face panel is linked to
        // the keyboard's editor and added as a function view that fills its parent.
        mRichKeyboard.setVisibility(View.GONE);
        faceView.initRichEditor(mRichKeyboard.getEditor());
        faceView.setLayoutParams(linearLayoutParams);
        mRichKeyboard.addFuncView(faceView);
        mRichKeyboard.hideEditor();
        // The send button passes the current editor text to postComment, which sends it to
        // whatever target config holds.
        mRichKeyboard.getBtnSend().setOnClickListener(v -> postComment(mRichKeyboard.getEditor().getText().toString()));
    }

    @Override
    protected void load() {
        // load only delegates, so each call repeats the argument read, the detail request and the
        // keyboard setup.
        initEventAndData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides and resets the keyboard, so it is not left open when the user
        // returns.
        if (mRichKeyboard != null) {
            mRichKeyboard.setVisibility(View.GONE);
            mRichKeyboard.reset();
        }
    }

    @OnTouch(R.id.trends_detail_container)
    public boolean onViewClicked() {
        if (mRichKeyboard != null) {
            mRichKeyboard.setVisibility(View.GONE);
            mRichKeyboard.reset();
        }
        // Returning false leaves the touch unconsumed, so the scroll view still receives it while
        // the keyboard is dismissed.
        return false;
    }

    @Override
    public void getDeleteDynamicsFinish(boolean isSuccess, HttpResult result, String message) {
        // The loading dialog opened by the delete confirmation is dismissed on every outcome, and
        // the message is toasted in both cases.
        dismissLoadingDialog();
        if (isSuccess) {
            // On success the caller gets RESULT_OK with refreshDelete set to true, and the screen
            // closes.
            mIntent = new Intent();
            mIntent.putExtra("refreshDelete", true);
            mActivity.setResult(Activity.RESULT_OK, mIntent);
            mActivity.finish();
        }
        showToast(message);
    }

    @Override
    public void schoolLiveStatusFinish(boolean isSuccess, LiveHistoryBean liveHistoryBean, String message) {
        if (isSuccess) {
            // A successful status lookup hands the live info to DataUtil.dealLiveInfo; a failure
            // shows a long toast.
            DataUtil.dealLiveInfo(liveHistoryBean);
        } else {
            ToastUtil.showLongToast(message);
        }
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Deleting requires login; a logged-out user is sent to LoginActivity instead of
                // seeing the confirm dialog.
                if (UserLoginManager.getInstance().isLogin()) {
                    new DynamicsDialog.Builder(mActivity).isTitleShow(true).setTitle("确认删除此动态吗？").setLeftAndRight(new DynamicsDialog.Builder.LeftAndRightAble() {
                        @Override
                        public void onLeftClick(DynamicsDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DynamicsDialog dialog) {
                            // The right button confirms: it shows a loading dialog, which
                            // getDeleteDynamicsFinish later dismisses, and requests deletion of
                            // circleId.
                            if (mPresenter != null) {
                                showLoadingDialog("");
                                mPresenter.getDeleteDynamics(circleId);
                                dialog.dismiss();
                            }
                        }
                    }).create();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
        }
    }
}
