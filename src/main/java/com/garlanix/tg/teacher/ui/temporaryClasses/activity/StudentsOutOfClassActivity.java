/*
 * Lists the students of one course and lets the teacher move them out of the class, either one at
 * a time or in a batch. initEventAndData reads courseId from the intent and asks the presenter for
 * the list. getStudentListSuccess then refills rvOutOfClassBeans, and setRvOutOfClass builds or
 * refreshes the adapter. Tapping a row opens a time dialog whose confirm calls exitStudent, and a
 * success reloads the list with the same courseId. The remove button opens a confirm dialog that
 * sends the adapter's selected ids to batchExit, and a success shows a toast and closes the
 * screen.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.RvOutOfClassAdapter;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvOutOfClassBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.contract.StudentsOutOfClassContract;
import com.garlanix.tg.teacher.ui.temporaryClasses.presenter.StudentsOutOfClassPresenter;
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.SelectIntoClassesTimeDialog;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentsOutOfClassActivity extends MVPActivity<StudentsOutOfClassPresenter> implements StudentsOutOfClassContract.View {
    @BindView(R.id.rv_out_of_class)
    RecyclerView rvOutOfClass;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_remove_off_shift)
    TextView tvRemoveOffShift;

    private String schoolId = "";
    private String courseId = "";

    /**
     * Passed to the adapter once and afterwards only cleared and refilled, never reassigned, so
     * this object stays the one the adapter was built with.
     */
    private List<RvOutOfClassBean> rvOutOfClassBeans = new ArrayList<>();
    private RvOutOfClassAdapter rvOutOfClassAdapter;

    /**
     * The extra keys must match the ones read back in initEventAndData, which reads only courseId.
     */
    public static Intent getIntent(Context context, String schoolId, String courseId) {
        Intent intent = new Intent();
        intent.setClass(context, StudentsOutOfClassActivity.class);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_students_out_of_class;
    }

    /**
     * The first call creates the adapter, the layout manager and the row click handler; every
     * later call only notifies the existing adapter. Both paths then toggle the empty-state text,
     * e.g. an empty list makes tvNull visible.
     */
    private void setRvOutOfClass() {
        if (rvOutOfClassAdapter == null) {
            rvOutOfClassAdapter = new RvOutOfClassAdapter(this, rvOutOfClassBeans);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvOutOfClass.setLayoutManager(mLayoutManager);
            rvOutOfClass.setAdapter(rvOutOfClassAdapter);
            rvOutOfClassAdapter.setOnClicks(new RvOutOfClassAdapter.OnClicks() {
                @Override
                public void onClick(int num) {
                    long startTime = System.currentTimeMillis();
                    SelectIntoClassesTimeDialog selectIntoClassesTimeDialog =
                            new SelectIntoClassesTimeDialog(mContext, startTime, null,
                                    "学生出班时间", "将按出班学生移除该学生");
                    // The row index num is looked up in rvOutOfClassBeans only when the user
                    // confirms, and both the id and the chosen time are sent as strings.
                    selectIntoClassesTimeDialog.setIClickConfirmListener((time) -> {
                        mPresenter.exitStudent(rvOutOfClassBeans.get(num).getId() + "", time + "");
                        return null;
                    });
                    selectIntoClassesTimeDialog.show();
                }
            });
        } else {
            rvOutOfClassAdapter.notifyDataSetChanged();
        }
        if (rvOutOfClassBeans == null || rvOutOfClassBeans.size() == 0) {
            tvNull.setVisibility(View.VISIBLE);
        } else {
            tvNull.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a custom confirm layout with zero view spacing. Cancel only dismisses, while
     * confirm sends the selection to batchExit, whose result comes back through batchExitSuccess.
     */
    private void showDeleteDialog() {
        View scanDialog = View.inflate(this, R.layout.out_of_class_delete_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(scanDialog, 0, 0, 0, 0);
        TextView tvCancel = scanDialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = scanDialog.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.batchExit(rvOutOfClassAdapter.getSelectIds());
                }
                // Dismisses even when there is no presenter, so the dialog closes after confirm
                // either way.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * On failure the old rows are kept, but setRvOutOfClass still runs, so the adapter is created
     * even when the first request fails. On success with a null or empty list the rows are cleared
     * and tvNull is shown.
     */
    @Override
    public void getStudentListSuccess(boolean is, List<RvOutOfClassBean> list, RequestError error) {
        if (is) {
            rvOutOfClassBeans.clear();
            if (list != null && list.size() > 0) {
                rvOutOfClassBeans.addAll(list);
            }
        }
        setRvOutOfClass();
    }


    @Override
    public void exitStudentSuccess(boolean is, RequestError error) {
        // Only a success reloads the list; a failure leaves the rows as they were.
        if (is) {
            mPresenter.getStudentList(courseId);
        }
    }

    @Override
    public void batchExitSuccess(boolean is, RequestError error) {
        if (is) {
            // The count is read from the adapter's current selection when the response arrives,
            // before finish closes the screen.
            ToastUtil.showLongToast("已移除" + rvOutOfClassAdapter.getSelectNum() + "名学生出班");
            finish();
        }
    }

    @Override
    protected void initEventAndData() {
        // The adapter does not exist until the first getStudentListSuccess, so the remove button
        // has to cope with a null adapter.
        courseId = getIntent().getStringExtra("courseId");
        if (mPresenter != null) {
            mPresenter.getStudentList(courseId);
        }
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.img_back, R.id.tv_remove_off_shift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_remove_off_shift:
                // Ignores the tap before the adapter exists or when no student is selected, so the
                // confirm dialog only opens when there is a selection to remove.
                if (rvOutOfClassAdapter == null || rvOutOfClassAdapter.getSelectNum() == 0) {
                    return;
                }
                showDeleteDialog();
                break;
            default:
                break;
        }
    }
}
