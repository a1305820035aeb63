/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): the conversation list, one row per
 * conversation of SessionManager (title and last message); the host's empty view shows when there
 * is none. A tap on a row goes to the host's SessionClickListener. */
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;

import java.util.List;

public class SessionPanel extends FrameLayout {
    private final LinearLayout rows;
    private SessionClickListener sessionClick;
    private View emptyView;

    public SessionPanel(Context context) {
        this(context, null);
    }

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        loadSessionData();
    }

    public void setSessionClick(SessionClickListener sessionClick) {
        this.sessionClick = sessionClick;
    }

    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadSessionData();
    }

    public void loadSessionData() {
        List<SessionInfo> sessions = SessionManager.getInstance().getSessions();
        rows.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (SessionInfo s : sessions) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(getContext());
            title.setText(s.getTitle());
            title.setTextSize(16);
            TextView last = new TextView(getContext());
            last.setText(s.getLastMessage());
            row.addView(title);
            row.addView(last);
            row.setOnClickListener(v -> {
                if (sessionClick != null) {
                    sessionClick.onSessionClick(s);
                }
            });
            rows.addView(row);
        }
        if (emptyView != null) {
            emptyView.setVisibility(sessions.isEmpty() ? VISIBLE : GONE);
        }
    }
}
