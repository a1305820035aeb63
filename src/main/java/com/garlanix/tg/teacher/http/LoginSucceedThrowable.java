package com.garlanix.tg.teacher.http;

/**
 * 后台再登陆成功时抛给前端的异常，使用异常传递登陆信息
 */
public class LoginSucceedThrowable extends RuntimeException {
}
