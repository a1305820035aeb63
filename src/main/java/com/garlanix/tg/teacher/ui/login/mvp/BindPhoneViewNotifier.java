/*
 * Groups five static entry points whose parameters mirror BindPhoneContract.View callbacks. Each
 * one takes the target view and a success flag, followed by a message and, for the bind and
 * try-send cases, a LoginResponse or Result. No notifier exists for onChangeWechatBinding.
 */
package com.garlanix.tg.teacher.ui.login.mvp;

import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.Result;

public final class BindPhoneViewNotifier {

  public static void notifyAuthCodeResult(
          BindPhoneContract.View view, final boolean isSucceed, final String message) {
  }


  public static void notifyBindPhoneFinish(
          BindPhoneContract.View view, final boolean isSucceed, final String message,LoginResponse loginResponse) {
  }

  public static void notifyBindWithoutCodeFinish(
          BindPhoneContract.View view, final boolean isSucceed, final String message,LoginResponse loginResponse) {
  }

  public static void notifyCaptchaResult(
          BindPhoneContract.View view, final boolean isSucceed, final String message) {
  }

  public static void notifyTrySendCodeFinish(
          BindPhoneContract.View view, final boolean isSucceed, Result result, final String message) {
  }

}
