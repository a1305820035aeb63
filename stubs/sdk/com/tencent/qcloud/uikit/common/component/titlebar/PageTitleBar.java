/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): a title bar with a back group on the
 * left, a centre title and a right group. */
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageTitleBar extends LinearLayout {
    public enum POSITION { LEFT, CENTER, RIGHT }

    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final TextView leftTitle;
    private final TextView centerTitle;
    private final TextView rightTitle;

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        leftGroup = group();
        TextView back = text("‹");
        back.setTextSize(24);
        leftGroup.addView(back);
        leftTitle = text("");
        leftGroup.addView(leftTitle);
        addView(leftGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        centerTitle = text("");
        centerTitle.setTextSize(17);
        centerTitle.setGravity(Gravity.CENTER);
        addView(centerTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        rightGroup = group();
        rightGroup.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightTitle = text("");
        rightGroup.addView(rightTitle);
        addView(rightGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private LinearLayout group() {
        LinearLayout g = new LinearLayout(getContext());
        g.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        g.setPadding(pad, 0, pad, 0);
        return g;
    }

    private TextView text(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(Color.BLACK);
        return t;
    }

    public void setTitle(String title, POSITION position) {
        (position == POSITION.LEFT ? leftTitle : position == POSITION.RIGHT ? rightTitle : centerTitle).setText(title);
    }

    public String getTitle() {
        return centerTitle.getText().toString();
    }

    public void setLeftClick(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public View getRightGroup() {
        return rightGroup;
    }
}
