/*
 * Holds, for a presenter tied to the PayMoneyNewContract view, a course API client and an orders
 * API client that ServiceGenerager builds as each instance is created, plus request timing values.
 */
package com.garlanix.tg.teacher.ui.pay.presenter;

import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.pay.api.CourseApi;
import com.garlanix.tg.teacher.ui.pay.api.OrdersApi;
import com.garlanix.tg.teacher.ui.pay.contract.PayMoneyNewContract;

public class PayMoneyNewPresenter extends RxPresenter<PayMoneyNewContract.View>
        implements PayMoneyNewContract.Presenter {
    CourseApi mCourseApi = ServiceGenerager.createCourseApi();
    OrdersApi mOrdersApi = ServiceGenerager.createApi(OrdersApi.class);

    //请求开始的时间
    private long mStartTimeStamp;
    //最长请求时间
    public static final long MAX_REQUEST_TIME = 1000 * 5;
}
