/*
 * Hosts a teacher's task screen: a tab header over a ViewPager of one or two task fragments, plus
 * a filter popup for the subordinate tasks page. On setup it binds views, sizes a status-bar
 * spacer, builds the pager, and asks the presenter for filter data, which getSubSearchBaseSuccess
 * turns into the school and teacher option lists. The popup's three RecyclerViews share the field
 * lists rvTaskTypeBeans, rvTaskTypeBeanSchool and rvTaskTypeBeanTeacher. Its confirm button turns
 * the checked entries into a SubordinateTaskSearchEvent posted on the default EventBus. Tab clicks
 * and page swipes keep the same header highlight state in step.
 */
package com.garlanix.tg.teacher.task.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.main.bean.TaskRefBean;
import com.garlanix.tg.teacher.task.adapter.MyViewPagerAdapter;
import com.garlanix.tg.teacher.task.adapter.RvTaskTypeAdapter;
import com.garlanix.tg.teacher.task.bean.RvTaskTypeBean;
import com.garlanix.tg.teacher.task.bean.SubSearchBaseBean;
import com.garlanix.tg.teacher.task.bean.SubordinateTaskSearchEvent;
import com.garlanix.tg.teacher.task.contract.TaskActivityContract;
import com.garlanix.tg.teacher.task.fragment.MyTaskFragment;
import com.garlanix.tg.teacher.task.fragment.SubordinateTaskFragment;
import com.garlanix.tg.teacher.task.presenter.TaskActivityPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//任务-->老师的任务包括我的任务和下属的任务
public class TaskActivity extends MVPActivity<TaskActivityPresenter> implements TaskActivityContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rel_me_task)
    RelativeLayout relMeTask;
    @BindView(R.id.rel_subordinate_task)
    RelativeLayout relSubordinateTask;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_task_shaixuan)
    ImageView imgTaskShaixuan;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_me_task)
    TextView tvMeTask;
    @BindView(R.id.tv_subordinate_task)
    TextView tvSubordinateTask;
    @BindView(R.id.img_me_task)
    ImageView imgMeTask;
    @BindView(R.id.img_subordinate_task)
    ImageView imgSubordinateTask;

    private MyViewPagerAdapter myViewPagerAdapter;
    private PopupWindow popupWindow;
    private Context context = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_task;
    }

    @Override
    protected void initEventAndData() {
        // Binding must come first because setTabBarHeight and setMyViewPagerAdapter both touch the
        // bound views; the filter data request runs last, after the pager exists.
        ButterKnife.bind(this);
        setTabBarHeight();
        setMyViewPagerAdapter();
        // Without a presenter no filter data is requested, so the school and teacher lists stay
        // empty and their headers are hidden in the popup.
        if (mPresenter != null) {
            mPresenter.getSubSearchBase(this);
        }
    }

    @Override
    protected void initInject() {
        // Fills the injected members, such as mPresenter, through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible, including when the user comes back from another
        // screen, a TaskRefBean with type 2 is posted on the default EventBus for any subscribers.
        TaskRefBean taskRefBean = new TaskRefBean();
        taskRefBean.setType(2);
        EventBus.getDefault().post(taskRefBean);
    }

    @OnClick({R.id.img_back, R.id.rel_me_task, R.id.rel_subordinate_task, R.id.img_task_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Tapping a tab sets the same colours and indicator state as onPageSelected, so the
            // header looks the same whether the page changes by tap or by swipe; the filter icon
            // shows only on the subordinate page.
            case R.id.rel_me_task:
                tvMeTask.setTextColor(Color.parseColor("#FF007EFF"));
                tvSubordinateTask.setTextColor(Color.parseColor("#999999"));
                imgMeTask.setVisibility(View.VISIBLE);
                imgSubordinateTask.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
                imgTaskShaixuan.setVisibility(View.GONE);
                break;
            case R.id.rel_subordinate_task:
                tvMeTask.setTextColor(Color.parseColor("#999999"));
                tvSubordinateTask.setTextColor(Color.parseColor("#FF007EFF"));
                imgMeTask.setVisibility(View.GONE);
                imgSubordinateTask.setVisibility(View.VISIBLE);
                // Page 1 exists only when the subordinate fragment was added; otherwise this tab
                // is hidden and cannot be tapped.
                viewPager.setCurrentItem(1);
                imgTaskShaixuan.setVisibility(View.VISIBLE);
                break;
            case R.id.img_task_shaixuan:
                // Only the right-hand placement is chosen here, so initPopupWindow builds a
                // fixed-width, full-height side panel on the right edge.
                from = Location.RIGHT.ordinal();
                initPopupWindow();
                break;
            default:
                break;
        }
    }

    //设置MyViewPagerAdapter
    private void setMyViewPagerAdapter() {
        // The adapter is built once; later calls do nothing, so the fragment list and the page
        // listener are never added twice.
        if (myViewPagerAdapter == null) {
            myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new MyTaskFragment());
            // A role type of 1 gets only the own-tasks page: the subordinate tab, filter icon and
            // indicator are hidden, and the title is drawn in plain dark grey instead of the
            // highlight colour.
            if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() != 1) {
                relSubordinateTask.setVisibility(View.VISIBLE);
                fragments.add(new SubordinateTaskFragment());
            } else {
                relSubordinateTask.setVisibility(View.GONE);
                imgTaskShaixuan.setVisibility(View.GONE);
                imgMeTask.setVisibility(View.INVISIBLE);
                tvMeTask.setTextColor(Color.parseColor("#333333"));
            }
            // Fragment order fixes the page indexes used by the tab clicks and the page listener:
            // 0 is the own-tasks page and 1 the subordinate page.
            myViewPagerAdapter.setFragments(fragments);
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Any position other than 0 is treated as the subordinate page; besides
                    // colour, this listener also switches the bold type, which the tab clicks do
                    // not change themselves.
                    if (position == 0) {
                        tvMeTask.setTextColor(Color.parseColor("#FF007EFF"));
                        tvMeTask.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvSubordinateTask.setTextColor(Color.parseColor("#999999"));
                        tvSubordinateTask.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        imgMeTask.setVisibility(View.VISIBLE);
                        imgSubordinateTask.setVisibility(View.GONE);
                        imgTaskShaixuan.setVisibility(View.GONE);
                    } else {
                        tvMeTask.setTextColor(Color.parseColor("#999999"));
                        tvMeTask.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvSubordinateTask.setTextColor(Color.parseColor("#FF007EFF"));
                        tvSubordinateTask.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        imgMeTask.setVisibility(View.GONE);
                        imgSubordinateTask.setVisibility(View.VISIBLE);
                        imgTaskShaixuan.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void setTabBarHeight() {
        // The cast requires imgTabBar to sit in a LinearLayout; its height becomes the status bar
        // height so the content starts below the system bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        params.height = getStateBar();
        imgTabBar.setLayoutParams(params);
    }

    protected void initPopupWindow() {
        // A fresh content view and PopupWindow are made on every call, so each opening builds its
        // grids from the current field lists.
        View contentView = getLayoutInflater().inflate(R.layout.popup_screen_view, null);
        // from holds a Location ordinal. A bottom placement gets a full-width, content-height
        // popup, and any other placement a 246 dp wide, full-height panel. Example: at density
        // 2.75 the width is (int)(2.75 * 246) = 676 px.
        if (Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(contentView, (int) (returnDp() * 246f), WindowManager.LayoutParams.MATCH_PARENT, true);
        }
        if (Location.LEFT.ordinal() == from) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        }
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        if (Location.LEFT.ordinal() == from) {
            // Gravity picks the screen edge; the side panels get a 500 px vertical offset and the
            // bottom panel none.
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_task, null), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_task, null), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == from) {
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_task, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The activity window is dimmed to half opacity while the popup is up;
        // popupDismissListener restores full opacity on any dismiss.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new TaskActivity.popupDismissListener());
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        EditText edit_keyword = (EditText)contentView.findViewById(R.id.edit_keyword);
        TextView tv_task_type = contentView.findViewById(R.id.tv_task_type);
        RecyclerView rv_task_type = contentView.findViewById(R.id.rv_task_type);
        // The status list is rebuilt here from scratch, so a status choice made at an earlier
        // opening is not kept, while school and teacher checks live in fields and survive between
        // openings.
        setRvTaskType(rv_task_type);

        TextView tv_executive_staff = contentView.findViewById(R.id.tv_executive_staff);
        RecyclerView rv_executive_staff = contentView.findViewById(R.id.rv_executive_staff);
        // The executive staff header is shown only when teacher options exist.
        setRvExecutiveStaff(rv_executive_staff, tv_executive_staff);

        TextView tv_school_screen = contentView.findViewById(R.id.tv_school_screen);
        RecyclerView rv_school_screen = contentView.findViewById(R.id.rv_school_screen);
        setRvSchoolScreen(rv_school_screen, tv_school_screen);

        TextView tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //任务类型
                if(rvTaskTypeBeans!=null && rvTaskTypeBeans.size()>0){
                    for (int i =0 ;i<rvTaskTypeBeans.size();i++){
                        if(i==0){
                            rvTaskTypeBeans.get(i).setCheck(true);
                        }else{
                            rvTaskTypeBeans.get(i).setCheck(false);
                        }
                    }
                    setRvTaskType(rv_task_type);
                }
                //直属学校Type
                if(rvTaskTypeBeanSchool!=null && rvTaskTypeBeanSchool.size()>0){
                    for (int i =0 ;i<rvTaskTypeBeanSchool.size();i++){
                        if(i==0){
                            rvTaskTypeBeanSchool.get(i).setCheck(false);
                        }else{
                            rvTaskTypeBeanSchool.get(i).setCheck(false);
                        }
                    }
                }
                setRvSchoolScreen(rv_school_screen, tv_school_screen);
                //执行人
                if(rvTaskTypeBeanTeacher!=null && rvTaskTypeBeanTeacher.size()>0){
                    for (int i =0 ;i<rvTaskTypeBeanTeacher.size();i++){
                        if(i==0){
                            rvTaskTypeBeanTeacher.get(i).setCheck(false);
                        }else{
                            rvTaskTypeBeanTeacher.get(i).setCheck(false);
                        }
                    }
                }
                setRvExecutiveStaff(rv_executive_staff, tv_executive_staff);
            }
        });
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubordinateTaskSearchEvent subdSearchEvent = new SubordinateTaskSearchEvent();
                // Status is single-select, but the loop keeps the last checked id it meets; with
                // the default first entry checked, statusType becomes "0".
                if(rvTaskTypeBeans!=null && rvTaskTypeBeans.size()>0){
                    for (int i =0 ;i<rvTaskTypeBeans.size();i++){
                        if(rvTaskTypeBeans.get(i).isCheck()){
                            String id = ""+rvTaskTypeBeans.get(i).getId();
                            subdSearchEvent.setStatusType(""+id);
                        }
                    }
                }
                // Checked ids are joined with commas and the trailing comma is cut. Example:
                // checked ids 3 and 7 give "3,7," and then "3,7"; with nothing checked the value
                // stays "". When the list itself is empty, setSchoolIdList is never called.
                if(rvTaskTypeBeanSchool!=null && rvTaskTypeBeanSchool.size()>0){
                    String ids = "";
                    for (int i =0 ;i<rvTaskTypeBeanSchool.size();i++){
                        if(rvTaskTypeBeanSchool.get(i).isCheck()){
                            ids += rvTaskTypeBeanSchool.get(i).getId()+",";
                        }
                    }
                    ids= ids.equals("")?ids:ids.substring(0,ids.length()-1);
                    subdSearchEvent.setSchoolIdList(ids);
                }
                // The same joining as for schools fills subTeacherIdList from the checked teacher
                // entries.
                if(rvTaskTypeBeanTeacher!=null && rvTaskTypeBeanTeacher.size()>0){
                    String ids = "";
                    for (int i =0 ;i<rvTaskTypeBeanTeacher.size();i++){
                        if(rvTaskTypeBeanTeacher.get(i).isCheck()){
                            ids += rvTaskTypeBeanTeacher.get(i).getId()+",";
                        }
                    }
                    ids= ids.equals("")?ids:ids.substring(0,ids.length()-1);
                    subdSearchEvent.setSubTeacherIdList(ids);
                }
                // The keyword is sent even when blank; dismissing afterwards runs
                // popupDismissListener, which restores the window opacity.
                subdSearchEvent.setKeyword(""+edit_keyword.getText().toString());
                EventBus.getDefault().post(subdSearchEvent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Five fixed status options backing the status grid; they are rebuilt on every setRvTaskType
     * call and read by reset and confirm.
     */
    List<RvTaskTypeBean> rvTaskTypeBeans = new ArrayList<>();
    private void setRvTaskType(RecyclerView rv_task_type) {
        rvTaskTypeBeans.clear();
        RvTaskTypeBean bean = new RvTaskTypeBean();
        bean.setContent("全部");
        bean.setId(0);
        bean.setCheck(true);
        rvTaskTypeBeans.add(bean);

        RvTaskTypeBean bean1 = new RvTaskTypeBean();
        bean1.setContent("未开始");
        bean1.setId(1);
        rvTaskTypeBeans.add(bean1);

        RvTaskTypeBean bean2 = new RvTaskTypeBean();
        bean2.setContent("待完成");
        bean2.setId(2);
        rvTaskTypeBeans.add(bean2);

        RvTaskTypeBean bean3 = new RvTaskTypeBean();
        bean3.setContent("已超时");
        bean3.setId(3);
        rvTaskTypeBeans.add(bean3);

        RvTaskTypeBean bean4 = new RvTaskTypeBean();
        bean4.setContent("已完成");
        bean4.setId(4);
        rvTaskTypeBeans.add(bean4);
        RvTaskTypeAdapter rvTaskAdapter = new RvTaskTypeAdapter(rvTaskTypeBeans, this, 0);
        rvTaskAdapter.setOnRvTaskTypeListener(new RvTaskTypeAdapter.OnRvTaskTypeListener() {
            @Override
            public void onClick(int position) {
                // Single choice: the tapped position is checked and all others cleared, so tapping
                // position 2 leaves only id 2 checked.
                for (int i=0;i<rvTaskTypeBeans.size();i++){
                    if(i == position){
                        rvTaskTypeBeans.get(i).setCheck(true);
                    }else{
                        rvTaskTypeBeans.get(i).setCheck(false);
                    }
                    rvTaskAdapter.notifyDataSetChanged();
                }
            }
        });
        // Status options are laid out three per row.
        rv_task_type.setLayoutManager(new GridLayoutManager(this, 3));
        rv_task_type.setAdapter(rvTaskAdapter);
    }

    /**
     * Teacher options filled by getSubSearchBaseSuccess; their check flags persist across popup
     * openings until reset or a new successful response.
     */
    List<RvTaskTypeBean> rvTaskTypeBeanTeacher = new ArrayList<>();
    private void setRvExecutiveStaff(RecyclerView rv_task_type, TextView tv_executive_staff) {
        // The header is hidden when no teacher options exist, so an empty grid shows no title.
        if(rvTaskTypeBeanTeacher!=null && rvTaskTypeBeanTeacher.size()>0){
            tv_executive_staff.setVisibility(View.VISIBLE);
        }else{
            tv_executive_staff.setVisibility(View.GONE);
        }
        RvTaskTypeAdapter rvTaskAdapter = new RvTaskTypeAdapter(rvTaskTypeBeanTeacher, this, 1);
        rvTaskAdapter.setOnRvTaskTypeListener(new RvTaskTypeAdapter.OnRvTaskTypeListener() {
            @Override
            public void onClick(int position) {
                // Multi-select: only the tapped entry flips its check flag, and the others keep
                // theirs.
                for (int i=0;i<rvTaskTypeBeanTeacher.size();i++){
                    if(i == position){
                        if(rvTaskTypeBeanTeacher.get(i).isCheck()){
                            rvTaskTypeBeanTeacher.get(i).setCheck(false);
                        }else{
                            rvTaskTypeBeanTeacher.get(i).setCheck(true);
                        }
                    }
                    rvTaskAdapter.notifyDataSetChanged();
                }
            }
        });
        rv_task_type.setLayoutManager(new GridLayoutManager(this, 3));
        rv_task_type.setAdapter(rvTaskAdapter);
    }

    /**
     * School options filled by getSubSearchBaseSuccess; like the teacher list, their checks
     * persist between popup openings.
     */
    List<RvTaskTypeBean> rvTaskTypeBeanSchool = new ArrayList<>();
    private void setRvSchoolScreen(RecyclerView rv_task_type, TextView tv_school_screen) {
        if(rvTaskTypeBeanSchool!=null && rvTaskTypeBeanSchool.size()>0){
            tv_school_screen.setVisibility(View.VISIBLE);
        }else{
            tv_school_screen.setVisibility(View.GONE);
        }
        RvTaskTypeAdapter rvTaskAdapter = new RvTaskTypeAdapter(rvTaskTypeBeanSchool, this, 2);
        rvTaskAdapter.setOnRvTaskTypeListener(new RvTaskTypeAdapter.OnRvTaskTypeListener() {
            @Override
            public void onClick(int position) {
                // Multi-select toggle, the same as for teachers: only the tapped school flips its
                // check flag.
                for (int i=0;i<rvTaskTypeBeanSchool.size();i++){
                    if(i == position){
                        if(rvTaskTypeBeanSchool.get(i).isCheck()){
                            rvTaskTypeBeanSchool.get(i).setCheck(false);
                        }else{
                            rvTaskTypeBeanSchool.get(i).setCheck(true);
                        }
                    }
                    rvTaskAdapter.notifyDataSetChanged();
                }
            }
        });
        // Schools are listed in one vertical column, unlike the three-column grids of the other
        // two sections.
        rv_task_type.setLayoutManager(new LinearLayoutManager(this));
        rv_task_type.setAdapter(rvTaskAdapter);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window; 0.5 dims it behind the popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Paired with backgroundAlpha(0.5f) in initPopupWindow, so the dim ends when the popup closes.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Placement choices for the filter popup, compared against from by ordinal: LEFT 0, RIGHT 1,
     * TOP 2, BOTTOM 3.
     */
    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Starts at 0, the LEFT ordinal; the filter icon click sets RIGHT before each popup is built.
     */
    private int from = 0;

    /**
     * 获取状态栏高度
     */
    protected int getStateBar() {
        int statusBarHeight = 0;
        // Looks up the platform dimension by name in the android package. An id of 0 means it was
        // not found, and the method then returns 0, so the spacer collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 返回屏幕密度
     */
    private float returnDp() {
        // density is the dp-to-px scale, for example 2.0 on a 320 dpi screen; it sizes the popup
        // width.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final float scale = dm.density;
        return scale;
    }

    @Override
    public void getSubSearchBaseSuccess(boolean isSuccess, SubSearchBaseBean subSearchBase, RequestError error) {
        // On failure both lists keep their previous contents. On success they are cleared first,
        // so repeated responses do not duplicate entries.
        if(isSuccess){
            rvTaskTypeBeanSchool.clear();
            rvTaskTypeBeanTeacher.clear();
            // A null body leaves both lists empty, which later hides both headers in the popup.
            if(subSearchBase!=null){
                if(subSearchBase.getSchoolList()!=null && subSearchBase.getSchoolList().size()>0){
                    for (int i=0;i<subSearchBase.getSchoolList().size();i++){
                        RvTaskTypeBean bean = new RvTaskTypeBean();
                        bean.setId(subSearchBase.getSchoolList().get(i).getId());
                        bean.setContent(subSearchBase.getSchoolList().get(i).getName());
                        // Every option starts unchecked, so confirming without any picks sends an
                        // empty id string for that list.
                        bean.setCheck(false);
                        rvTaskTypeBeanSchool.add(bean);
                    }
                }
                if(subSearchBase.getTeacherList()!=null && subSearchBase.getTeacherList().size()>0){
                    for (int i=0;i<subSearchBase.getTeacherList().size();i++){
                        RvTaskTypeBean bean = new RvTaskTypeBean();
                        bean.setId(subSearchBase.getTeacherList().get(i).getId());
                        bean.setContent(subSearchBase.getTeacherList().get(i).getName());
                        bean.setCheck(false);
                        rvTaskTypeBeanTeacher.add(bean);
                    }
                }
            }
        }
    }
}
