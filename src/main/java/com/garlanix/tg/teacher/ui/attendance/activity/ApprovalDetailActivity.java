/*
 * Shows one card-replacement request and lets the approver pass or refuse it. initEventAndData
 * reads the "id" extra and asks the presenter for the record. Each success callback feeds the
 * returned ApprovalBean into setType, which switches the screen between pending, refused, approved
 * and cancelled layouts by status. Approving first sends flag "0"; a reply with code 4001 opens a
 * DialogApproal, and confirming it resends with flag "1". Refusing needs non-empty reason text
 * and, on success, posts a TaskRefBean of type 1 on EventBus.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.main.bean.TaskRefBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.ui.attendance.bean.ApprovalBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ApprovalDetailContract;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalDetailPresenter;
import com.garlanix.tg.teacher.widget.dialog.DialogApproal;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class ApprovalDetailActivity extends MVPActivity<ApprovalDetailPresenter>
        implements ApprovalDetailContract.View {
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.ll_people_approval)
    LinearLayout llPeopleApproval;
    @BindView(R.id.tv_people_approval)
    TextView tvPeopleApproval;
    @BindView(R.id.tv_section_time)
    TextView tvSectionTime;
    @BindView(R.id.ll_time_approval)
    LinearLayout llTimeApproval;
    @BindView(R.id.tv_time_approval)
    TextView tvTimeApproval;
    @BindView(R.id.tv_reasons_approval)
    TextView tvReasonsApproval;
    @BindView(R.id.edit_reasons_approval)
    EditText editReasonsApproval;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_teacher_names)
    TextView tvTeacherNames;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_teachers)
    LinearLayout llTeachers;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_liyou)
    LinearLayout llLiyou;

    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;

    /**
     * Starts as "" but is replaced in initEventAndData by the intent extra, which is null if the
     * extra is absent. The value is passed unchanged to every presenter call.
     */
    private String id = "";

    /**
     * The "id" key must match the one read in initEventAndData.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, ApprovalDetailActivity.class);
        return intent;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Requires imgTabBar's parent to be a LinearLayout. A status bar height of 0 collapses the
     * spacer.
     */
    private void setTabBarHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        lp.height = this.getStateBar();
        imgTabBar.setLayoutParams(lp);
    }

    /**
     * A null model returns at once and leaves the screen as it was. A status outside 0–3 matches
     * no branch, but the shared fields below are still filled.
     */
    private void setType(ApprovalBean model) {
        if (model == null) {
            return;
        }
        tvTitle.setText(model.getTeacherName() + "提交的补卡申请");
        tvClassName.setText("" + model.getSchoolName());
        // Pending: shows the editable reason box and the bottom action bar, hides the approver and
        // approval-time rows, and scrolls back to the top.
        if (model.getStatus() == 0) { //未审批
            tvTitles.setText("补卡审批");
            tvType1.setVisibility(View.GONE);
            tvType.setText("未审批");
            tvType.setVisibility(View.VISIBLE);
            imgType.setVisibility(View.GONE);
            tvType.setBackgroundResource(R.drawable.bg_line);
            tvReasonsApproval.setVisibility(View.GONE);
            editReasonsApproval.setVisibility(View.VISIBLE);
            nsv.scrollTo(0, 0);
            llPeopleApproval.setVisibility(View.GONE);
            llTimeApproval.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else if (model.getStatus() == 1) { //审批不通过
            // The heading depends on the logged-in user's role: roleType 1 gets one title and any
            // other role gets the other. getTeacherListBean must be non-null here.
            if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1) {
                tvTitles.setText("补卡详情");
            } else {
                tvTitles.setText("审批详情");
            }

            tvType1.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            tvType1.setText("审批不通过");
            tvType.setText("审批不通过");
            imgType.setVisibility(View.VISIBLE);
            // The status icon is set as the view's background, not its image source.
            imgType.setBackgroundResource(R.mipmap.card_replacement_refused_icon);

            tvType.setTextColor(Color.parseColor("#333333"));
            tvType.setBackgroundResource(0);
            tvReasonsApproval.setVisibility(View.VISIBLE);
            tvReasonsApproval.setText("" + model.getApproveRemark());
            editReasonsApproval.setVisibility(View.GONE);
            llPeopleApproval.setVisibility(View.VISIBLE);
            tvPeopleApproval.setText(model.getApproveUserName());
            // SimpleDateFormat.format accepts a Date or a Number of milliseconds; anything else,
            // including null, throws IllegalArgumentException.
            tvSectionTime.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(model.getCheckInTime()));
            llTimeApproval.setVisibility(View.VISIBLE);
            tvTimeApproval.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(model.getApproveTime()));
            llBottom.setVisibility(View.GONE);
        } else if (model.getStatus() == 2) { //审批通过
            if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1) {
                tvTitles.setText("补卡详情");
            } else {
                tvTitles.setText("审批详情");
            }
            tvType1.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            tvType.setText("审批通过");
            tvType1.setText("审批通过");
            imgType.setVisibility(View.VISIBLE);
            imgType.setBackgroundResource(R.mipmap.card_replacement_passed_icon);
            tvType.setTextColor(Color.parseColor("#333333"));
            tvType.setBackgroundResource(0);
            tvReasonsApproval.setVisibility(View.VISIBLE);
            tvReasonsApproval.setText("" + model.getApproveRemark());
            editReasonsApproval.setVisibility(View.GONE);
            llPeopleApproval.setVisibility(View.VISIBLE);
            tvPeopleApproval.setText(model.getApproveUserName());
            llTimeApproval.setVisibility(View.VISIBLE);
            tvSectionTime.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(model.getCheckInTime()));
            tvTimeApproval.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(model.getApproveTime()));
            llBottom.setVisibility(View.GONE);
        } else if (model.getStatus() == 3) { //已取消申请
            if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1) {
                tvTitles.setText("补卡详情");
            } else {
                tvTitles.setText("审批详情");
            }
            // Cancelled: hides the remark, edit box, approver and time rows, and the bottom bar.
            // The cancel-time row is handled after the branches.
            tvType1.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            tvType.setText("已取消申请");


            tvType1.setText("已取消申请");

            imgType.setVisibility(View.VISIBLE);
            imgType.setBackgroundResource(R.mipmap.applay_refuse);


            tvType.setTextColor(Color.parseColor("#333333"));
            tvType.setBackgroundResource(0);
            tvReasonsApproval.setVisibility(View.GONE);
            editReasonsApproval.setVisibility(View.GONE);
            llPeopleApproval.setVisibility(View.GONE);
            llTimeApproval.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        // Runs after the branches for every status, so the check-in time is filled for pending and
        // cancelled records too.
        tvSectionTime.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(model.getCheckInTime()));

        tvSection.setText("" + model.getLesson());
        tvTime.setText("" + new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(model.getDateCreated()));
        tvDesc.setText("" + model.getRemark());

        // Cancelled records hide llLiyou and show the formatted cancel time. All other statuses
        // hide the cancel row.
        if (model.getStatus() != 3) {
            llCancel.setVisibility(View.GONE);
        } else {
            llLiyou.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
            tvCancelTime.setText("" + new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(model.getCancelTime()));

        }

        // Joins the names with "、" and drops the trailing separator, e.g. ["A","B"] → "A、B、" →
        // "A、B". With no names the row is hidden, but the text is still set with an empty name
        // part.
        String names = "";
        if (model.getTogetherTeachers() != null && model.getTogetherTeachers().size() > 0) {
            llTeachers.setVisibility(View.VISIBLE);
            for (int i = 0; i < model.getTogetherTeachers().size(); i++) {
                names = names + model.getTogetherTeachers().get(i) + "、";
            }
            if (names != null && names.length() > 0) {
                names = names.substring(0, names.length() - 1);
            }
        } else {
            llTeachers.setVisibility(View.GONE);
        }
        tvTeacherNames.setText("该课次还有" + names + "打卡");

    }

    /**
     * Returns the platform status bar height in pixels, or 0 when the dimen lookup finds nothing.
     */
    protected int getStateBar() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initEventAndData() {
        setTabBarHeight();
        id = getIntent().getStringExtra("id");
        // Without a presenter no request is sent, and the screen keeps its layout defaults.
        if (mPresenter != null) {
            mPresenter.getSuperviseLisDetailtGet(this, id);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_approval_detail;
    }

    @OnClick({R.id.img_back, R.id.tv_adopt, R.id.tv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The reason may be empty when approving. Flag "0" marks the first attempt, before any
            // 4001 confirmation.
            case R.id.tv_adopt:
                String adopt = editReasonsApproval.getText().toString();
                if (mPresenter != null) {
                    mPresenter.getMakeUpApproved(this, id, adopt, "0");
                }

                break;
            case R.id.tv_refuse:
                String refuse = editReasonsApproval.getText().toString();
                // Only empty text is rejected: a toast is shown and no request is sent.
                // Whitespace-only text passes.
                if (refuse == null || refuse.equals("")) {
                    Toast.makeText(this, "请输入审批理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.getMakeUprefuse(this, id, refuse);
                }
                break;
        }
    }

    @Override
    public void getSuperviseLisDetailtGetSuccess(boolean s, ApprovalBean object, RequestError error) {
        if (s) {
            setType(object);
        }
    }

    @Override
    public void getMakeUprefuseSuccess(boolean s, ApprovalBean model, RequestError requestError) {
        if (s) {
            // The TaskRefBean of type 1 is posted before the redraw so subscribed screens can
            // refresh their lists.
            TaskRefBean taskRefBean = new TaskRefBean();
            taskRefBean.setType(1);
            EventBus.getDefault().post(taskRefBean);
            setType(model);

        }
    }

    @Override
    public void getMakeUpApprovedSuccess(boolean s, Result result, ApprovalBean model, RequestError requestError) {
        if (s) {
            // Code 4001 opens a dialog listing model.getTeacherNames(). Confirming repeats the
            // approval with flag "1" and the current edit text, and its reply returns to this same
            // method. Any other reply redraws with the model, and a null model leaves the screen
            // unchanged.
            if (model != null && model.getCode() == 4001) {
                DialogApproal dialogApproal = new DialogApproal(this);
                dialogApproal.setMListenerS(new DialogApproal.sureListener() {
                    @Override
                    public void onSure(@Nullable View view, int position) {
                        mPresenter.getMakeUpApproved(ApprovalDetailActivity.this, id, editReasonsApproval.getText().toString(), "1");
                    }
                });
                dialogApproal.setNames(model.getTeacherNames()).show();
            } else {
                setType(model);
            }

        }
    }
}
