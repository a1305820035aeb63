/*
 * Parses response JSON with plain Gson into a raw HttpResult and checks two rules of
 * HttpCodeUtils. isSuccess decides which envelopes count as success, and getStupidReadMsg maps
 * network failure texts to user-facing messages.
 */
package com.garlanix.tg.teacher.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.http.utils.HttpCodeUtils;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rules every HTTP job rests on (api.md 1.5), read the way the app's Gson reads a response. */
@RunWith(RobolectricTestRunner.class)
public class HttpCodeUtilsTest {
  private static HttpResult<?> parse(String json) {
    return new Gson().fromJson(json, HttpResult.class);
  }

  @Test
  public void successNeedsCode200OrErrorCode200WithStatus() {
    // Code 200 is enough even with status false. Code 500 with errorCode 200 succeeds only when
    // status is true. Code 300 and a null result both fail.
    assertTrue(HttpCodeUtils.isSuccess(parse("{\"code\":200,\"status\":false,\"result\":{}}")));
    assertTrue(HttpCodeUtils.isSuccess(parse("{\"code\":500,\"errorCode\":200,\"status\":true}")));
    assertFalse(HttpCodeUtils.isSuccess(parse("{\"code\":500,\"errorCode\":200,\"status\":false}")));
    assertFalse(HttpCodeUtils.isSuccess(parse("{\"code\":300,\"message\":\"token expired\"}")));
    assertFalse(HttpCodeUtils.isSuccess(null));
  }

  @Test
  public void networkFailuresBecomeReadableMessages() {
    // The timeout text wins even though the message also contains 404. A text that matches no rule
    // comes back unchanged.
    assertEquals("连接超时,请检查网络是否异常", HttpCodeUtils.getStupidReadMsg("java.net.SocketTimeoutException: timeout 404"));
    assertEquals("无法连接到服务器", HttpCodeUtils.getStupidReadMsg("Failed to connect to /127.0.0.1:1"));
    assertEquals("请检查网络是否连接", HttpCodeUtils.getStupidReadMsg("No address associated with hostname"));
    assertEquals("服务器繁忙", HttpCodeUtils.getStupidReadMsg("服务器繁忙"));
  }
}
