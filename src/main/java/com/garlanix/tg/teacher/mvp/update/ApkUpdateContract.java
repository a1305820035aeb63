/*
 * Defines how a presenter is asked to check the app version, and how a qualifying update's
 * details, download URL and save directory reach the view.
 */
package com.garlanix.tg.teacher.mvp.update;

import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface ApkUpdateContract {

    interface Presenter extends BasePresenter<ApkUpdateContract.View> {
        void checkAppVersion();
    }

    interface View extends BaseView {
        /**
         * 获取是否达到APP升级标准
         * @param apkUrl
         */
        void downloadNewApp(UpdateAppInfoVo updateAppInfoVo, String apkUrl, String savePath);
    }
}
