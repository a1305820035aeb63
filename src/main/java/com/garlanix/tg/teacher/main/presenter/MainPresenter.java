/*
 * Asks the update service whether a newer build of the app exists, then tells the view to download
 * it or reports the failure. checkAppVersion sends the app name and the installed version code to
 * ApkUpdateApi on the shared HTTP schedulers. On success the view's downloadNewApp receives the
 * server's UpdateAppInfoVo, a download URL and the local APK directory. On failure it receives a
 * false flag, and the error message is shown as a toast.
 */
package com.garlanix.tg.teacher.main.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.api.ApkUpdateApi;
import com.garlanix.tg.teacher.api.TeacherConstants;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpResultSubscribe;
import com.garlanix.tg.teacher.main.contract.MainContract;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.AppPathUtils;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Created through ServiceGenerager when the field is initialised rather than injected, so the
     * no-argument constructor is all Dagger needs.
     */
    private ApkUpdateApi apkUpdateApi = ServiceGenerager.createApi(ApkUpdateApi.class);

    @Inject
    public MainPresenter() {
    }


    @Override
    public void checkAppVersion() {
        // The version code is read from the installed package by AppUtils at call time.
        addSubscribe(apkUpdateApi.checkAppVersion("jtg_tea", AppUtils.getAppVersionCode())
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<UpdateAppInfoVo>() {

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure passes false, null info and two empty strings, so the view must
                        // accept empty URL and directory values.
                        mView.downloadNewApp(false,null,"","");
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateAppInfoVo response) {
                        // The download URL is TeacherConstants.APP_URL joined with a fixed path
                        // and query, and the target directory comes from the AppPathUtils
                        // singleton.
                        mView.downloadNewApp(true, response,TeacherConstants.APP_URL +"/app/versionJson/downNewAppOrPatch?appName=jtg_tea&currentCode=20261023&isOpen=true",
                                AppPathUtils.getInstance().getAPKDownloadDir());
                    }
                })
        );
    }
}
