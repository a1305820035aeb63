/*
 * Entry screen that holds the app back until the user consents to the license. Until the agreement
 * flag is stored in SPUtils it shows UserLicenseDialog. Accepting stores the flag and runs
 * TeacherApplication.delaySdk, which the application's own onCreate skips when there is no
 * consent. On both the fresh-consent and the stored-consent paths, CororChangeGrayVM is asked to
 * load the system color setting, and navigation waits until its LiveData delivers a value.
 * startCoreService then picks the next screen from the stored login state and closes the splash.
 */
package com.garlanix.tg.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SPUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.garlanix.tg.teacher.Workbench.viewmodel.CororChangeGrayVM;
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow;
import com.garlanix.tg.teacher.getui.PushUtils;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.model.SystemColorSetBean;
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog;
import com.garlanix.tg.teacher.ui.commonUI.dialog.UserLicenseDialog;
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity;
import com.garlanix.tg.teacher.ui.experienceVersion.activity.SubmitInfoSuccessActivity;
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.utils.FakeDB;
import com.garlanix.tg.teacher.utils.MySpUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Description : 闪屏页
 */
public class SplashActivity extends AppCompatActivity implements OnAddressPickedListener {
    private ImageView mIvLogo;
    /**
     * Created in onCreate before either branch uses it, so the accept callback and the
     * stored-consent path can rely on it.
     */
    private CororChangeGrayVM viewModel=null;

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * activity is this screen; it is cast to LifecycleOwner for observing, which holds because
     * AppCompatActivity is one.
     */
    private void showUserLicenseDialog(Activity activity) {
        final UserLicenseDialog licenseDialog = new UserLicenseDialog(this);
        licenseDialog.setOnProtocolListener(new UserLicenseDialog.OnProtocolListener() {
            @Override
            public void accept() {
                // The flag is saved first so the next launch skips the dialog and the application
                // starts the SDKs itself. delaySdk then starts them now, for this run.
                SPUtils.getInstance().put(UserAgreementPopupWindow.IS_AGREE, true);
                TeacherApplication.getApp().delaySdk();
                FakeDB.getInstance().save2DB("Buriedbatches", System.currentTimeMillis());
                viewModel.SystemColorChangeGray(activity);
                viewModel.systemColorSetBeanMutableLiveData.observe((LifecycleOwner) activity,new Observer<SystemColorSetBean>() {
                    @Override
                    public void onChanged(SystemColorSetBean bean) {
                        startCoreService();

                    }
                });


            }

            // Rejecting does not close the app at once: a second dialog either reopens the license
            // dialog, guarded so it is not shown twice, or finishes the splash.
            @Override
            public void reject() {
                final ComponentDialog dialog = new ComponentDialog(SplashActivity.this
                        , "您需要同意隐私协议才能继续使用"
                        , "若您不同意，很遗憾我们将无法为您提供服务"
                        , "仍不同意", "返回看看");
                dialog.setIClickConfirmListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (!licenseDialog.isShowing()) {
                            licenseDialog.show();
                        }
                        return null;
                    }
                });
                dialog.setIClickCancelListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finish();
                        return null;
                    }
                });
                dialog.show();
            }
        });
        licenseDialog.show();
    }

    /**
     * With stored user info it replays login, which saves the info again and starts the IM login,
     * and binds the push alias to the user id. Experience mode or a teacher account goes to
     * MainActivity. Otherwise a pending application opens the success page with the applied school
     * name, and anything else opens the info form. Without user info it opens LoginActivity. For
     * example, a stored user who is not in experience mode, is not a teacher and is applying lands
     * on SubmitInfoSuccessActivity. The splash finishes in every case.
     */
    private void startCoreService() {
        if (UserLoginManager.getInstance().getUserInfo() != null) {
            UserLoginManager.getInstance().login(UserLoginManager.getInstance().getUserInfo(), UserLoginManager.getInstance().getTeacherListBean());
            PushUtils.setPushAlias(UserLoginManager.getInstance().getUserInfo().getUserId() + "");
            if (MySpUtils.isExperience()) {
                startActivity(MainActivity.getIntent(this));
            } else {
                if (ExperienceUtil.isTeacher()) {
                    startActivity(MainActivity.getIntent(this));
                } else {
                    if (ExperienceUtil.isApplying()) {
                        SubmitInfoSuccessActivity.startAct(this, MySpUtils.getLoginResponse().getApplySchoolName(), true);
                    } else {
                        FillInInfoActivity.startAct(this, true);
                    }
                }
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }


    /**
     * Required by OnAddressPickedListener; picked addresses are ignored here.
     */
    @Override
    public void onAddressPicked(@Nullable ProvinceEntity province, @Nullable CityEntity city, @Nullable CountyEntity county) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.viewModel  = new ViewModelProvider(this).get(CororChangeGrayVM.class);
        initImmersionBar();

        // Stored consent means the application already ran delaySdk in its own onCreate, so only
        // the color setting and navigation remain.
        if (!SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false)) {
            showUserLicenseDialog(this);
        } else {
            viewModel.SystemColorChangeGray(this);
            viewModel.systemColorSetBeanMutableLiveData.observe(this,new Observer<SystemColorSetBean>() {
                @Override
                public void onChanged(SystemColorSetBean bean) {
                    startCoreService();

                }
            });
            // Both paths record the current time in milliseconds under the same FakeDB key. Here
            // it happens after the observer is registered; on the dialog path it happens on
            // accept.
            FakeDB.getInstance().save2DB("Buriedbatches", System.currentTimeMillis());

        }
    }
}
