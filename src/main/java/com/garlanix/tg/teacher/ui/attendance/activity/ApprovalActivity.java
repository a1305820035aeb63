/*
 * Shows two approval lists as pages of a ViewPager under a two-tab header with "yes" and "no"
 * tabs. initEventAndData sizes a spacer image to the status bar height and then builds both
 * ApprovalFragment pages. Tab clicks and page swipes both go through setType, so the header
 * highlight follows the current page. Page 0 carries type "1" and page 1 carries type "2". Each
 * onStart posts a StartBean on the default EventBus.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.task.adapter.VpAndFgmAdapter;
import com.garlanix.tg.teacher.ui.attendance.bean.StartBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ApprovalContract;
import com.garlanix.tg.teacher.ui.attendance.fragment.ApprovalFragment;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApprovalActivity extends MVPActivity<ApprovalPresenter> implements ApprovalContract.View {

    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rel_no)
    RelativeLayout relNo;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.rel_yes)
    RelativeLayout relYes;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.img_yes)
    ImageView imgYes;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private VpAndFgmAdapter vpAndFgmAdapter;
    /**
     * Order matters: a fragment's index here is its ViewPager position and the value later passed
     * to setType.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Builds an explicit intent with no extras, because the screen needs no input.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApprovalActivity.class);
        return intent;
    }


    /**
     * Requires imgTabBar's parent to be a LinearLayout, or the cast throws ClassCastException. If
     * the platform dimen is missing, the height becomes 0 and the spacer collapses.
     */
    private void setTabBarHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        lp.height = this.getStateBar();
        imgTabBar.setLayoutParams(lp);
    }

    /**
     * 0 makes the "yes" tab blue and bold with its indicator visible, and dims the "no" tab. Any
     * other value does the reverse, so position 1 and any unexpected value both select the "no"
     * tab.
     */
    private void setType(int type) {
        if (type == 0) {
            tvYes.setTextColor(Color.parseColor("#FF007EFF"));
            imgYes.setVisibility(View.VISIBLE);
            tvYes.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvNo.setTextColor(Color.parseColor("#999999"));
            tvNo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            imgNo.setVisibility(View.INVISIBLE);
        } else {
            tvYes.setTextColor(Color.parseColor("#999999"));
            imgYes.setVisibility(View.INVISIBLE);
            tvYes.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvNo.setTextColor(Color.parseColor("#FF007EFF"));
            tvNo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            imgNo.setVisibility(View.VISIBLE);
        }
    }



    @OnClick({R.id.img_back, R.id.rel_no, R.id.rel_yes})
    public void onViewClicked(View view) {
        // Each tab case updates the header and then moves the pager. A real page change also fires
        // onPageSelected, which calls setType again with the same value and leaves the result
        // unchanged.
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.rel_no:
                setType(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rel_yes:
                setType(0);
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Looks up the platform's status bar height by resource name. getIdentifier returns 0 when
     * nothing matches, so the result stays 0 pixels instead of failing.
     */
    protected int getStateBar() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initEventAndData() {
        setTabBarHeight();
        setViewPager();
    }

    /**
     * Both pages use the same fragment class and differ only by the "type" string argument. The
     * add order fixes page 0 as "1" and page 1 as "2".
     */
    private void setViewPager() {

        Fragment fragment = new ApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Fragment fragment1 = new ApprovalFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        vpAndFgmAdapter = new VpAndFgmAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpAndFgmAdapter);
        // This runs before the page listener is attached, so no onPageSelected fires here. setType
        // is not called, and the header's first look comes from the layout.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Keeps the header in step with swipes: position 0 selects the "yes" tab and position
            // 1 the "no" tab.
            public void onPageSelected(int arg0) {
                setType(arg0);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_approval;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted every time the activity becomes visible, including when it returns from another
        // screen, so subscribers on the default bus hear of each start.
        EventBus.getDefault().post(new StartBean());
    }
}
