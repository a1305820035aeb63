/*
 * Logs the teacher into the IM service in two stages. First it fetches the IM user info from the
 * teacher API on the schedulers set by RxUtil. Then it passes that info's clientId to IMManager's
 * login. The outcome reaches the caller through the OnIMLoginListener passed in, and addSubscribe
 * registers the request with the RxPresenter.
 */
package com.garlanix.tg.teacher.im.presenter;

import android.util.Log;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;

import java.util.Map;

public class ImLoginPresenter extends RxPresenter {

    private static final String TAG = ImLoginPresenter.class.getSimpleName();

    public void login(final UserLoginManager.OnIMLoginListener loginFinishListener, int num) {
        // The server loads or creates the IM user of the app session (its token); a request that
        // fails is sent again, num times in all.
        addSubscribe(ServiceGenerager.createTeacherApi().getIMUserInfo()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .retry(Math.max(num - 1, 0))
                .subscribe(new HttpSubscribe<Result<Map<String, Object>>>() {
                    @Override
                    public void onSucceed(Result<Map<String, Object>> result) {
                        // A null result or a missing key both give a null clientId, which is still
                        // handed to IMManager; a non-string id is turned into text, so an Integer
                        // 1024 becomes "1024".
                        Object clientId = result.getResult() == null ? null : result.getResult().get("clientId");
                        IMManager.getInstance().login(clientId == null ? null : String.valueOf(clientId), new IMManager.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                loginFinishListener.onIMLoginSuccess();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // The error code is dropped; only the description is logged before
                                // failure is reported.
                                Log.e(TAG, "IM login: " + desc);
                                loginFinishListener.onIMLoginFailure();
                            }
                        });
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        // Reached only after every retry has failed, so IMManager login is never
                        // attempted on this path.
                        loginFinishListener.onIMLoginFailure();
                    }
                }));
    }
}
