/*
 * Shows a single comment template (QuickBean) so the user can edit an existing one, create a new
 * one, or only view it. getIntent packs the bean and an edit flag, and initEventAndData reads both
 * back to pick the mode. In either editable mode, a TextWatcher turns the submit view on only
 * while the field holds text. A submit click sends the trimmed text, the bean id (or an empty id
 * when there is no bean) and the logged-in user id to the presenter. createOrChangeSuccess then
 * closes the screen on success.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.bean.QuickBean;
import com.garlanix.tg.teacher.dynamic.contract.TemplateContract;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑评语模板
 */
public class EditTemplateActivity extends MVPActivity<TemplatePresenter> implements TemplateContract.View {
    @BindView(R.id.et_edit)
    EditText etEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_add_custom)
    TextView tvAddCustom;
    @BindView(R.id.ll_no_edit)
    LinearLayout llNoEdit;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the "isEdit" extra. A missing extra reads as false, which makes the screen
     * read-only.
     */
    private boolean mIsEdit;//是否可编辑
    /**
     * Null when an editable screen is opened without a template, which is the create case.
     */
    private QuickBean mBean;

    /**
     * The extra keys here must match the ones read in initEventAndData. The bean is read back with
     * getSerializableExtra and a cast.
     */
    public static Intent getIntent(Context context, QuickBean bean, boolean isEdit) {
        Intent intent = new Intent();
        intent.setClass(context, EditTemplateActivity.class);
        intent.putExtra("QuickBean", bean);
        intent.putExtra("isEdit", isEdit);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_template;
    }

    @Override
    protected void initEventAndData() {
        mBean = (QuickBean) getIntent().getSerializableExtra("QuickBean");
        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
        // With an existing bean, the text is prefilled and submit is enabled straight away,
        // because the watcher is attached afterwards and only reacts to later edits.
        if (mIsEdit) {
            if (mBean != null) {
                setToolBar(toolbar, "修改模板");
                etEdit.setText(mBean.getContent());
                tvAddCustom.setTextColor(getResources().getColor(R.color.white));
                tvAddCustom.setBackgroundResource(R.drawable.shape_radius_22_f7eff);
                tvEdit.setTextColor(getResources().getColor(R.color.color_333));
                tvAddCustom.setEnabled(true);
            } else {
                setToolBar(toolbar, "新增模板");
            }
            etEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text enables submit, whitespace included, since no trim
                    // happens here. The click handler does trim, so whitespace-only text reaches
                    // the presenter as an empty string.
                    if (s.length() > 0) {
                        tvAddCustom.setTextColor(getResources().getColor(R.color.white));
                        tvAddCustom.setBackgroundResource(R.drawable.shape_radius_22_f7eff);
                        tvEdit.setTextColor(getResources().getColor(R.color.color_333));
                        tvAddCustom.setEnabled(true);
                    } else {
                        tvAddCustom.setTextColor(Color.parseColor("#9B9B9B"));
                        tvAddCustom.setBackgroundResource(R.drawable.shape_radius_22_dd);
                        tvEdit.setTextColor(Color.parseColor("#9B9B9B"));
                        tvAddCustom.setEnabled(false);
                    }
                }
            });
        } else {
            // Read-only mode hides the action row and disables the field. mBean is read without a
            // null check, so a caller passing isEdit false must supply a bean.
            setToolBar(toolbar, "快捷评论");
            llNoEdit.setVisibility(View.GONE);
            etEdit.setEnabled(false);
            etEdit.setText(mBean.getContent());
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Both views share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.tv_edit, R.id.tv_add_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                mPresenter.getStudenList(UserLoginManager.getInstance().getUserInfo().getUserId());
                break;
            case R.id.tv_add_custom:
                if (mBean != null) {
                    // The numeric template id is sent as text. The branch below sends an empty
                    // string instead when no bean exists.
                    mPresenter.createOrChange(String.valueOf(mBean.getId()), etEdit.getText().toString().trim(), UserLoginManager.getInstance().getUserInfo().getUserId());
                } else {
                    mPresenter.createOrChange("", etEdit.getText().toString().trim(), UserLoginManager.getInstance().getUserInfo().getUserId());
                }
                break;
        }
    }

    /**
     * Required by TemplateContract.View. This screen neither lists nor deletes templates, so this
     * and deleteTemplateSuccess do nothing.
     */
    @Override
    public void getMsgList(boolean isSucceed, HttpPager<QuickBean> pager, RequestError requestError) {

    }

    @Override
    public void createOrChangeSuccess(boolean isSucceed, String message) {
        // The message is shown whether or not the call succeeded. On failure the screen stays open
        // with the text intact, so the user can submit again.
        showToast(message);
        if (isSucceed) {
            // A fresh, empty QuickBean is posted on the default EventBus for any subscriber before
            // the screen finishes.
            EventBus.getDefault().post(new QuickBean());
            finish();
        }
    }

    @Override
    public void deleteTemplateSuccess(boolean isSucceed, String message) {

    }
}
