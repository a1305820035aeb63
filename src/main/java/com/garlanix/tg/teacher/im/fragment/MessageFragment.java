/*
 * Lists the IM sessions, opens a chat screen for the tapped session, and keeps the same network
 * and login banner logic as IMChatFragment. ButterKnife binds the views in onCreateView.
 * onViewCreated installs the toolbar, registers the login listener and the connectivity receiver,
 * and sets up the session panel. onDestroyView undoes each of these. Each resume refreshes the
 * banner and reloads the sessions. The host must be MessageActivity because onViewCreated casts
 * the activity to it.
 */
package com.garlanix.tg.teacher.im.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.receiver.NetChangeListener;
import com.garlanix.tg.im.receiver.NetworkConnectChangedReceiver;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.components.CustomerHelper;
import com.garlanix.tg.teacher.contact.activity.ContactListActivity;
import com.garlanix.tg.teacher.im.activity.IMChatActivity;
import com.garlanix.tg.teacher.im.activity.MessageActivity;
import com.garlanix.tg.teacher.utils.NetworkUtils;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;

@Deprecated
public class MessageFragment extends BaseFragment
        implements SessionClickListener, NetChangeListener, UserLoginManager.OnIMLoginListener {

    /**
     * The annotated fields are filled by MessageFragment_ViewBinding when ButterKnife.bind runs
     * and set back to null by unbind, so they hold views only between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.tv_btn_retry_login)
    TextView tvBtnRetryLogin;
    @BindView(R.id.ll_login_status)
    LinearLayout llLoginStatus;
    @BindView(R.id.tv_btn_service)
    TextView tvBtnService;
    @BindView(R.id.ll_im_stop_status)
    LinearLayout llImStopStatus;
    @BindView(R.id.ll_setting_network)
    LinearLayout llSettingNetwork;
    @BindView(R.id.ll_network_status)
    LinearLayout llNetworkStatus;
    @BindView(R.id.fl_header_status_container)
    FrameLayout flImStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.session_panel)
    SessionPanel sessionPanel;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can clear the bindings.
     */
    Unbinder unbinder;
    private NetworkConnectChangedReceiver netBroadcastReceiver;

    public MessageFragment() {
        // Required empty public constructor
    }

    public static MessageFragment newInstance(Bundle args) {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 更新头部状态
     */
    private void updateHeaderStatus() {
        // No network outranks every IM state. When logged in, isStopped() shows the stopped banner, isLogin()
        // hides all banners, and otherwise the retry-login banner shows.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The contact item in this menu is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_contact, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        // Binding here fills every annotated field and wires the click handlers before
        // onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registrations here follow the view lifecycle, matching onViewCreated, unlike
        // IMChatFragment, which ties them to onCreate and onDestroy.
        UserLoginManager.getInstance().removeOnIMLoginListener(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // onViewCreated registers a new receiver each time the view is created, and this call
        // balances each of those registrations.
        if (netBroadcastReceiver != null) {
            getActivity().unregisterReceiver(netBroadcastReceiver);
        }
    }

    @Override
    public void onIMLoginFailure() {
        dismissLoadingDialog();
    }

    @Override
    public void onIMLoginSuccess() {
        dismissLoadingDialog();
        updateHeaderStatus();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_contact:
                // Opens the contact list; the call to super still runs afterwards, and its result
                // is what this method returns.
                ContactListActivity.startActivity(getContext());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        updateHeaderStatus();
        // sessionPanel is null after unbind, so this check guards a resume that happens without a
        // bound view.
        if (sessionPanel != null) {
            // Reloads on each resume so the list shows sessions that changed while another screen
            // was on top.
            sessionPanel.loadSessionData();
        }
        super.onResume();
    }

    @Override
    public void onSessionClick(SessionInfo session) {
        // The session's peer and title become the "identify" and "name" extras; an empty peer
        // makes IMChatActivity.getIntent return null.
        IMChatActivity.startActivity(getActivity(), session.getPeer(), session.getTitle());
    }


    @OnClick({R.id.tv_btn_retry_login, R.id.tv_btn_service, R.id.ll_network_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_retry_login:
                showLoadingDialog("");
                UserLoginManager.getInstance().retryLogin();
                break;
            case R.id.tv_btn_service:
                CustomerHelper.login(requireActivity());
                break;
            case R.id.ll_network_status:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }


    @Override
    protected void load() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MessageActivity) getActivity()).setSupportActionBar(toolbar);
        setToolBar(toolbar, "即时消息");

        // Registered here and removed in onDestroyView, so login callbacks reach only a fragment
        // that has a view.
        UserLoginManager.getInstance().addOnIMLoginListener(this);
        sessionPanel.initDefault();
        sessionPanel.setSessionClick(this);
        View emptyView = LayoutInflater.from(getActivity()).inflate(
                R.layout.message_empty_layout, null, false);
        // The panel shows this view when there are no sessions to list.
        sessionPanel.setEmptyView(emptyView);


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netBroadcastReceiver = new NetworkConnectChangedReceiver(this);
        getActivity().registerReceiver(netBroadcastReceiver, intentFilter);
    }


    /**
     * 更新头部显示状态
     */
    private void updateHeaderStatus(ViewGroup viewGroup, View targetView) {
        if (viewGroup == null) { //避免空指针异常
            return;
        }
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
