/*
 * Pairs the settings view with its presenter. The presenter's getAddress takes an Activity, and
 * the view receives the outcome through getAddressSuccess as an ok flag, a paged result of plain
 * objects and an error.
 */
package com.garlanix.tg.teacher.mine.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface SetContract {
    interface View extends BaseView{
    void  getAddressSuccess(boolean isOk,HttpPager<Object> obj, RequestError error);
}
    interface Presenter extends BasePresenter<View>{
        void getAddress(Activity activity);
    }
}
