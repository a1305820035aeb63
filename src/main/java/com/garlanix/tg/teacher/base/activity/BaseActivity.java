/*
 * Base activity for the app's screens. In onCreate it locks the screen to portrait, registers with
 * ActivityUtils until onDestroy, styles the system bars through ImmersionBar unless a subclass
 * opts out, and posts a statistics event for the page title. The start methods write the chosen
 * ActivityTransition's ordinal into the outgoing intent's "transition_animation" extra. A started
 * activity that also extends this class reads that ordinal back in onCreate, and finish then plays
 * the reverse animation. It also offers toolbar helpers that send navigation clicks to
 * onBackPressed, a loading dialog that is created once and reused, and resources whose font scale
 * is pinned to the default.
 */
package com.garlanix.tg.teacher.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;
import com.garlanix.tg.common.utils.Logger;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.enums.ActivityTransition;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.LeakUtils;
import com.garlanix.tg.teacher.utils.StatisticsManagerUtil;
import com.garlanix.tg.teacher.utils.StatisticsParamsUtil;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    private static final int ACTION_REQUEST_PERMISSIONS = 1;

    /**
     * 过渡动画
     */
    private ActivityTransition transition;

    /**
     * Toolbar from the last matching setToolBar or setToolbar call, returned by getToolbar. It is
     * null until one of those calls stores it.
     */
    private Toolbar mToolbar;

    /**
     * Created by the first showLoadingDialog call and reused after that, so dismissLoadingDialog
     * must tolerate null.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * 子类可以重写这个函数来改变背景色
     *
     * @return 需要设置的状态栏颜色
     */
    protected int getStatusBarBackground() {
        // A colour resource id, not a colour value; it is handed to ImmersionBar.statusBarColor.
        return R.color.white;
    }

    /**
     * 子类可以重写这个函数来改变状态栏色调。
     *
     * @return true 表示为深色，false标示白色
     */
    protected boolean getStatusBarDark() {
        // Passed to statusBarDarkFont. The defaults give dark icons on a white bar.
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        跳转竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Logs every screen's class name at error level, so it shows up under any log filter.
        Timber.e("当前act:" + getClass().getSimpleName());
        // Paired with removeActivity in onDestroy, so ActivityUtils holds this activity only while
        // it is alive.
        ActivityUtils.addActivity(this);
        // When the extra is missing, the default in-transition's ordinal is used. The ordinal is
        // only meaningful against this same enum, because it is turned straight back into a
        // constant by index.
        int ordinal = getIntent().getIntExtra("transition_animation", ActivityTransition.getDefaultInTransition().ordinal());
        transition = ActivityTransition.values()[ordinal];
        // A subclass that returns false from isUseBaseImmersionBar keeps the bars untouched and
        // can style them itself.
        if (isUseBaseImmersionBar()) {
            initImmersionBar2();
        }
        // Runs on every creation, including recreation after a configuration change.
        new StatisticsManagerUtil.Builder(StatisticsParamsUtil.getTitle(this)).build().post(false);
    }



    /**
     * 统一处理沉浸式
     */
    protected void initImmersionBar2() {
//            沉浸式
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarBackground())
                .statusBarDarkFont(getStatusBarDark())
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LeakUtils.fixLeak();
        ActivityUtils.removeActivity(this);
    }

    @Override
    public void finish() {
        // Picks the reverse of the animation this screen opened with. For example, opened with
        // RIGHT_TO_LEFT gives LEFT_TO_RIGHT, opened with DOWN_TO_UP gives UP_TO_DOWN, and any
        // other value gives the default out-transition.
        ActivityTransition finishTransition = transition;
        ActivityTransition outAnimation = ActivityTransition.getDefaultOutTransition();
        // transition is still null if finish runs before onCreate has assigned it; the default
        // out-transition then applies.
        if (finishTransition != null) {
            switch (finishTransition) {
                case ALPHA_IN:
                    outAnimation = ActivityTransition.AlPHA_OUT;
                    break;
                case RIGHT_TO_LEFT:
                    outAnimation = ActivityTransition.LEFT_TO_RIGHT;
                    break;
                case DOWN_TO_UP:
                    outAnimation = ActivityTransition.UP_TO_DOWN;
                    break;
                default:
                    outAnimation = ActivityTransition.getDefaultOutTransition();
                    break;
            }
        }


        super.finish();
        // overridePendingTransition must come right after super.finish, so that it replaces the
        // system animation for this close.
        overridePendingTransition(outAnimation.inAnimId, outAnimation.outAnimId);
    }

    /**
     * 设置标题
     *
     * @param title      标题文字
     * @param smallTitle 副标题文字
     */
    @SuppressLint("CustomViewStyleable")
    public void setToolBar(Toolbar toolbar, String title, String smallTitle) {
        if (toolbar != null) {
            // Titles are filled in only for the two-title toolbar id. Any other toolbar still
            // becomes the action bar, but its text is left alone and mToolbar is not updated.
            if (toolbar.getId() == R.id.toolbar_two_title) {
                mToolbar = toolbar;
                try {
                    TextView txt_toolbar_title = (TextView) toolbar.findViewById(R.id.txt_toolbar_title);
                    txt_toolbar_title.setVisibility(View.VISIBLE);
                    txt_toolbar_title.setText(title);
                    TextView txt_toolbar_small_title = (TextView) toolbar.findViewById(R.id.txt_toolbar_small_title);
                    txt_toolbar_small_title.setVisibility(View.VISIBLE);
                    txt_toolbar_small_title.setText(smallTitle);

                } catch (Exception e) {
                    Logger.i(getClass().getSimpleName(), "请设置view_toolbar为标题栏");
                }
            }
        }

        // Runs for every toolbar id, not just the matched one, and needs a non-null toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void setToolBar(Toolbar toolbar, String title) {

        if (toolbar != null) {
            // Same flow as the two-title version, but only the main title view is filled and only
            // for the plain toolbar id.
            if (toolbar.getId() == R.id.toolbar) {
                mToolbar = toolbar;
                try {
                    TextView txt_toolbar_title = (TextView) toolbar.findViewById(R.id.txt_toolbar_title);
                    txt_toolbar_title.setVisibility(View.VISIBLE);
                    txt_toolbar_title.setText(title);
                } catch (Exception e) {
                    Logger.i(getClass().getSimpleName(), "请设置view_toolbar为标题栏");
                }
            }
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    /**
     * 设置 toolbarIcon 事件
     */
    public void setToolbar(final Toolbar toolbar) {
        // Unlike setToolBar, a null toolbar skips all setup. The navigation click comes from
        // getNavigationOnClickListener, so subclasses can change it.
        if (toolbar != null) {
            this.mToolbar = toolbar;
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(getNavigationOnClickListener());
        }
    }


    /**
     * Hook for setToolbar; by default navigation acts as back.
     */
    protected View.OnClickListener getNavigationOnClickListener() {
        return view -> onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public Resources getResources() {
        // Runs on every resource lookup. When the system font scale is not 1 (for example 1.3 for
        // large text), the whole configuration is replaced with defaults, not just the font scale.
        // As a result, sp text sizes ignore the user's font setting.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();

        //非默认值
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Hides the keyboard for the given activity's window. It returns quietly when the activity is
     * null, has no decor view yet, or is not attached to a window.
     */
    public void hideIme(Activity activity) {
        if (activity == null) {
            return;
        }
        // peekDecorView returns null rather than creating the decor view, so this call never
        // builds the window's views.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    protected boolean isUseBaseImmersionBar() {
        return true;
    }


    /**
     * Repeated calls only replace the text of the dialog already on screen; the dialog is never
     * stacked.
     */
    public synchronized void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * The extra carries the transition to the target's onCreate, so the target can reverse it in
     * its own finish.
     */
    public void startActivity(Intent intent, ActivityTransition transition) {
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        // Must run right after the start call to replace the system's opening animation.
        overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    public void startActivityForResult(Intent intent, int requestCode, ActivityTransition transition) {
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    @Override
    public void startActivity(Intent intent) {
        ActivityTransition transition = ActivityTransition.getDefaultInTransition();
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityTransition transition = ActivityTransition.getDefaultInTransition();
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public synchronized void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public LoadingDialog getDialog() {
        return mLoadingDialog;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }
}
