package com.garlanix.tg.teacher.face.bean;

/**
 * Result of /smsCodeJson/trySendCode. Callers only check whether it is null: non-null means the
 * SMS code was sent, null means a captcha must be passed first.
 */
public class TrySendCodeBean {
}
