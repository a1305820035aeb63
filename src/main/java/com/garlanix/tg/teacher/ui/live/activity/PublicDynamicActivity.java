/*
 * Lets a teacher post a text update tied to a live room to a chosen set of students. On start it
 * reads the live room's share info from the intent and shows its cover and title. Tapping the
 * student row opens StudentLisNewtActivity for a result, and onActivityResult stores the returned
 * selection and shows a count. Tapping publish checks both inputs, shows a loading dialog and
 * sends the content, child ids and live room id through the presenter. postBatchSuccess then
 * either closes the screen or shows the server message.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentLisNewtActivity;
import com.garlanix.tg.teacher.dynamic.bean.FenFaBean;
import com.garlanix.tg.teacher.dynamic.bean.PublicServerBean;
import com.garlanix.tg.teacher.dynamic.bean.ReleaseDynamicBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.contract.DailyFBContract;
import com.garlanix.tg.teacher.dynamic.presenter.DailyFBPresenter;
import com.garlanix.tg.teacher.ui.live.model.PublicDynamicHelperModel;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;
import com.garlanix.tg.teacher.utils.GlideUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.List;

/**
 * 发布动态
 */
@Deprecated
public class PublicDynamicActivity
    extends MVPActivity<DailyFBPresenter>
    implements DailyFBContract.View {
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Links the student-picker launch in onViewClicked to the matching branch in onActivityResult.
     */
    private static final int REQUEST_CODE_PUBLIC = 1;
    private String mSubjectTypeCode;
    /**
     * Left-panel id returned by the picker and passed back to it on the next launch, so the picker
     * can restore its state; it is 0 until a selection has come back.
     */
    private int mStudentLeftId;
    private List<RightBean> mRightBeanList;
    /**
     * Selection returned by the picker. Its child id list becomes the recipients on publish and is
     * handed back to the picker when it is reopened.
     */
    PublicDynamicHelperModel mPublicDynamicHelperModel;
    /**
     * Read from the "param1" extra; it supplies the cover, the title and the live room id used
     * when posting.
     */
    private ShareInfoBean shareInfoBean;

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "发布动态");
        // The launching intent must carry a ShareInfoBean under "param1", because the next two
        // lines dereference it directly.
        shareInfoBean = (ShareInfoBean) getIntent().getSerializableExtra("param1");
        GlideUtil.glide(ivHeadPortrait, shareInfoBean.getCoverUrl());
        tvTitle.setText(shareInfoBean.getTitle());
    }

    @Override
    protected DailyFBPresenter initPresenter() {
        return new DailyFBPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_public_dynamic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is applied; a cancelled picker keeps the earlier
        // selection and count.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PUBLIC) {
            getStudentList(data);
        }
    }

    /**
     * Copies the picker's extras into the fields by their keys. Each call replaces the earlier
     * selection; for example, three returned child ids make the label read "已选3人".
     */
    private void getStudentList(@Nullable Intent data) {
        mSubjectTypeCode = data.getStringExtra("subjectTypeCode");
        mStudentLeftId = data.getIntExtra("LeftId", 0);
        mRightBeanList = (List<RightBean>) data.getSerializableExtra("RightList");
        mPublicDynamicHelperModel =
            (PublicDynamicHelperModel) data.getSerializableExtra("classes_student");

        tvChild.setText("已选" + mPublicDynamicHelperModel.getChildIdArr().size() + "人");
    }

    @Override
    public void getUploadTokenFinish(boolean isSuccess, String token, String msg, int type,
                                     Intent intent, String path) {

    }

    @Override
    public void getChildSearchSuccess(boolean isSuccess, List<FenFaBean> list, String msg,
                                      int pos) {

    }

    /**
     * Presenter callback after postBatchLive; it closes the loading dialog that was opened just
     * before postPublic.
     */
    @Override
    public void postBatchSuccess(boolean isSuccess, ReleaseDynamicBean releaseDynamicBean, String msg) {
        dismissLoadingDialog();
        if (isSuccess) {
            showToast("发布成功");
            finish();
        } else {
            showToast(msg);
        }
    }

    @OnClick({R.id.ll_school_child, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_school_child:
                // Passes the previous left id and selection so the picker opens with the current
                // choice.
                StudentLisNewtActivity.startForResult(this, REQUEST_CODE_PUBLIC, mStudentLeftId,
                    mPublicDynamicHelperModel);
                break;
            case R.id.tv_publish:
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showLongToast("发布内容不能为空");
                    return;
                }
                // Checks the count label's text rather than the selection model itself.
                if (TextUtils.isEmpty(tvChild.getText().toString().trim())) {
                    ToastUtil.showLongToast("可见学生不能为空");
                    return;
                }

                showLoadingDialog("");
                postPublic();
                break;
        }
    }

    /**
     * Builds the request from the trimmed text, the picker's child ids and the live room id from
     * the share info, then sends it through the presenter.
     */
    private void postPublic() {
        PublicServerBean publicServerBean = new PublicServerBean();
        publicServerBean.setContent(etContent.getText().toString().trim());
        publicServerBean.setChildIdList(mPublicDynamicHelperModel.getChildIdArr());
        publicServerBean.setLiveRoomId(shareInfoBean.getLiveRoomId());
        mPresenter.postBatchLive(publicServerBean);

    }
}
