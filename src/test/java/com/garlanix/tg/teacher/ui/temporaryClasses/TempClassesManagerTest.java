/*
 * Drives the teacher's temporary-class screens against the test server's store. Each test logs in
 * as teacher 3003, inserts a course map into the "tempCourses" table, opens a screen and clicks
 * through it, then checks the screen text and the stored map. tempClassOfTwo seeds a two-student
 * class, and removeFrom opens the remove-students screen for it through a deep link, returning
 * only once both students are listed. The assertions read the very map objects that were added, so
 * they see a change only if it is written into those objects.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.pay.PayMoneyTest;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentOutTempClassAct;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.TempClassesManagerActivity;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import org.robolectric.shadows.ShadowToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The temp class list of a teacher, renaming one and deleting it. */
public class TempClassesManagerTest extends AppTest {
  @Test
  public void listsRenamesAndDeletesATempClass() {
    loginAs("13800000003");
    // Map.of gives an immutable map, so it is copied into a LinkedHashMap and the ids into an
    // ArrayList; the later assertions read this same object to see the rename.
    Map<String, Object> course = new java.util.LinkedHashMap<>(Map.of("id", 8901L, "schoolId", 1001L, "title", "t12编辑班", "type", 1L,
        "teacherId", 3003L, "studentIds", new ArrayList<>(List.of(4001L)), "dateCreated", System.currentTimeMillis()));
    server().store().table("tempCourses").add(course);
    Activity act = Robolectric.buildActivity(TempClassesManagerActivity.class).setup().get();
    waitFor("the list", () -> PayMoneyTest.find(act.getWindow().getDecorView(), "t12编辑班") != null);

    act.findViewById(R.id.tv_edit).performClick();
    // Only one dialog has been shown so far, so index 0 is the rename dialog.
    EditText name = Screens.shownDialogs().get(0).findViewById(R.id.et_name);
    name.setText("t12改名班");
    Screens.shownDialogs().get(0).findViewById(R.id.tv_confirm).performClick();
    waitFor("the new name", () -> PayMoneyTest.find(act.getWindow().getDecorView(), "t12改名班") != null);
    // This passes only if the rename reached the map instance added at the start, not a copy of
    // it.
    assertEquals("t12改名班", course.get("title"));

    act.findViewById(R.id.tv_delete).performClick();
    // The rename dialog can still be in the shown list, so the newest entry, at the last index, is
    // taken as the delete confirmation.
    TextView confirm = Screens.shownDialogs().get(Screens.shownDialogs().size() - 1).findViewById(R.id.tv_confirm);
    confirm.performClick();
    waitFor("the class to go", () -> PayMoneyTest.find(act.getWindow().getDecorView(), "t12改名班") == null);
    // byId gives null once the row has left the table.
    assertNull(server().store().byId("tempCourses", 8901L));
  }

  @Test
  public void removesAStudentFromATempClass() {
    Map<String, Object> course = tempClassOfTwo(8902L, "t12移出班");
    Activity act = removeFrom(8902L);
    RecyclerView rv = act.findViewById(R.id.rv_out_of_class);
    PayMoneyTest.clickItem(rv, 0);
    act.findViewById(R.id.tv_remove_off_shift).performClick();
    // The screen finishing is the sign that the removal request came back.
    waitFor("the removal", act::isFinishing);
    assertEquals("已移除1名学生出班", ShadowToast.getTextOfLatestToast());
    // studentIds started as [4001, 4003]; one selected row removed leaves a size of 1.
    assertEquals(1, ((List<?>) course.get("studentIds")).size());
  }

  @Test
  public void clearingTheSearchShowsEveryStudentAgain() {
    Map<String, Object> course = tempClassOfTwo(8903L, "t12搜索班");
    try {
      Activity act = removeFrom(8903L);
      RecyclerView rv = act.findViewById(R.id.rv_out_of_class);
      EditText search = act.findViewById(R.id.et_content);
      search.setText("张小宝");
      // Of the two listed students, only 张小宝 (4001) matches the search text.
      assertEquals(1, rv.getAdapter().getItemCount());
      search.setText("");
      // Empty search text must bring back the full list of 2, not keep the filtered one.
      assertEquals(2, rv.getAdapter().getItemCount());
    } finally {
      // Takes the seeded course out of the table even when an assertion above fails.
      server().store().table("tempCourses").remove(course);
    }
  }

  /** As 赵敏 (13800000003), a temp class of hers holding 张小宝 (4001) and 4003. */
  private static Map<String, Object> tempClassOfTwo(long id, String title) {
    loginAs("13800000003");
    Map<String, Object> course = new java.util.LinkedHashMap<>(Map.of("id", id, "schoolId", 1001L, "title", title, "type", 2L,
        "teacherId", 3003L, "studentIds", new ArrayList<>(List.of(4001L, 4003L)), "dateCreated", System.currentTimeMillis()));
    server().store().table("tempCourses").add(course);
    return course;
  }

  /** 移出班级 of that class, once both students are listed. */
  private static Activity removeFrom(long courseId) {
    // The deep link carries classType=1 and the course id; RouteParseUtils turns it into the
    // intent for StudentOutTempClassAct.
    Intent intent = RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=removeFromClass&classType=1&courseId=" + courseId);
    Activity act = Robolectric.buildActivity(StudentOutTempClassAct.class, intent).setup().get();
    RecyclerView rv = act.findViewById(R.id.rv_out_of_class);
    // Callers index rows and compare counts, so this waits until both seeded students are in the
    // adapter.
    waitFor("the students", () -> rv.getAdapter().getItemCount() == 2);
    return act;
  }
}
