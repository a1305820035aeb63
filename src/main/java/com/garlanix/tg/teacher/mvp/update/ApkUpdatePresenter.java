/*
 * Checks the server for a newer app version and, if one qualifies, gives the view what it needs to
 * download it. checkAppVersion sends the app name and the installed version code, runs on the
 * schedulers from RxUtil and is registered with addSubscribe. A failure becomes a toast with the
 * error message. On success the returned version code is compared with a fixed build code, and
 * only an approved result builds a download URL and passes it, with the APK directory, to
 * downloadNewApp.
 */
package com.garlanix.tg.teacher.mvp.update;

import com.blankj.utilcode.util.AppUtils;
import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.api.ApkUpdateApi;
import com.garlanix.tg.teacher.api.TeacherConstants;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpResultSubscribe;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.AppPathUtils;
import com.garlanix.tg.teacher.utils.UpdateHelper;

import javax.inject.Inject;

public class ApkUpdatePresenter extends RxPresenter<ApkUpdateContract.View> implements ApkUpdateContract.Presenter {
    /**
     * Created once per presenter, so every later check uses the server address that was stored
     * when the presenter was built.
     */
    private ApkUpdateApi apkUpdateApi = ServiceGenerager.createApi(ApkUpdateApi.class);

    @Inject
    public ApkUpdatePresenter() {
    }

    @Override
    public void checkAppVersion() {
        int currentVersionCode = AppUtils.getAppVersionCode();
        // The same name goes into both the version request and the download URL's query.
        String appName = "jtg_tea";
        addSubscribe(apkUpdateApi.checkAppVersion(appName, currentVersionCode)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<UpdateAppInfoVo>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateAppInfoVo updateAppInfoVo) {
                        // 以构建时的版本号比较
                        boolean canUpdate = UpdateHelper.isNewestVersion(20261023, updateAppInfoVo.getVersionCode());
                        // A false result ends the callback without calling the view, so the view
                        // hears nothing when no update applies.
                        if (!canUpdate) {
                            return;
                        }
                        String apkUrl = TeacherConstants.APP_URL;
                        // For example, this gives APP_URL +
                        // "/app/versionJson/downNewAppOrPatch?appName=jtg_tea&currentCode=20261023&isOpen=true".
                        apkUrl += "/app/versionJson/downNewAppOrPatch?appName=" + appName + "&currentCode=" + 20261023 + "&isOpen=true";
                        String savePath = AppPathUtils.getInstance().getAPKDownloadDir();

                        mView.downloadNewApp(updateAppInfoVo, apkUrl, savePath);
                    }
                }));
    }

}
