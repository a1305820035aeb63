/*
 * Screen for reporting a user. It takes the reporter and target ids from intent extras and loads
 * the default complaint reasons into the panel. The ids the user confirms go to the presenter, and
 * the presenter's callback either shows the returned text and closes the screen, or shows the
 * error and stays open.
 */
package com.garlanix.tg.teacher.contact.activity;

import android.content.Context;
import android.content.Intent;

import com.garlanix.tg.im.widget.ComplainPanel;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.contact.contract.ComplainContract;
import com.garlanix.tg.teacher.contact.presenter.ComplainPresenter;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.utils.ToastUtil;

@Deprecated
public class ComplainActivity extends MVPActivity<ComplainPresenter> implements ComplainContract.View {

    private ComplainPanel complainPanel;
    private String fromUserId;
    private String toUserId;

    public static Intent getIntent(Context context, String fromUserId, String toUserId) {
        Intent intent = new Intent(context, ComplainActivity.class);
        intent.putExtra("fromUserId", fromUserId);
        intent.putExtra("toUserId", toUserId);
        return intent;
    }

    /**
     * On success the result payload is cast to String and shown as the toast, so the presenter
     * must place text there. On failure the error message is shown instead.
     */
    @Override
    public void complainFinished(boolean isSuccess, Result result, String message) {
        if (isSuccess) {
            ToastUtil.showToast((String) result.getResult());
            ComplainActivity.this.finish();
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    protected void initEventAndData() {
        complainPanel = (ComplainPanel) findViewById(R.id.complain_panel);

        fromUserId = getIntent().getStringExtra("fromUserId");
        toUserId = getIntent().getStringExtra("toUserId");

        // Default reasons are loaded before the listener is attached, so the panel has choices
        // before any confirm can fire.
        complainPanel.loadDefaultComplaints();
        // Each confirm sends a new complaint with the selected reason ids and the ids read from
        // the intent.
        complainPanel.setOnComplainConfirmListener(complainIds -> {
            mPresenter.complain(fromUserId, toUserId, complainIds);
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complain;
    }

}
