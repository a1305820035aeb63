/*
 * Lets the user enter up to 100 characters of text for a work order and submit it as either a
 * processing or a closing operation. actionStart passes the order id and a type code as intent
 * extras. initEventAndData reads them, sets the title and adds a watcher that enables the confirm
 * text only for non-blank input and cuts overlong input. Confirming non-empty text opens a dialog
 * whose confirm button calls the presenter's getOperation, and a successful result posts a
 * RefreshDetailBean on the default EventBus and closes the screen.
 */
package com.garlanix.tg.teacher.task.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.task.bean.RefreshDetailBean;
import com.garlanix.tg.teacher.task.contract.ProcessingWorkOrderContract;
import com.garlanix.tg.teacher.task.presenter.ProcessingWorkOrderPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理工单
 */
@Deprecated
public class ProcessingWorkOrderActivity extends MVPActivity<ProcessingWorkOrderPresenter> implements ProcessingWorkOrderContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;

    /**
     * Only 1 and 2 change the title, button text and dialog wording; any other value keeps the
     * layout's defaults and is still passed to getOperation.
     */
    private int type = 0;//1处理 2关闭
    /**
     * initEventAndData replaces this with the extra, which is null when the caller supplied none.
     */
    private String id = "";//工单Id

    public static void actionStart(Context context, int type, String id) {
        Intent intent = new Intent(context, ProcessingWorkOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_processing_work_order;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Sizes the tab bar spacer to the status bar height before the rest of the screen is set
        // up.
        setTabBarHeight();
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        if (type == 1) {
            tvTitle.setText("处理工单");
            tvConfirm.setText("保存");
        } else if (type == 2) {
            tvTitle.setText("关闭工单");
            tvConfirm.setText("保存");
        }
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length decides the button state, so text made only of spaces leaves
                // confirm grey and disabled.
                if (s.toString().trim().length() == 0) {
                    tvConfirm.setTextColor(Color.parseColor("#FFCCCCCC"));
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setEnabled(true);
                    tvConfirm.setTextColor(Color.parseColor("#007EFF"));
                }

                // The untrimmed length drives the counter and the cap. Pasting 105 characters
                // takes the else branch: the text is cut to 100, the cursor moves to the end and a
                // toast shows. setText then fires this method again with 100 characters, which
                // displays 100/100.
                if (s.toString().length() <= 100) {
                    tvContentCount.setText(s.toString().length() + "/100");
                } else {
                    editContent.setText(s.toString().substring(0, 100));
                    editContent.setSelection(100);
                    Toast.makeText(ProcessingWorkOrderActivity.this, "最多输入100个字符", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*
     * @title 设置状态栏
     */
    private void setTabBarHeight() {
        // Assumes imgTabBar sits in a LinearLayout; other parent layout params would fail this
        // cast with a ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }


    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Empty text is refused with a toast; otherwise the dialog is built for the type
                // read from the intent.
                if (editContent.getText().toString() == null || editContent.getText().toString().equals("")) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    setDialog(this.type);
                }
                break;
        }
    }

    /*
     * @title 自定义弹框
     */
    private void setDialog(int type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Dialog content comes from handle_dialog; its tv_confirm is a separate view from this
        // activity's tvConfirm field, which the local of the same name shadows.
        View handleNumberView = View.inflate(this, R.layout.handle_dialog, null);//自定义布局
        TextView tvTitle1 = handleNumberView.findViewById(R.id.tv_title_one);
        TextView tvTitle2 = handleNumberView.findViewById(R.id.tv_title_two);
        TextView tvCancel = handleNumberView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = handleNumberView.findViewById(R.id.tv_confirm);
        dialog.setView(handleNumberView).create();
        final AlertDialog show = dialog.show();
        Window window = show.getWindow();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (type == 1) {
            tvTitle1.setText("处理工单确认");
            tvTitle2.setText("是否更改工单状态为已处理？");
        } else if (type == 2) {
            tvTitle1.setText("关闭工单确认");
            tvTitle2.setText("是否关闭该工单？");
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPresenter comes from initInject. The dialog is dismissed first, so its confirm
                // button sends one request.
                show.dismiss();
                if (mPresenter != null) {
                    // Sends the order id, the type passed to this method and the current untrimmed
                    // text; the outcome returns through getOperationSuccess.
                    mPresenter.getOperation(ProcessingWorkOrderActivity.this, id, type, editContent.getText().toString());
                }
            }
        });

    }

    @Override
    public void getOperationSuccess(boolean success, Result result, RequestError error) {
        // A failed request leaves the screen open with the text intact, and this method shows
        // nothing.
        if (success) {
            EventBus.getDefault().post(new RefreshDetailBean());
            finish();
        }
    }

    /**
     * 获取手机状态栏高度
     */
    protected int getStateBar() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; if there is none, id is 0 and the
        // height stays 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            result = getResources().getDimensionPixelSize(id);
        }
        return result;
    }
}
