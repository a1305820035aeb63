/*
 * Pairs the login presenter with its view: the verify-code, captcha and try-send requests and the
 * login itself each end in a view callback that carries a success flag and a message.
 */
package com.garlanix.tg.teacher.mvp.login;

import com.garlanix.tg.teacher.face.bean.TrySendCodeBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface LoginContract {
    public interface Presenter extends BasePresenter<LoginContract.View> {
        void sendVerifyCode(String mobile);

        void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId);

        void getTrySendCode(String mobile);

        void login(String mobile, String verifyCode);
    }

    public interface View extends BaseView {
        /**
         * The presenter also uses this callback to report the captcha request's outcome.
         */
        void sendVerifyCodeFinish(boolean success, String message);

        void getTrySendCodeFinish(boolean success, TrySendCodeBean trySendCodeBean, String message);

        void loginFinish(boolean success, String message);
    }
}
