/*
 * Builds presenters and hands them to activities. A Builder collects an ActivityModule and an
 * AppComponent, and build() passes both to the private constructor, which returns this
 * implementation of ActivityComponent. Most public inject(...) methods forward to a private inject
 * helper. That helper asks a matching get...Presenter() method for a new presenter and passes it
 * to MVPActivity_MembersInjector.injectMPresenter with the given activity. The presenter getters
 * read their API objects from the AppComponent at the moment of injection, so nothing built for
 * one activity is kept for the next. Beyond the AppComponent reference, the only state held is a
 * memoized provider for the module's Activity.
 */
package com.garlanix.tg.teacher.di.component;

import android.app.Activity;

import com.garlanix.tg.teacher.Workbench.activity.ChooseClassAct;
import com.garlanix.tg.teacher.Workbench.activity.GalleryDetailsActivity;
import com.garlanix.tg.teacher.Workbench.activity.WorkbenchSearchActivity;
import com.garlanix.tg.teacher.Workbench.presenter.GalleryDetailPresenter;
import com.garlanix.tg.teacher.Workbench.presenter.WorkbenchSearchPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.college.activity.TeacherCollegeActivity;
import com.garlanix.tg.teacher.college.presenter.TeacherCollegePresenter;
import com.garlanix.tg.teacher.contact.activity.ChangeRemarkActivity;
import com.garlanix.tg.teacher.contact.activity.ComplainActivity;
import com.garlanix.tg.teacher.contact.activity.ContactInfoActivity;
import com.garlanix.tg.teacher.contact.presenter.ChangeRemarkPresenter;
import com.garlanix.tg.teacher.contact.presenter.ComplainPresenter;
import com.garlanix.tg.teacher.contact.presenter.ContactInfoPresenter;
import com.garlanix.tg.teacher.di.module.ActivityModule;
import com.garlanix.tg.teacher.di.module.ActivityModule_ProvideActivityFactory;
import com.garlanix.tg.teacher.dynamic.activity.ChooseStudentActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyCommentActivity;
import com.garlanix.tg.teacher.dynamic.activity.EditTemplateActivity;
import com.garlanix.tg.teacher.dynamic.activity.QuickCommentActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentLisNewtActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentListActivity;
import com.garlanix.tg.teacher.dynamic.activity.StudentListAllStudentActivity;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStudentPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.DailyCommentPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;
import com.garlanix.tg.teacher.leave.activity.AttendRecordDetailActivity;
import com.garlanix.tg.teacher.leave.activity.LeaveScanActivity;
import com.garlanix.tg.teacher.leave.activity.PhoneLeaveActivity;
import com.garlanix.tg.teacher.leave.activity.ScanResultActivity;
import com.garlanix.tg.teacher.leave.presenter.AttendRecordDetailPresenter;
import com.garlanix.tg.teacher.leave.presenter.LeaveScanPresenter;
import com.garlanix.tg.teacher.leave.presenter.PhoneLeavePresenter;
import com.garlanix.tg.teacher.leave.presenter.ScanResultPresenter;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderActivity;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderDetailActivity;
import com.garlanix.tg.teacher.task.activity.DeductionStatisticsActivity;
import com.garlanix.tg.teacher.task.activity.ProcessingWorkOrderActivity;
import com.garlanix.tg.teacher.task.activity.TaskActivity;
import com.garlanix.tg.teacher.task.activity.TaskOverviewActivity;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderActivityPresenter;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderDetailPresenter;
import com.garlanix.tg.teacher.task.presenter.DeductionStatisticsPresenter;
import com.garlanix.tg.teacher.task.presenter.ProcessingWorkOrderPresenter;
import com.garlanix.tg.teacher.task.presenter.TaskActivityPresenter;
import com.garlanix.tg.teacher.task.presenter.TaskOverviewPresenter;
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.CardReplacementApplicationActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.CardReplacementRecordActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ClassesToBeSignedActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ServiceReminderActivity;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalDetailPresenter;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalPresenter;
import com.garlanix.tg.teacher.ui.attendance.presenter.CardReplacementApplicationPresenter;
import com.garlanix.tg.teacher.ui.attendance.presenter.CardReplacementRecordPresenter;
import com.garlanix.tg.teacher.ui.attendance.presenter.ClassesToBeSignedPresenter;
import com.garlanix.tg.teacher.ui.attendance.presenter.ServiceReminderPresenter;
import com.garlanix.tg.teacher.ui.live.activity.CreateLiveActivity;
import com.garlanix.tg.teacher.ui.live.activity.LiveHistoryActivity;
import com.garlanix.tg.teacher.ui.live.activity.MyInfoActivity;
import com.garlanix.tg.teacher.mine.activity.SetActivity;
import com.garlanix.tg.teacher.mine.presenter.SetPresenter;
import com.garlanix.tg.teacher.ui.live.presenter.CreateLiveRoomPresenter;
import com.garlanix.tg.teacher.ui.live.presenter.MyInfoPresenter;
import com.garlanix.tg.teacher.ui.live.presenter.MyLivePresenter;
import com.garlanix.tg.teacher.ui.login.BindPhoneAct;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.ui.login.mvp.BindPhonePresenter;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentsOutOfClassActivity;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.SynchronizationResultsActivity;
import com.garlanix.tg.teacher.ui.temporaryClasses.presenter.StudentsOutOfClassPresenter;
import com.garlanix.tg.teacher.ui.temporaryClasses.presenter.SynchronizationResultsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private. One component keeps the
 * same AppComponent and the same memoized Activity provider for its whole life. Any number of
 * activities can be injected through one component; each injection builds its own presenter.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once, in initialize, and not reassigned afterwards. Because it is wrapped in
   * DoubleCheck, the module's Activity factory runs at most once per component, and every later
   * getActivity() returns that first result.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Supplies every API object passed to the presenters. It is queried each time a presenter is
   * built rather than once at construction. A getter on it that returns null therefore fails only
   * when an activity is injected, not when the component is built.
   */
  private final AppComponent appComponent;

  /**
   * appComponent is assigned before initialize runs, so both fields are set by the time the
   * constructor returns. Both arguments are non-null here because Builder.build() checked them
   * before calling this constructor.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);

  }

  /**
   * Callers must pass a module to activityModule(...) and an AppComponent to appComponent(...)
   * before build(); otherwise build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on each call from the AppComponent's home API.
   * Preconditions.checkNotNull throws NullPointerException with the quoted message if getHomeApi()
   * returns null. A null API therefore never reaches the presenter constructor; instead, injecting
   * AlarmWorkOrderActivity fails.
   */
  private AlarmWorkOrderActivityPresenter getAlarmWorkOrderActivityPresenter() {
    return new AlarmWorkOrderActivityPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private AlarmWorkOrderDetailPresenter getAlarmWorkOrderDetailPresenter() {
    return new AlarmWorkOrderDetailPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ApprovalDetailPresenter getApprovalDetailPresenter() {
    return new ApprovalDetailPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ApprovalPresenter getApprovalPresenter() {
    return new ApprovalPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Draws on the leave API instead of the home API, with the same null check. LeaveScanPresenter,
   * PhoneLeavePresenter and ScanResultPresenter below are built from that same leave API.
   */
  private AttendRecordDetailPresenter getAttendRecordDetailPresenter() {
    return new AttendRecordDetailPresenter(Preconditions.checkNotNull(appComponent.getLeaveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the teacher API. That API is also the second argument of MyInfoPresenter, so a null
   * teacher API breaks both BindPhoneAct and MyInfoActivity injection.
   */
  private BindPhonePresenter getBindPhonePresenter() {
    return new BindPhonePresenter(Preconditions.checkNotNull(appComponent.getTeacherApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardReplacementApplicationPresenter getCardReplacementApplicationPresenter() {
    return new CardReplacementApplicationPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardReplacementRecordPresenter getCardReplacementRecordPresenter() {
    return new CardReplacementRecordPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the contact API. ComplainPresenter and ContactInfoPresenter below are built from it too,
   * so these three contact screens depend on getContactApi() being non-null.
   */
  private ChangeRemarkPresenter getChangeRemarkPresenter() {
    return new ChangeRemarkPresenter(Preconditions.checkNotNull(appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is separate from getChooseStudentPresenter below, although both are built from the
   * dynamic API. ChooseStudentActivity receives this presenter, while the three student-list
   * activities receive ChooseStudentPresenter.
   */
  private ChooseStPresenter getChooseStPresenter() {
    return new ChooseStPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChooseStudentPresenter getChooseStudentPresenter() {
    return new ChooseStudentPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Another home-API presenter. Most getters in this class use getHomeApi(), so a null home API
   * breaks the widest set of screens, from approvals and tasks to the workbench search.
   */
  private ClassesToBeSignedPresenter getClassesToBeSignedPresenter() {
    return new ClassesToBeSignedPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ComplainPresenter getComplainPresenter() {
    return new ComplainPresenter(Preconditions.checkNotNull(appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ContactInfoPresenter getContactInfoPresenter() {
    return new ContactInfoPresenter(Preconditions.checkNotNull(appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from the live API. CreateLiveActivity receives this presenter, even though the names of
   * the activity and the presenter differ.
   */
  private CreateLiveRoomPresenter getCreateLiveRoomPresenter() {
    return new CreateLiveRoomPresenter(Preconditions.checkNotNull(appComponent.getLiveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Dynamic-API presenter for DailyCommentActivity. ChooseStPresenter, ChooseStudentPresenter and
   * TemplatePresenter share the same API source.
   */
  private DailyCommentPresenter getDailyCommentPresenter() {
    return new DailyCommentPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeductionStatisticsPresenter getDeductionStatisticsPresenter() {
    return new DeductionStatisticsPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private GalleryDetailPresenter getGalleryDetailPresenter() {
    return new GalleryDetailPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Leave-API presenter for LeaveScanActivity. Like the others, it is a new object per injection,
   * so scanning state held in it does not survive a new injection.
   */
  private LeaveScanPresenter getLeaveScanPresenter() {
    return new LeaveScanPresenter(Preconditions.checkNotNull(appComponent.getLeaveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the only getter here that needs two APIs. The live API is passed first and the teacher
   * API second, matching the constructor's parameter order. Java evaluates the arguments left to
   * right, so a null live API throws before getTeacherApi() is ever called.
   */
  private MyInfoPresenter getMyInfoPresenter() {
    return new MyInfoPresenter(Preconditions.checkNotNull(appComponent.getLiveApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getTeacherApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Although SetActivity lives under a different package from the live screens, its presenter is
   * built from the home API.
   */
  private SetPresenter getSetPresenter() {
    return new SetPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Live-API presenter delivered to LiveHistoryActivity, not to an activity named after it.
   */
  private MyLivePresenter getMyLivePresenter() {
    return new MyLivePresenter(Preconditions.checkNotNull(appComponent.getLiveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private PhoneLeavePresenter getPhoneLeavePresenter() {
    return new PhoneLeavePresenter(Preconditions.checkNotNull(appComponent.getLeaveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProcessingWorkOrderPresenter getProcessingWorkOrderPresenter() {
    return new ProcessingWorkOrderPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ScanResultPresenter getScanResultPresenter() {
    return new ScanResultPresenter(Preconditions.checkNotNull(appComponent.getLeaveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ServiceReminderPresenter getServiceReminderPresenter() {
    return new ServiceReminderPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Home-API presenter for StudentsOutOfClassActivity. The next getter builds
   * SynchronizationResultsPresenter from the same API.
   */
  private StudentsOutOfClassPresenter getStudentsOutOfClassPresenter() {
    return new StudentsOutOfClassPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SynchronizationResultsPresenter getSynchronizationResultsPresenter() {
    return new SynchronizationResultsPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TaskActivityPresenter getTaskActivityPresenter() {
    return new TaskActivityPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TaskOverviewPresenter getTaskOverviewPresenter() {
    return new TaskOverviewPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TeacherCollegePresenter getTeacherCollegePresenter() {
    return new TeacherCollegePresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Dynamic-API presenter handed to EditTemplateActivity.
   */
  private TemplatePresenter getTemplatePresenter() {
    return new TemplatePresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This presenter type serves two activities. ChooseClassAct and WorkbenchSearchActivity each get
   * their own new WorkbenchSearchPresenter from this method, so no presenter state passes between
   * them.
   */
  private WorkbenchSearchPresenter getWorkbenchSearchPresenter() {
    return new WorkbenchSearchPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
    // The factory keeps the module, and DoubleCheck.provider wraps it. The first get() calls the
    // module, and later get() calls return the stored result. Locking makes concurrent first calls
    // still yield a single instance.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  /**
   * Sets the presenter on the instance and then returns that same instance.
   * inject(AlarmWorkOrderActivity) ignores the return value. The other private inject helpers
   * follow this same pattern.
   */
  private AlarmWorkOrderActivity injectAlarmWorkOrderActivity(AlarmWorkOrderActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getAlarmWorkOrderActivityPresenter());
    return instance;
  }

  private AlarmWorkOrderDetailActivity injectAlarmWorkOrderDetailActivity(AlarmWorkOrderDetailActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getAlarmWorkOrderDetailPresenter());
    return instance;
  }

  private ApprovalActivity injectApprovalActivity(ApprovalActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getApprovalPresenter());
    return instance;
  }

  private ApprovalDetailActivity injectApprovalDetailActivity(ApprovalDetailActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getApprovalDetailPresenter());
    return instance;
  }

  private AttendRecordDetailActivity injectAttendRecordDetailActivity(AttendRecordDetailActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getAttendRecordDetailPresenter());
    return instance;
  }

  /**
   * The presenter is built before injectMPresenter is called. A null teacher API therefore throws
   * here, and the activity is left without a presenter from this component.
   */
  private BindPhoneAct injectBindPhoneAct(BindPhoneAct instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getBindPhonePresenter());
    return instance;
  }

  private CardReplacementApplicationActivity injectCardReplacementApplicationActivity(CardReplacementApplicationActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getCardReplacementApplicationPresenter());
    return instance;
  }

  private CardReplacementRecordActivity injectCardReplacementRecordActivity(CardReplacementRecordActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getCardReplacementRecordPresenter());
    return instance;
  }

  private ChangeRemarkActivity injectChangeRemarkActivity(ChangeRemarkActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getChangeRemarkPresenter());
    return instance;
  }

  /**
   * ChooseClassAct is wired to WorkbenchSearchPresenter rather than a presenter of its own.
   * Changing that presenter's constructor or behaviour affects both this activity and
   * WorkbenchSearchActivity.
   */
  private ChooseClassAct injectChooseClassAct(ChooseClassAct instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getWorkbenchSearchPresenter());
    return instance;
  }

  /**
   * Receives ChooseStPresenter, not ChooseStudentPresenter, despite the activity's name.
   */
  private ChooseStudentActivity injectChooseStudentActivity(ChooseStudentActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getChooseStPresenter());
    return instance;
  }

  private ClassesToBeSignedActivity injectClassesToBeSignedActivity(ClassesToBeSignedActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getClassesToBeSignedPresenter());
    return instance;
  }

  private ComplainActivity injectComplainActivity(ComplainActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getComplainPresenter());
    return instance;
  }

  private ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getContactInfoPresenter());
    return instance;
  }

  private CreateLiveActivity injectCreateLiveActivity(CreateLiveActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getCreateLiveRoomPresenter());
    return instance;
  }

  private DailyCommentActivity injectDailyCommentActivity(DailyCommentActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getDailyCommentPresenter());
    return instance;
  }

  private DeductionStatisticsActivity injectDeductionStatisticsActivity(DeductionStatisticsActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getDeductionStatisticsPresenter());
    return instance;
  }

  private EditTemplateActivity injectEditTemplateActivity(EditTemplateActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getTemplatePresenter());
    return instance;
  }

  /**
   * GalleryDetailsActivity gets a GalleryDetailPresenter built from the home API.
   */
  private GalleryDetailsActivity injectGalleryDetailsActivity(GalleryDetailsActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getGalleryDetailPresenter());
    return instance;
  }

  private LeaveScanActivity injectLeaveScanActivity(LeaveScanActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getLeaveScanPresenter());
    return instance;
  }

  private LiveHistoryActivity injectLiveHistoryActivity(LiveHistoryActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getMyLivePresenter());
    return instance;
  }

  /**
   * The two APIs behind MyInfoPresenter must both be non-null for this injection to complete.
   */
  private MyInfoActivity injectMyInfoActivity(MyInfoActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getMyInfoPresenter());
    return instance;
  }

  private SetActivity injectSetActivity(SetActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getSetPresenter());
    return instance;
  }

  private PhoneLeaveActivity injectPhoneLeaveActivity(PhoneLeaveActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getPhoneLeavePresenter());
    return instance;
  }

  private ProcessingWorkOrderActivity injectProcessingWorkOrderActivity(ProcessingWorkOrderActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getProcessingWorkOrderPresenter());
    return instance;
  }

  private ScanResultActivity injectScanResultActivity(ScanResultActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getScanResultPresenter());
    return instance;
  }

  private ServiceReminderActivity injectServiceReminderActivity(ServiceReminderActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getServiceReminderPresenter());
    return instance;
  }

  /**
   * StudentLisNewtActivity, StudentListActivity and StudentListAllStudentActivity all take
   * ChooseStudentPresenter. Each injection calls getChooseStudentPresenter() again, so two
   * activities, or two injections of the same activity, never share one presenter object.
   */
  private StudentLisNewtActivity injectStudentLisNewtActivity(StudentLisNewtActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getChooseStudentPresenter());
    return instance;
  }

  private StudentListActivity injectStudentListActivity(StudentListActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getChooseStudentPresenter());
    return instance;
  }

  private StudentListAllStudentActivity injectStudentListAllStudentActivity(StudentListAllStudentActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getChooseStudentPresenter());
    return instance;
  }

  private StudentsOutOfClassActivity injectStudentsOutOfClassActivity(StudentsOutOfClassActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getStudentsOutOfClassPresenter());
    return instance;
  }

  private SynchronizationResultsActivity injectSynchronizationResultsActivity(SynchronizationResultsActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getSynchronizationResultsPresenter());
    return instance;
  }

  private TaskActivity injectTaskActivity(TaskActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getTaskActivityPresenter());
    return instance;
  }

  private TaskOverviewActivity injectTaskOverviewActivity(TaskOverviewActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getTaskOverviewPresenter());
    return instance;
  }

  private TeacherCollegeActivity injectTeacherCollegeActivity(TeacherCollegeActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getTeacherCollegePresenter());
    return instance;
  }

  private WorkbenchSearchActivity injectWorkbenchSearchActivity(WorkbenchSearchActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, getWorkbenchSearchPresenter());
    return instance;
  }

  /**
   * Delegates to the memoized provider. The first call triggers the module, and later calls return
   * the cached value. The result is therefore the module's Activity for the component's whole
   * life, not the activity most recently passed to inject.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * The public inject methods only forward to the private helpers. The presenter is created during
   * this call, so until it runs the activity holds no presenter from this component.
   */
  @Override
  public void inject(BindPhoneAct bindPhoneAct) {
    injectBindPhoneAct(bindPhoneAct);
  }

  @Override
  public void inject(StudentListAllStudentActivity studentListAllStudentActivity) {
    injectStudentListAllStudentActivity(studentListAllStudentActivity);
  }

  @Override
  public void inject(ClassesToBeSignedActivity classesToBeSignedActivity) {
    injectClassesToBeSignedActivity(classesToBeSignedActivity);
  }

  @Override
  public void inject(ServiceReminderActivity serviceReminderActivity) {
    injectServiceReminderActivity(serviceReminderActivity);
  }

  @Override
  public void inject(ApprovalDetailActivity approvalDetailActivity) {
    injectApprovalDetailActivity(approvalDetailActivity);
  }

  @Override
  public void inject(ApprovalActivity approvalActivity) {
    injectApprovalActivity(approvalActivity);
  }

  @Override
  public void inject(CardReplacementApplicationActivity cardReplacementApplicationActivity) {
    injectCardReplacementApplicationActivity(cardReplacementApplicationActivity);
  }

  @Override
  public void inject(CardReplacementRecordActivity cardReplacementRecordActivity) {
    injectCardReplacementRecordActivity(cardReplacementRecordActivity);
  }

  @Override
  public void inject(DeductionStatisticsActivity deductionStatisticsActivity) {
    injectDeductionStatisticsActivity(deductionStatisticsActivity);
  }

  @Override
  public void inject(ProcessingWorkOrderActivity processingWorkOrderActivity) {
    injectProcessingWorkOrderActivity(processingWorkOrderActivity);
  }

  @Override
  public void inject(AlarmWorkOrderDetailActivity alarmWorkOrderDetailActivity) {
    injectAlarmWorkOrderDetailActivity(alarmWorkOrderDetailActivity);
  }

  @Override
  public void inject(AlarmWorkOrderActivity alarmWorkOrderActivity) {
    injectAlarmWorkOrderActivity(alarmWorkOrderActivity);
  }

  @Override
  public void inject(TaskOverviewActivity taskOverviewActivity) {
    injectTaskOverviewActivity(taskOverviewActivity);
  }

  @Override
  public void inject(TaskActivity taskActivity) {
    injectTaskActivity(taskActivity);
  }

  /**
   * ChooseClassAct goes through the workbench-search path. See injectChooseClassAct for the shared
   * presenter type.
   */
  @Override
  public void inject(ChooseClassAct chooseClassAct) {
    injectChooseClassAct(chooseClassAct);
  }

  @Override
  public void inject(LeaveScanActivity leaveScanActivity) {
    injectLeaveScanActivity(leaveScanActivity);
  }

  @Override
  public void inject(PhoneLeaveActivity phoneLeaveActivity) {
    injectPhoneLeaveActivity(phoneLeaveActivity);
  }

  @Override
  public void inject(AttendRecordDetailActivity attendRecordDetailActivity) {
    injectAttendRecordDetailActivity(attendRecordDetailActivity);
  }

  @Override
  public void inject(ScanResultActivity scanResultActivity) {
    injectScanResultActivity(scanResultActivity);
  }

  @Override
  public void inject(ContactInfoActivity contactInfoActivity) {
    injectContactInfoActivity(contactInfoActivity);
  }

  @Override
  public void inject(ChangeRemarkActivity changeRemarkActivity) {
    injectChangeRemarkActivity(changeRemarkActivity);
  }

  @Override
  public void inject(ComplainActivity complainActivity) {
    injectComplainActivity(complainActivity);
  }

  @Override
  public void inject(WorkbenchSearchActivity workbenchSearchActivity) {
    injectWorkbenchSearchActivity(workbenchSearchActivity);
  }

  @Override
  public void inject(EditTemplateActivity activity) {
    injectEditTemplateActivity(activity);
  }

  @Override
  public void inject(StudentListActivity activity) {
    injectStudentListActivity(activity);
  }

  @Override
  public void inject(DailyCommentActivity activity) {
    injectDailyCommentActivity(activity);
  }

  /**
   * Routes to the helper that uses ChooseStPresenter, unlike the student-list inject methods that
   * follow.
   */
  @Override
  public void inject(ChooseStudentActivity activity) {
    injectChooseStudentActivity(activity);
  }

  @Override
  public void inject(GalleryDetailsActivity activity) {
    injectGalleryDetailsActivity(activity);
  }

  @Override
  public void inject(CreateLiveActivity activity) {
    injectCreateLiveActivity(activity);
  }

  @Override
  public void inject(LiveHistoryActivity activity) {
    injectLiveHistoryActivity(activity);
  }

  @Override
  public void inject(MyInfoActivity activity) {
    injectMyInfoActivity(activity);
  }

  @Override
  public void inject(SetActivity activity) {
    injectSetActivity(activity);
  }

  /**
   * The body is empty. No presenter is built, no AppComponent getter is called, and the
   * QuickCommentActivity is left as it was.
   */
  @Override
  public void inject(QuickCommentActivity activity) {
  }

  @Override
  public void inject(StudentLisNewtActivity activity) {
    injectStudentLisNewtActivity(activity);
  }

  /**
   * The body is empty, so injecting MainActivity through this component builds nothing and reads
   * nothing from the AppComponent.
   */
  @Override
  public void inject(MainActivity mainActivity) {
  }

  @Override
  public void inject(SynchronizationResultsActivity synchronizationResultsActivity) {
    injectSynchronizationResultsActivity(synchronizationResultsActivity);
  }

  @Override
  public void inject(StudentsOutOfClassActivity studentsOutOfClassActivity) {
    injectStudentsOutOfClassActivity(studentsOutOfClassActivity);
  }

  @Override
  public void inject(TeacherCollegeActivity activity) {
    injectTeacherCollegeActivity(activity);
  }

  /**
   * The body is empty. LoginActivity gets no presenter from this component, and calling this
   * method has no effect.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
  }

  /**
   * Each setter overwrites any earlier value, so calling one twice keeps the last argument.
   * build() can be called more than once; each call returns a new component with its own memoized
   * Activity provider but the same module and AppComponent.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument is rejected at once with NullPointerException. A setter that is never
      // called is caught later, by build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as the module setter. The AppComponent passed here is the
      // one the presenter getters query on every injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called. The module is checked first, so when both are missing the error names
      // ActivityModule.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
