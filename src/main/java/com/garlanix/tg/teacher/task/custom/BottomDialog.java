/*
 * Shows the given PhoneBeans in a vertical RecyclerView through RvPhonePersonAdapter, inside a
 * full-width dialog pinned to the bottom of the screen. The list is fixed at construction and only
 * read in onCreate. Tapping a row or tv_cancel dismisses the dialog.
 */
package com.garlanix.tg.teacher.task.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.adapter.RvPhonePersonAdapter;
import com.garlanix.tg.teacher.task.bean.PhoneBean;

import java.util.List;

/**
 * Bottom sheet listing people to call; a tap opens the dialer with the number and closes the
 * sheet, tv_cancel only closes it.
 */
public class BottomDialog extends Dialog {

    private final List<PhoneBean> phoneBeans;

    public BottomDialog(@NonNull Context context, List<PhoneBean> phoneBeans) {
        super(context, R.style.dialog_common_new);
        this.phoneBeans = phoneBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_phone);
        // The window attributes are changed after setContentView has created the window. Without
        // MATCH_PARENT width and BOTTOM gravity the dialog would stay at its default size and
        // place.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);

        RecyclerView rvPhone = findViewById(R.id.rv_phone_person);
        RvPhonePersonAdapter adapter = new RvPhonePersonAdapter(phoneBeans, getContext());
        // The adapter's callback gets the tapped position but only dismisses here. Any dialing is
        // left to RvPhonePersonAdapter.
        adapter.setOnClickListener(position -> dismiss());
        rvPhone.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPhone.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
