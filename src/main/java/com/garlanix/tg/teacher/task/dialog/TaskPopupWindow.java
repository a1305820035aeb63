/*
 * Opens a full-screen popup over an activity that lists the given options in single-choice or
 * multiple-choice mode, dimming the activity window while it is open. The selection is stored on
 * the option models themselves through their activited flag, so after onConfirm the caller reads
 * the choices back from the same list it passed in. Confirm calls the listener and then dismisses
 * the popup; cancel only dismisses it. Every dismissal restores the window's full alpha.
 * setOnSelectedListener must have been called before the user presses confirm.
 */
package com.garlanix.tg.teacher.task.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.bean.AssignmentElementOptionModel;
import com.garlanix.tg.teacher.utils.ExpandUtilKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TaskPopupWindow {

    private TaskPopupWindow.OnSelectedListener mListener;

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it while the popup shows, and 1
     * restores it.
     */
    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * The types list is used directly as the adapter's data and is changed in place when the user
     * selects options, so the caller's list holds the result.
     */
    public void showPopupWindow(Activity activity, ArrayList<AssignmentElementOptionModel> types, boolean isSingleChice,String title) {
        final View contentView = activity.getLayoutInflater().inflate(R.layout.popup_task, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        ExpandUtilKt.setRoundRectBg(tvConfirm, ColorUtils.getColor(R.color.color_007eff),21);
        ExpandUtilKt.setRoundRectBg(tvCancel, ColorUtils.getColor(R.color.transparent), 21.0F, 0.5,ColorUtils.getColor(R.color.color_ddd));
        TextView tvTitle=contentView.findViewById(R.id.tv_title);
        // Adds a mode suffix to the title, meaning single choice or multiple choice; for example,
        // "Type" in single mode becomes "Type(单选)".
        tvTitle.setText(title+(isSingleChice?"(单选)":"(多选)"));
        // Each mode uses its own row layout, and both layouts need tv_title and iv_selector, which
        // convert looks up.
        int adapterId=isSingleChice?R.layout.item_task_popup:R.layout.item_task_popup_multy;
        BaseQuickAdapter optionAdapter = new BaseQuickAdapter<AssignmentElementOptionModel, BaseViewHolder>(adapterId, types) {
            @Override
            protected void convert(@NotNull BaseViewHolder baseViewHolder, AssignmentElementOptionModel optionModel) {
                baseViewHolder.setText(R.id.tv_title, optionModel.getValueDescription());
                ImageView selectorView=(ImageView)baseViewHolder.getView(R.id.iv_selector);
                // The activated state lets the selector image show whether the option is chosen.
                selectorView.setActivated(optionModel.isActivited());

            }
        };
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                AssignmentElementOptionModel bean= (AssignmentElementOptionModel) optionAdapter.getItem(position);
                bean.setActivited(!bean.isActivited());
                optionAdapter.notifyDataSetChanged();
            }
        });

        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In single-choice mode every option is cleared first and then only the tapped one
                // is set; for example, with option 0 active, tapping option 2 leaves only 2
                // active. Tapping the already active option keeps it active. All rows are
                // refreshed because any of them may have changed.
                if (isSingleChice){
                    for (AssignmentElementOptionModel model:types){
                        model.setActivited(false);
                    }
                    types.get(position).setActivited(true);
                    optionAdapter.notifyDataSetChanged();
                }else {
                    // In multiple-choice mode only the tapped option is toggled, so refreshing
                    // that one row is enough.
                    AssignmentElementOptionModel bean= (AssignmentElementOptionModel) optionAdapter.getItem(position);
                    bean.setActivited(!bean.isActivited());
                    optionAdapter.notifyItemChanged(position);
                }

            }
        });
        // A span count of 1 lays the options out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(optionAdapter);
        // The window is dimmed before the popup appears, and the dismiss listener below undoes
        // this.
        setBackgroundAlpha(activity, 0.5f);
        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(null);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Because this runs on every dismissal, including confirm, cancel and outside touches, the
        // dimming is always undone.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the popup is still showing, and the
                // selection is already stored in types.
                mListener.onConfirm();
                window.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }
    /**
     * Carries no data, so the receiver has to read the activited flags from the list it passed to
     * showPopupWindow.
     */
    public interface OnSelectedListener {
        void onConfirm();
    }
}
