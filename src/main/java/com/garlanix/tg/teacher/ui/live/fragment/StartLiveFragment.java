/*
 * Shows the details of one live room and lets the teacher share it. onAttach reads the room id
 * from the host activity's intent, and initEventAndData asks the presenter for that room's info.
 * getLiveRoomInfoFinished fills in the room number, password and web URL. The invite button
 * requests share info, and getShareInfoFinished asks for storage permissions on newer systems and
 * then opens the share dialog through ShareDialogUtil. The copy button copies the displayed web
 * URL.
 */
package com.garlanix.tg.teacher.ui.live.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment;
import com.garlanix.tg.teacher.ui.live.contract.StartLiveContract;
import com.garlanix.tg.teacher.ui.live.model.GetLiveRoomInfoBean;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;
import com.garlanix.tg.teacher.ui.live.presenter.StartLivePresenter;
import com.garlanix.tg.teacher.ui.live.utils.ShareDialogUtil;
import com.garlanix.tg.teacher.utils.KeyBoardUtils;

@Deprecated
public class StartLiveFragment extends BaseMVPFragment<StartLivePresenter> implements StartLiveContract.View {
    public static final String TAG = "StartLiveFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.tv_room_password)
    TextView tvRoomPassword;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.tv_web_url)
    TextView tvWebUrl;

    /**
     * Read from the "param1" intent extra; 0 when the extra is absent.
     */
    private int liveRoomId;
    private String liveRoomPassword;

    public static StartLiveFragment newInstance() {
        return new StartLiveFragment();
    }

    @OnClick({R.id.btn_invite, R.id.tv_web_copy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                // The room id is sent as text, e.g. 15 becomes "15". The reply arrives in
                // getShareInfoFinished.
                mPresenter.getShareInfo("" + liveRoomId);
                break;

            case R.id.tv_web_copy:
                // Copies whatever the URL view currently shows, which is its layout text until
                // room info has arrived.
                KeyBoardUtils.copyText(mActivity, tvWebUrl.getText().toString());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_live;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, getString(R.string.live_start_live));
        // Uses the liveRoomId set in onAttach, so that callback must have run before this.
        mPresenter.getLiveRoomInfo(liveRoomId);
    }

    @Override
    protected void load() {
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        liveRoomId = getActivity().getIntent().getIntExtra("param1", 0);
        liveRoomPassword = getActivity().getIntent().getStringExtra("param2");
    }

    @Override
    public void getLiveRoomInfoFinished(boolean isSuccess, GetLiveRoomInfoBean liveRoom, String msg) {
        // On failure or a null room, nothing is updated and no message is shown; the views keep
        // their previous text.
        if (isSuccess && liveRoom != null) {
            tvRoomId.setText(liveRoom.getChannelNo());
            tvRoomPassword.setText(liveRoom.getPassword());
            tvWebUrl.setText(liveRoom.getWebUrl());
        }
    }

    @Override
    public void getShareInfoFinished(boolean isSuccess, ShareInfoBean shareInfo, String msg) {
        if (isSuccess && shareInfo != null) {
            // Runtime permissions apply from API 23 (M). The request is made and the dialog opens
            // right away, without waiting for the user's answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] PERMS_INITIAL = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                ActivityCompat.requestPermissions(requireActivity(), PERMS_INITIAL, 123);
            }
            // mActivity is cast to BaseActivity, so the host activity must extend it.
            ShareDialogUtil shareDialogUtil = new ShareDialogUtil((BaseActivity) mActivity);
            shareDialogUtil.showShareDialog(shareInfo);
        } else {
            // Only the failure path shows the presenter's message.
            showToast(msg);
        }
    }
}
