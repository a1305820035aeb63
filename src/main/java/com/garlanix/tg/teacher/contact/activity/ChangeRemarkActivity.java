/*
 * Screen for editing a contact's remark name. It reads the two user ids and the current remark
 * from intent extras and pre-fills the remark panel. It caps input at 12 characters, rejects an
 * empty remark and hands the change to the presenter. When the presenter reports success, it
 * fetches the IM friend list again, copies the matching friend's profile into the local profile
 * cache and closes the screen.
 */
package com.garlanix.tg.teacher.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;

import com.garlanix.tg.im.provider.IMUserProfile;
import com.garlanix.tg.im.provider.impl.UserProfileManager;
import com.garlanix.tg.im.widget.RemarkPanel;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.contact.contract.ChangeRemarkContract;
import com.garlanix.tg.teacher.contact.presenter.ChangeRemarkPresenter;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;

@Deprecated
public class ChangeRemarkActivity extends MVPActivity<ChangeRemarkPresenter> implements ChangeRemarkContract.View {

    private RemarkPanel remarkPanel;
    private String fromUserId;
    private String toUserId;
    private String remark;

    /**
     * The extra keys written here must match the keys that initEventAndData reads back.
     */
    public static Intent getIntent(Context context, String fromUserId, String toUserId, String remark) {
        Intent intent = new Intent(context, ChangeRemarkActivity.class);
        intent.putExtra("fromUserId", fromUserId);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("remark", remark);

        return intent;
    }

    @Override
    public void changeRemarkFinished(boolean isSuccess, Result result, String message) {
        if (isSuccess) {
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int i, String s) {
                    // The IM SDK's error text is shown as it is, and the screen stays open.
                    ToastUtil.showToast(s);
                }

                @Override
                public void onSuccess(List<TIMFriend> timFriends) {
                    // Only a friend whose identifier equals toUserId is cached. If no friend
                    // matches, no toast appears and the screen stays open.
                    for (TIMFriend timFriend : timFriends) {
                        if (timFriend.getIdentifier().equals(toUserId)) {
                            ToastUtil.showToast(message);
                            // refresh the cached profile so the new remark shows up
                            IMUserProfile profile = new IMUserProfile();
                            profile.setAvatar(timFriend.getTimUserProfile().getFaceUrl());
                            profile.setNickName(timFriend.getTimUserProfile().getNickName());
                            profile.setRemark(timFriend.getRemark());
                            profile.setIdentifier(timFriend.getIdentifier());
                            // Overwrites the cached profile for this identifier, so other screens
                            // that read the cache show the new remark.
                            UserProfileManager.getInstance().saveProfile(timFriend.getIdentifier(), profile);
                            ChangeRemarkActivity.this.finish();
                        }
                    }

                }
            });

        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    protected void initEventAndData() {
        remarkPanel = (RemarkPanel) findViewById(R.id.remark_panel);

        fromUserId = getIntent().getStringExtra("fromUserId");
        toUserId = getIntent().getStringExtra("toUserId");
        remark = getIntent().getStringExtra("remark");

        remarkPanel.setRemark(remark);

        // Limits the editor to 12 characters, so the presenter never receives a longer remark
        // typed here.
        remarkPanel.getRemarkEditor().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        remarkPanel.setOnRemarkSaveListener(remark -> {
            // Only an exactly empty string is rejected. A remark of spaces, such as "   ", passes
            // and is sent.
            if (remark.equals("")) {
                ToastUtil.showToast("备注名不能为空");
                return;
            }
            // Both ids come from the launching intent, so the request targets the pair the caller
            // chose.
            mPresenter.changeRemark(fromUserId, toUserId, remark);
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_remark;
    }

}
