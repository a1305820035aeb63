/*
 * Pairs a view and a presenter for publishing posts. It covers posting a batch built from a
 * PublicServerBean (with a separate live variant), searching children by key, and requesting an
 * upload token for a file path. The search and token callbacks take the same tag and Intent
 * parameters as their requests, so the view can match each reply to its request.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import android.content.Intent;

import com.garlanix.tg.teacher.dynamic.bean.FenFaBean;
import com.garlanix.tg.teacher.dynamic.bean.PublicServerBean;
import com.garlanix.tg.teacher.dynamic.bean.ReleaseDynamicBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface DailyFBContract {
    interface View extends BaseView {
        void postBatchSuccess(boolean success, ReleaseDynamicBean releaseDynamicBean, String msg);

        void getChildSearchSuccess(boolean success, List<FenFaBean> fenFaBeans, String searchKey, int tag);

        void getUploadTokenFinish(boolean success, String token, String key, int i, Intent data, String msg);
    }


    interface Presenter extends BasePresenter<View> {
        void postBatch(PublicServerBean publicServerBean, int isLive);

        void postBatchLive(PublicServerBean publicServerBean);

        void getChildSearch(String searchKey, int tag);

        void getUploadToken(int tag, Intent data, String path);
    }
}
