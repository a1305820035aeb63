/*
 * Drives the three temp-class activities in order, passing each started intent into the next, and
 * checks the row the server stores in tempCourses. Other tests check the step-1 and step-2 input
 * rules, and that the student list empties when a class has no students. The last test checks that
 * CreateClassesVM.addOrRemove keeps one entry when the same student is added twice.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep1Act;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep2Act;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep3Act;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.CreateClassesVM;
import com.garlanix.tg.teacher.ui.pay.PayMoneyTest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Creating a temp class in three steps: type, name, students. */
public class CreateTempClassTest extends AppTest {
  @Test
  public void createsATempClassWithTheChosenStudents() {
    loginAs("13800000002");
    // 1001L is the school id carried through the steps and checked on the stored row.
    CreateClassesStep1Act step1 = Robolectric.buildActivity(CreateClassesStep1Act.class, CreateClassesStep1Act.getIntent(app(), 1001L)).setup().get();
    // A type must be chosen first; otherwise next shows a toast instead of starting step 2, as
    // typeAndNameAreChecked shows.
    step1.findViewById(R.id.tv_noon).performClick();
    step1.findViewById(R.id.tv_next).performClick();
    Intent toStep2 = shadowOf(step1).getNextStartedActivity();
    assertEquals(CreateClassesStep2Act.class.getName(), toStep2.getComponent().getClassName());

    CreateClassesStep2Act step2 = Robolectric.buildActivity(CreateClassesStep2Act.class, toStep2).setup().get();
    ((EditText) step2.findViewById(R.id.et_name)).setText("t12午托班");
    step2.findViewById(R.id.tv_next).performClick();
    Intent toStep3 = shadowOf(step2).getNextStartedActivity();
    assertEquals(CreateClassesStep3Act.class.getName(), toStep3.getComponent().getClassName());

    CreateClassesStep3Act step3 = Robolectric.buildActivity(CreateClassesStep3Act.class, toStep3).setup().get();
    waitFor("the student list", () -> {
      // The view or its adapter may not exist yet, hence the null checks before counting items.
      RecyclerView rv = step3.findViewById(R.id.rv_right);
      return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    });
    step3.findViewById(R.id.ll_select_all).performClick();
    // Selecting all students turns next to activated.
    assertTrue(step3.findViewById(R.id.tv_next).isActivated());
    step3.findViewById(R.id.tv_next).performClick();
    // Step 3 finishes once the class is created, so its finishing marks completion.
    waitFor("the class to be created", step3::isFinishing);

    Map<String, Object> created = null;
    // Scans the whole table and keeps the last row with this title.
    for (Map<String, Object> c : server().store().table("tempCourses")) if ("t12午托班".equals(c.get("title"))) created = c;
    assertNotNull(created);
    assertEquals(1001L, ((Number) created.get("schoolId")).longValue());
    assertTrue(!((List<?>) created.get("studentIds")).isEmpty());
  }

  @Test
  public void aClassWithNoStudentsShowsNoneOfThePreviousClass() {
    loginAs("13800000002");
    // Opens step 3 directly with type 1 and its own name, skipping steps 1 and 2.
    CreateClassesStep3Act step3 = Robolectric.buildActivity(CreateClassesStep3Act.class, CreateClassesStep3Act.getIntent(app(), 1001L, 1, "t12空班")).setup().get();
    waitFor("the first class's students", () -> {
      RecyclerView rv = step3.findViewById(R.id.rv_right);
      return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    });
    RecyclerView right = step3.findViewById(R.id.rv_right);
    List<Map<String, Object>> gone = new ArrayList<>();
    // grade 11's 2班 has no students any more when the teacher opens it
    server().store().table("students").removeIf(s -> "11".equals(String.valueOf(s.get("gradeId"))) && "2班".equals(s.get("className")) && gone.add(s));
    try {
      // Opens the emptied class at left position 1. The right list must then drop to zero rather
      // than keep the previous class's students.
      PayMoneyTest.clickItem(step3.findViewById(R.id.rv_left), 1);
      waitFor("the empty class", () -> right.getAdapter().getItemCount() == 0);
    } finally {
      server().store().table("students").addAll(gone);
    }
  }

  @Test
  public void typeAndNameAreChecked() {
    CreateClassesStep1Act step1 = Robolectric.buildActivity(CreateClassesStep1Act.class, CreateClassesStep1Act.getIntent(app(), 1001L)).setup().get();
    step1.findViewById(R.id.tv_next).performClick();
    assertEquals("请选择临时班课程类型", ShadowToast.getTextOfLatestToast());

    CreateClassesStep2Act step2 = Robolectric.buildActivity(CreateClassesStep2Act.class, CreateClassesStep2Act.getIntent(app(), 1001L, 1)).setup().get();
    ((EditText) step2.findViewById(R.id.et_name)).setText("   ");
    step2.findViewById(R.id.tv_next).performClick();
    assertEquals("请输入临时班名称", ShadowToast.getTextOfLatestToast());
    ((EditText) step2.findViewById(R.id.et_name)).setText("班");
    step2.findViewById(R.id.tv_next).performClick();
    assertEquals("班级名称不可少于2个字", ShadowToast.getTextOfLatestToast());
    // None of the refused clicks started an activity.
    assertEquals(null, shadowOf(step2).getNextStartedActivity());
  }

  @Test
  public void choosingAChosenStudentAgainKeepsOneEntry() {
    CreateClassesVM vm = new CreateClassesVM(app());
    // Each pass builds a separate StudentBean for the same student 4001, so one entry shows the
    // second object was not added alongside the first.
    for (int i = 0; i < 2; i++) {
      StudentBean zhang = new StudentBean("1班", 11L, "一年级", "", false, 4001, "张小宝");
      zhang.setActivited(true);
      vm.addOrRemove(zhang);
    }
    assertEquals(1, vm.getStudentListActivited().size());
  }
}
