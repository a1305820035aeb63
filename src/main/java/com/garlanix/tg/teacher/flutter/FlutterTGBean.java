/*
 * Pairs a Flutter MethodCall with the Result that answers it, so a handler can keep both together
 * and reply later through getResult.
 */
package com.garlanix.tg.teacher.flutter;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterTGBean {
  private MethodCall call;
  private MethodChannel.Result result;

  public FlutterTGBean(MethodCall call, MethodChannel.Result result) {
    this.call = call;
    this.result = result;
  }

  public MethodCall getCall() {
    return call;
  }

  public MethodChannel.Result getResult() {
    return result;
  }

  public void setCall(MethodCall call) {
    this.call = call;
  }

  public void setResult(MethodChannel.Result result) {
    this.result = result;
  }
}
