/*
 * Shows a one-to-one chat panel for the peer id and nickname given in its arguments, and keeps a
 * status banner above the panel in step with network and IM login state. onCreate registers a
 * connectivity receiver and a login listener, and onDestroy removes both. Connectivity changes, a
 * successful login and each resume call updateHeaderStatus, which shows at most one banner child
 * of the panel's status frame. Banner clicks retry the login, open customer service or open Wi‑Fi
 * settings. Stopping the fragment also stops any voice playback.
 */
package com.garlanix.tg.teacher.im.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.receiver.NetChangeListener;
import com.garlanix.tg.im.receiver.NetworkConnectChangedReceiver;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.components.CustomerHelper;
import com.garlanix.tg.teacher.utils.NetworkUtils;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class IMChatFragment extends BaseFragment implements View.OnClickListener, NetChangeListener, UserLoginManager.OnIMLoginListener {

    private View mBaseView;
    private C2CChatPanel chatPanel;
    private String chatId;
    private String nickname;
    private PageTitleBar chatTitleBar;
    private LinearLayout llNetworkStatus;
    private LinearLayout llLoginStatus;
    private LinearLayout llImStopStatus;
    private FrameLayout flImStatus;
    private NetworkConnectChangedReceiver netBroadcastReceiver;

    public IMChatFragment() {
        // Required empty public constructor
    }


    /**
     * Needs mBaseView to be inflated and chatId and nickname to be read first; onCreateView does
     * both before it calls this method.
     */
    private void initView() {
        chatPanel = mBaseView.findViewById(R.id.chat_panel);
        chatPanel.initDefault();
        chatPanel.setBaseChatId(chatId);
        chatTitleBar = chatPanel.getTitleBar();
        // A null or empty nickname leaves the title that initDefault set.
        if (nickname != null && !nickname.equals("")) {
            chatTitleBar.setTitle(nickname, PageTitleBar.POSITION.CENTER);
        }

        // The banner views come from the panel itself, so updateHeaderStatus can match them by
        // identity against the children of flImStatus.
        llImStopStatus = chatPanel.getLlImStopStatus();
        llLoginStatus = chatPanel.getLlLoginStatus();
        llNetworkStatus = chatPanel.getLlNetWorkStatus();
        flImStatus = chatPanel.getFlImStatus();
        // All three click targets go to onClick, which tells them apart by view id.
        chatPanel.getTvBtnRetryLogin().setOnClickListener(this);
        chatPanel.getTvBtnService().setOnClickListener(this);
        chatPanel.getLlNetWorkStatus().setOnClickListener(this);

        chatTitleBar.setLeftClick(v -> {
            getActivity().finish();
        });

        chatPanel.setChatListEvent(new ChatListEvent() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                messageInfo.isSelf();
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
            }
        });
    }

    @Override
    protected void load() {

    }

    public static IMChatFragment newInstance(Bundle args) {
        IMChatFragment fragment = new IMChatFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 更新头部状态
     */
    private void updateHeaderStatus() {
        // The order sets the priority: no network outranks every IM state. When logged in, isStopped()
        // shows the stopped banner, isLogin() hides every banner, and otherwise the retry-login banner
        // shows. Logged out also hides every banner.
        if (!NetworkUtils.isNetworkAvailable()) {
            updateHeaderStatus(flImStatus, llNetworkStatus);
        } else {
            if (UserLoginManager.getInstance().isLogin()) {
                if (IMManager.getInstance().isStopped()) {
                    updateHeaderStatus(flImStatus, llImStopStatus);
                } else if (IMManager.getInstance().isLogin()) {
                    updateHeaderStatus(flImStatus, null);
                } else {
                    updateHeaderStatus(flImStatus, llLoginStatus);
                }
            } else {
                updateHeaderStatus(flImStatus, null);
            }
        }

    }

    @Override
    public void onChangeListener(boolean isOn) {
        updateHeaderStatus();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_retry_login:
                // The dialog is closed by onIMLoginSuccess or onIMLoginFailure, which reach this
                // fragment through the listener registered in onCreate.
                showLoadingDialog("");
                UserLoginManager.getInstance().retryLogin();
                break;

            case R.id.tv_btn_service:
                CustomerHelper.login(requireActivity());
                break;
            case R.id.ll_network_status:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        // The receiver gets this fragment as its NetChangeListener, so connectivity broadcasts end
        // in onChangeListener and refresh the banner.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netBroadcastReceiver = new NetworkConnectChangedReceiver(this);
        // Registered on the host activity, so onDestroy must unregister from that same activity.
        getActivity().registerReceiver(netBroadcastReceiver, intentFilter);
        // Paired with the removal in onDestroy; without it, login callbacks would keep reaching a
        // destroyed fragment.
        UserLoginManager.getInstance().addOnIMLoginListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_im_chat, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys match the extras that IMChatActivity.getIntent writes.
            chatId = bundle.getString("identify");
            nickname = bundle.getString("name");
        }
        initView();
        return mBaseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netBroadcastReceiver != null) {
            getActivity().unregisterReceiver(netBroadcastReceiver);
        }
        UserLoginManager.getInstance().removeOnIMLoginListener(this);
    }

    @Override
    public void onIMLoginFailure() {
        // A failed login only closes the dialog, so the retry-login banner stays visible.
        dismissLoadingDialog();
    }

    @Override
    public void onIMLoginSuccess() {
        dismissLoadingDialog();
        updateHeaderStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the current state again on each return to the foreground, so the banner matches
        // any change made while the fragment was hidden.
        updateHeaderStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops voice message playback once the chat is no longer visible.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
        }

    }

    /**
     * 更新头部显示状态
     */
    private void updateHeaderStatus(ViewGroup viewGroup, View targetView) {
        if (viewGroup == null) { //避免空指针异常
            return;
        }
        // Any exception is printed and swallowed, which can leave some children changed and others
        // not.
        try {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) == targetView) {
                    viewGroup.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    viewGroup.getChildAt(i).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
