/*
 * Shows one leave type's student leave notices inside LeaveSchoolActivity and lets the teacher act
 * on them. loadNext asks the presenter for the list. getLeaveSchoolListFinished hands the students
 * to the base list, passes the courses to the host activity, and resets the batch button. Adapter
 * callbacks and the batch button build JSON bodies from the adapter's rows and send them through
 * the presenter; each *Finished callback then dismisses the loading dialog and refreshes. mMap
 * carries the adapter's check state to the batch button, and mPhone holds a number while the call
 * permission prompt is open. The host must be LeaveSchoolActivity, because several callbacks cast
 * getActivity() to it.
 */
package com.garlanix.tg.teacher.leave.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseListFragment;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.leave.activity.LeaveSchoolActivity;
import com.garlanix.tg.teacher.leave.adapter.LeaveInfoListAdapter;
import com.garlanix.tg.teacher.leave.contract.LeaveSchoolContract;
import com.garlanix.tg.teacher.leave.dialog.HandleLeaveDialog;
import com.garlanix.tg.teacher.leave.dialog.PickUpNoticeDialog;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;
import com.garlanix.tg.teacher.leave.presenter.LeaveSchoolPresenter;
import com.garlanix.tg.teacher.main.bean.LeaveSchoolBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.utils.BundleUtils;
import com.garlanix.tg.teacher.utils.GsonUtils;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请假Fragment
 */
@Deprecated
public class LeaveSchoolFragment extends BaseListFragment<LeaveSchoolPresenter> implements LeaveSchoolContract.View {

