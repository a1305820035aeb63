/*
 * Settings screen. ButterKnife binds its views and routes their clicks to onViewClicked, Dagger
 * injects a SetPresenter through initInject, and the presenter reports back through
 * getAddressSuccess. On init the screen sizes a status-bar spacer and shows the cache size, and on
 * every resume it shows or hides the server-address row. The rows open document pages, clear the
 * cache after confirmation, log out, show an account-cancellation notice or open privacy settings.
 * The address row asks the presenter for the saved addresses and uses the count to pick a page.
 */
package com.garlanix.tg.teacher.mine.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.face.BrowserNewActivity;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mine.contract.SetContract;
import com.garlanix.tg.teacher.mine.presenter.SetPresenter;
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil;
import com.garlanix.tg.teacher.utils.CacheDataManager;
import com.garlanix.tg.teacher.utils.DataUtil;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.garlanix.tg.teacher.widget.dialog.DialogFactory;

/**
 * 设置
 */

public class SetActivity extends MVPActivity<SetPresenter> implements SetContract.View{
    @BindView(R.id.rel_change_url)
    RelativeLayout relChangeUrl;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.tv_memory)
    TextView tvMemory;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_child_privacy_policy)
    TextView tv_child_privacy_policy;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.tv_cancel_account)
    TextView tvCancelAccount;//注销账号

    /**
     * 设置状态栏占位高度
     */
    private void setTabBarHeight() {
        // The cast requires imgTabBar to sit in a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        // The spacer takes the status bar's pixel height so the content starts below it. It gets 0
        // when getStateBar finds no such dimen.
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }


    //是否debug模式
    public boolean isApkDebug(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // Tests the bit with value 2 in the application's flags; any exception yields false.
            return (appInfo.flags & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The server-address row is hidden unless AppUtils.isAppDebug() returns true. When shown, the
        // address is re-read on every resume rather than once at init.
        if (!AppUtils.isAppDebug()) {
            relChangeUrl.setVisibility(View.GONE);
        } else {
            tvServiceAddress.setText(MySpUtils.getServiceUrl());
        }
    }

    @Override
    protected int getLayout() {

        return R.layout.activity_set;
    }

    /**
     * The spacer and the cache label are set once here; the cache label changes again only after a
     * clear.
     */
    @Override
    protected void initEventAndData() {
        setTabBarHeight();
        initAppCache();
    }

    /**
     * Dagger fills mPresenter here, and SetActivity_MembersInjector takes it from its provider.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * 初始化图片缓存
     */
    private void initAppCache() {
        try {
            // If measuring fails, the label keeps its layout text and the stack trace is only
            // printed.
            tvMemory.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片缓存
     */
    private void clearImageCache() {
        try {
            CacheDataManager.clearAllCache(this);
            // The size is read again after clearing, so the label shows what remains rather than
            // an assumed zero.
            tvMemory.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态栏高度
     */
    protected int getStateBar() {
        int result = 0;
        // Looks up the platform dimen by name. getIdentifier returns 0 when it does not exist,
        // which leaves result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @OnClick({R.id.img_back, R.id.tv_memory,R.id.tv_cancel_account, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.rel_change_url, R.id.tv_child_privacy_policy,
            R.id.tv_log_out,R.id.tv_address,R.id.tv_privacy_setting})
    public void onViewClicked(View view) {
        // Only ids in the OnClick list reach this switch. The three document rows differ only in
        // their URL and the third argument (1, 2 or 3) passed to BrowserNewActivity.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_memory:
                cleanAppCache();
                break;
            case R.id.rel_change_url:
                DataUtil.setChange(this);
                break;
            case R.id.tv_user_agreement:
                BrowserNewActivity.startActivity(this,"http://cms.teacher-app.example/user-agreement/",1);
                break;
            case R.id.tv_privacy_policy:
                BrowserNewActivity.startActivity(this,"http://cms.teacher-app.example/privacy-policy/",2);
                break;
            case R.id.tv_child_privacy_policy:
                BrowserNewActivity.startActivity(this,"http://cms.teacher-app.example/child-privacy-policy/",3);
                break;
            case R.id.tv_log_out:
                ExperienceUtil.loginOut(this);
                break;
            case R.id.tv_cancel_account:
                //注销提示
                showWrittenOffDialog();
                break;
            case R.id.tv_address:
                // mPresenter comes from injection, and its answer arrives later in
                // getAddressSuccess.
                if(mPresenter != null){
                    mPresenter.getAddress(this);
                }
                break;
            case R.id.tv_privacy_setting:
                PrivacySettingActivity.startAct(this);
                break;
        }
    }

    //注销提示
    private void showWrittenOffDialog() {
        // Informational only: the positive handler is empty, so confirming runs no action.
        new CommonAlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("您可从首页-反馈功能中联系客服注销")
                .setPositiveButton("确定", (dialog, which) -> {
                })
                .create().show();
    }

    //清理缓存 对话框
    public void cleanAppCache() {
        com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(this);
        builder.setMessage("确定要清除缓存?");
        builder.setNegativeButton("取消",
                (dialog, which) -> {

                });
        // Only the positive button clears the cache; the negative handler is empty.
        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    try {
                        clearImageCache();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        builder.create().show();
    }

    @Override
    public void getAddressSuccess(boolean isSuccess, HttpPager<Object> data, RequestError error) {
        // On failure nothing opens. On success the total picks the page: a total of 3 opens the
        // address list, and a total of 0 opens the edit page with init=true.
        if(isSuccess){
            if(data.getTotal() > 0){
                startActivity(CommonH5ParentActivity.getBrowserIntent(this, "/#/addressList"));
            }else{
                startActivity(CommonH5ParentActivity.getBrowserIntent(this,  "/#/addressList/addressEdit?init=true"));
            }
        }
    }
}
