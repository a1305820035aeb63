package com.garlanix.tg.teacher.Workbench;

import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.click;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.frame;
import static com.garlanix.tg.teacher.dynamic.ClassFeedTest.hasText;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.garlanix.tg.teacher.AppTest;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.activity.GalleryDetailNewActivity;
import com.garlanix.tg.teacher.Workbench.activity.ViewBigImageActivity;
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel;
import com.garlanix.tg.teacher.Workbench.activity.WorkbenchSearchActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Class galleries: browse and search, and one gallery's photos. */
public class GalleryTest extends AppTest {

  @Test
  public void browseAndSearchGalleries() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(WorkbenchSearchActivity.class, WorkbenchSearchActivity.getIntent(app())).setup().get();
    View root = activity.getWindow().getDecorView();
    waitFor("the galleries", () -> frame() && hasText(root, "美术创意班") && hasText(root, "围棋启蒙班"));
    ((EditText) activity.findViewById(R.id.edit_content)).setText("围棋");
    click(activity.findViewById(R.id.tv_search));
    waitFor("the search result", () -> frame() && hasText(root, "围棋启蒙班") && !hasText(root, "美术创意班"));
  }

  @Test
  public void galleryDetailShowsPhotos() {
    loginAs("13800000002");
    Activity activity = Robolectric.buildActivity(GalleryDetailNewActivity.class,
        GalleryDetailNewActivity.getIntent(app(), 7001, "美术创意班", false, 0)).setup().get();
    View root = activity.getWindow().getDecorView();
    waitFor("the photos", () -> frame() && hasText(root, "美术创意班") && count(root, R.id.img_content) >= 2);
  }

  @Test
  public void bigImageViewerPages() {
    loginAs("13800000002");
    java.util.List<String> urls = java.util.List.of(server().baseUrl() + "/files/seed/g-1.png", server().baseUrl() + "/files/seed/g-2.png");
    android.content.Intent intent = new android.content.Intent(app(), ViewBigImageActivity.class)
        .putExtra("arg1", new BigImageModel(1, new java.util.ArrayList<>(urls))); // as ViewBigImageActivity.startActivity builds it
    Activity activity = Robolectric.buildActivity(ViewBigImageActivity.class, intent).setup().get();
    View root = activity.getWindow().getDecorView();
    waitFor("the second of two", () -> frame() && hasText(root, "2 / 2"));
  }

  private static int count(View v, int id) {
    int n = v.getId() == id && v.isShown() ? 1 : 0;
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += count(((android.view.ViewGroup) v).getChildAt(i), id);
    return n;
  }
}
