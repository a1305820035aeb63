/*
 * Static helpers for the teacher app. They compare student entries, build a grade-and-class key,
 * and pick a task-bar position id from the logged-in teacher's role. They also send a live-history
 * item to the live screen, a replay page or a toast, show the task and lock hints, and offer a
 * dialog that stores a chosen service URL and then exits the app. The methods share no state:
 * getPositionId reads the current login from UserLoginManager, and setChange writes through
 * MySpUtils.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.api.TeacherConstants;
import com.garlanix.tg.teacher.components.CustomerHelper;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog;
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel;
import com.garlanix.tg.teacher.ui.live.activity.StartLiveActivity;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DataUtil {

    /**
     * Two entries match only when student id, grade id and class name all match; both beans must
     * be non-null because their getters are called before any check.
     */
    public static boolean isStudentBeanEqual(StudentBean beforeBean,StudentBean afterBean) {
        boolean isEqualID = (afterBean.getStudentId()==beforeBean.getStudentId());
        boolean isEqualGradeID = afterBean.getGradeId()==beforeBean.getGradeId();
        boolean isEqualClassName =StringUtils.equals(afterBean.getClassName(),beforeBean.getClassName());
        return isEqualID&&isEqualGradeID&&isEqualClassName;
    }


    /**
     * Joins the two parts with an underscore, e.g. grade 3 and class "A" give "3_A"; a null
     * gradeId gives "null_A" through string concatenation.
     */
    public static String getGradleClassKey(Long gradeId, String className) {
        return gradeId + "_" + className;
    }

    /**
     * Role 3 maps to "svtaskbar", role 2 to "taskbar" and every other role to "teachertaskbar";
     * the login manager must already hold a teacher, or the role read throws.
     */
    public static String getPositionId() {
        LoginResponse.TeacherListBean teacherBean = UserLoginManager.getInstance().getTeacherListBean();
        if (teacherBean.getRoleType() == 3) {
            return "svtaskbar";
        }
        if (teacherBean.getRoleType() == 2) {
            return "taskbar";
        }
        return "teachertaskbar";
    }

    /**
     * The deleted flag is checked before the status, so a deleted live never opens, whatever its
     * status.
     */
    public static void dealLiveInfo(LiveHistoryBean liveHistoryBean) {
        if (liveHistoryBean.isDeleteHistory()) {
            ToastUtil.showLongToast("直播已被删除");
            return;
        }
        // Statuses 2, 3 and 6 reopen the live room with its id and password, 4 plays the replay if
        // a video URL exists, and 5 only shows a toast.
        switch (liveHistoryBean.getSchoolLiveStatus()) {
            //直播中
            case 2:
            case 3:
                IntentUtil.startActivity(StartLiveActivity.class, liveHistoryBean.getLiveRoomId(),
                        liveHistoryBean.getLiveRoomPassword());
                break;

            //结束直播
            case 4:
                if (!TextUtils.isEmpty(liveHistoryBean.getVideoUrl())) {
                    // The replay needs a host activity; if there is no top activity, nothing is
                    // shown and no toast appears.
                    Activity activity = ActivityUtils.getTopActivity();
                    if(null != activity){
                        LivingKeActivity.startActivitySerialable(activity,new ShareModel(liveHistoryBean.getLiveRoomName(), liveHistoryBean.getVideoUrl()));
                    }
                }else {
                    ToastUtil.showLongToast("回放生成中，请稍后再来");
                }
                break;

            //未上课
            case 5:
                ToastUtil.showLongToast("该直播没有回放哦");
                break;

            //暂停直播
            case 6:
                IntentUtil.startActivity(StartLiveActivity.class, liveHistoryBean.getLiveRoomId(),
                        liveHistoryBean.getLiveRoomPassword());
                break;
            default:
                // Any status not listed is only logged, with no feedback to the user.
                Timber.e("状态出错：");
                break;

        }

    }

    /**
     * A toast appears only for a non-empty message containing the 积分任务 phrase; all other messages
     * are dropped silently.
     */
    public static void taskHint(String message){
        if(!com.blankj.utilcode.util.StringUtils.isEmpty(message)&&message.contains("积分任务")){
            ToastUtil.showLongToast(message);
        }
    }

    //已锁提示
    public static void lockHint(Activity activity) {
        ComponentDialog dialog = new ComponentDialog(activity,"温馨提示",
                "已进入教师工资结算流程，不可修改考勤，如有需要请与客服联系","暂不处理", "联系客服");
        // Confirming hands off to the customer-service login for this activity; the listener must
        // return a value, so the lambda returns null.
        dialog.setIClickConfirmListener(() -> {
            CustomerHelper.login(activity);
            return null;
        });
        dialog.show();
    }

    /**
     * Each of the four rows stores its own TeacherConstants URL, closes the dialog and exits the
     * app one second later; the matching text views show each URL next to its row.
     */
    public static void setChange(Context ctx) {
        final AlertDialog dialog;
        View v = View.inflate(ctx, R.layout.change_url_view, null);
        dialog = new AlertDialog.Builder(ctx).create();
        // Zero spacing lets the inflated layout fill the dialog without the builder's default
        // padding.
        dialog.setView(v, 0, 0, 0, 0);
        RelativeLayout rel_formal = v.findViewById(R.id.rel_formal);
        rel_formal.setOnClickListener(view -> {
            MySpUtils.setServiceUrl(TeacherConstants.APP_URL);

            dialog.dismiss();
            // The one-second timer runs on a new thread, and the exit is delivered on the Android
            // main thread.
            rx.Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> TeacherApplication.exitApp());
        });
        RelativeLayout rel_formal2 = v.findViewById(R.id.rel_formal2);
        rel_formal2.setOnClickListener(view -> {
            MySpUtils.setServiceUrl(TeacherConstants.APP_URL2);

            dialog.dismiss();
            rx.Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> TeacherApplication.exitApp());
        });
        RelativeLayout rel_test = v.findViewById(R.id.rel_test);
        rel_test.setOnClickListener(view -> {
            MySpUtils.setServiceUrl(TeacherConstants.APP_URL_TEST);

            dialog.dismiss();
            rx.Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> TeacherApplication.exitApp());
        });
        RelativeLayout rel_dev = v.findViewById(R.id.rel_dev);
        rel_dev.setOnClickListener(view -> {
            MySpUtils.setServiceUrl(TeacherConstants.APP_URL_DEV);

            dialog.dismiss();
            rx.Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> TeacherApplication.exitApp());
        });
        TextView tv_formal = v.findViewById(R.id.tv_formal);
        tv_formal.setText(TeacherConstants.APP_URL);
        TextView tv_formal2 = v.findViewById(R.id.tv_formal2);
        tv_formal2.setText(TeacherConstants.APP_URL2);
        TextView tv_test = v.findViewById(R.id.tv_test);
        tv_test.setText(TeacherConstants.APP_URL_TEST);
        TextView tv_dev = v.findViewById(R.id.tv_dev);
        tv_dev.setText(TeacherConstants.APP_URL_DEV);
        dialog.show();
    }
}
