/*
 * Declares the fragment-level injector: a FragmentScope component that draws API objects from
 * AppComponent and the Activity from FragmentModule. It offers one inject overload per fragment
 * type, plus getActivity. DaggerFragmentComponent implements it, and its Builder needs both an
 * AppComponent and a FragmentModule before build.
 */
package com.garlanix.tg.teacher.di.component;

import android.app.Activity;

import com.garlanix.tg.teacher.contact.fragment.ContactListFragment;
import com.garlanix.tg.teacher.di.module.FragmentModule;
import com.garlanix.tg.teacher.di.scope.FragmentScope;
import com.garlanix.tg.teacher.dynamic.fragment.CircleDetailFragment;
import com.garlanix.tg.teacher.dynamic.fragment.ClassroomDynamicsFragment;
import com.garlanix.tg.teacher.dynamic.fragment.CustomFragment;
import com.garlanix.tg.teacher.dynamic.fragment.LikeAndReplyFragment;
import com.garlanix.tg.teacher.dynamic.fragment.QuickCommentFragment;
import com.garlanix.tg.teacher.dynamic.fragment.RightFragment;
import com.garlanix.tg.teacher.dynamic.fragment.RightNewFragment;
import com.garlanix.tg.teacher.dynamic.fragment.SystemFragment;
import com.garlanix.tg.teacher.dynamic.fragment.VisibleStudentsFragment;
import com.garlanix.tg.teacher.leave.fragment.AttendRecordFragment;
import com.garlanix.tg.teacher.leave.fragment.LeaveSchoolFragment;
import com.garlanix.tg.teacher.main.fragment.HomeFragment;
import com.garlanix.tg.teacher.main.fragment.WorkbenchFragment;
import com.garlanix.tg.teacher.task.fragment.AlarmWorkOrderFragment;
import com.garlanix.tg.teacher.task.fragment.MyTaskFragment;
import com.garlanix.tg.teacher.task.fragment.SubordinateTaskFragment;
import com.garlanix.tg.teacher.task.fragment.TaskOverviewFragment;
import com.garlanix.tg.teacher.ui.attendance.fragment.ApprovalFragment;
import com.garlanix.tg.teacher.ui.live.fragment.InviteStudentFragment;
import com.garlanix.tg.teacher.ui.live.fragment.InviteStudentNewFragment;
import com.garlanix.tg.teacher.ui.live.fragment.StartLiveFragment;

import dagger.Component;

/**
 * AppComponent is a dependency, not a parent. Only what it exposes through its own methods can
 * reach these fragments, which is why each presenter is built from an AppComponent API getter.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Hands out the module's Activity to holders of this component. The implementation memoizes it
     * per component instance.
     */
    Activity getActivity();

    /**
     * Each overload takes a concrete fragment class. Java selects the overload from the argument's
     * compile-time type, so a fragment held through a supertype reference must be cast before the
     * call.
     */
    void inject(ContactListFragment contactListFragment);

    void inject(CircleDetailFragment circleDetailFragment);

    void inject(ClassroomDynamicsFragment circleDetailFragment);

    void inject(CustomFragment circleDetailFragment);

    void inject(LikeAndReplyFragment likeAndReplyFragment);

    void inject(QuickCommentFragment circleDetailFragment);

    void inject(RightFragment circleDetailFragment);

    void inject(RightNewFragment circleDetailFragment);

    void inject(SystemFragment circleDetailFragment);

    void inject(VisibleStudentsFragment circleDetailFragment);

    void inject(AttendRecordFragment fragment);

    void inject(LeaveSchoolFragment leaveSchoolFragment);

    void inject(HomeFragment homeFragment);

    /**
     * Declared like the others, but the implementation sets nothing on a WorkbenchFragment.
     */
    void inject(WorkbenchFragment workbenchFragment);

    void inject(AlarmWorkOrderFragment alarmWorkOrderFragment);

    void inject(MyTaskFragment myTaskFragment);

    void inject(SubordinateTaskFragment subordinateTaskFragment);

    void inject(TaskOverviewFragment taskOverviewFragment);

    void inject(ApprovalFragment approvalFragment);

    void inject(InviteStudentFragment inviteStudentFragment);

    void inject(InviteStudentNewFragment inviteStudentNewFragment);

    void inject(StartLiveFragment startLiveFragment);
}
