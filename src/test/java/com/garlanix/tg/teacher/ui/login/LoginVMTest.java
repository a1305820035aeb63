/*
 * Drives LoginVM against the test server. One test logs in through the shared loginAs helper and
 * checks the seeded user's name and SSO value. The other requests a code, submits one that cannot
 * match, and checks the failure reply and its message.
 */
package com.garlanix.tg.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;
import com.garlanix.tg.teacher.face.viewmodel.LoginVM;
import com.garlanix.tg.teacher.model.LoginResponse;
import org.junit.Test;

/** SMS-code login through the app's own LoginVM and repository against the backend replacement. */
public class LoginVMTest extends AppTest {
  @Test
  public void smsCodeLoginReturnsTheSeededTeacher() {
    LoginResponse login = loginAs("13800000002");
    assertEquals("李强", login.getUserInfo().getName());
    assertNotNull(login.getSsoValue());
  }

  @Test
  public void wrongSmsCodeGetsTheServersMessage() {
    LoginVM vm = new LoginVM(app());
    await(vm.getTrySendCode("13800000001"));
    // The submitted code always differs from the one the server last sent: if the server sent
    // 000000 the test sends 111111, otherwise it sends 000000. The reply is therefore a failure
    // whatever code the server generated.
    ComponentResponseBean<LoginResponse> reply = await(vm.login("13800000001", "000000".equals(server().lastSmsCode("13800000001")) ? "111111" : "000000"));
    assertFalse(reply.isSuccess());
    assertEquals("验证码或密码错误", reply.getE().getMessage());
  }
}
