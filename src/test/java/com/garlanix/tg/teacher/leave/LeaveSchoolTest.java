/*
 * Tests the leave-school screen as the seeded teacher. The tests confirm a parent's notice, hand
 * over a child on the second pager page, hand over two ticked children through the reason dialog,
 * check that a reason picked in a cancelled dialog is not kept, and call a parent once the call
 * permission is granted. The pick-up tests share pickUpTab, which waits for the three-section list
 * and scrolls to its second section, and waiting, which returns that section's view. row finds a
 * list row by child name. handedOver reads back from the test server's schoolAttendance table
 * which children have a record with a given teacher message.
 */
package com.garlanix.tg.teacher.leave;

import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.click;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.leave.activity.LeaveSchoolActivity;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Leave-school notices: a parent's notice confirmed by the teacher; children handed over together, with the leave dialog on the pick-up tab. */
public class LeaveSchoolTest extends AppTest {
  @Test
  public void parentsNoticeIsConfirmed() {
    loginAs("13800000002");
    LeaveSchoolActivity leave = Robolectric.buildActivity(LeaveSchoolActivity.class, LeaveSchoolActivity.getIntent(app())).setup().get();
    View root = leave.getWindow().getDecorView();
    waitFor("the notice of 陈思", () -> row(root, "陈思") != null);
    row(root, "陈思").findViewById(R.id.tv_confirm).performClick();
    // confirmTeacherId is later checked against 3002, the same value HomeTabTest.TEACHER holds for
    // the account logged in here.
    Map<String, Object> notice = server().store().byId("leaveNotices", 17002);
    waitFor("the confirmation", () -> ((Number) notice.get("status")).intValue() == 1);
    assertEquals(3002, ((Number) notice.get("confirmTeacherId")).intValue());
    waitFor("the success toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    // After the refresh the notice row may leave the list or stay with its confirm view hidden,
    // and either passes. frame() is run inside the wait so layout is current before isShown is
    // read.
    waitFor("its 确认 gone", () -> frame() && (row(root, "陈思") == null || !row(root, "陈思").findViewById(R.id.tv_confirm).isShown()));
  }

  @Test
  public void childrenLeavingAloneAreHandedOverTogether() {
    loginAs("13800000002");
    LeaveSchoolActivity leave = Robolectric.buildActivity(LeaveSchoolActivity.class, LeaveSchoolActivity.getIntent(app())).setup().get();
    View root = leave.getWindow().getDecorView();
    ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(1); // 自行离校
    // Page index 1 is the page named in the comment above. Its check icon is shown only once that
    // page is laid out, so the wait also runs frame().
    waitFor("周子涵 to hand over", () -> frame() && row(root, "周子涵") != null && row(root, "周子涵").findViewById(R.id.iv_no_choose).isShown());
    // The loop below climbs from the row to the view directly under the ViewPager. The hand-over
    // button is then looked up on that page and not on another page using the same id.
    View page = row(root, "周子涵");
    while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
    click(row(root, "周子涵").findViewById(R.id.iv_no_choose));
    click(page.findViewById(R.id.tv_handle_leave));
    waitFor("the hand-over", () -> server().store().table("schoolAttendance").stream()
        .anyMatch(a -> ((Number) a.get("childId")).longValue() == 4005 && ((Number) a.get("attendanceType")).intValue() == 2));
    waitFor("its success toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void tickedChildrenAreHandedOverTogether() {
    LeaveSchoolActivity leave = pickUpTab();
    View root = leave.getWindow().getDecorView();
    View waiting = waiting(leave);
    row(waiting, "张小宝").findViewById(R.id.iv_no_choose).performClick();
    row(waiting, "刘一鸣").findViewById(R.id.iv_no_choose).performClick();
    root.findViewById(R.id.tv_handle_leave).performClick();
    // The last entry of the shown dialogs is taken as the one the hand-over button just opened.
    Dialog dialog = Screens.shownDialogs().get(Screens.shownDialogs().size() - 1);
    dialog.findViewById(R.id.rl_leave_reason).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap at a time
    shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_parent_reason).performClick();
    ((EditText) dialog.findViewById(R.id.et_message)).setText("家长在校门口等候");
    dialog.findViewById(R.id.bt_confirm).performClick();
    // The dialog closes as soon as confirm passes its checks, before the requests finish, so the
    // records are polled afterwards.
    assertFalse(dialog.isShowing());
    // Waiting for a count of 2 first keeps the exact set comparison below from racing the second
    // request. 4001 and 4003 are the children of the two ticked rows.
    waitFor("both hand-overs", () -> handedOver("家长在校门口等候").size() == 2);
    assertEquals(Set.of(4001L, 4003L), handedOver("家长在校门口等候"));
    waitFor("the success toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void reasonPickedInACancelledDialogIsNotReused() {
    LeaveSchoolActivity leave = pickUpTab();
    View root = leave.getWindow().getDecorView();
    row(waiting(leave), "张小宝").findViewById(R.id.iv_no_choose).performClick();
    root.findViewById(R.id.tv_handle_leave).performClick();
    Dialog first = Screens.shownDialogs().get(Screens.shownDialogs().size() - 1);
    first.findViewById(R.id.rl_leave_reason).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_parent_reason).performClick();
    // After cancel, the next dialog must start with no reason picked. Confirming it with only a
    // message must show the 请选择离校原因 toast and leave the second dialog open.
    first.findViewById(R.id.bt_cancel).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    root.findViewById(R.id.tv_handle_leave).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog second = Screens.shownDialogs().get(Screens.shownDialogs().size() - 1);
    ((EditText) second.findViewById(R.id.et_message)).setText("另一位学生");
    second.findViewById(R.id.bt_confirm).performClick();
    assertEquals("请选择离校原因", ShadowToast.getTextOfLatestToast());
    assertTrue(second.isShowing());
  }

  @Test
  public void parentIsCalledOnceThePermissionIsGranted() {
    LeaveSchoolActivity leave = pickUpTab();
    row(waiting(leave), "张小宝").findViewById(R.id.tv_phone).performClick();
    Screens.shownDialogs().get(Screens.shownDialogs().size() - 1).findViewById(R.id.tv_dialog_positive).performClick();
    // The request Robolectric recorded supplies the request code and permissions to hand back, as
    // the system would after the user answers.
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(leave).getLastRequestedPermission();
    shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE); // the teacher allows calls
    // The shadow app's grant and the PERMISSION_GRANTED result together reproduce an accepted
    // prompt. The next started intent must then be an ACTION_CALL.
    leave.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
    shadowOf(Looper.getMainLooper()).idle();
    android.content.Intent dial = shadowOf(leave).getNextStartedActivity();
    assertEquals(android.content.Intent.ACTION_CALL, dial.getAction());
  }

