/*
 * Robolectric tests for three screens around a single post: its detail with comments, the students
 * who can see it, and the replies list whose rows open the post. Each screen is built straight
 * from its static getIntent, and the test polls with ClassFeedTest's frame and hasText until the
 * text from the shared test server's seeded data appears.
 */
package com.garlanix.tg.teacher.dynamic;

import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.frame;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.dynamic.activity.LikeAndReplyActivity;
import com.garlanix.tg.teacher.dynamic.activity.VisibleStudentsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A dynamic's detail, who can see it, and the replies list that opens a reply's post. */
public class DynamicDetailTest extends AppTest {

  @Test
  public void detailShowsPostAndComments() {
    loginAs("13800000002");
    // The post is opened by the id of a seeded post, 9001.
    Activity activity = Robolectric.buildActivity(CircleDetailActivity.class, CircleDetailActivity.getIntent(app(), 9001L, true)).setup().get();
    waitFor("the post", () -> frame() && hasText(activity.getWindow().getDecorView(), "今天的美术课大家画了秋天的树叶"));
    waitFor("its comment", () -> hasText(activity.getWindow().getDecorView(), "谢谢老师！"));
    // The whole screen's dump becomes the assertion message, so a failure shows what was on
    // screen; the assertion checks that a given string appears nowhere on it.
    String screen = Screens.dump(activity);
    assertFalse(screen, screen.contains("点赞评论正文"));
  }

  @Test
  public void visibleStudentsListsTheParents() {
    loginAs("13800000002");
    // This screen takes the post id as a string, while the detail screen takes a long.
    Activity activity = Robolectric.buildActivity(VisibleStudentsActivity.class, VisibleStudentsActivity.getIntent(app(), "9001")).setup().get();
    waitFor("the parents", () -> frame() && hasText(activity.getWindow().getDecorView(), "张小宝家长"));
  }

  @Test
  public void replyOpensItsPost() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(LikeAndReplyActivity.class, LikeAndReplyActivity.getIntent(app(), "回复")).setup().get();
    waitFor("the reply", () -> frame() && ClassFeedTest.item(activity, "张妈妈评论了你的动态") != null);
    // The row is clicked directly, with no looper drain first; Robolectric records the started
    // detail intent without launching it.
    ClassFeedTest.item(activity, "张妈妈评论了你的动态").performClick();
    Intent post = shadowOf(activity).getNextStartedActivity();
    assertEquals(CircleDetailActivity.class.getName(), post.getComponent().getClassName());
    // The default of 0 makes the assertion fail when the intent has no circleId extra.
    assertEquals(9001L, post.getLongExtra("circleId", 0));
  }
}
