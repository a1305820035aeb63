/*
 * Shows the detail of one alarm work order whose id arrives as the "id" intent extra.
 * initEventAndData asks the presenter to load it, and getWarnWorkOrderSuccess fills the header, a
 * two-step progress strip, the status and elapsed-time text and an operation-log list. The bottom
 * area lets the user send a comment through the presenter's getOperation, open the processing or
 * closing screen, call the trigger user, or open the linked task. After a comment is sent, and
 * whenever a RefreshDetailBean event arrives, the order is reloaded with the same id kept in
 * workOrder. taskId, triggerPhone and triggerUserName are set on each successful load and read
 * later by the click handler, so they hold their defaults until then; keyboard visibility swaps
 * two bottom bars.
 */
package com.garlanix.tg.teacher.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.task.adapter.RvAlarmWorkOrderDetailAdapter;
import com.garlanix.tg.teacher.task.bean.PhoneBean;
import com.garlanix.tg.teacher.task.bean.RefreshDetailBean;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderDetailBean;
import com.garlanix.tg.teacher.task.contract.AlarmWorkOrderDetailContract;
import com.garlanix.tg.teacher.task.custom.BottomDialog;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderDetailPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class AlarmWorkOrderDetailActivity extends MVPActivity<AlarmWorkOrderDetailPresenter> implements AlarmWorkOrderDetailContract.View {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_cir_one)
    ImageView imgCirOne;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_line_two)
    TextView tvLineTwo;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.img_cir_two)
    ImageView imgCirTwo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_finish_type)
    TextView tvFinishType;
    @BindView(R.id.tv_associated_tasks)
    TextView tvAssociatedTasks;
    @BindView(R.id.tv_alarm_time)
    TextView tvAlarmTime;
    @BindView(R.id.img_bottom_line)
    ImageView imgBottomLine;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.ll_bottom_edit)
    LinearLayout llBottomEdit;
    @BindView(R.id.ll_bottom_content)
    LinearLayout llBottomContent;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.rv_alarm_work_order_detail)
    RecyclerView rvAlarmWorkOrderDetail;

    /**
     * Created once by setRvAlarmWorkOrderDetail; later loads only notify it.
     */
    private RvAlarmWorkOrderDetailAdapter rvAlarmWorkOrderDetailAdapter;
    /**
     * Linked task id; stays -1 until a load succeeds, and the task-detail click treats -1 as no
     * task.
     */
    private long taskId = -1;
    /**
     * Id of the order shown here, taken from the intent and reused for every reload and operation
     * request.
     */
    private String workOrder = "";

    /**
     * Formats epoch milliseconds as year-month-day hour:minute in the default time zone and
     * locale, building a new formatter on each call.
     */
    private String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(d);
    }

    /**
     * Turns the gap nowTime - time (both in milliseconds) into one whole, truncated unit: under an
     * hour in minutes, under a day in hours, otherwise days. Example: a gap of 5,400,000 ms is
     * 5,400 seconds, which is at least 3,600 and below 86,400, so it gives 5,400,000 / 3,600,000 =
     * 1 with the hour suffix. A negative gap lands in the minute branch.
     */
    private String getHour(long nowTime, long time) {
        long msDiff = nowTime - time;
        // Holds the gap in seconds; the thresholds below compare seconds while each division uses
        // the millisecond gap.
        long hDiff = msDiff / 1000;
        String str;
        if (hDiff < 60 * 60) {
            str = msDiff / (60 * 1000) + "分钟";
        } else if (hDiff >= 60 * 60 && hDiff < 60 * 60 * 24) {
            str = msDiff / (60 * 60 * 1000) + "小时";
        } else {
            str = msDiff / (60 * 60 * 1000 * 24) + "天";
        }
        return str;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alarm_work_order_detail;
    }

    @Override
    protected void initInject() {
        // Injects this activity through the activity component, which is how mPresenter is set;
        // the calls below still check it for null.
        getActivityComponent().inject(this);
    }

    /**
     * Builds the launch intent carrying the order id under the "id" key that initEventAndData
     * reads back; being static with two parameters it does not replace the activity's own
     * no-argument getIntent().
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, AlarmWorkOrderDetailActivity.class);
        return intent;
    }

    @Override
    protected void initEventAndData() {
        keyBoard();
        // Calls the inherited Activity.getIntent(), not the static overload above; a missing extra
        // gives null, which is stored and passed on as is.
        String id = getIntent().getStringExtra("id");
        this.workOrder = id;
        if (mPresenter != null) {
            mPresenter.getWarnWorkOrder(this, id);
        }
        // Enables the send button only while the text has a non-blank character; whitespace-only
        // input keeps it grey and disabled.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().trim().equals("")) {
                    tvSend.setTextColor(Color.parseColor("#333333"));
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setTextColor(Color.parseColor("#999999"));
                    tvSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * toggleSoftInput flips the keyboard state, so this shows it when hidden and hides it when
     * shown; nothing happens when no view is active in the input method.
     */
    private void hintKbOne() {
        //切换软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sizes the status-bar spacer to the system status bar height.
     */
    private void setTabBarHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the platform dimension by name and returns its pixel size, or 0 when the resource
     * id is not found.
     */
    protected int getStateBar() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void getWarnWorkOrderSuccess(boolean isSuccess, RvAlarmWorkOrderDetailBean rvAlarmWorkOrderDetailBeans, RequestError error) {
        if (isSuccess) {
            taskId = rvAlarmWorkOrderDetailBeans.getTaskId();
            // The shared list is refilled in place so setRvAlarmWorkOrderDetail can reuse its
            // adapter; a null or empty log list leaves it empty and shows the placeholder.
            rvAlarmWorkOrderDetailBeanList.clear();

            if (rvAlarmWorkOrderDetailBeans.getOperationLogList() != null && rvAlarmWorkOrderDetailBeans.getOperationLogList().size() > 0) {
                rvAlarmWorkOrderDetailBeanList.addAll(rvAlarmWorkOrderDetailBeans.getOperationLogList());
                tvNull.setVisibility(View.GONE);
            } else {
                tvNull.setVisibility(View.VISIBLE);
            }

            this.triggerPhone = rvAlarmWorkOrderDetailBeans.getTriggerPhone();
            this.triggerUserName = rvAlarmWorkOrderDetailBeans.getTriggerUserName();
            // A finish status of 0 shows the red not-finished badge; any other value shows the
            // green finished one.
            tvFinishType.setVisibility(View.VISIBLE);
            if (rvAlarmWorkOrderDetailBeans.getTaskFinishStatus() == 0) {
                tvFinishType.setTextColor(Color.parseColor("#FFFF3B3B"));
                tvFinishType.setBackgroundResource(R.drawable.wd_red);
                tvFinishType.setText("未完成");
            } else {
                tvFinishType.setTextColor(Color.parseColor("#0DC100"));
                tvFinishType.setBackgroundResource(R.drawable.wd_green);
                tvFinishType.setText("已完成");
            }
            setRvAlarmWorkOrderDetail();

            // Only statuses 0, 1 and 2 restyle the progress strip, the type text and the time
            // text; any other value leaves them as previously shown.
            if (rvAlarmWorkOrderDetailBeans.getStatus() == 0) {
                //未处理
                tvType.setText("未处理");
                tvType.setTextColor(Color.parseColor("#DD2B2B"));

                imgLineOne.setBackgroundColor(Color.parseColor("#007EFF"));
                imgLineTwo.setBackgroundColor(Color.parseColor("#DDDDDD"));

                imgCirOne.setBackgroundResource(R.mipmap.handle_success_icon);
                imgCirTwo.setBackgroundResource(R.mipmap.handle_no_icon);

                llBottomComment.setVisibility(View.VISIBLE);
                imgBottomLine.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.VISIBLE);

                // For an open order the time runs from the trigger date to now, e.g. a trigger 30
                // minutes ago gives 30 with the minute suffix.
                Calendar cal = Calendar.getInstance();
                long nowTime = cal.getTimeInMillis();
                tvTime.setText("已等待超" + getHour(nowTime, rvAlarmWorkOrderDetailBeans.getTriggerDate()));
            } else if (rvAlarmWorkOrderDetailBeans.getStatus() == 1) {
                //已处理
                tvType.setText("已处理");
                tvType.setTextColor(Color.parseColor("#007EFF"));

                imgLineOne.setBackgroundColor(Color.parseColor("#007EFF"));
                imgLineTwo.setBackgroundColor(Color.parseColor("#007EFF"));

                imgCirOne.setBackgroundResource(R.mipmap.handle_success_icon);
                imgCirTwo.setBackgroundResource(R.mipmap.handle_success_icon);

                llBottomComment.setVisibility(View.GONE);
                imgBottomLine.setVisibility(View.GONE);
                tvClose.setVisibility(View.GONE);

                // For a handled order the time is handle date minus trigger date.
                tvTime.setText("共耗时" + getHour(rvAlarmWorkOrderDetailBeans.getHandleDate(), rvAlarmWorkOrderDetailBeans.getTriggerDate()));
            } else if (rvAlarmWorkOrderDetailBeans.getStatus() == 2) {
                //关闭
                tvType.setText("已关闭");
                tvType.setTextColor(Color.parseColor("#999999"));

                imgLineOne.setBackgroundColor(Color.parseColor("#DD2B2B"));
                imgLineTwo.setBackgroundColor(Color.parseColor("#DD2B2B"));

                imgCirOne.setBackgroundResource(R.mipmap.close_order_icon);
                imgCirTwo.setBackgroundResource(R.mipmap.close_order_icon);

                // Only the closed status relabels the second step; nothing resets the label on a
                // later load with another status.
                tvLineTwo.setText("关闭工单");

                llBottomComment.setVisibility(View.GONE);
                imgBottomLine.setVisibility(View.GONE);
                tvClose.setVisibility(View.GONE);

                tvTime.setText("共间隔" + getHour(rvAlarmWorkOrderDetailBeans.getHandleDate(), rvAlarmWorkOrderDetailBeans.getTriggerDate()));
            }
            // The "" prefixes turn each value into text, so numbers and null values are shown as
            // strings.
            tvOrderId.setText("NO." + rvAlarmWorkOrderDetailBeans.getId());
            tvOrderName.setText("" + rvAlarmWorkOrderDetailBeans.getWorkOrderName());
            tvSchoolName.setText("" + rvAlarmWorkOrderDetailBeans.getSchoolName());
            tvAssociatedTasks.setText("" + rvAlarmWorkOrderDetailBeans.getTaskId());
            tvAlarmTime.setText("" + getDateToString(rvAlarmWorkOrderDetailBeans.getTriggerDate()));
            // Runs last so it overrides the visibility chosen per status above.
            if (rvAlarmWorkOrderDetailBeans.isCanOperation()) {
                tvClose.setVisibility(View.VISIBLE);
                imgBottomLine.setVisibility(View.VISIBLE);
                llBottomComment.setVisibility(View.VISIBLE);
            } else {
                tvClose.setVisibility(View.GONE);
                imgBottomLine.setVisibility(View.GONE);
                llBottomComment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getOperationSuccess(boolean isSuccess, Result result, RequestError error) {
        if (isSuccess) {
            hintKbOne();
            editContent.setText("");
        }
        if (mPresenter != null) {
            mPresenter.getWarnWorkOrder(this, workOrder);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.img_back, R.id.img_phone, R.id.tv_close, R.id.tv_send, R.id.tv_task_detail, R.id.ll_bottom_comment, R.id.ll_bottom_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_phone:
                // The dialog gets a one-entry list built from the trigger user's name and phone
                // saved by the last load; before a load both are empty strings.
                List<PhoneBean> phoneBeanList = new ArrayList<>();
                PhoneBean phoneBean = new PhoneBean();
                phoneBean.setName(triggerUserName);
                phoneBean.setPhone(triggerPhone);

                phoneBeanList.add(phoneBean);
                BottomDialog bottomDialog = new BottomDialog(AlarmWorkOrderDetailActivity.this, phoneBeanList);
                bottomDialog.show();
                break;
            case R.id.tv_task_detail:
                // -1 is the initial taskId, so a click before a successful load shows the no-task
                // toast.
                if (taskId == -1) {
                    Toast.makeText(this, "没有此任务", Toast.LENGTH_SHORT).show();
                } else {
                    TaskDetailActivity.startActivity(AlarmWorkOrderDetailActivity.this, taskId);
                }
                break;
            case R.id.ll_bottom_comment:
                //处理工单
                ProcessingWorkOrderActivity.actionStart(AlarmWorkOrderDetailActivity.this, 1, workOrder);
                break;
            case R.id.ll_bottom_edit:
                // Focuses the box before toggling so the keyboard opens for it.
                editContent.requestFocus();
                hintKbOne();
                break;
            case R.id.tv_close:
                //关闭工单
                ProcessingWorkOrderActivity.actionStart(AlarmWorkOrderDetailActivity.this, 2, workOrder);
                break;
            case R.id.tv_send:
                // Sends the untrimmed text as operation type 0 with the order id; the result comes
                // back through getOperationSuccess.
                if (editContent.getText().toString() != null && !editContent.getText().toString().equals("")) {
                    if (mPresenter != null) {
                        mPresenter.getOperation(this, workOrder, 0, editContent.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared between the load callback, which refills it, and the adapter, which is built from it
     * once.
     */
    private List<RvAlarmWorkOrderDetailBean.OperationLogList> rvAlarmWorkOrderDetailBeanList = new ArrayList<>();

    /**
     * The first call creates the adapter and a vertical linear layout manager; later calls only
     * refresh the existing adapter.
     */
    private void setRvAlarmWorkOrderDetail() {
        //如果为空 创建新的
        if (rvAlarmWorkOrderDetailAdapter == null) {
            rvAlarmWorkOrderDetailAdapter = new RvAlarmWorkOrderDetailAdapter(rvAlarmWorkOrderDetailBeanList, AlarmWorkOrderDetailActivity.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvAlarmWorkOrderDetail.setAdapter(rvAlarmWorkOrderDetailAdapter);
            rvAlarmWorkOrderDetail.setLayoutManager(linearLayoutManager);
        } else {
            //更新数据
            rvAlarmWorkOrderDetailAdapter.notifyDataSetChanged();
        }
    }

    //使用eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDetailBean refreshDetailBean) {
        if (mPresenter != null) {
            mPresenter.getWarnWorkOrder(this, workOrder);
        }
    }

    /**
     * Last height gap seen by listenKeyboardVisible, so it updates the bars only when the gap
     * changes.
     */
    private int oldDiff = 0;

    /**
     * A reported keyboard height above 10 px counts as open: the input bar shows and the normal
     * bottom bar hides; otherwise the reverse.
     */
    private void keyBoard() {
        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 10) {
                    llBottomContent.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottomContent.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @BindView(R.id.rel_all)
    RelativeLayout relLl;

    /**
     * Infers keyboard state from layout passes: a gap above 200 px between the root view height
     * and the visible window frame height counts as open. Example: root 2,000 and visible 1,200
     * give 800, so open. Every pass reuses one Rect.
     */
    private void listenKeyboardVisible() {

        final View activityRoot = getWindow().getDecorView();
        if (activityRoot == null) {
            return;
        }
        relLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {

                activityRoot.getWindowVisibleDisplayFrame(visibleFrame);
                final int heightDiff = activityRoot.getRootView().getHeight() - visibleFrame.height();

                final boolean isKeyboardOpen = heightDiff > 200;

                // Skips layout passes where the gap did not change, so logging and visibility
                // updates follow real changes only.
                if (heightDiff != oldDiff) {
                    Log.d("keyboard", "keyboard open: " + isKeyboardOpen);
                    oldDiff = heightDiff;

                    if (isKeyboardOpen) {
                        llBottomContent.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                    } else {
                        llBottomContent.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Trigger contact from the last successful load, read by the phone dialog.
     */
    private String triggerPhone = "";
    private String triggerUserName = "";

    /**
     * Like hintKbOne this toggles the soft input, so its effect depends on whether the keyboard is
     * currently shown.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
