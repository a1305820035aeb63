/*
 * Implements FragmentComponent. A Builder collects an AppComponent and a FragmentModule, and build
 * passes both to the private constructor. The constructor keeps the AppComponent and wraps the
 * module's Activity factory in a memoizing provider. Each public inject overload forwards to a
 * private injectX method, which asks a getXPresenter method for a new presenter and stores it in
 * the fragment's mPresenter through one of two member injectors. Presenters take their API object
 * from the AppComponent at the moment of injection and are never cached, so injecting the same
 * fragment twice gives it a second, distinct presenter. Across calls, the component shares only
 * the AppComponent reference and the Activity provider.
 */
package com.garlanix.tg.teacher.di.component;

import android.app.Activity;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.base.fragment.MVPFragment_MembersInjector;
import com.garlanix.tg.teacher.contact.fragment.ContactListFragment;
import com.garlanix.tg.teacher.contact.presenter.ContactListPresenter;
import com.garlanix.tg.teacher.di.module.FragmentModule;
import com.garlanix.tg.teacher.di.module.FragmentModule_ProvideActivityFactory;
import com.garlanix.tg.teacher.dynamic.fragment.CircleDetailFragment;
import com.garlanix.tg.teacher.dynamic.fragment.ClassroomDynamicsFragment;
import com.garlanix.tg.teacher.dynamic.fragment.CustomFragment;
import com.garlanix.tg.teacher.dynamic.fragment.LikeAndReplyFragment;
import com.garlanix.tg.teacher.dynamic.fragment.QuickCommentFragment;
import com.garlanix.tg.teacher.dynamic.fragment.RightFragment;
import com.garlanix.tg.teacher.dynamic.fragment.RightNewFragment;
import com.garlanix.tg.teacher.dynamic.fragment.SystemFragment;
import com.garlanix.tg.teacher.dynamic.fragment.VisibleStudentsFragment;
import com.garlanix.tg.teacher.dynamic.presenter.CircleDetailPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.ClassroomDynamicsPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.LikeAndReplyPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.QuickCommentPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.RightPresenter;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;
import com.garlanix.tg.teacher.dynamic.presenter.VisibleStudentsPresenter;
import com.garlanix.tg.teacher.leave.fragment.AttendRecordFragment;
import com.garlanix.tg.teacher.leave.fragment.LeaveSchoolFragment;
import com.garlanix.tg.teacher.leave.presenter.AttendRecordPresenter;
import com.garlanix.tg.teacher.leave.presenter.LeaveSchoolPresenter;
import com.garlanix.tg.teacher.main.fragment.HomeFragment;
import com.garlanix.tg.teacher.main.fragment.WorkbenchFragment;
import com.garlanix.tg.teacher.main.presenter.HomePresenter;
import com.garlanix.tg.teacher.task.fragment.AlarmWorkOrderFragment;
import com.garlanix.tg.teacher.task.fragment.MyTaskFragment;
import com.garlanix.tg.teacher.task.fragment.SubordinateTaskFragment;
import com.garlanix.tg.teacher.task.fragment.TaskOverviewFragment;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderPresenter;
import com.garlanix.tg.teacher.task.presenter.MyTaskPresenter;
import com.garlanix.tg.teacher.task.presenter.SubordinateTaskPresenter;
import com.garlanix.tg.teacher.task.presenter.TaskOverviewPresenter;
import com.garlanix.tg.teacher.ui.attendance.fragment.ApprovalFragment;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalFragmentPresenter;
import com.garlanix.tg.teacher.ui.live.fragment.InviteStudentFragment;
import com.garlanix.tg.teacher.ui.live.fragment.InviteStudentNewFragment;
import com.garlanix.tg.teacher.ui.live.fragment.StartLiveFragment;
import com.garlanix.tg.teacher.ui.live.presenter.InviteStudentPresenter;
import com.garlanix.tg.teacher.ui.live.presenter.StartLivePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once in initialize. Because DoubleCheck wraps the factory, the module is asked for the
   * Activity at most once per component, and every later getActivity call returns that same
   * object.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Source of every API object the presenters receive. Each presenter getter below calls it again
   * on every injection rather than holding a result.
   */
  private final AppComponent appComponent;

  /**
   * This is the only way to obtain an instance, since the constructor is private. Both
   * appComponent and fragmentModule must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each presenter getter reads one API from appComponent, rejects a null result with a
   * NullPointerException carrying the message, then constructs the presenter. Two calls give two
   * presenters. The AlarmWorkOrder, Approval, Home, MyTask, SubordinateTask and TaskOverview
   * presenters all take getHomeApi.
   */
  private AlarmWorkOrderPresenter getAlarmWorkOrderPresenter() {
    return new AlarmWorkOrderPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ApprovalFragmentPresenter getApprovalFragmentPresenter() {
    return new ApprovalFragmentPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The AttendRecord and LeaveSchool presenters are the two built on getLeaveApi.
   */
  private AttendRecordPresenter getAttendRecordPresenter() {
    return new AttendRecordPresenter(Preconditions.checkNotNull(appComponent.getLeaveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CircleDetail, ClassroomDynamics, LikeAndReply, QuickComment, Right, Template and
   * VisibleStudents presenters all read getDynamicApi.
   */
  private CircleDetailPresenter getCircleDetailPresenter() {
    return new CircleDetailPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassroomDynamicsPresenter getClassroomDynamicsPresenter() {
    return new ClassroomDynamicsPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the only presenter built on getContactApi. It reaches ContactListFragment through
   * MVPFragment_MembersInjector rather than BaseMVPFragment_MembersInjector.
   */
  private ContactListPresenter getContactListPresenter() {
    return new ContactListPresenter(Preconditions.checkNotNull(appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomePresenter getHomePresenter() {
    return new HomePresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by InviteStudentFragment and InviteStudentNewFragment. Each injection still gets its
   * own instance from getLiveApi.
   */
  private InviteStudentPresenter getInviteStudentPresenter() {
    return new InviteStudentPresenter(Preconditions.checkNotNull(appComponent.getLiveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private LeaveSchoolPresenter getLeaveSchoolPresenter() {
    return new LeaveSchoolPresenter(Preconditions.checkNotNull(appComponent.getLeaveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private LikeAndReplyPresenter getLikeAndReplyPresenter() {
    return new LikeAndReplyPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyTaskPresenter getMyTaskPresenter() {
    return new MyTaskPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private QuickCommentPresenter getQuickCommentPresenter() {
    return new QuickCommentPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for both RightFragment and RightNewFragment, one new instance per injection.
   */
  private RightPresenter getRightPresenter() {
    return new RightPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * StartLive and InviteStudent are the presenters that read getLiveApi.
   */
  private StartLivePresenter getStartLivePresenter() {
    return new StartLivePresenter(Preconditions.checkNotNull(appComponent.getLiveApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SubordinateTaskPresenter getSubordinateTaskPresenter() {
    return new SubordinateTaskPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TaskOverviewPresenter getTaskOverviewPresenter() {
    return new TaskOverviewPresenter(Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected into both CustomFragment and SystemFragment, one new instance each time. No fragment
   * with a matching name takes it.
   */
  private TemplatePresenter getTemplatePresenter() {
    return new TemplatePresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private VisibleStudentsPresenter getVisibleStudentsPresenter() {
    return new VisibleStudentsPresenter(Preconditions.checkNotNull(appComponent.getDynamicApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once, from the constructor. The Activity provider is made here from the FragmentModule
   * factory and passed through DoubleCheck.provider. getActivity reads only this field.
   */
  private void initialize(final FragmentModule fragmentModuleParam, final AppComponent appComponentParam) {
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  /**
   * Each injectX method sets only mPresenter and returns the fragment it was given. The presenter
   * is built as an argument before injectMPresenter runs, so if the API lookup throws, the
   * fragment's presenter field is left as it was.
   */
  private AlarmWorkOrderFragment injectAlarmWorkOrderFragment(AlarmWorkOrderFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getAlarmWorkOrderPresenter());
    return instance;
  }

  private ApprovalFragment injectApprovalFragment(ApprovalFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getApprovalFragmentPresenter());
    return instance;
  }

  private AttendRecordFragment injectAttendRecordFragment(AttendRecordFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getAttendRecordPresenter());
    return instance;
  }

  /**
   * CircleDetailFragment and ContactListFragment go through MVPFragment_MembersInjector. Every
   * other fragment that receives a presenter here uses BaseMVPFragment_MembersInjector.
   */
  private CircleDetailFragment injectCircleDetailFragment(CircleDetailFragment instance) {
    MVPFragment_MembersInjector.injectMPresenter(instance, getCircleDetailPresenter());
    return instance;
  }

  private ClassroomDynamicsFragment injectClassroomDynamicsFragment(ClassroomDynamicsFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getClassroomDynamicsPresenter());
    return instance;
  }

  private ContactListFragment injectContactListFragment(ContactListFragment instance) {
    MVPFragment_MembersInjector.injectMPresenter(instance, getContactListPresenter());
    return instance;
  }

  /**
   * CustomFragment and SystemFragment receive the same presenter type, each with its own instance.
   */
  private CustomFragment injectCustomFragment(CustomFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getTemplatePresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private InviteStudentFragment injectInviteStudentFragment(InviteStudentFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getInviteStudentPresenter());
    return instance;
  }

  private InviteStudentNewFragment injectInviteStudentNewFragment(InviteStudentNewFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getInviteStudentPresenter());
    return instance;
  }

  private LeaveSchoolFragment injectLeaveSchoolFragment(LeaveSchoolFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getLeaveSchoolPresenter());
    return instance;
  }

  private LikeAndReplyFragment injectLikeAndReplyFragment(LikeAndReplyFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getLikeAndReplyPresenter());
    return instance;
  }

  private MyTaskFragment injectMyTaskFragment(MyTaskFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMyTaskPresenter());
    return instance;
  }

  private QuickCommentFragment injectQuickCommentFragment(QuickCommentFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getQuickCommentPresenter());
    return instance;
  }

  private RightFragment injectRightFragment(RightFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getRightPresenter());
    return instance;
  }

  /**
   * RightNewFragment takes the same presenter type as RightFragment, but each gets a separate
   * instance.
   */
  private RightNewFragment injectRightNewFragment(RightNewFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getRightPresenter());
    return instance;
  }

  private StartLiveFragment injectStartLiveFragment(StartLiveFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getStartLivePresenter());
    return instance;
  }

  private SubordinateTaskFragment injectSubordinateTaskFragment(SubordinateTaskFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getSubordinateTaskPresenter());
    return instance;
  }

  private SystemFragment injectSystemFragment(SystemFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getTemplatePresenter());
    return instance;
  }

  private TaskOverviewFragment injectTaskOverviewFragment(TaskOverviewFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getTaskOverviewPresenter());
    return instance;
  }

  private VisibleStudentsFragment injectVisibleStudentsFragment(VisibleStudentsFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getVisibleStudentsPresenter());
    return instance;
  }

  /**
   * The first call runs the FragmentModule factory and later calls return the cached Activity.
   * Unlike the presenters' inputs, this value never comes from appComponent.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Every inject overload only forwards to its private helper and discards the returned fragment.
   * Java picks the overload from the argument's compile-time type.
   */
  @Override
  public void inject(ApprovalFragment approvalFragment) {
    injectApprovalFragment(approvalFragment);
  }

  /**
   * Reached only from Builder.build, which has already checked both arguments. appComponent is
   * assigned before initialize runs, though initialize reads only the module.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(fragmentModuleParam, appComponentParam);
  }

  @Override
  public void inject(TaskOverviewFragment taskOverviewFragment) {
    injectTaskOverviewFragment(taskOverviewFragment);
  }

  @Override
  public void inject(AlarmWorkOrderFragment alarmWorkOrderFragment) {
    injectAlarmWorkOrderFragment(alarmWorkOrderFragment);
  }

  @Override
  public void inject(SubordinateTaskFragment subordinateTaskFragment) {
    injectSubordinateTaskFragment(subordinateTaskFragment);
  }

  @Override
  public void inject(MyTaskFragment fragment) {
    injectMyTaskFragment(fragment);
  }

  @Override
  public void inject(ContactListFragment contactListFragment) {
    injectContactListFragment(contactListFragment);
  }

  @Override
  public void inject(AttendRecordFragment fragment) {
    injectAttendRecordFragment(fragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(LeaveSchoolFragment leaveSchoolFragment) {
    injectLeaveSchoolFragment(leaveSchoolFragment);
  }

  @Override
  public void inject(ClassroomDynamicsFragment classroomDynamicsFragment) {
    injectClassroomDynamicsFragment(classroomDynamicsFragment);
  }

  @Override
  public void inject(VisibleStudentsFragment visibleStudentsFragment) {
    injectVisibleStudentsFragment(visibleStudentsFragment);
  }

  @Override
  public void inject(CustomFragment fragment) {
    injectCustomFragment(fragment);
  }

  @Override
  public void inject(SystemFragment fragment) {
    injectSystemFragment(fragment);
  }

  @Override
  public void inject(RightFragment fragment) {
    injectRightFragment(fragment);
  }

  @Override
  public void inject(LikeAndReplyFragment likeAndReplyFragment) {
    injectLikeAndReplyFragment(likeAndReplyFragment);
  }

  @Override
  public void inject(CircleDetailFragment circleDetailFragment) {
    injectCircleDetailFragment(circleDetailFragment);
  }

  @Override
  public void inject(QuickCommentFragment circleDetailFragment) {
    injectQuickCommentFragment(circleDetailFragment);
  }

  @Override
  public void inject(StartLiveFragment startLiveFragment) {
    injectStartLiveFragment(startLiveFragment);
  }

  @Override
  public void inject(InviteStudentFragment inviteStudentFragment) {
    injectInviteStudentFragment(inviteStudentFragment);
  }

  @Override
  public void inject(InviteStudentNewFragment inviteStudentFragment) {
    injectInviteStudentNewFragment(inviteStudentFragment);
  }

  @Override
  public void inject(RightNewFragment rightNewFragment) {
    injectRightNewFragment(rightNewFragment);
  }

  /**
   * The body is empty, so a WorkbenchFragment passed here gets no presenter or any other member
   * set by this component.
   */
  @Override
  public void inject(WorkbenchFragment workbenchFragment) {
  }

  /**
   * Setters may be called in any order, and a repeated call overwrites the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private FragmentModule fragmentModule;

    private Builder() {
    }

    /**
     * Chainable. A null argument fails here with NullPointerException rather than later at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each part is handed to Preconditions.checkBuilderRequirement with its class, fragmentModule first, and only then
     * is the component constructed.
     */
    public FragmentComponent build( ) {
      // Neither setter can store null, so these checks fail only when a setter was never called.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }

    /**
     * Supplies the Activity binding. The component keeps no field for the module itself, only the
     * provider built from it.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
