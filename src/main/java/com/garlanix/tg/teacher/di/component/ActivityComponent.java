/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and installs
 * ActivityModule. Activities can be filled both from the app-wide objects AppComponent exposes and
 * from ActivityModule's own bindings. Each activity calls the inject overload declared for its own
 * class. Objects bound with @ActivityScope live as long as one instance of this component.
 * Creating one instance per activity therefore keeps those objects from being shared between
 * activities.
 */
package com.garlanix.tg.teacher.di.component;

import android.app.Activity;

import com.garlanix.tg.teacher.Workbench.activity.ChooseClassAct;
import com.garlanix.tg.teacher.Workbench.activity.GalleryDetailsActivity;
import com.garlanix.tg.teacher.Workbench.activity.WorkbenchSearchActivity;
import com.garlanix.tg.teacher.college.activity.TeacherCollegeActivity;
import com.garlanix.tg.teacher.contact.activity.ChangeRemarkActivity;
import com.garlanix.tg.teacher.contact.activity.ComplainActivity;
import com.garlanix.tg.teacher.contact.activity.ContactInfoActivity;
import com.garlanix.tg.teacher.di.module.ActivityModule;
import com.garlanix.tg.teacher.di.scope.ActivityScope;
import com.garlanix.tg.teacher.dynamic.activity.ChooseStudentActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyCommentActivity;
import com.garlanix.tg.teacher.dynamic.activity.EditTemplateActivity;
import com.garlanix.tg.teacher.dynamic.activity.QuickCommentActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentLisNewtActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentListActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentListAllStudentActivity;
import com.garlanix.tg.teacher.leave.activity.AttendRecordDetailActivity;
import com.garlanix.tg.teacher.leave.activity.LeaveScanActivity;
import com.garlanix.tg.teacher.leave.activity.PhoneLeaveActivity;
import com.garlanix.tg.teacher.leave.activity.ScanResultActivity;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderActivity;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderDetailActivity;
import com.garlanix.tg.teacher.task.activity.DeductionStatisticsActivity;
import com.garlanix.tg.teacher.task.activity.ProcessingWorkOrderActivity;
import com.garlanix.tg.teacher.task.activity.TaskActivity;
import com.garlanix.tg.teacher.task.activity.TaskOverviewActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.CardReplacementApplicationActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.CardReplacementRecordActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ClassesToBeSignedActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ServiceReminderActivity;
import com.garlanix.tg.teacher.ui.live.activity.CreateLiveActivity;
import com.garlanix.tg.teacher.ui.live.activity.LiveHistoryActivity;
import com.garlanix.tg.teacher.ui.live.activity.MyInfoActivity;
import com.garlanix.tg.teacher.mine.activity.SetActivity;
import com.garlanix.tg.teacher.ui.login.BindPhoneAct;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentsOutOfClassActivity;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.SynchronizationResultsActivity;

import dagger.Component;

/**
 * Because of the dependency, building this component needs an AppComponent instance. Only the
 * objects AppComponent returns from its getters are visible here, not everything its modules bind.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

   /**
    * Exposes the Activity binding to code that holds the component. AppComponent offers no
    * Activity, so the binding must come from ActivityModule.
    */
   Activity getActivity();

   void inject(ChooseClassAct chooseClassAct);

   void inject(GalleryDetailsActivity galleryDetailsActivity);

   void inject(WorkbenchSearchActivity workbenchSearchActivity);

   void inject(TeacherCollegeActivity teacherCollegeActivity);

   void inject(ChangeRemarkActivity changeRemarkActivity);

   void inject(ComplainActivity complainActivity);

   void inject(ContactInfoActivity contactInfoActivity);

   /**
    * Dagger checks each injected type when the component is built. A dependency that neither this
    * component nor AppComponent can supply fails the build instead of failing at run time.
    */
   void inject(ChooseStudentActivity chooseStudentActivity);

   void inject(DailyCommentActivity dailyCommentActivity);

   void inject(EditTemplateActivity editTemplateActivity);

   void inject(QuickCommentActivity quickCommentActivity);

   /**
    * The student list activities each have their own overload, because one overload does not cover
    * another class.
    */
   void inject(StudentLisNewtActivity studentLisNewtActivity);

   void inject(StudentListActivity studentListActivity);

   void inject(StudentListAllStudentActivity studentListAllStudentActivity);

   void inject(AttendRecordDetailActivity attendRecordDetailActivity);

   void inject(LeaveScanActivity leaveScanActivity);

   void inject(PhoneLeaveActivity phoneLeaveActivity);

   void inject(ScanResultActivity scanResultActivity);

   void inject(MainActivity mainActivity);

   void inject(AlarmWorkOrderActivity alarmWorkOrderActivity);

   void inject(AlarmWorkOrderDetailActivity alarmWorkOrderDetailActivity);

   void inject(DeductionStatisticsActivity deductionStatisticsActivity);

   void inject(ProcessingWorkOrderActivity processingWorkOrderActivity);

   void inject(TaskActivity taskActivity);

   void inject(TaskOverviewActivity taskOverviewActivity);

   void inject(ApprovalActivity approvalActivity);

   void inject(ApprovalDetailActivity approvalDetailActivity);

   void inject(CardReplacementApplicationActivity cardReplacementApplicationActivity);

   void inject(CardReplacementRecordActivity cardReplacementRecordActivity);

   void inject(ClassesToBeSignedActivity classesToBeSignedActivity);

   void inject(ServiceReminderActivity serviceReminderActivity);

   void inject(CreateLiveActivity createLiveActivity);

   void inject(LiveHistoryActivity liveHistoryActivity);

   void inject(MyInfoActivity myInfoActivity);

   void inject(SetActivity setActivity);

   /**
    * The login-related activities are injected like the others. An object they need before an
    * AppComponent exists cannot come from this component.
    */
   void inject(BindPhoneAct bindPhoneAct);

   void inject(LoginActivity loginActivity);

   void inject(StudentsOutOfClassActivity studentsOutOfClassActivity);

   /**
    * Adding a new activity that needs injection means adding a matching overload here. Without
    * one, the call does not compile unless a supertype overload is picked, and that supertype
    * overload leaves the subclass fields unset.
    */
   void inject(SynchronizationResultsActivity synchronizationResultsActivity);
}
