/*
 * Shows a full-width, bottom-anchored, non-cancelable list of schools with the current school
 * highlighted, and reports the tapped row's position to an OnOkClickListener. The constructor
 * copies the caller's list and keeps the current id, and onCreate builds a BaseQuickAdapter over
 * that copy. Tapping a row calls the listener and closes the dialog, while tv_cancel only closes
 * it.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExchangeSchoolDialog extends Dialog {

    @BindView(R.id.rv)
    RecyclerView rvTeacherPhone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * A private copy of the caller's list, so the positions reported to the listener index the
     * list as it was when the dialog was built.
     */
    List<SchoolBean> mList;
    /**
     * Compared against each row's getSchoolId to choose the highlighted row.
     */
    long schoolId = 0;

    OnOkClickListener mOkListener;

    public ExchangeSchoolDialog(@NonNull Context context, List<SchoolBean> list, long id) {
        super(context, R.style.dialog_common_new);
        mList = new ArrayList<>();
        mList.clear();
        // A null list throws NullPointerException here.
        mList.addAll(list);
        schoolId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_school);
        ButterKnife.bind(this);
        setCancelable(false);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        int width = WindowManager.LayoutParams.MATCH_PARENT;

        p.width = width;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        BaseQuickAdapter<SchoolBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<SchoolBean, BaseViewHolder>(R.layout.item_school, mList) {
            @Override
            protected void convert(@NotNull BaseViewHolder baseViewHolder, SchoolBean s) {

                baseViewHolder.setText(R.id.tv_name, s.getSchoolName());
                // Both color and bold are set on every bind because rows are recycled. For
                // example, with schoolId 5 and ids [3, 5], row 1 becomes color_007eff and bold,
                // while row 0 is reset to color_333 and plain.
                baseViewHolder.setTextColor(R.id.tv_name, ColorUtils.getColor(s.getSchoolId() == schoolId ? R.color.color_007eff : R.color.color_333));
                ((TextView) baseViewHolder.getView(R.id.tv_name)).getPaint().setFakeBoldText(s.getSchoolId() == schoolId);

            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // setOkOnclickListener must be called before a row is tapped, since the listener
                // is invoked here with no null check. The listener runs before dismiss.
                mOkListener.onOkClick(position);
                dismiss();
            }
        });
        rvTeacherPhone.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeacherPhone.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    public void setOkOnclickListener(OnOkClickListener listener) {
        this.mOkListener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick(int position);
    }
}
