package com.garlanix.tg.teacher.http.utils;

import android.text.TextUtils;

import com.garlanix.tg.teacher.http.model.HttpResult;

/**
 * HttpCode status 处理
 * 后台参数规范
 * {
 *  "code": 500,
 *  "errorCode": 100,
 *  "result": {},
 *  "message": "",
 *  "status": true
 *  }
 */
public class HttpCodeUtils {
    /**
     * 请求成功
     */
    public static final String RESPONSE_SUCCESS = "200";

    /**
     * 将 http 错误信息转换为易读的提示
     *
     * @param msg 原始错误信息
     * @return 易读的提示，无法识别时返回原信息
     */
    public static String getStupidReadMsg(String msg){
        // Null or empty messages are returned unchanged.
        if(!TextUtils.isEmpty(msg)){
            // Checks run in order and the first match wins. A message containing both "timeout"
            // and "404" gets the timeout text.
            if(msg.contains("SocketTimeoutException")||msg.contains("timed out")||msg.contains("timeout")){
                msg = "连接超时,请检查网络是否异常";
            }else if(msg.contains("404")||msg.contains("504")||msg.toLowerCase().contains("failed to connect to")){
                msg = "无法连接到服务器";
            }else if(msg.contains("No address")){
                msg = "请检查网络是否连接";
            }
        }
        return msg;
    }

    /**
     * 请求是否成功，httpResult 为 null 时返回 false
     *
     * @param httpResult
     * @return
     */
    public static boolean isSuccess(HttpResult httpResult) {
        if (httpResult == null) {
            return false;
        }
        // A code of "200" is enough on its own. Otherwise errorCode must be "200" and status true:
        // code "500", errorCode "200", status false gives false.
        if("200".equals(httpResult.getCode())){
            return true;
        }else{
           return RESPONSE_SUCCESS.equals(httpResult.getErrorCode()) && httpResult.isStatus();
        }
    }
}