  /** 离校 as 李强 (13800000002), its pick-up list scrolled down to the children waiting. */
  private static LeaveSchoolActivity pickUpTab() {
    loginAs("13800000002");
    LeaveSchoolActivity leave = Robolectric.buildActivity(LeaveSchoolActivity.class, LeaveSchoolActivity.getIntent(app())).setup().get();
    RecyclerView sections = leave.findViewById(R.id.recyclerView);
    // Three sections are expected, with the waiting children at position 1. RecyclerView binds
    // only positions on screen, so without the scroll findViewHolderForAdapterPosition(1) could
    // stay null.
    waitFor("the list", () -> sections.getAdapter().getItemCount() == 3);
    sections.scrollToPosition(1); // down to the children waiting
    waitFor("the children waiting", () -> sections.findViewHolderForAdapterPosition(1) != null);
    return leave;
  }

  private static View waiting(LeaveSchoolActivity leave) {
    // Only valid after pickUpTab has made position 1 bound; otherwise the holder is null and this
    // throws.
    return ((RecyclerView) leave.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
  }

  /** The children whose leave-school record carries the teacher's message. */
  private static Set<Long> handedOver(String message) {
    // Filters by message alone, so every child with a record carrying that message is returned,
    // and duplicate records collapse into one id in the set.
    return server().store().table("schoolAttendance").stream().filter(a -> message.equals(a.get("teacherMessage")))
        .map(a -> ((Number) a.get("childId")).longValue()).collect(Collectors.toSet());
  }

  /** The list row that shows the child's name. */
  private static View row(View v, String child) {
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      TextView name = g.findViewById(R.id.tv_name);
      // A row is a ViewGroup that holds a tv_confirm view and has the name view as its direct
      // child. The parent check keeps an outer container that merely contains the row from
      // matching first, since the search starts from the top.
      if (g.findViewById(R.id.tv_confirm) != null && name != null && child.equals(name.getText().toString()) && name.getParent() == g) return g;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = row(g.getChildAt(i), child);
        if (found != null) return found;
      }
    }
    return null;
  }
}
