/*
 * Fetches the album course list and hands it to the view through getGalleryCourseListinish as a
 * success flag, the list and an error. The call is tracked by addSubscribe and scheduled by
 * RxUtil's HTTP transformer, and both callbacks skip the view unless isAttach() holds.
 */
package com.garlanix.tg.teacher.Workbench.presenter;

import com.garlanix.tg.teacher.Workbench.bean.GalleryCourseListBean;
import com.garlanix.tg.teacher.Workbench.contract.GalleryCourseListContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;

import java.util.ArrayList;

public class GalleryCourseListPresenter extends RxPresenter<GalleryCourseListContract.View>  implements GalleryCourseListContract.Presenter{

    @Override
    public void getGalleryCourseList() {
        addSubscribe(ServiceGenerager.createHomeApi().getGalleryCourseList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<GalleryCourseListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure sends a null list with the error, while success sends
                            // response.getResult() unchanged with a null error, so the view must
                            // check the flag before using either.
                            mView.getGalleryCourseListinish(false,null,RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<GalleryCourseListBean>> response) {
                        if (isAttach()) {
                            mView.getGalleryCourseListinish(true,response.getResult(),null);
                        }
                    }
                }));
    }
}
