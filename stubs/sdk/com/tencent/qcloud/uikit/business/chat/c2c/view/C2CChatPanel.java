/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): the one-to-one chat panel. It lays out a
 * title bar, the status banners the host screen switches (no network / IM login lost / IM stopped,
 * each a direct child of one FrameLayout, their buttons carrying the host's ids tv_btn_retry_login,
 * tv_btn_service and ll_network_status), the messages of this chat kept by C2CChatManager (on this
 * device only: the IM cloud is not served) and an input row whose send button adds a text message. */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class C2CChatPanel extends LinearLayout {
    private final PageTitleBar titleBar;
    private final FrameLayout flImStatus;
    private final LinearLayout llNetWorkStatus;
    private final LinearLayout llLoginStatus;
    private final LinearLayout llImStopStatus;
    private final TextView tvBtnRetryLogin;
    private final TextView tvBtnService;
    private final LinearLayout messageList;
    private final TextView empty;
    private final EditText input;
    private String chatId;
    private ChatListEvent chatListEvent;

    public C2CChatPanel(Context context) {
        this(context, null);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new PageTitleBar(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        flImStatus = new FrameLayout(context);
        llNetWorkStatus = banner("网络连接不可用，点击设置网络", null);
        llNetWorkStatus.setId(hostId("ll_network_status"));
        tvBtnRetryLogin = new TextView(context);
        llLoginStatus = banner("消息服务未登录", tvBtnRetryLogin);
        tvBtnRetryLogin.setText("重新登录");
        tvBtnRetryLogin.setId(hostId("tv_btn_retry_login"));
        tvBtnService = new TextView(context);
        llImStopStatus = banner("消息服务已停用", tvBtnService);
        tvBtnService.setText("联系客服");
        tvBtnService.setId(hostId("tv_btn_service"));
        addView(flImStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        scroll.addView(messageList);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        empty = new TextView(context);
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.BLUE);
        send.setOnClickListener(v -> send());
        inputRow.addView(send);
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMessages();
    }

    /** An empty text is not sent; the conversation list names the peer by this chat's title. */
    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || chatId == null) {
            return;
        }
        C2CChatManager.getInstance().sendTextMessage(chatId, titleBar.getTitle(), text);
        input.setText("");
        showMessages();
    }

    private void showMessages() {
        messageList.removeAllViews();
        if (chatId == null || C2CChatManager.getInstance().getMessages(chatId).isEmpty()) {
            messageList.addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return;
        }
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (MessageInfo m : C2CChatManager.getInstance().getMessages(chatId)) {
            TextView row = new TextView(getContext());
            row.setText(((TIMTextElem) m.getTIMMessage().getElement(0)).getText());
            row.setGravity(m.isSelf() ? Gravity.END : Gravity.START);
            row.setPadding(pad, pad, pad, pad);
            messageList.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private LinearLayout banner(String message, TextView button) {
        LinearLayout l = new LinearLayout(getContext());
        l.setGravity(Gravity.CENTER_VERTICAL);
        l.setBackgroundColor(0xFFFFF1E0);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        l.setPadding(pad, pad, pad, pad);
        l.setVisibility(GONE);
        TextView t = new TextView(getContext());
        t.setText(message);
        t.setTextColor(0xFFE65100);
        l.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (button != null) {
            button.setTextColor(Color.BLUE);
            l.addView(button);
        }
        flImStatus.addView(l, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return l;
    }

    /** The host screen switches on its own R.id values; this module has no R, so look them up by name. */
    private int hostId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void initDefault() {
        titleBar.setTitle("聊天", PageTitleBar.POSITION.CENTER);
    }

    public void setBaseChatId(String chatId) {
        this.chatId = chatId;
        showMessages();
    }

    public void setChatListEvent(ChatListEvent chatListEvent) {
        // The listener is only stored, because the rows built here take no taps, while TUIKit's
        // chat list reports avatar taps and long presses to it.
        this.chatListEvent = chatListEvent;
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    public LinearLayout getLlImStopStatus() {
        return llImStopStatus;
    }

    public LinearLayout getLlLoginStatus() {
        return llLoginStatus;
    }

    public LinearLayout getLlNetWorkStatus() {
        return llNetWorkStatus;
    }

    public FrameLayout getFlImStatus() {
        return flImStatus;
    }

    public View getTvBtnRetryLogin() {
        return tvBtnRetryLogin;
    }

    public View getTvBtnService() {
        return tvBtnService;
    }
}
