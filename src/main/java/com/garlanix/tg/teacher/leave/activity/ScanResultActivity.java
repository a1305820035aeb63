/*
 * Shows one scanned pickup record (family member, child, grade and contact phone) and lets a
 * teacher confirm that the child leaves school. The record arrives as a Parcelable extra and is
 * read in initEventAndData, then rendered by initView. Its child id drives the presenter's course
 * query, whose answer comes back through getChildCourseFinished and fills courseIdList. That list
 * and the isSelected toggle decide whether summit sends course ids; summit runs from the
 * confirmation dialog, and the presenter replies through summitLeaveFinished. Tapping a head image
 * offers to dial a number, and mTag carries that choice across the call-permission request.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.enums.GradeType;
import com.garlanix.tg.teacher.leave.adapter.ChildCourseAdapter;
import com.garlanix.tg.teacher.leave.contract.ScanResultContract;
import com.garlanix.tg.teacher.leave.dialog.ConfirmLeavingSchoolDialog;
import com.garlanix.tg.teacher.leave.model.ChildCourseListBean;
import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.leave.model.LeaveSuccessBean;
import com.garlanix.tg.teacher.leave.presenter.ScanResultPresenter;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's View callbacks and is the single click listener for every tappable
 * view wired up in initView.
 */
@Deprecated
public class ScanResultActivity extends MVPActivity<ScanResultPresenter> implements ScanResultContract.View, View.OnClickListener {


    private ImageView ivFamilyHeadImg;
    private TextView tvFamilyName;
    private TextView tvFamilyPhone;
    private ImageView ivChildHeadImg;
    private TextView tvChildName;
    private TextView tvChildGrade;
    private TextView tvParentPhone;
    private LinearLayout llHasCourse;
    private ImageView ivSelectAll;
    private RecyclerView rvCourseList;
    private Toolbar toolbar;
    private TextView tvNoCourse;

    /**
     * Read from the intent in initEventAndData; initView, the dial actions and summit all
     * dereference it, so it must be set before initView runs.
     */
    private LeaveResultBean scanResult;

    /**
     * Whether course ids go with the leave request; starts true and flips on each tap of the
     * select image or its frame, so two taps leave it true again.
     */
    private boolean isSelected=true;

    /**
     * Ids of the child's courses as strings, rebuilt on a successful course query; for courses
     * with ids 5 and 9 it holds "5" and "9".
     */
    private ArrayList<String> courseIdList=new ArrayList<>();

    /**
     * Which number a head-image tap asked for, 0 for the family phone and 1 for the link-man
     * phone, so the permission callback can dial it; -1 means no tap yet.
     */
    private int mTag = -1;

    /**
     * Request code passed to the call-permission request and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION  = 10111;


    /**
     * The extra key "scanResult" must match the key read in initEventAndData, or scanResult would
     * be null when initView runs.
     */
    public static Intent getIntent(Context context, LeaveResultBean leaveResultBean){
        Intent intent =new Intent();
        intent.setClass(context, ScanResultActivity.class);
        intent.putExtra("scanResult",leaveResultBean);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes the scan activity registered under its simple name, starts a new one and
        // finishes this screen; the key event is still passed to super afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
            startActivity(LeaveScanActivity.getIntent(this));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        toolbar=findViewById(R.id.toolbar);
        ivFamilyHeadImg = findViewById(R.id.iv_family_head_img);
        tvFamilyName = findViewById(R.id.tv_family_name);
        tvFamilyPhone = findViewById(R.id.tv_family_phone);
        ivChildHeadImg = findViewById(R.id.iv_child_head_img);
        tvChildName = findViewById(R.id.tv_child_name);
        tvChildGrade = findViewById(R.id.tv_child_grade);
        tvParentPhone = findViewById(R.id.tv_parent_phone);
        llHasCourse = findViewById(R.id.ll_has_course);
        ivSelectAll = findViewById(R.id.iv_select_all);
        rvCourseList = findViewById(R.id.rv_course_list);
        tvNoCourse=findViewById(R.id.tv_no_course);

        findViewById(R.id.tv_btn_cancel).setOnClickListener(this);
        findViewById(R.id.fl_select).setOnClickListener(this);
        findViewById(R.id.tv_btn_sure).setOnClickListener(this);
        ivChildHeadImg.setOnClickListener(this);
        ivFamilyHeadImg.setOnClickListener(this);
        ivSelectAll.setOnClickListener(this);

        setToolBar(toolbar,"详情");
        // Toolbar navigation takes the same path as the back key, so both exits land on a new scan
        // screen.
        toolbar.setNavigationOnClickListener(view -> {

            ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());

            startActivity(LeaveScanActivity.getIntent(this));
            finish();
        });

