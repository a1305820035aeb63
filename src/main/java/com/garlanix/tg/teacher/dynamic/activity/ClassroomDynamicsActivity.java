/*
 * Shows a two-tab classroom-dynamics screen, with type 1 and type 4 ClassroomDynamicsFragment
 * pages under a MagicIndicator, and a floating button that opens a chooser for a text, camera or
 * album post. Each choice ends in DailyFBActivity, launched with PUBLIC_CODE either directly or
 * after media is picked, transcoded or compressed. Results return through onActivityResult, keyed
 * by request code: 1 for the album picker, 2 for video recording, 7 for a returned intent
 * forwarded as is, and PUBLIC_CODE for a finished post. A finished post or a new intent refreshes
 * the first tab.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.dynamic.adapter.ClassroomDynamicsTabAdapter;
import com.garlanix.tg.teacher.dynamic.bean.publicServer.MultimediaFrom;
import com.garlanix.tg.teacher.dynamic.dialog.ChooseTypePopupWindowNew;
import com.garlanix.tg.teacher.dynamic.fragment.ClassroomDynamicsFragment;
import com.garlanix.tg.teacher.face.bean.TaskEventBean;
import com.garlanix.tg.teacher.leave.widget.CustomViewPager;
import com.garlanix.tg.teacher.ui.video.activity.VideoRecordActivity;
import com.garlanix.tg.teacher.utils.DataUtil;
import com.garlanix.tg.teacher.utils.ImageCompressionUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.utils.VideoHandleUtil;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class ClassroomDynamicsActivity extends MVPActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    private CommonNavigator mCommonNavigator;
    /**
     * Index 0 holds the type-1 fragment, which is cast back and refreshed after a post or a new
     * intent. The list is filled in setUpIndicator, so it is null until initEventAndData has run.
     */
    private List<Fragment> mFragmentList;
    private ClassroomDynamicsTabAdapter mAdapter;
    /**
     * Request code for every launch of DailyFBActivity. A RESULT_OK reply under it refreshes the
     * first tab.
     */
    private static final int PUBLIC_CODE = 100;
    /**
     * Built on the first button tap and reused afterwards, so its listener is attached only once.
     */
    private ChooseTypePopupWindowNew mChooseTypePopupWindow;
    /**
     * Extra key for an optional message. Only the two-argument getIntent puts it, and both
     * initEventAndData and onNewIntent read it.
     */
    private static final String STR_MESSAGE = "str_message";

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ClassroomDynamicsActivity.class);
        return intent;
    }

    public static Intent getIntent(Context context, String message) {
        Intent intent = new Intent();
        intent.putExtra(STR_MESSAGE, message);
        intent.setClass(context, ClassroomDynamicsActivity.class);
        return intent;
    }

    private void photoAlbum() {
        // Storage access is requested first. Only a full grant opens the picker, and any denial
        // shows a long toast instead.
        PermissionComponent.getStoragePermisstion2(this,
                (isAllGranted, deniedPermission, allRequestPermission, isNeverAsk) -> {
                    if (isAllGranted) {
                        // Offers every media type, up to 50 images or one video, with plain rather
                        // than numbered checkmarks. The chosen paths come back under request code
                        // 1.
                        Matisse.from(this)
                                .choose(MimeType.ofAll())
                                .countable(false)
                                .maxSelectablePerMediaType(50, 1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(1);
                    } else {
                        ToastUtil.showLongToast("请允许存储权限后再使用");
                    }
                });
    }

    @OnClick({R.id.floating_action_button})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.floating_action_button) {
            showPopupMenuWindow();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_classroom_dynamics;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "课堂动态");
        Intent intent = getIntent();
        if (intent != null) {
            // The message is null when the screen was started through the one-argument getIntent.
            DataUtil.taskHint(intent.getStringExtra(STR_MESSAGE));
        }
        setUpIndicator();
    }

    private void setUpIndicator() {
        mFragmentList = new ArrayList<>();
        // Page titles are not set here; they come from ClassroomDynamicsTabAdapter.getPageTitle
        // for each index.
        mFragmentList.add(ClassroomDynamicsFragment.newInstance(1));
        mFragmentList.add(ClassroomDynamicsFragment.newInstance(4));
        mAdapter = new ClassroomDynamicsTabAdapter(getSupportFragmentManager(), this, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count (2) keeps both fragments alive off screen, so neither
        // page is torn down when the other is selected.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.setScanScroll(false);

        indicator.setBackgroundColor(Color.parseColor("#FFF4F4F4"));

        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 78dp width set below rather than at the
                // title's width. The 0dp offset keeps it flush with the bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(SizeUtils.dp2px(0f));
                indicator.setRoundRadius(2f);
                indicator.setLineWidth(SizeUtils.dp2px(78f));
                indicator.setLineHeight(SizeUtils.dp2px(2f));
                indicator.setColors(Color.parseColor("#FF007EFF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF007EFF"));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title moves the pager to that page.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }
        });
        indicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colors follow the current page.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void showPopupMenuWindow() {
        // Both branches show the window the same way, anchored to the pager at the bottom edge
        // with no offset.
        if (mChooseTypePopupWindow == null) {
            mChooseTypePopupWindow = new ChooseTypePopupWindowNew(this);
            mChooseTypePopupWindow.setListener(new ChooseTypePopupWindowNew.ChooseListener() {
                @Override
                public void onText() { //文本
                    // A text post opens the editor with no media attached.
                    Intent intent = new Intent(ClassroomDynamicsActivity.this, DailyFBActivity.class);
                    startActivityForResult(intent, PUBLIC_CODE);
                }

                @Override
                public void onCamera() {
                    camera();
                }

                @Override
                public void onPhoto() { //相册
                    photoAlbum();
                }
            });
            mChooseTypePopupWindow.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
        } else {
            mChooseTypePopupWindow.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
        }
    }

    public void camera() {
        PermissionComponent.
                getCameraAndStoragePermission(this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Intent intent = new Intent(ClassroomDynamicsActivity.this, VideoRecordActivity.class);
                        startActivityForResult(intent, 2);
                        return null;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://相册
                    List<String> stringList = Matisse.obtainPathResult(data);
                    // Only the first path decides the branch. A non-image is handled as a single
                    // video, and otherwise the whole list is passed on as photos.
                    String path = stringList.get(0);
                    if (!ImageUtils.isImage(path)) {
                        startFenfaPhoto(path);
                        // The callback receives the output path and a duration; only the path is
                        // used, wrapped in MultimediaFrom for the editor.
                        VideoHandleUtil.transCode(this, path, new Function2<String, Integer, Unit>() {
                            @Override
                            public Unit invoke(String path, Integer duration) {
                                MultimediaFrom multimediaFrom = new MultimediaFrom(path);
                                Intent intent = DailyFBActivity.getIntent(ClassroomDynamicsActivity.this, multimediaFrom);
                                startActivityForResult(intent, PUBLIC_CODE);
                                return null;
                            }
                        });
                        Log.d("TAG", "onActivityResult: ssss");
                    } else {
                        //照片
                        Intent intent = DailyFBActivity.getIntent(ClassroomDynamicsActivity.this, (ArrayList<String>) stringList);
                        startActivityForResult(intent, PUBLIC_CODE);
                    }

                    break;
                case 2://照相
                    String string_url = data.getStringExtra("str_url");
                    // The recorder's file is compressed first. The callback then branches on the
                    // resulting path: an image becomes a one-element photo list, and anything else
                    // is sent as MultimediaFrom.
                    ImageCompressionUtil.lubanCompression(this, string_url, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String path) {
                            Intent intent = null;
                            if (ImageUtils.isImage(path)) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(path);
                                intent = DailyFBActivity.getIntent(ClassroomDynamicsActivity.this, list);
                            } else {
                                MultimediaFrom multimediaFrom = new MultimediaFrom(path);
                                intent = DailyFBActivity.getIntent(ClassroomDynamicsActivity.this, multimediaFrom);
                            }
                            startActivityForResult(intent, PUBLIC_CODE);
                            return null;
                        }
                    });

                    break;
                case 7:
                    if (data != null) {
                        // The returned intent is reused with all its extras and only retargeted at
                        // DailyFBActivity. A null result is skipped.
                        data.setClass(this, DailyFBActivity.class);
                        startActivityForResult(data, PUBLIC_CODE);
                    }
                    break;
                case PUBLIC_CODE://发表成功
                    // Only the first (type 1) tab is refreshed after a successful post; the type 4
                    // tab keeps its content.
                    ClassroomDynamicsFragment mFragment = (ClassroomDynamicsFragment) mFragmentList.get(0);
                    mFragment.postRefresh();
                    break;
                default:
            }

        }
    }

    private void startFenfaPhoto(String path) {

    }

    public boolean checkReadPermission(String permission, int requestCode) {
        // Returns true when the permission is already held. Otherwise it starts a system request
        // under the given code and returns false, and the answer arrives in
        // onRequestPermissionsResult.
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered launch refreshes the first tab. It also passes the new intent's message,
        // which may be null, to DataUtil.taskHint.
        ClassroomDynamicsFragment mFragment = (ClassroomDynamicsFragment) mFragmentList.get(0);
        mFragment.postRefresh();
        if (intent != null) {
            DataUtil.taskHint(intent.getStringExtra(STR_MESSAGE));
        }
    }


    @Override
    public void onBackPressed() {
        // The event is posted before the activity finishes, so EventBus subscribers learn of the
        // exit.
        EventBus.getDefault().post(new TaskEventBean());
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3://相机
                // For request code 3, a denied first result shows a toast. A grant, or an empty
                // result, calls camera() again, and camera() runs its own permission check before
                // recording.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("请允许相机权限后再试");
                } else {
                    camera();
                }
                break;
            default:
        }
    }

}
