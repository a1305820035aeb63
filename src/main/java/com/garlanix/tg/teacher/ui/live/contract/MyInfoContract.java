package com.garlanix.tg.teacher.ui.live.contract;

import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Presenter and view for the teacher's own profile and WeChat binding.
 */
public interface MyInfoContract {

    /**
     * Profile fields are sent as a key-value map. Binding calls take the user id and WeChat openId
     * as strings, and rebinding also takes a list of user ids.
     */
    public interface Presenter extends BasePresenter<View> {

        /**
         * 保存我的信息
         */
        void saveMyInfo(Map<String, Object> map);

        /**
         * 认证信息
         */
        void getAuthenticationInfo();

        /**
         * 获取微信绑定状态
         * @param userId
         */
        void wechatBindStatus(String userId);

        /**
         * 更换绑定
         * @param recipient
         * @param openId
         * @param userIdList
         */
        void changeWechatBinding(String recipient,String openId, List<String> userIdList);


        /**
         * 绑定教研师
         * @param userId 教研师id
         * @param openId 微信id
         */
        void wechatBindingByUserId(String userId, String openId);
    }


    /**
     * Each request has its own result callback. onWechatBindingByUserId also passes an int error
     * code alongside the success flag.
     */
    public interface View extends BaseView {

        /**
         * 保存我的信息结果
         */
        void saveMyInfoResult(boolean isSuccess, String errorMsg);

        /**
         * 认证信息结果
         */
        void authenticationInfoResult(boolean isSuccess, boolean isShowRemindDialog);

        /**
         * 获取微信绑定状态
         * @param b
         * @param wechatBindStatusInfo
         */
        void onWechatBindStatus(boolean b, WechatBindStatusInfo wechatBindStatusInfo);

        /**
         * 更换微信绑定
         * @param b
         * @param loginResponse
         */
        void onChangeWechatBinding(boolean b, LoginResponse loginResponse);

        /**
         * 微信绑定结果返回
         * @param isSuccess
         * @param errorcode
         * @param bindStatusInfo
         */
        void onWechatBindingByUserId(boolean isSuccess, int errorcode, WechatBindStatusInfo bindStatusInfo);
    }
}