        //设置头像 姓名 手机号
        Glide.with(this)
                .load(scanResult.getFamilyHeadUrl()!=null&&!scanResult.getFamilyHeadUrl().equals("")
                        ?scanResult.getFamilyHeadUrl(): R.mipmap.ic_morentouxiang)
                .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                .into(ivFamilyHeadImg);
        // The head image above falls back to the default mipmap when the URL is null or empty and
        // is cropped to a circle; names and phones are shown as given.
        tvFamilyName.setText(scanResult.getFamilyName());
        tvFamilyPhone.setText(scanResult.getFamilyPhone());

        //孩子头像 姓名 年级 手机号
        Glide.with(this)
                .load(scanResult.getChildHeadUrl()!=null&&!scanResult.getChildHeadUrl().equals("")
                        ?scanResult.getChildHeadUrl(): R.mipmap.ic_morentouxiang)
                .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                .into(ivChildHeadImg);

        tvChildName.setText(scanResult.getChildName());
        // The grade is converted with Integer.valueOf before GradeType.getStage maps it to display
        // text.
        tvChildGrade.setText(GradeType.getStage(Integer.valueOf(scanResult.getGrade())));
        tvParentPhone.setText(scanResult.getLinkManPhone());
    }


    /**
     * 确认离校
     */
    private void showLeaveAttendanceMethodDialog(String title) {
        // Only the confirm callback is set, so summit runs from there and closing the dialog any
        // other way sends nothing.
        ConfirmLeavingSchoolDialog confirmLeavingSchoolDialog = new ConfirmLeavingSchoolDialog(this,title);
        confirmLeavingSchoolDialog.setOnClick(new ConfirmLeavingSchoolDialog.OnClick() {
            @Override
            public void confirm() {
                summit();
            }
        });
        confirmLeavingSchoolDialog.show();
    }

    /**
     * 提交
     */
    private void summit(){
        // Request body for the leave submission: the child and pickup identity come from
        // scanResult, and the two fixed codes are the same for every submission.
        Map<String,Object> map=new HashMap<>();
        map.put("childId",scanResult.getChildId());
        map.put("attendanceType", 2);
        map.put("attendanceMethod", 2);

        map.put("identityMethod",scanResult.getIdentityMethod());
        map.put("pickUpUserId",scanResult.getPickUpUserId());
        map.put("pickUpIdentity",scanResult.getFamilyName());
        // Course ids are attached only when the toggle is on and the list is non-empty; otherwise
        // the key is left out entirely.
        if (isSelected && courseIdList.size()>0){
            map.put("attendanceBookIdList",courseIdList);
        }
        mPresenter.summitLeave(map);
    }


    /**
     * 拨打电话(直接拨打)
     */
    public void call(String tel) {
        // When the permission is missing, checkReadPermission starts the request and returns
        // false, so nothing is dialled here; onRequestPermissionsResult dials later using mTag.
        if (checkReadPermission(Manifest.permission.CALL_PHONE,REQUEST_CALL_PERMISSION)){
            // ACTION_CALL dials at once without the dialer's confirm step, which is why CALL_PHONE
            // is needed.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            startActivity(intent);
        }
    }

    public void callPhoneA(String phone) {

        // Asks before dialling; only the positive button reaches call, and the negative one just
        // closes the dialog.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setMessage("拨打电话:" + phone);

        builder.setTitle("提示");
        builder.setNegativeButton("取消", (di, i) -> {
        });

        builder.setPositiveButton("确定", (di, i) -> call(phone));

        builder.create().show();
    }

    /**
     * 判断权限是否允许，未允许时发起申请
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        // Returns true only when already granted; otherwise the system prompt starts and the
        // answer arrives in onRequestPermissionsResult with the same request code.
        if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    requestCode);
        }
        return flag;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void initEventAndData() {
        // scanResult must be read before initView, which dereferences it; the course query then
        // runs with the child id turned into a string.
        scanResult = getIntent().getParcelableExtra("scanResult");
        initView();
        mPresenter.getChildCourse(scanResult.getChildId()+"");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void getChildCourseFinished(boolean b, List<ChildCourseListBean> list, String message) {
        // A failure, a null list or an empty list all show the no-course text and leave
        // courseIdList as it was.
        if (b && list!=null && list.size()>0){
            //列表展示课程
            llHasCourse.setVisibility(View.VISIBLE);
            tvNoCourse.setVisibility(View.GONE);
            BaseAdapter<ChildCourseListBean> adapter=new ChildCourseAdapter();
            adapter.setItems(list);
            rvCourseList.setLayoutManager(new LinearLayoutManager(mContext));
            rvCourseList.setAdapter(adapter);

            // Cleared before refilling so that a repeated callback does not duplicate ids.
            courseIdList.clear();
            for (ChildCourseListBean data: list) {
                courseIdList.add(data.getId()+"");
            }
        }else {
            llHasCourse.setVisibility(View.GONE);
            tvNoCourse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // mTag is set before the confirm dialog opens, so the permission callback knows which
        // number was meant.
        switch (view.getId()){
            case R.id.iv_child_head_img:
                mTag = 0;
                callPhoneA(scanResult.getFamilyPhone());
                break;

            case R.id.iv_family_head_img:
                mTag = 1;
                callPhoneA(scanResult.getLinkManPhone());
                break;

            case R.id.tv_btn_cancel:
                // Cancel drops both the phone-entry and the scan activities from the registry,
                // then starts a fresh scan screen.
                ActivityUtils.removeActivity(PhoneLeaveActivity.class.getSimpleName());

                ActivityUtils.removeActivity(LeaveScanActivity.class.getSimpleName());
                startActivity(LeaveScanActivity.getIntent(mContext));
                finish();
                break;

            case R.id.fl_select:
            case R.id.iv_select_all:

                // The frame and the image toggle the same flag, and the icon swaps between checked
                // and unchecked to match it.
                isSelected=!isSelected;
                ivSelectAll.setImageResource(isSelected?R.mipmap.xuanzhongduigou:R.mipmap.duoxuan);
                break;

            case R.id.tv_btn_sure:
                // Attendance type 2 or 3 gets a warning title asking whether to continue; any
                // other value gets the plain title, and both lead to the same submission.
                if (scanResult.getAttendanceType()==2 || scanResult.getAttendanceType()==3){

                    showLeaveAttendanceMethodDialog("该学生当前可能不在校内，是否继续办理离校？");

                }else {
                    showLeaveAttendanceMethodDialog("将为该学生办理离校");
                }
                break;
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // An empty result array counts as a denial, so the user gets the toast and nothing is
            // dialled.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("请允许拨号权限后再试");
            } else {
                // Dials the number chosen by the last head-image tap; with mTag still -1 nothing
                // happens.
                if(mTag == 0){
                    call(scanResult.getFamilyPhone());
                }else if(mTag == 1){
                    call(scanResult.getLinkManPhone());
                }
            }
        }
    }

    /**
     * 确认离校
     */
    @Override
    public void summitLeaveFinished(boolean b, Result<LeaveSuccessBean> result, String message) {
        // On success the child's name from the response goes to the success screen, and this
        // activity is not finished here; on failure the presenter's message is shown as a toast.
        if (b){
            //离校成功后，跳转到成功界面
            startActivity(LeaveSuccessActivity.getIntent(this,result.getResult().getChildName()));
        }
        else ToastUtil.showToast(message);
    }


}
