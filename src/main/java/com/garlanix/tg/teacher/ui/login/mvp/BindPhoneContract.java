/*
 * Pairs the bind-phone presenter's requests with the view callbacks that report their outcomes.
 * The Presenter can send a code, bind a phone with or without a code, submit captcha values,
 * switch the WeChat binding and probe a code send. View callbacks receive a success flag along
 * with some of a message, a LoginResponse or a Result.
 */
package com.garlanix.tg.teacher.ui.login.mvp;

import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;

import java.util.List;

public interface BindPhoneContract {

  interface Presenter extends BasePresenter<View> {
    /**
     * 绑定手机，获取验证码
     */
    void getAuthCode(String phoneNumber);

    /**
     * 绑定手机
     */
    void bindPhone(String platformUserId,String phone,String platformType, String verifyCode);

    /**
     * Works like bindPhone but without verifyCode. Its outcome is reported through
     * bindWithoutCodeFinsh.
     */
    void bindWithoutCode(String platformUserId,String phone,String platformType);

    /**
     * The shown presenter reports this request's outcome through onGetAuthCodeSucceed, not
     * View.captcha.
     */
    void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId);

    /**
     * 切换绑定
     */
    void changeWechatBinding(String platformUserId, String userId, List<String> bindingTypes);

    /**
     * The outcome goes to getTrySendCodeFinish, which also carries the server's Result.
     */
    void getTrySendCode(String phone);

  }


  interface View extends BaseView {
    /**
     * 绑定手机号回调
     */
    void bindPhoneFinish(boolean isSucceed,String message,LoginResponse loginResponse);

    /**
     * 无需验证码绑定手机号回调
     */
    void bindWithoutCodeFinsh(boolean isSucceed,String message,LoginResponse loginResponse);

    void captcha(boolean isSucceed,String message);

    /**
     * 绑定手机获取验证码回调
     */
    void onGetAuthCodeSucceed(boolean isSucceed, String message);

    /**
     * 切换绑定回调
     */
    void onChangeWechatBinding(boolean isSucceed, LoginResponse response);

    /**
     * In the shown presenter, result is null whenever isSucceed is false.
     */
    void getTrySendCodeFinish(boolean isSucceed, Result result,String message);
  }
}
