/*
 * A DividerItemDecoration whose drawable is a solid bg_common_page colour and which reserves a gap
 * of mDividerHeight pixels under every item except the last. The constructors differ only in
 * orientation (vertical by default) and gap size (1 px by default).
 */
package com.garlanix.tg.teacher.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;

public class MyDividerItemDecoration extends DividerItemDecoration {

    private int mDividerHeight = 1;
    private Context mContext;

    public MyDividerItemDecoration(Context context){
        super(context,VERTICAL);
        mContext = context;
        setDefaultDrawable();
    }

    public MyDividerItemDecoration(Context context, int dividerHeight){
        super(context,VERTICAL);
        mContext = context;
        mDividerHeight = dividerHeight;
        setDefaultDrawable();
    }

    public MyDividerItemDecoration(Context context, int orientation, int dividerHeight) {
        super(context, orientation);
        mContext = context;
        mDividerHeight = dividerHeight;
        setDefaultDrawable();
    }

    private void setDefaultDrawable() {
        // mContext must be set before this call because the colour is read through it, and every
        // constructor assigns it first.
        setDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bg_common_page)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager or a subclass of it. Example: with 5 items, positions 0
        // to 3 get a bottom gap and position 4 gets none.
        int itemCount = ((LinearLayoutManager) parent.getLayoutManager()).getItemCount();
        if (parent.getChildAdapterPosition(view) == itemCount - 1) {//最后一项不留间隔
            outRect.set(0,0,0,0);
        } else {
            outRect.set(0,0,0,mDividerHeight);
        }
    }

}
