package com.garlanix.tg.teacher.dynamic;

import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.frame;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.hasText;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.dynamic.activity.LikeAndReplyActivity;
import com.garlanix.tg.teacher.dynamic.activity.VisibleStudentsActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A dynamic's detail, who can see it, and the likes and replies list. */
public class DynamicDetailTest extends AppTest {

  @Test
  public void detailShowsPostAndComments() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(CircleDetailActivity.class, CircleDetailActivity.getIntent(app(), 9001L, true)).setup().get();
    waitFor("the post", () -> frame() && hasText(activity.getWindow().getDecorView(), "今天的美术课大家画了秋天的树叶"));
    waitFor("its comment", () -> hasText(activity.getWindow().getDecorView(), "谢谢老师！"));
    String screen = Screens.dump(activity);
    assertFalse(screen, screen.contains("点赞评论正文"));
  }

  @Test
  public void visibleStudentsListsTheParents() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(VisibleStudentsActivity.class, VisibleStudentsActivity.getIntent(app(), "9001")).setup().get();
    waitFor("the parents", () -> frame() && hasText(activity.getWindow().getDecorView(), "张小宝家长"));
  }

  @Test
  public void repliesList() {
    loginAs("13800000002");
    Map<String, Object> m = new HashMap<>();
    m.put("id", 99201L);
    m.put("userId", 2002L);
    m.put("buzzType", 33L);
    m.put("type", 33L);
    m.put("title", "t10 张妈妈回复了你");
    m.put("textBody", "谢谢");
    m.put("pushTime", System.currentTimeMillis());
    m.put("readFlag", 0L);
    server().store().table("messages").add(m);
    Activity activity = Robolectric.buildActivity(LikeAndReplyActivity.class, LikeAndReplyActivity.getIntent(app(), "回复")).setup().get();
    waitFor("the reply", () -> frame() && hasText(activity.getWindow().getDecorView(), "t10 张妈妈回复了你"));
  }
}
