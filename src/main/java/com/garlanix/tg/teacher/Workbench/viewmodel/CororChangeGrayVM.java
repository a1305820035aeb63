/*
 * Fetches the system colour setting from the home API and publishes it through a LiveData field.
 * It also stores the setting's theme status with PreferencesUtils in a store named "changeColor"
 * under the key "color". A failed request publishes null. A successful response that has no result
 * publishes nothing and stores nothing.
 */
package com.garlanix.tg.teacher.Workbench.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.model.SystemColorSetBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.PreferencesUtils;

public class CororChangeGrayVM extends BaseViewModel {
    /**
     * Holds the latest fetched colour setting. Observers receive null after a failed request, so
     * they must handle null.
     */
    public MutableLiveData<SystemColorSetBean> systemColorSetBeanMutableLiveData = new MutableLiveData<>();

    public CororChangeGrayVM(@NonNull Application application) {
        super(application);
    }


    /**
     * LiveData.setValue must run on the main thread, so both callbacks rely on
     * RxUtil.rxHttpSchedulerHelper to deliver results there.
     */
    public void SystemColorChangeGray(Context context) {
        ServiceGenerager.createHomeApi().getColorGray()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        systemColorSetBeanMutableLiveData.setValue(null);
                    }

                    @Override
                    public void onSucceed(Result response) {
                        // When the response or its result is null, the method returns early, so
                        // observers see no change and the stored colour keeps its previous value.
                        if (response == null || response.getResult() == null) return;
                        systemColorSetBeanMutableLiveData.setValue((SystemColorSetBean) response.getResult());
                        PreferencesUtils preferencesUtils = new PreferencesUtils(context, "changeColor");
                        // The status is turned into a string by concatenation, so a status of 1 is
                        // stored as "1".
                        preferencesUtils.putValue("color", ((SystemColorSetBean) response.getResult()).getEntThemeStatus() + "");
                    }
                });
    }

}
