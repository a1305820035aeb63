/*
 * Pairs a presenter that checks the app version with a view callback that receives the update
 * info, download URL and message.
 */
package com.garlanix.tg.teacher.main.contract;

import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface MainContract {

    interface Presenter extends BasePresenter<View> {

        void checkAppVersion();
    }


    interface View extends BaseView {

        void downloadNewApp(boolean isSuccess, UpdateAppInfoVo updateAppInfoVo, String uploadUrl,String message);

    }
}
