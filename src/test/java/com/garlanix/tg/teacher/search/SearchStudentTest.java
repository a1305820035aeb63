/*
 * Tests the student picker that the face page opens. search() starts SearchStudentActivity for a
 * result from a plain caller activity and then builds it from that intent. A test filters the
 * list, picks a row and confirms, then reads the result intent. The result carries the chosen
 * ChildInfo and the original face path.
 */
package com.garlanix.tg.teacher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.face.SearchStudentActivity;
import com.garlanix.tg.teacher.model.ChildInfo;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Picking another student for a face-recognition record: search the course's children, choose one, hand it back. */
public class SearchStudentTest extends AppTest {
  /**
   * Builds a child with a fixed grade. Only id and name differ between children.
   */
  private static ChildInfo child(String id, String name) {
    ChildInfo c = new ChildInfo();
    c.setChildId(id);
    c.setChildName(name);
    c.setGrade("一年级1班");
    return c;
  }

  /** The search page as the face page opens it for the photo t12.jpg in class 7001. */
  private static Activity search(ArrayList<ChildInfo> children) {
    // A plain activity stands as caller so the start-for-result intent can be captured and
    // replayed.
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    SearchStudentActivity.startActivity(caller, "/sdcard/face/t12.jpg", "7001", children);
    Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(SearchStudentActivity.class, open).setup().get();
  }

  private static void layOut(RecyclerView list) {
    // Sizes the list to 1080 wide and up to 4000 tall so rows are laid out. Without this,
    // findViewHolderForAdapterPosition returns null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
  }

  @Test
  public void searchesChoosesAndReturnsTheChild() {
    ArrayList<ChildInfo> children = new ArrayList<>();
    children.add(child("4001", "张小宝"));
    children.add(child("4003", "王小美"));
    children.add(child("4004", "张小龙"));
    Activity act = search(children);
    RecyclerView list = act.findViewById(R.id.rl_student_list);
    // Before any search every passed child is listed.
    assertEquals(3, list.getAdapter().getItemCount());

    act.findViewById(R.id.btn_confirm).performClick();
    // Confirming with nothing chosen shows a toast and keeps the page open.
    assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
    assertFalse(act.isFinishing());

    ((EditText) act.findViewById(R.id.et_search)).setText("张小");
    act.findViewById(R.id.tv_search).performClick();
    // "张小" keeps two of the three children, 4001 and 4004.
    assertEquals(2, list.getAdapter().getItemCount());
    layOut(list);
    // Position 1 of the filtered list is 4004, the child asserted below.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    act.findViewById(R.id.btn_confirm).performClick();
    assertTrue(act.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    Intent result = shadowOf(act).getResultIntent();
    assertEquals("张小龙", ((ChildInfo) result.getSerializableExtra("childInfo")).getChildName());
    // The face path passed in is handed back with the child.
    assertEquals("/sdcard/face/t12.jpg", result.getStringExtra("facePath"));
  }

  @Test
  public void choiceHiddenBySearchIsNotHandedBack() {
    ArrayList<ChildInfo> children = new ArrayList<>();
    children.add(child("4001", "张小宝"));
    children.add(child("4003", "王小美"));
    Activity act = search(children);
    RecyclerView list = act.findViewById(R.id.rl_student_list);
    layOut(list);
    // The row picked here is hidden by the search for "王" below.
    list.findViewHolderForAdapterPosition(0).itemView.performClick(); // 张小宝
    ((EditText) act.findViewById(R.id.et_search)).setText("王");
    act.findViewById(R.id.tv_search).performClick();
    act.findViewById(R.id.btn_confirm).performClick();
    // A choice the filter hides counts as no choice.
    assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
    assertFalse(act.isFinishing());
  }
}
