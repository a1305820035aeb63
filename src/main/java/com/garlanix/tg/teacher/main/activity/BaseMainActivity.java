/*
 * Base for the main screen. Once a token renewal finishes, it checks for an app update, runs two
 * one-time tasks per phone number and requests the IMEI permission. afterRenewalToken starts this
 * chain. The update observer stores an install path, which onActivityResult installs from when
 * request 999 returns OK. Per-phone SharedPreferences flags, keyed by task1 or task2 plus the
 * phone, stop each task from being queried again. After the first renewal, every onResume calls
 * viewModel.getIntegralNum.
 */
package com.garlanix.tg.teacher.main.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;
import com.garlanix.tg.teacher.base.activity.BaseBindingAct;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.databinding.ActivityMainBinding;
import com.garlanix.tg.teacher.main.viewmodel.MainVM;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.utils.UpdateHelper;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import kotlin.Unit;

public abstract class BaseMainActivity extends BaseBindingAct<MainVM, ActivityMainBinding> {
    /**
     * Prefixes of the SharedPreferences keys; for phone P the flags are stored under "task1P" and
     * "task2P".
     */
    String task1 = "task1";
    String task2 = "task2";
    private String mInstallPath = "";
    /**
     * Stays true until afterRenewalToken runs, which keeps onResume from calling getIntegralNum
     * before then.
     */
    private boolean isFristLoad = true; //是否是第一次打开首页

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 999 is the same request code passed to handlInstall, so only that result starts the
            // install from the stored path.
            if (requestCode == 999) {
                AppUtils.installApp(mInstallPath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ViewModelProvider returns the same MainVM for this activity across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(MainVM.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this instance repeats the permission check, which runs only
        // while logged in.
        checkDevicePermission();
    }

    protected void afterRenewalToken() {
        isFristLoad = false;
        // Clearing isFristLoad here lets later onResume calls refresh through getIntegralNum.
        viewModel.checkAppVersion().observe(this, new InstallPathObserver());
        LoginResponse.TeacherListBean teacherListBean = UserLoginManager.getInstance().getTeacherListBean();
        //如果不是体验账号则走登录逻辑
        if (!MySpUtils.isExperience() && teacherListBean != null && !StringUtils.isEmpty(teacherListBean.getPhone())) {
            if (!SPUtils.getInstance().getBoolean(task1 + teacherListBean.getPhone(), false)) {
                // The flag is written on any successful answer, so the query is not repeated for
                // this phone even when the task was already finished. The task is touched only
                // when finishStatus is -1, and getIntegralNum runs only if touching succeeds.
                viewModel.isFirstLoginModel().observe(this, it -> {
                    if (it.isSuccess()) {
                        SPUtils.getInstance().put(task1 + teacherListBean.getPhone(), true);
                        if (it.getResult().getFinishStatus() == -1) {
                            viewModel.touchFirstLoginTask().observe(BaseMainActivity.this, response -> {
                                if (response.isSuccess()) {
                                    viewModel.getIntegralNum();
                                }
                            });
                        }
                    }
                });
            }
            if (!SPUtils.getInstance().getBoolean(task2 + teacherListBean.getPhone(), false)) {
                // Runs independently of task1, so both queries can be pending at once.
                isOpenNofify(teacherListBean.getPhone());
            }
        }
        checkDevicePermission();
    }

    /**
     * As with task1, the flag is stored on any successful answer. This task also requires
     * notifications to be enabled, and onChanged calls getIntegralNum without checking the
     * response's success.
     */
    private void isOpenNofify(String phone) {
        viewModel.isFirstSetting().observe(this, it -> {
            if (it.isSuccess()) {
                SPUtils.getInstance().put(task2 + phone, true);
                if (JumpUtil.isNotificationEnabled(BaseMainActivity.this) && it.getResult().getFinishStatus() == -1) {
                    viewModel.touchFirstSettingTask().observe(BaseMainActivity.this, new Observer<ComponentResponseBean<Object>>() {
                        @Override
                        public void onChanged(ComponentResponseBean<Object> objectComponentResponseBean) {
                            viewModel.getIntegralNum();
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles the version check result: on success it sets up install permission and starts the
     * download, otherwise it shows the error message in a long toast.
     */
    class InstallPathObserver implements Observer<ComponentResponseBean<UpdateAppInfoVo>> {

        @Override
        public void onChanged(ComponentResponseBean<UpdateAppInfoVo> it) {
            if (it.isSuccess()) {
                // Passes isForce() equal to 2 as the boolean flag; storeInstallPath keeps the
                // returned path for onActivityResult.
                PermissionComponent.handlInstall(BaseMainActivity.this, 999, it.getResult().isForce() == 2, this::storeInstallPath);
                UpdateHelper.downloadApp(BaseMainActivity.this, it.getResult(), false);
            } else {
                ToastUtil.showLongToast(it.getE().getMessage());
            }
        }

        /**
         * Returns null as the Unit result that the Kotlin callback type expects; only the
         * assignment to mInstallPath has an effect.
         */
        private Unit storeInstallPath(String path) {
            mInstallPath = path;
            return null;
        }
    }

    private void checkDevicePermission() {
        // Skipped entirely when no user is logged in; the result callback ignores the outcome.
        if (UserLoginManager.getInstance().isLogin()) {
            PermissionComponent.getIMEIPermisstion(this, PermissionX.init(this), new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFristLoad) {
            viewModel.getIntegralNum();
        }
    }
}
