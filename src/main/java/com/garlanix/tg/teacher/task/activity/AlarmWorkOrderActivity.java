/*
 * Builds three AlarmWorkOrderFragment pages, types 0 to 2, each given the activity's one filter
 * object. Whenever the keyword, school or date range changes, that object is updated and posted on
 * EventBus. The school popup reads the schools list, which starts with an "all schools" row and is
 * completed by the presenter's getQueryTeacherSchool reply. selectTab keeps the tab labels in step
 * with the ViewPager, and a ShowPopuBean from a page opens the date-range dialog.
 */
package com.garlanix.tg.teacher.task.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.task.adapter.RvPopupAlarmWorkOrderSchoolAdapter;
import com.garlanix.tg.teacher.task.adapter.VpAndFgmAdapter;
import com.garlanix.tg.teacher.task.bean.AlarmWorkOrderEvent;
import com.garlanix.tg.teacher.task.bean.OrderSchoolBean;
import com.garlanix.tg.teacher.task.bean.RvPopupAlarmWorkOrderBean;
import com.garlanix.tg.teacher.task.bean.ShowPopuBean;
import com.garlanix.tg.teacher.task.contract.AlarmWorkOrderActivityContract;
import com.garlanix.tg.teacher.task.fragment.AlarmWorkOrderFragment;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderActivityPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 告警工单: work orders in three pages (pending, handled, closed), searched by name and filtered
 * by school and time range. Every filter change goes to the pages as one AlarmWorkOrderEvent.
 */
public class AlarmWorkOrderActivity extends MVPActivity<AlarmWorkOrderActivityPresenter> implements AlarmWorkOrderActivityContract.View {

    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rel_one)
    RelativeLayout relOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.rel_two)
    RelativeLayout relTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.rel_three)
    RelativeLayout relThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.rel_four)
    RelativeLayout relFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.img_clear_content)
    ImageView imgClearContent;

    /**
     * Each change is written into this one object and the same instance is posted, so keyword,
     * school and dates build up across changes instead of replacing each other.
     */
    private final AlarmWorkOrderEvent filter = new AlarmWorkOrderEvent();
    /**
     * Row 0 is the "全部学校" entry with a null id; school replies are only ever placed after it.
     */
    private final List<RvPopupAlarmWorkOrderBean> schools = new ArrayList<>();

    public static Intent getIntent(Context context) {
        return new Intent(context, AlarmWorkOrderActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alarm_work_order;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The bar image is given the status bar height so the content starts below the system bar.
        ViewGroup.LayoutParams params = imgTabBar.getLayoutParams();
        params.height = getStateBar();
        imgTabBar.setLayoutParams(params);
        List<Fragment> fragments = new ArrayList<>();
        // Page index equals the type passed to the fragment, so tabs 0, 1 and 2 show types 0, 1
        // and 2.
        for (int type = 0; type < 3; type++) {
            fragments.add(AlarmWorkOrderFragment.newInstance(type, filter));
        }
        viewPager.setAdapter(new VpAndFgmAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 2 keeps all three fragments created at once.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener fires only on later changes, so the first tab is highlighted here by
        // hand.
        selectTab(0);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text watcher only shows or hides the clear icon; typing alone never changes
                // the filter.
                imgClearContent.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        schools.add(new RvPopupAlarmWorkOrderBean(null, "全部学校", true));
        // The school list is requested once; until it arrives the popup holds only the "all
        // schools" row.
        if (mPresenter != null) {
            mPresenter.getQueryTeacherSchool(this);
        }
    }

    /**
     * Only the first three tab labels are styled; tv_four is the school filter label.
     */
    private void selectTab(int position) {
        TextView[] tvs = {tvOne, tvTwo, tvThree};
        ImageView[] imgs = {imgOne, imgTwo, imgThree};
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextColor(Color.parseColor(i == position ? "#FF007EFF" : "#999999"));
            imgs[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void postFilter() {
        EventBus.getDefault().post(filter);
    }

    @OnClick({R.id.img_back, R.id.tv_search, R.id.rel_one, R.id.rel_two, R.id.rel_three, R.id.tv_four, R.id.img_clear_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                hideIme(this);
                // The keyword is taken only when search is tapped, trimmed, so surrounding spaces
                // never reach the pages.
                filter.setKeyword(editSearch.getText().toString().trim());
                postFilter();
                break;
            case R.id.img_clear_content:
                // Emptying the field also hides the clear icon through the text watcher.
                editSearch.setText("");
                filter.setKeyword("");
                postFilter();
                break;
            case R.id.rel_one:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rel_two:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rel_three:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_four:
                showSchoolPopup();
                break;
        }
    }

    /**
     * School filter under the search bar; picking one closes it and reloads the pages.
     */
    private void showSchoolPopup() {
        // The popup is rebuilt on each tap but reads the shared schools list, so the previous
        // selection stays marked.
        RecyclerView rv = new RecyclerView(this);
        rv.setBackgroundColor(Color.WHITE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Focusable, so a tap outside or the back key closes it.
        PopupWindow popup = new PopupWindow(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        RvPopupAlarmWorkOrderSchoolAdapter adapter = new RvPopupAlarmWorkOrderSchoolAdapter(schools, this);
        adapter.setOnClickListener(position -> {
            // Single choice: every row is unmarked except the tapped one.
            for (int i = 0; i < schools.size(); i++) {
                schools.get(i).setSelect(i == position);
            }
            // Row 0 has a null id, so choosing it clears the school filter.
            filter.setSchoolId(schools.get(position).getId());
            // The label goes back to "筛选" for "all schools", otherwise it shows the chosen
            // school's name.
            tvFour.setText(position == 0 ? "筛选" : schools.get(position).getContent());
            popup.dismiss();
            postFilter();
        });
        rv.setAdapter(adapter);
        popup.showAsDropDown(relTop);
    }

    /**
     * The time label of a page was tapped: choose the range of handled and closed orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPopuBean bean) {
        // Each count includes today: the start moves back days minus 1 days, so on day 10 of a
        // month "近7天" gives day 4 to day 10 and "今天" gives day 10 for both ends.
        int[] days = {1, 7, 30};
        new AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setItems(new String[]{"今天", "近7天", "近30天"}, (dialog, which) -> {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Calendar c = Calendar.getInstance();
                    // The end date is taken from today before the calendar is moved back for the
                    // begin date.
                    filter.setEndDate(format.format(c.getTime()));
                    c.add(Calendar.DAY_OF_MONTH, 1 - days[which]);
                    filter.setBeginDate(format.format(c.getTime()));
                    postFilter();
                })
                .show();
    }

    @Override
    public void getQueryTeacherSchoolSuccess(boolean isSuccess, ArrayList<OrderSchoolBean> list, RequestError error) {
        // A failed or empty reply keeps whatever schools are already listed.
        if (!isSuccess || list == null) {
            return;
        }
        // Everything after row 0 is dropped first, so a repeated reply replaces the schools rather
        // than duplicating them.
        schools.subList(1, schools.size()).clear();
        for (OrderSchoolBean school : list) {
            schools.add(new RvPopupAlarmWorkOrderBean(school.getSchoolId(), school.getSchoolName(), false));
        }
    }

    protected int getStateBar() {
        int result = 0;
        // Looks up the platform status_bar_height dimension; if it is not found the height stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
