/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): the conversation list. No IM login is
 * possible in this build, so the list is always empty and the host's empty view is shown. */
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;

import java.util.ArrayList;
import java.util.List;

public class SessionPanel extends FrameLayout {
    private final List<SessionInfo> sessions = new ArrayList<>();
    private SessionClickListener sessionClick;
    private View emptyView;

    public SessionPanel(Context context) {
        this(context, null);
    }

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        sessions.clear();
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
        if (emptyView != null) {
            emptyView.setVisibility(sessions.isEmpty() ? VISIBLE : GONE);
        }
    }
}
