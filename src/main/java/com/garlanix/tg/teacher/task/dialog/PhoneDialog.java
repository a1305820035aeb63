/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists contacts as "name
 * phone" rows, where tapping a row starts a call intent to that contact's number. The constructor
 * copies the given contacts into its own list. onCreate inflates the layout, binds the views and
 * builds the adapter over that copy. The cancel view dismisses the dialog and then notifies the
 * optional listener. The bound views exist only after onCreate has run ButterKnife.bind.
 */
package com.garlanix.tg.teacher.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.bean.LinkManModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhoneDialog extends Dialog {
    @BindView(R.id.rv_teacher_phone)
    RecyclerView rvTeacherPhone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Optional listener, null until setOkOnclickListener is called; this class calls only its
     * onCancel method.
     */
    OnOkClickListener mOkListener;
    List<LinkManModel>mList;

    public PhoneDialog(@NonNull Context context,List<LinkManModel> lists) {
        super(context, R.style.dialog_common_new);
        // Copies the contacts into a separate list, so later adds or removes on the caller's list
        // do not shift the rows or the positions used to pick a number. A null argument throws
        // NullPointerException in addAll.
        mList=new ArrayList<>();
        mList.clear();
        mList.addAll(lists);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        // Binding has to come after setContentView, because the views are looked up under the
        // window's decor view and would not exist before the layout is set.
        ButterKnife.bind(this);
        // Back presses and outside touches are ignored, so the dialog closes itself only through
        // the cancel view.
        setCancelable(false);
        WindowManager windowManager = getWindow().getWindowManager();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A MATCH_PARENT width together with the BOTTOM gravity below makes the dialog span the
        // screen width at the bottom edge.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);

        BaseQuickAdapter adapter=new BaseQuickAdapter<LinkManModel,BaseViewHolder>(R.layout.item_phone,mList){
            @Override
            protected void convert(@NotNull BaseViewHolder baseViewHolder, LinkManModel bean) {
                // Joins the two fields with two spaces; for example, name "Li" and phone "123"
                // give the row text "Li  123".
                baseViewHolder.setText(R.id.tv_teacher_name, bean.getName()+"  "+bean.getPhone());

            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes mList, which is also the adapter's data, so it always
                // matches the tapped row. ACTION_CALL places the call directly and needs the
                // CALL_PHONE permission at runtime; without it, startActivity throws a
                // SecurityException.
                Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +mList.get(position).getPhone()));
                getContext().startActivity(intent);

            }
        });
        rvTeacherPhone.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeacherPhone.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The dialog is dismissed first, so the listener runs when it is already closed.
                dismiss();
                if (mOkListener!=null)
                    mOkListener.onCancel();
                break;
        }
    }

    public interface OnOkClickListener {
        void onOkClick();

        void onCancel();
    }

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setOkOnclickListener(OnOkClickListener okListener) {
        this.mOkListener = okListener;
    }
}
