package com.garlanix.tg.teacher.ui.temporaryClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Screens;
import com.garlanix.tg.teacher.ui.pay.PayMoneyTest;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentIntoClassesAct;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.SynchronizationResultsActivity;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The push routes into a course (students join from a date) and to the temp-class sync result. */
public class StudentIntoClassesTest extends AppTest {
  @Test
  public void putsStudentsIntoACourseFromADate() {
    loginAs("13800000003");
    // The course starts with the single student 4001, so more than one id afterwards shows
    // students were added.
    Map<String, Object> course = addCourse(7901L, "t12入班课", 4001L);
    Activity act = openCourse(7901L);
    act.findViewById(R.id.ll_select_all).performClick();
    assertTrue(act.findViewById(R.id.tv_next).isActivated());
    act.findViewById(R.id.tv_next).performClick();
    // The most recently shown dialog is the date dialog. Confirming it unchanged submits the join.
    Dialog time = Screens.shownDialogs().get(Screens.shownDialogs().size() - 1);
    time.findViewById(R.id.tv_confirm).performClick();
    waitFor("the students to join", act::isFinishing);
    // course is the map held in the table, so the server's change is visible here.
    assertTrue(((List<?>) course.get("studentIds")).size() > 1);
  }

  @Test
  public void aClassWithNoStudentsShowsNoneOfThePreviousClass() {
    loginAs("13800000003");
    // No students are passed, so the course starts with an empty list.
    Map<String, Object> course = addCourse(7902L, "t12空班课");
    List<Map<String, Object>> gone = new ArrayList<>();
    try {
      Activity act = openCourse(7902L);
      RecyclerView right = act.findViewById(R.id.rv_right);
      // grade 11's 2班 has no students any more when the teacher opens it
      server().store().table("students").removeIf(s -> "11".equals(String.valueOf(s.get("gradeId"))) && "2班".equals(s.get("className")) && gone.add(s));
      PayMoneyTest.clickItem(act.findViewById(R.id.rv_left), 1);
      waitFor("the empty class", () -> right.getAdapter().getItemCount() == 0);
    } finally {
      server().store().table("students").addAll(gone);
      server().store().table("courses").remove(course);
    }
  }

  /** A course of 赵敏's at school 1001 with these students, added to the backend. */
  private static Map<String, Object> addCourse(long id, String title, Long... students) {
    // Map.of takes at most ten pairs, and this uses all ten. Its result and List.of are
    // unmodifiable, so they are copied into LinkedHashMap and ArrayList so the server can change
    // them. The course has teacher 3003, every weekday, 15:30 to 16:30.
    Map<String, Object> course = new LinkedHashMap<>(Map.of("id", id, "schoolId", 1001L, "title", title, "classroom", "101",
        "teacherIds", new ArrayList<>(List.of(3003L)), "studentIds", new ArrayList<>(List.of(students)), "weekdays", new ArrayList<>(List.of(1, 2, 3, 4, 5, 6, 7)),
        "start", "15:30", "end", "16:30", "lockDates", new ArrayList<>()));
    server().store().table("courses").add(course);
    return course;
  }

  /** The push route into the course, once the first class's students are listed. */
  private static Activity openCourse(long id) {
    Intent intent = RouteParseUtils.getTargetIntent(app(),
        "tgteacher://app?action=enterIntoClass&classType=2&schoolId=1001&courseId=" + id + "&dateTime=" + System.currentTimeMillis());
    Activity act = Robolectric.buildActivity(StudentIntoClassesAct.class, intent).setup().get();
    waitFor("the student list", () -> {
      RecyclerView rv = act.findViewById(R.id.rv_right);
      return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    });
    return act;
  }

  @Test
  public void showsTheSyncResult() {
    loginAs("13800000003");
    // The id selects a sync record the server already holds. The test expects one result row and a
    // school title containing the name checked below.
    Intent intent = RouteParseUtils.getTargetIntent(app(), "tgteacher://app?action=tempClassSyncDetail&id=22001");
    Activity act = Robolectric.buildActivity(SynchronizationResultsActivity.class, intent).setup().get();
    RecyclerView rv = act.findViewById(R.id.rv_synchronization);
    waitFor("the result", () -> rv.getAdapter().getItemCount() == 1);
    assertTrue(((TextView) act.findViewById(R.id.tv_title_school)).getText().toString().contains("星河实验小学"));
    assertEquals(1, rv.getAdapter().getItemCount());
  }
}
