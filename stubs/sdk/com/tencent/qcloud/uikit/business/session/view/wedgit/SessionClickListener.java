/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): tap on a conversation row. */
package com.tencent.qcloud.uikit.business.session.view.wedgit;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

public interface SessionClickListener {
    void onSessionClick(SessionInfo session);
}
