/*
 * Full-screen pager that shows the images passed in its launch intent and reports which one the
 * user chose to delete. onCreate reads the image list, the start index and an optional thumbnail
 * list into a PreviewAdapter, then keeps currentItem and the "n/total" label in step with the
 * pager. Every exit in this file goes through finish(int), including the back button, the system
 * back press and the adapter's tap handlers. That method returns the chosen index under
 * "deleteItem", or -1 for none. Saving starts from the adapter's long-press dialog and runs only
 * after checkPermission obtains storage access. onDestroy asks the adapter to delete the files it
 * downloaded.
 */
package com.garlanix.tg.teacher.photopreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.common.permissions.Permissions;
import com.garlanix.tg.teacher.common.permissions.PermissionsHelper;
import com.garlanix.tg.teacher.utils.RxSaveImage;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity {

    /**
     * Hides the inherited Activity.RESULT_OK, so a caller checking the result code must compare
     * against 200.
     */
    public static final int RESULT_OK = 200;
    public final static String IMAGE_INFO = "IMAGE_INFO";

    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    public static final String THUMB_IMAGE_LIST = "thumb_image_list";


    /**
     * Back returns -1, meaning nothing deleted, while delete returns the index of the page on
     * screen.
     */
    @OnClick({R.id.img_back, R.id.img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish(-1);
                break;
            case R.id.img_del:
                finish(currentItem);
                break;
        }
    }

    private HackyViewPager viewPager;
    private TextView tvPager;
    private TextView item;
    private PreviewAdapter previewAdapter;
    List<String> uriList;
    /**
     * Index of the visible page, updated by the page listener and sent back by the delete button.
     */
    private int currentItem;
    private List<String> thumbList;

    private String[] getApplyPermissions() {
        return PermissionsHelper.getApplyPermissions(
                Permissions.STORAGE
        );
    }

    /**
     * Puts only the image list and start index, so thumbList is null when launched through here.
     */
    public static void startActivity(Context context,
                                     ArrayList<String> imageList, int position) {
        Intent intent = new Intent(context, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMAGE_INFO, imageList);
        bundle.putInt(CURRENT_ITEM, position);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * save runs only once storage permission is granted; on denial a toast is shown and nothing is
     * saved.
     */
    public void checkPermission(final String url) {
        PermissionsHelper.checkPermission(this, new PermissionsHelper.IApplyPermissionCallback() {
            @Override
            public void onPermissionsDenied() {
                ToastUtil.showToast("请允许权限才可以下载");
            }

            @Override
            public void onPermissionsGranted() {
                save(url);
            }
        }, true, getApplyPermissions());
    }

    /**
     * -1 stands for no deletion; any other value is a page index into the list that was passed in.
     */
    public void finish(int delete) {
        Intent intent = new Intent();
        intent.putExtra("deleteItem", delete);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        viewPager = (HackyViewPager) findViewById(R.id.viewPager);
        tvPager = (TextView) findViewById(R.id.tv_pager);
        item = (TextView) findViewById(R.id.txt_item);

        Intent intent = getIntent();
        // Defaults to the first page when no index is supplied.
        currentItem = intent.getIntExtra(PreviewActivity.CURRENT_ITEM, 0);
        uriList = intent.getStringArrayListExtra(IMAGE_INFO);

        // IMAGE_INFO must be present, because uriList is dereferenced here without a null check.
        for (int i = 0; i < uriList.size(); i++) {
            Log.d("这里的数据是多少", uriList.get(i) + "----");
        }
        thumbList = intent.getStringArrayListExtra(THUMB_IMAGE_LIST);

        previewAdapter = new PreviewAdapter(this, uriList, (ArrayList) thumbList);

        viewPager.setAdapter(previewAdapter);
        // Set before the listener is attached, so onPageSelected does not fire for the first page;
        // the label is therefore set by hand at the end.
        viewPager.setCurrentItem(currentItem);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // int addition runs before string concatenation, so position 2 of 5 shows "3/5".
                tvPager.setText(currentItem + 1 + "/" + uriList.size());
            }
        });


        tvPager.setText(currentItem + 1 + "/" + uriList.size());
    }

    @Override
    protected void onDestroy() {
        // Null check covers an onCreate that failed before the adapter was built.
        if (previewAdapter != null)
            previewAdapter.deleteFile();
        super.onDestroy();
    }

    public void save(String url) {
        RxSaveImage.saveImageToGallery(this, url, url);
    }

    protected int getLayout() {
        return R.layout.activity_preview;
    }

    @Override
    protected int getStatusBarBackground() {
        return R.color.text_primary;
    }
}
