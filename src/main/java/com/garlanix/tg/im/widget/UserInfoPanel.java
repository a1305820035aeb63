/*
 * User-detail page that shows a ChatUserInfo and forwards user actions to one listener.
 * bindUserInfo fills the name, avatar, remark name, optional remark info and blacklist state. Taps
 * on five rows go through onClick and are matched by view id to listener methods. The blacklist
 * switch reports its new checked state. The title's back action finishes the hosting Activity.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.im.R;
import com.garlanix.tg.im.loader.ImageLoader;
import com.garlanix.tg.im.model.ChatUserInfo;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

/**
 * 用户详情页面
 */
public class UserInfoPanel extends LinearLayout implements View.OnClickListener {

    /**
     * Protected, together with the next two fields, so subclasses can change the title, the remark
     * name and the switch.
     */
    protected PageTitleBar titleBar;
    protected TextView remarkNameText;
    protected Switch blacklistSwitch;

    private TextView nameText;
    private ImageView avatar;
    private TextView remarkInfoText;

    private IUserInfoEventListener eventListener;

    public UserInfoPanel(Context context) {
        super(context);

        initViews();
    }

    public UserInfoPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public UserInfoPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Every constructor runs this. The panel itself becomes the click listener for the five action
     * rows, so onClick has to recognise each of their ids.
     */
    private void initViews(){
        LinearLayout.inflate(getContext(), R.layout.im_user_info_panel, this);

        titleBar = findViewById(R.id.user_page_title);
        remarkNameText = findViewById(R.id.tv_remark_name);
        blacklistSwitch = findViewById(R.id.switch_button);

        nameText = findViewById(R.id.tv_name);
        avatar = findViewById(R.id.iv_avatar);
        remarkInfoText = findViewById(R.id.tv_remark_info);

        remarkNameText = findViewById(R.id.tv_remark_name);

        findViewById(R.id.rl_im_remark_name).setOnClickListener(this);
        findViewById(R.id.rl_delete_message).setOnClickListener(this);
        findViewById(R.id.rl_complain).setOnClickListener(this);
        findViewById(R.id.rl_call_phone).setOnClickListener(this);
        findViewById(R.id.rl_send_message).setOnClickListener(this);

        titleBar.setLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity){
                    ((Activity)getContext()).finish();
                }
            }
        });
        titleBar.setTitle("用户资料", PageTitleBar.POSITION.CENTER);
        // GONE removes the right-hand group from the title bar's layout entirely.
        titleBar.getRightGroup().setVisibility(View.GONE);
    }

    /**
     * Runs after the switch has toggled, so it reports the new state. Example: an unchecked switch
     * is tapped and addBlackList(true) is called.
     */
    private void onBlacklistToggled(View v){
        if (eventListener != null){
            eventListener.addBlackList(blacklistSwitch.isChecked());
        }
    }


    /**
     * Needs a non-null userInfo and can be called again to rebind. The switch is set before its
     * listener is attached, and the listener is a click listener, so this programmatic change is
     * not reported as a user toggle.
     */
    public void bindUserInfo(ChatUserInfo userInfo){
        blacklistSwitch.setChecked(userInfo.isInBlackList());
        blacklistSwitch.setOnClickListener(v -> onBlacklistToggled(v));
        nameText.setText(userInfo.getName());
        // Both the identity and the avatar URL go to the shared loader, which fills the avatar
        // view.
        ImageLoader.getInstance().loadAvatar(getContext(), userInfo.getIdentity(), userInfo.getAvatar(), avatar);
        remarkNameText.setText(userInfo.getRemarkName());

        // The remark info row is removed when the text is null or empty, and shown again when a
        // later bind has text.
        if (TextUtils.isEmpty(userInfo.getRemarkInfo())){
            remarkInfoText.setVisibility(GONE);
        }else{
            remarkInfoText.setText(userInfo.getRemarkInfo());
            remarkInfoText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every tap is ignored. Ids outside this chain, including the
        // switch's, fall through without a call.
        if (eventListener != null){
            if (v.getId() == R.id.rl_delete_message){
                eventListener.deleteChatRecord();
            }else if (v.getId() == R.id.rl_complain){
                eventListener.complain();
            }else if (v.getId() == R.id.rl_im_remark_name){
                eventListener.updateRemarkName();
            }else if (v.getId() == R.id.rl_call_phone) {
                eventListener.callPhone();
            }else if (v.getId() == R.id.rl_send_message){
                eventListener.sendMessage();
            }
        }
    }

    public void setUserInfoEventListener(IUserInfoEventListener eventListener){
        this.eventListener = eventListener;
    }

    /**
     * Callbacks for the detail page's actions. addBlackList receives the switch's checked state
     * after the tap.
     */
    public interface IUserInfoEventListener {
        void addBlackList(boolean add);
        void updateRemarkName();
        void deleteChatRecord();
        void complain();
        void callPhone();
        void sendMessage();
    }


}
