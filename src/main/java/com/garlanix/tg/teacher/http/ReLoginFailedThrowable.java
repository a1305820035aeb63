package com.garlanix.tg.teacher.http;

/**
 * 后台登陆过期时抛给前端的异常，使用异常传递登陆信息；
 * onError中判断是否是该异常，执行登陆失败后的操作
 */
public class ReLoginFailedThrowable extends RuntimeException {
}
