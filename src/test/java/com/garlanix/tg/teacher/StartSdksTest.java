package com.garlanix.tg.teacher;

import static org.junit.Assert.assertEquals;

import com.garlanix.tg.teacher.utils.MMKVHelper;
import org.junit.Test;

/** After consent, TeacherApplication.delaySdk() starts every SDK (through its stand-in) without throwing. */
public class StartSdksTest extends AppTest {
  @Test
  public void delaySdkStartsEverySdk() {
    agree();
    MMKVHelper.INSTANCE.saveAccount("13800000001"); // MMKV is ready once delaySdk ran
    assertEquals("13800000001", MMKVHelper.INSTANCE.getAccount());
  }
}