    /**
     * Request code passed to requestPermissions in checkReadPermission and matched in
     * onRequestPermissionsResult; both sides must use this constant for the call to resume.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Filled by ButterKnife from the layout; the loading layout and the empty page are shown
     * against each other in getLeaveSchoolListFinished.
     */
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Batch handle button; every place that enables or disables it also swaps the background
     * between blue (enabled) and gray (disabled), so the two stay in step.
     */
    @BindView(R.id.tv_handle_leave)
    TextView mTvHandleLeave;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.layout_page_empty)
    LinearLayout mLlPageEmpty;
    @BindView(R.id.tv_page_empty_msg)
    TextView mTvPageEmptyMsg;
    /**
     * Read from the arguments; sent to the server as a string, given to the adapter and the host
     * activity, and compared with 1 to choose which adapter item and which flow apply.
     */
    private int mLeaveType;
    /**
     * Stays null until refreshData(String) sets it; loadNext sends an empty string in place of
     * null or empty.
     */
    private String mCourseId;
    private LeaveInfoListAdapter mLeaveInfoListAdapter;
    /**
     * Latest check state from the adapter: keys are row indexes into an item's student list,
     * values are -1 (checked) or 0 (unchecked). It is null until the first check callback. The
     * batch flow uses the keys directly as list indexes.
     */
    private LinkedHashMap<Integer, Integer> mMap;
    /**
     * Select-all icons taken from the check box view the adapter last reported; null until
     * onIsCheckClick runs, hence the null check after each load.
     */
    private ImageView mIvChoose;
    private ImageView mIvNoChoose;
    /**
     * Kept while the CALL_PHONE prompt is open, so onRequestPermissionsResult can dial it once
     * permission is granted.
     */
    private String mPhone;

    /**
     * Dials with ACTION_CALL only when the permission is already held; otherwise
     * checkReadPermission raises the prompt and the call resumes later from
     * onRequestPermissionsResult using mPhone.
     */
    private void call(final String phone) {
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            startActivity(intent);
        }
    }


    /**
     * Stores the status under "leaveType"; initArguments reads it back with the same key, so the
     * two strings must match.
     */
    public static Fragment newInstance(int status) {
        Fragment fragment = new LeaveSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leaveType", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = BundleUtils.getSafeBundle(this);
        // Bundle.getInt returns 0 for a missing key, so a fragment built without newInstance
        // behaves as a type other than 1.
        mLeaveType = bundle.getInt("leaveType");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_schoole;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTvHandleLeave.setVisibility(mLeaveType == 1 ? View.VISIBLE : View.VISIBLE);

        // Before any check callback mMap is null, so the batch button starts disabled and gray; if
        // the view is set up again after a check callback, it starts enabled.
        if (mMap != null) {
            mTvHandleLeave.setEnabled(true);
            mTvHandleLeave.setBackgroundResource(R.drawable.bg_radius_blue_22);
        } else {
            mTvHandleLeave.setEnabled(false);
            mTvHandleLeave.setBackgroundResource(R.drawable.bg_radius_gray_22);
        }

    }


    @Override
    public void loadNext(int page) {
        // The page number is not part of the request. The list is fetched by teacher id, course id
        // and leave type, all as strings, and the result arrives in getLeaveSchoolListFinished.
        if (mPresenter != null) {
            mPresenter.getLeaveSchoolList(String.valueOf(UserLoginManager.getInstance().getTeacherListBean().getId()), !StringUtils.isEmpty(mCourseId) ? mCourseId : "", String.valueOf(mLeaveType));
        }
    }

    /**
     * Overridden with an empty body, so this fragment adds no item decoration of its own.
     */
    @Override
    protected void addItemDecoration() {

    }

    @Override
    public BaseAdapter getAdapter() {
        // Built once and reused; it captures mLeaveType when created, so initArguments must run
        // before the first call.
        if (mLeaveInfoListAdapter == null) {
            mLeaveInfoListAdapter = new LeaveInfoListAdapter(mLeaveType);
            mLeaveInfoListAdapter.setLeaveInfoListener(new LeaveInfoListAdapter.LeaveInfoListener() {
                @Override
                public void onPhoneClick(View v, int position, String phone) {
                    // Saved before the confirmation dialog so a permission round trip can still
                    // reach the number.
                    mPhone = phone;
                    callPhone(phone);
                }

                @Override
                public void onConfirmClick(View v, int position, String children) {

                    // The action is chosen from the label text the adapter passes. Text containing
                    // 确认 confirms one notice taken from item 0. Text containing 办理离校 opens the
                    // handle dialog for item 1. Any other text does nothing.
                    if (children.contains("确认")) {
                        showLoadingDialog("");
                        // Every body field comes from the student at position in item 0's student
                        // list, so position must be a valid index there.
                        Map<String, Object> map = new HashMap<>();
                        map.put("childId", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getChildId());
                        map.put("childName", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getChildName());
                        map.put("userId", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getUserId());
                        map.put("leaveType", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getLeaveType());
                        map.put("receiverUserId", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getReceiverUserId());
                        map.put("receiverUserName", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getReceiverUserName());
                        map.put("receiverUserPhone", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getReceiverUserPhone());
                        map.put("receiverType", mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getReceiverType());
                        RequestBody body =
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                        , GsonUtils.GsonString(map));
                        LogUtil.i("body:" + body + "    " + GsonUtils.GsonString(map) + ",position:" + position);
                        // Sends the teacher id, that student's notice id, the school id (empty
                        // string when missing) and the JSON body; the answer comes back in
                        // getStudentLeaveConfirmFinished.
                        mPresenter.getStudentLeaveConfirm(String.valueOf(UserLoginManager.getInstance().getTeacherListBean().getId()),
                                String.valueOf(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(position).getNoticeId()),
                                StringUtils.isEmpty(UserLoginManager.getInstance().getTeacherListBean().getSchoolId()) ? "" : UserLoginManager.getInstance().getTeacherListBean().getSchoolId(),
                                body);


                    } else if (children.contains("办理离校")) {
                        new HandleLeaveDialog.Builder(mActivity).setonClickListener(new HandleLeaveDialog.Builder.onClickListener() {
                            @Override
                            public void onClick(HandleLeaveDialog dialog, String message, String content) {
                                // The loading dialog appears only when the teacher submits the
                                // dialog, not when it opens.
                                showLoadingDialog("");
                                // The body is nested: reason and message at the top level, and the
                                // student's fields under "infoVo", read from item 1 at position.
                                Map<String, Object> map = new HashMap<>();
                                Map<String, Object> map1 = new HashMap<>();
                                map.put("leaveReason", content);
                                map.put("teacherMessage", message);
                                map1.put("childId", mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(position).getChildId());
                                map1.put("childName", mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(position).getChildName());
                                map1.put("userId", mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(position).getUserId());
                                map1.put("leaveType", mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(position).getLeaveType());
                                map.put("infoVo", map1);
                                RequestBody body =
                                        RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                                , GsonUtils.toJson(map));
                                LogUtil.i("map:" + GsonUtils.toJson(map));
                                // No notice id is sent on this path; the result comes back in
                                // getHandleLeavePickConfirmFinished.
                                mPresenter.getHandleLeavePickConfirm(String.valueOf(UserLoginManager.getInstance().getTeacherListBean().getId()),
                                        StringUtils.isEmpty(UserLoginManager.getInstance().getTeacherListBean().getSchoolId()) ? "" : UserLoginManager.getInstance().getTeacherListBean().getSchoolId(),
                                        body);
                            }
                        }).build();
                    }
                }

                @Override
                public void onClick(View v, int position) {
                    // Opens the notice dialog without using the clicked row or position.
                    new PickUpNoticeDialog.Builder(mActivity).build();
                }

                @Override
                public void onIsCheckClick(LinkedHashMap<Integer, Integer> map, View flCheckBox, int count) {
                    // Both icons are looked up again in the view passed on each call, so they
                    // always belong to the most recently reported check box.
                    mIvChoose = (ImageView) flCheckBox.findViewById(R.id.iv_choose);
                    mIvNoChoose = (ImageView) flCheckBox.findViewById(R.id.iv_no_choose);
                    mMap = map;
                    // i counts checked entries as the loop walks the map. When it equals count,
                    // every entry is checked and the select-all icon is turned on. Example: count
                    // 3 with values -1, -1, -1 reaches i = 3 at the third key.
                    int i = 0;
                    // -1 marks a checked item, 0 an unchecked one
                    for (Integer key : map.keySet()) {
                        switch (map.get(key)) {
                            // An unchecked entry turns the select-all icon off, then recounts
                            // zeros over the whole map. When j reaches count, nothing is checked
                            // and the button is disabled. Example: count 2 with {0:0, 1:0} reaches
                            // j = 2 at the second key.
                            case 0:
                                mIvNoChoose.setVisibility(View.VISIBLE);
                                mIvChoose.setVisibility(View.GONE);
                                int j = 0;
                                for (Integer key1 : map.keySet()) {
                                    if (map.get(key1) == 0) {
                                        j++;
                                    }
                                    if (j == count) {
                                        mTvHandleLeave.setEnabled(false);
                                        mTvHandleLeave.setBackgroundResource(R.drawable.bg_radius_gray_22);
                                    }
                                }
                                break;
                            // Any checked entry enables the button. Case 0 only disables it when
                            // every entry is 0, so no -1 entry can exist then, and the two cases
                            // never fight.
                            case -1:
                                i++;
                                mTvHandleLeave.setEnabled(true);
                                mTvHandleLeave.setBackgroundResource(R.drawable.bg_radius_blue_22);
                                if (i == count) {
                                    mIvNoChoose.setVisibility(View.GONE);
                                    mIvChoose.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
        return mLeaveInfoListAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated fresh on each call with attachToRoot false, so the caller decides where it is
        // added.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_page_empty_msg);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty);
        textView.setText("您今天没有课要上哦");
        imageView.setBackground(getResources().getDrawable(R.mipmap.ic_empty));
        return view;
    }

    @Override
    public void getLeaveSchoolListFinished(boolean isSuccess, LeaveInfoListBean infoList, RequestError error) {
        if (isSuccess) {
            hasLoadOnce = false;
            // The list rows are the student list, while the course list goes to the host activity
            // together with the leave type.
            onLoadingSucceed(isSuccess, infoList.getStudentListVos(), error);
            ((LeaveSchoolActivity) getActivity()).initAdapter(infoList.getAllLeaveCourseList(), mLeaveType);
            // For type 1, the activity's show runs as soon as any course has a notice count above
            // zero. hide runs only when the last course is reached with none. With an empty course
            // list the loop body never runs, so neither is called.
            if (mLeaveType == 1) {
                for (int i = 0; i < infoList.getAllLeaveCourseList().size(); i++) {
                    if (infoList.getAllLeaveCourseList().get(i).getNoticeCount() > 0) {
                        ((LeaveSchoolActivity) getActivity()).show();
                        break;
                    } else if (i == infoList.getAllLeaveCourseList().size() - 1) {
                        ((LeaveSchoolActivity) getActivity()).hide();
                    }
                }
            }

            // The empty page depends on the course list alone; an empty course list hides the
            // loading layout even if students were returned.
            if (ListUtils.isEmpty(infoList.getAllLeaveCourseList())) {
                mTvPageEmptyMsg.setText("您今天没有课要上哦");
                mIvEmpty.setBackground(getResources().getDrawable(R.mipmap.ic_empty));
                mLoadingLayout.setVisibility(View.GONE);
                mLlPageEmpty.setVisibility(View.VISIBLE);
            } else {
                mLoadingLayout.setVisibility(View.VISIBLE);
                mLlPageEmpty.setVisibility(View.GONE);
            }
            // After every successful load the button and the select-all icon go back to the
            // unchecked look, while mMap keeps its last value until the adapter reports again.
            mTvHandleLeave.setEnabled(false);
            mTvHandleLeave.setBackgroundResource(R.drawable.bg_radius_gray_22);
            if (mIvNoChoose != null && mIvChoose != null) {
                mIvNoChoose.setVisibility(View.VISIBLE);
                mIvChoose.setVisibility(View.GONE);
            }
        } else {
            // Failures go to the base class with the error; the button and icons are left as they
            // were.
            onLoadingFailure(error);
        }
    }

    @Override
    public void getStudentLeaveConfirmFinished(boolean isSuccess, Result data, RequestError error) {
        // Dismisses the loading dialog first. On success it refreshes through the inherited
        // autoRefresh; on any failure it shows the same toast whatever the error holds.
        dismissLoadingDialog();
        if (isSuccess) {
            showToast("操作成功");
            autoRefresh();
        } else{
            showToast("已有其他老师处理过");
        }
    }

    /**
     * Same handling as the single confirm result, for the handle request.
     */
    @Override
    public void getHandleLeaveConfirmFinished(boolean isSuccess, Result data, RequestError error) {
        dismissLoadingDialog();
        if (isSuccess) {
            showToast("操作成功");
            autoRefresh();
        }  else{
            showToast("已有其他老师处理过");
        }
    }

    /**
     * Result of the batch request sent from onViewClicked.
     */
    @Override
    public void getHandleLeaveBatchConfirmFinished(boolean isSuccess, Result data, RequestError error) {
        dismissLoadingDialog();
        if (isSuccess) {
            showToast("操作成功");
            autoRefresh();
        }else{
            showToast("已有其他老师处理过");
        }
    }

    /**
     * Result of the single handle dialog sent from onConfirmClick.
     */
    @Override
    public void getHandleLeavePickConfirmFinished(boolean isSuccess, Result data, RequestError error) {
        dismissLoadingDialog();
        if (isSuccess) {
            showToast("操作成功");
            autoRefresh();
        } else{
            showToast("已有其他老师处理过");
        }
    }

    @OnClick({R.id.tv_handle_leave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_handle_leave:
                // Type 1 collects a reason and message from the dialog before sending; other types
                // send at once with both set to empty strings.
                if (mLeaveType == 1) {
                    new HandleLeaveDialog.Builder(mActivity).setonClickListener(new HandleLeaveDialog.Builder.onClickListener() {
                        @Override
                        public void onClick(HandleLeaveDialog dialog, String message, String content) {
                            // Everything here runs only when the dialog is submitted, so mMap is
                            // read at that moment, not when the button was tapped.
                            LeaveSchoolBean schoolBean = new LeaveSchoolBean();
                            schoolBean.setLeaveReason(content);
                            schoolBean.setTeacherMessage(message);
                            List<LeaveSchoolBean.InfoVos> infoVos = new ArrayList<>();
                            // Only entries marked -1 become InfoVos. Example: mMap {0:-1, 1:0,
                            // 2:-1} sends rows 0 and 2. With mMap null, infoVos is never set on
                            // the bean.
                            if (mMap != null) {
                                for (Integer key : mMap.keySet()) {
                                    if (mMap.get(key) == -1) {
                                        // InfoVos is an inner class, so each instance needs an
                                        // outer LeaveSchoolBean; a throwaway one is made per
                                        // entry.
                                        LeaveSchoolBean.InfoVos infoVoss = new LeaveSchoolBean().new InfoVos();
                                        // This dialog path opens only when mLeaveType is 1, so the
                                        // item-1 arm is the one taken.
                                        if (mLeaveType == 1) {
                                            infoVoss.setChildId(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getChildId());
                                            infoVoss.setChildName(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getChildName());
                                            infoVoss.setUserId(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getUserId());
                                            infoVoss.setLeaveType(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getLeaveType());
                                            infoVos.add(infoVoss);
                                        } else {
                                            infoVoss.setChildId(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getChildId());
                                            infoVoss.setChildName(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getChildName());
                                            infoVoss.setUserId(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getUserId());
                                            infoVoss.setLeaveType(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getLeaveType());
                                            infoVos.add(infoVoss);
                                        }
                                    }
                                }
                                schoolBean.setInfoVos(infoVos);
                                LogUtils.debugInfo("jsonArray:---------" + GsonUtils.toJson(schoolBean) + ",SchoolId:" + UserLoginManager.getInstance().getTeacherListBean().getSchoolId());
                            }
                            // The loading dialog is shown just before sending and dismissed in
                            // getHandleLeaveBatchConfirmFinished.
                            showLoadingDialog("");
                            RequestBody body =
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                            , GsonUtils.toJson(schoolBean));
                            LogUtil.i("map:" + GsonUtils.toJson(schoolBean));
                            mPresenter.getHandleLeaveBatchConfirm(String.valueOf(UserLoginManager.getInstance().getTeacherListBean().getId()),
                                    StringUtils.isEmpty(UserLoginManager.getInstance().getTeacherListBean().getSchoolId()) ? "" : UserLoginManager.getInstance().getTeacherListBean().getSchoolId(),
                                    body);
                        }
                    }).build();
                } else {
                    // Same bean as the dialog path, built and sent without waiting for teacher
                    // input.
                    LeaveSchoolBean schoolBean = new LeaveSchoolBean();
                    schoolBean.setLeaveReason("");
                    schoolBean.setTeacherMessage("");
                    List<LeaveSchoolBean.InfoVos> infoVos = new ArrayList<>();
                    if (mMap != null) {
                        for (Integer key : mMap.keySet()) {
                            if (mMap.get(key) == -1) {
                                LeaveSchoolBean.InfoVos infoVoss = new LeaveSchoolBean().new InfoVos();
                                // This path runs only when mLeaveType is not 1, so the item-0 arm
                                // is the one taken.
                                if (mLeaveType == 1) {
                                    infoVoss.setChildId(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getChildId());
                                    infoVoss.setChildName(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getChildName());
                                    infoVoss.setUserId(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getUserId());
                                    infoVoss.setLeaveType(mLeaveInfoListAdapter.getItem(1).getLeaveStudentInfoVos().get(key).getLeaveType());
                                    infoVos.add(infoVoss);
                                } else {
                                    infoVoss.setChildId(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getChildId());
                                    infoVoss.setChildName(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getChildName());
                                    infoVoss.setUserId(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getUserId());
                                    infoVoss.setLeaveType(mLeaveInfoListAdapter.getItem(0).getLeaveStudentInfoVos().get(key).getLeaveType());
                                    infoVos.add(infoVoss);
                                }
                            }
                        }
                        schoolBean.setInfoVos(infoVos);
                        LogUtils.debugInfo("jsonArray:---------" + GsonUtils.toJson(schoolBean) + ",SchoolId:" + UserLoginManager.getInstance().getTeacherListBean().getSchoolId());
                    }
                    // Sent whether or not mMap held any checked entries.
                    showLoadingDialog("");
                    RequestBody body =
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                    , GsonUtils.toJson(schoolBean));
                    LogUtil.i("map:" + GsonUtils.toJson(schoolBean));
                    mPresenter.getHandleLeaveBatchConfirm(String.valueOf(UserLoginManager.getInstance().getTeacherListBean().getId()),
                            StringUtils.isEmpty(UserLoginManager.getInstance().getTeacherListBean().getSchoolId()) ? "" : UserLoginManager.getInstance().getTeacherListBean().getSchoolId(),
                            body);
                }
                break;
            default:
        }
    }

    /**
     * Asks for confirmation before dialing. The cancel button runs an empty handler; the confirm
     * button calls call(phone), which may still stop for a permission prompt.
     */
    public void callPhone(String phone) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(mActivity);
        builder.setMessage("拨打电话:" + phone);
        builder.setTitle("提示");
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            call(phone);
        });
        builder.create().show();
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it raises the prompt
     * through the fragment's own requestPermissions, so the answer comes back to this fragment's
     * onRequestPermissionsResult, and returns false.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        int readPermission = ContextCompat.checkSelfPermission(mActivity, permission);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission},
                    requestCode);
            flag = false;
        }

        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the call request code is handled; any other code is ignored.
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty result, a cancelled prompt, counts as a denial.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(mPhone);
                } else {
                    showToast("请允许拨号权限后再试");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stores the course for later loads, then refreshes; the course stays in use until another
     * call replaces it.
     */
    public void refreshData(String courseId) {
        mCourseId = courseId;
        autoRefresh();
    }

    /**
     * Refreshes while keeping whatever course id was last set.
     */
    public void refreshData() {
        autoRefresh();
    }
}
