/*
 * Builds Retrofit service proxies for the app's API interfaces through one lazily created
 * instance. Each create method asks that instance for a Retrofit rebuilt from the server address
 * currently stored in preferences, then asks Retrofit to implement the requested interface.
 * Because the address is read on every call, a proxy made after the stored address changes targets
 * the new server. Proxies made earlier keep the Retrofit they were built from.
 */
package com.garlanix.tg.teacher.mvp.service;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.api.OauthApi;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.api.TemporaryClassesApi;
import com.garlanix.tg.teacher.http.client.RetrofitHelper;
import com.garlanix.tg.teacher.ui.attendance.api.AttendanceApi;
import com.garlanix.tg.teacher.ui.pay.api.BankCardApi;
import com.garlanix.tg.teacher.ui.pay.api.CourseApi;
import com.garlanix.tg.teacher.ui.temporaryClasses.api.TempClassesApi;
import com.garlanix.tg.teacher.ui.wallet.api.WalletApi;
import com.garlanix.tg.teacher.utils.MySpUtils;

import retrofit2.Retrofit;

public class ServiceGenerager {
    public static AttendanceApi createAttendanceApi() { return getInstance().getRetrofit().create(AttendanceApi.class); }
    public static BankCardApi createBankCardApi() { return getInstance().getRetrofit().create(BankCardApi.class); }
    public static CourseApi createCourseApi() { return getInstance().getRetrofit().create(CourseApi.class); }
    public static DynamicApi createDynamicApi() { return getInstance().getRetrofit().create(DynamicApi.class); }
    /**
     * Generic form of the named factories above; it accepts any Retrofit service interface, as
     * ApkUpdatePresenter does.
     */
    public static <T>T createApi(Class<T> tClass) { return getInstance().getRetrofit().create(tClass); }
    public static HomeApi createHomeApi() { return getInstance().getRetrofit().create(HomeApi.class); }
    public static LiveApi createLiveApi() { return getInstance().getRetrofit().create(LiveApi.class); }
    public static OauthApi createOauthApi() { return getInstance().getRetrofit().create(OauthApi.class); }
    public static TeacherApi createTeacherApi() { return getInstance().getRetrofit().create(TeacherApi.class); }
    public static TempClassesApi createTempClassesApi() { return getInstance().getRetrofit().create(TempClassesApi.class); }
    public static TemporaryClassesApi createTemporaryClassesApi() { return getInstance().getRetrofit().create(TemporaryClassesApi.class); }
    public static WalletApi createWalletApi() { return getInstance().getRetrofit().create(WalletApi.class); }

    private static ServiceGenerager serviceGenerager;
    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating an instance.
     */
    public static ServiceGenerager getInstance() {
        if (serviceGenerager == null) {
            synchronized (ServiceGenerager.class) {
                if (serviceGenerager == null) {
                    serviceGenerager = new ServiceGenerager();
                }
            }
        }
        return serviceGenerager;
    }

    /**
     * Keeps no state of its own: each call reads the stored service URL and passes it to
     * RetrofitHelper with the application context.
     */
    public Retrofit getRetrofit() {
        String serviceUrl = MySpUtils.getServiceUrl();
        return RetrofitHelper.getRetrofit(TeacherApplication.getContext(), serviceUrl);
    }
}
