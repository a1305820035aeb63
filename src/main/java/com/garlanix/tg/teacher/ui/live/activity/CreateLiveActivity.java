/*
 * Screen for naming a live room and submitting it. A click builds a parameter map from the trimmed
 * name and, when the activity was started with a LiveRoomBean under "param1", that room's id, then
 * hands the map to the injected presenter. The presenter answers through createLiveRoomFinished.
 * On success it posts a LiveHistoryRefreshModel on the default EventBus, opens StartLiveActivity
 * with the returned room id and password, and closes this screen. initEventAndData must run before
 * any click, because it installs the character counter and reads the passed-in room.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.ui.live.contract.CreateLiveRoomContract;
import com.garlanix.tg.teacher.ui.live.dialog.ExistLiveDialog;
import com.garlanix.tg.teacher.ui.live.model.IsCreateInmmediatelyLiveBean;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryRefreshModel;
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;
import com.garlanix.tg.teacher.ui.live.presenter.CreateLiveRoomPresenter;
import com.garlanix.tg.teacher.utils.IntentUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateLiveActivity extends MVPActivity<CreateLiveRoomPresenter> implements CreateLiveRoomContract.View {


    public static final String TAG = "CreateLiveActivity";
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_input_text)
    EditText edInputText;
    /**
     * Shows the typed length over MAX_NUM, for example "3/20".
     */
    @BindView(R.id.tv_num)
    TextView txtTvNum;
    @BindView(R.id.btn_create)
    TextView btnCreate;
    private String liveRoomName;
    private String scene;
    /**
     * Stays null when no room was passed in; in that case the request carries only the name.
     */
    private LiveRoomBean liveRoomBean;
    /**
     * Used only as the denominator of the counter text.
     */
    private static final int MAX_NUM = 20;
    /**
     * Only afterTextChanged does any work. Typing "abc" sets the counter to "3/20".
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length counts untrimmed characters, so spaces are counted here even though
            // getLiveRoomName trims them. An empty text gives "0/20", the same result a length of
            // zero would give.
            if (!TextUtils.isEmpty(s.toString())) {
                txtTvNum.setText(s.length() + "/" + MAX_NUM);
            } else {
                txtTvNum.setText("0/" + MAX_NUM);
            }
        }
    };

    /**
     * Trimming makes a name of only spaces count as empty, so the click handler rejects it with a
     * toast.
     */
    private String getLiveRoomName() {
        return edInputText.getText().toString().trim();
    }

    /**
     * Reached through the view binding's debouncing listener. The local liveRoomName below shadows
     * the field of the same name.
     */
    @OnClick({R.id.btn_create})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                String liveRoomName = getLiveRoomName();
                if (TextUtils.isEmpty(liveRoomName)) {
                    ToastUtil.showToast(getString(R.string.live_input_live_name));
                } else {
                    // The keys "liveRoomName" and the optional "id" are the whole request the
                    // presenter receives.
                    Map<String, Object> map = new HashMap<>();
                    map.put("liveRoomName", liveRoomName);
                    // Editing an existing room passes its id along
                    if (liveRoomBean != null) {
                        map.put("id", liveRoomBean.getId());
                    }
                    // If injection has not happened yet, the click does nothing and shows no
                    // message.
                    if (mPresenter != null) {
                        mPresenter.createLiveRoom(map);
                    }
                }
                break;
        }
    }

    /**
     * A success whose bean has a non-empty room name shows an ExistLiveDialog whose OK handler
     * does nothing. A success with a null bean or an empty name shows nothing at all, and only a
     * failure toasts msg.
     */
    @Override
    public void isCreateImmediatelyLiveFinished(boolean isSuccess, IsCreateInmmediatelyLiveBean bean, String msg) {
        if (isSuccess && (bean != null)) {
            if (!TextUtils.isEmpty(bean.getLiveRoomName()) && (!TextUtils.isEmpty(String.valueOf(bean.getLiveRoomId())))) {
                ExistLiveDialog existLiveDialog = new ExistLiveDialog(CreateLiveActivity.this);
                existLiveDialog.show();
                existLiveDialog.setOkOnclickListener(new ExistLiveDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                    }
                });
            }
        } else {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * The parameter liveRoomBean shadows the field of the same name, and on success it must be
     * non-null.
     */
    @Override
    public void createLiveRoomFinished(boolean isSuccess, LiveRoomBean liveRoomBean, String msg) {
        if (isSuccess) {
            // Posted before finishing. LiveHistoryActivity's subscriber only records the event and
            // then reloads its list in its next onResume.
            EventBus.getDefault().post(new LiveHistoryRefreshModel());
            IntentUtil.startActivity(StartLiveActivity.class, liveRoomBean.getLiveRoomId(), liveRoomBean.getLiveRoomPassword());
            // Finishing removes this screen, so pressing back from the live screen skips over it.
            finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_live;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, getString(R.string.live_now_create));
        edInputText.addTextChangedListener(textWatcher);
        // A missing extra yields null, which leaves the screen in its create-new mode.
        liveRoomBean = (LiveRoomBean) getIntent().getSerializableExtra("param1");
    }
}
