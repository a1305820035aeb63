/*
 * Shows two white text buttons side by side in a dark horizontal bar as a popup. The constructor
 * builds the views and the two ActionItem entries, and update copies the item titles onto the
 * buttons. showPopupWindow toggles the popup beside an anchor view. A button click dismisses it
 * and reports the matching item and its index to the listener.
 */
package com.garlanix.tg.teacher.dynamic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.teacher.dynamic.model.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The like/comment popup shown to the left of a feed item's action button. Item 0 is the like
 * ("赞" or "已赞"), item 1 the comment; after changing a title call update().
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private final LinearLayout mContent;
    private final TextView mDigBtn;
    private final TextView mCommentBtn;
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        // Density turns the 16dp and 8dp button padding into pixels, e.g. 32 and 16 px at density
        // 2.
        float density = context.getResources().getDisplayMetrics().density;
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.HORIZONTAL);
        mContent.setBackgroundColor(Color.parseColor("#4C5154"));
        mDigBtn = newButton(context, density);
        mCommentBtn = newButton(context, density);
        mContent.addView(mDigBtn);
        mContent.addView(mCommentBtn);
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a non-null background together let a touch outside the
        // popup, or the back key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Called once here so the buttons show the initial titles.
        update();
    }

    private TextView newButton(Context context, float density) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        int h = (int) (16 * density);
        int v = (int) (8 * density);
        tv.setPadding(h, v, h, v);
        tv.setOnClickListener(this);
        return tv;
    }

    /**
     * Returns the live list, not a copy: change an item's mTitle through it, then call update().
     */
    public List<ActionItem> getActionItems() {
        return mActionItems;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void update() {
        mDigBtn.setText(mActionItems.get(0).mTitle);
        mCommentBtn.setText(mActionItems.get(1).mTitle);
        super.update();
    }

    public void showPopupWindow(View parent) {
        // Measuring first gives the bar's size before it is shown, which the placement below
        // needs.
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        // A second tap on the anchor while the popup is open closes it instead of reopening it.
        if (isShowing()) {
            dismiss();
        } else {
            // The bar's right edge meets the anchor's left edge and the bar is centred vertically:
            // an anchor at (500, 200) that is 60 high, with a 240x80 bar, gives (260, 190).
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - mContent.getMeasuredWidth(),
                    location[1] + (parent.getHeight() - mContent.getMeasuredHeight()) / 2);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so the listener may show the popup again.
        dismiss();
        // Any view other than the like button counts as position 1, the comment.
        int position = v == mDigBtn ? 0 : 1;
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mActionItems.get(position), position);
        }
    }
}
