/*
 * Maps this app's Android layout resources to their binding classes for the androidx data binding
 * library. A layout resource id from R.layout is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root view's
 * tag string against the one its layout expects, and constructs the matching binding over the
 * view. getLayoutId goes the other way, from tag string back to R.layout id, through the
 * InnerLayoutIdLookup table. The two tables and the switch must list the same 41 layouts with the
 * same tag strings; a layout present in one but not the others yields null, 0 or an exception
 * instead of a binding. All lookup state is static, filled once in static initializers and only
 * read afterwards.
 */
package com.garlanix.tg.teacher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.teacher.databinding.ActivityAccountApproveBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityAccountApproveDetailBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityApproveRecordBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityClassStatisticsDetailBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityCreateClassesStep1BindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityCreateClassesStep2BindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityCreateClassesStep3BindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityFillInInfoBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityLoginNewBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityLoginOldBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityLoginPhoneBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityMainBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityMyInfoBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityPayMoneyNewBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityPrivacySettingBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityScanCodeBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivitySetBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityShootingBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityStudentIntoClassesBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityStudentOutTempClassBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivitySubmitInfoSuccessBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityTempClassesManagerBindingImpl;
import com.garlanix.tg.teacher.databinding.ActivityVideoRecordBindingImpl;
import com.garlanix.tg.teacher.databinding.DialogAccountTypeBindingImpl;
import com.garlanix.tg.teacher.databinding.DialogInOutClassBindingImpl;
import com.garlanix.tg.teacher.databinding.DialogPermissionSettingBindingImpl;
import com.garlanix.tg.teacher.databinding.DialogPersionalInfoProtectBindingImpl;
import com.garlanix.tg.teacher.databinding.DialogSelectStudentBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentApproveRecordBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentCreateClassesBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentIntegralSystemBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentMineBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentNoticeBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentPayResultBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentSearchStudentBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentStudentIntoClassesBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentTaskBindingImpl;
import com.garlanix.tg.teacher.databinding.FragmentWorkbenchBindingImpl;
import com.garlanix.tg.teacher.databinding.ItemHomeHeaderBindingImpl;
import com.garlanix.tg.teacher.databinding.LayoutMainTabRewriteBindingImpl;
import com.garlanix.tg.teacher.databinding.LayoutToolbarTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every overridden method is a lookup with no per-instance state, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not a layout of this mapper; a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTAPPROVE = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTAPPROVEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYAPPROVERECORD = 3;

  private static final int LAYOUT_ACTIVITYCLASSSTATISTICSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCREATECLASSESSTEP1 = 5;

  private static final int LAYOUT_ACTIVITYCREATECLASSESSTEP2 = 6;

  private static final int LAYOUT_ACTIVITYCREATECLASSESSTEP3 = 7;

  private static final int LAYOUT_ACTIVITYFILLININFO = 8;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 9;

  private static final int LAYOUT_ACTIVITYLOGINOLD = 10;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMYINFO = 13;

  private static final int LAYOUT_ACTIVITYPAYMONEYNEW = 14;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSCANCODE = 16;

  private static final int LAYOUT_ACTIVITYSET = 17;

  private static final int LAYOUT_ACTIVITYSHOOTING = 18;

  private static final int LAYOUT_ACTIVITYSTUDENTINTOCLASSES = 19;

  private static final int LAYOUT_ACTIVITYSTUDENTOUTTEMPCLASS = 20;

  private static final int LAYOUT_ACTIVITYSUBMITINFOSUCCESS = 21;

  private static final int LAYOUT_ACTIVITYTEMPCLASSESMANAGER = 22;

  /**
   * The activity layouts take 1 to 23 in alphabetical order of resource name; the numbers matter
   * only in that each is distinct and equals its switch case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYVIDEORECORD = 23;

  /**
   * Dialog layouts occupy 24 to 28. A new layout needs an unused positive number, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, all four together.
   */
  private static final int LAYOUT_DIALOGACCOUNTTYPE = 24;

  private static final int LAYOUT_DIALOGINOUTCLASS = 25;

  private static final int LAYOUT_DIALOGPERMISSIONSETTING = 26;

  private static final int LAYOUT_DIALOGPERSIONALINFOPROTECT = 27;

  private static final int LAYOUT_DIALOGSELECTSTUDENT = 28;

  /**
   * Fragment layouts occupy 29 to 38.
   */
  private static final int LAYOUT_FRAGMENTAPPROVERECORD = 29;

  private static final int LAYOUT_FRAGMENTCREATECLASSES = 30;

  private static final int LAYOUT_FRAGMENTINTEGRALSYSTEM = 31;

  private static final int LAYOUT_FRAGMENTMINE = 32;

  private static final int LAYOUT_FRAGMENTNOTICE = 33;

  private static final int LAYOUT_FRAGMENTPAYRESULT = 34;

  private static final int LAYOUT_FRAGMENTSEARCHSTUDENT = 35;

  private static final int LAYOUT_FRAGMENTSTUDENTINTOCLASSES = 36;

  private static final int LAYOUT_FRAGMENTTASK = 37;

  private static final int LAYOUT_FRAGMENTWORKBENCH = 38;

  /**
   * The last three numbers, 39 to 41, cover an item layout and two layout_ resources; 41 is the
   * highest number and also the capacity passed to both lookup tables.
   */
  private static final int LAYOUT_ITEMHOMEHEADER = 39;

  private static final int LAYOUT_LAYOUTMAINTABREWRITE = 40;

  private static final int LAYOUT_LAYOUTTOOLBARTITLE = 41;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. The capacity of 41 equals
   * the number of puts in the static block, so the array need not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put ties one resource id to one local constant; if two resource ids shared a constant,
    // both would reach the same switch case, and its tag check would reject the views of one of
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_approve, LAYOUT_ACTIVITYACCOUNTAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_approve_detail, LAYOUT_ACTIVITYACCOUNTAPPROVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approve_record, LAYOUT_ACTIVITYAPPROVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_statistics_detail, LAYOUT_ACTIVITYCLASSSTATISTICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_classes_step1, LAYOUT_ACTIVITYCREATECLASSESSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_classes_step2, LAYOUT_ACTIVITYCREATECLASSESSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_classes_step3, LAYOUT_ACTIVITYCREATECLASSESSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_in_info, LAYOUT_ACTIVITYFILLININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_old, LAYOUT_ACTIVITYLOGINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_money_new, LAYOUT_ACTIVITYPAYMONEYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shooting, LAYOUT_ACTIVITYSHOOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_into_classes, LAYOUT_ACTIVITYSTUDENTINTOCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_out_temp_class, LAYOUT_ACTIVITYSTUDENTOUTTEMPCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_info_success, LAYOUT_ACTIVITYSUBMITINFOSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_classes_manager, LAYOUT_ACTIVITYTEMPCLASSESMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_record, LAYOUT_ACTIVITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_type, LAYOUT_DIALOGACCOUNTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_out_class, LAYOUT_DIALOGINOUTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_setting, LAYOUT_DIALOGPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_persional_info_protect, LAYOUT_DIALOGPERSIONALINFOPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_student, LAYOUT_DIALOGSELECTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approve_record, LAYOUT_FRAGMENTAPPROVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_classes, LAYOUT_FRAGMENTCREATECLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral_system, LAYOUT_FRAGMENTINTEGRALSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_result, LAYOUT_FRAGMENTPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_student, LAYOUT_FRAGMENTSEARCHSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_into_classes, LAYOUT_FRAGMENTSTUDENTINTOCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workbench, LAYOUT_FRAGMENTWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_tab_rewrite, LAYOUT_LAYOUTMAINTABREWRITE);
    // A layout whose resource id is never put here is unknown to getDataBinder, which then returns
    // null for it rather than throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_title, LAYOUT_LAYOUTTOOLBARTITLE);
  }

  /**
   * Returns the mapper of the data binding library's base adapters module so that its bindings can
   * be resolved alongside this app's; a new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in a fixed order: translate layoutId to a local
   * number, require a tag, then compare that tag to the one string the case accepts. A layoutId
   * absent from INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the view's tag, so untagged
   * views of other layouts do not throw here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.activity_main gives 12, and any id not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared as an Object, so a tag that is not a String never matches a case and
      // ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails with a RuntimeException for every known layout before the switch, so
        // no binding class is ever constructed on an untagged view.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has one case for each number from 1 to 41, and no case falls through, because
      // each block either returns or throws.
      switch(localizedLayoutId) {
        // Every case follows one pattern: the tag must equal exactly layout/<resource name>_0.
        // Here only layout/activity_account_approve_0 is accepted; a tag with another suffix or
        // name falls to the throw below the if.
        case  LAYOUT_ACTIVITYACCOUNTAPPROVE: {
          if ("layout/activity_account_approve_0".equals(tag)) {
            return new ActivityAccountApproveBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for activity_account_approve is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTAPPROVEDETAIL: {
          if ("layout/activity_account_approve_detail_0".equals(tag)) {
            return new ActivityAccountApproveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_approve_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPROVERECORD: {
          if ("layout/activity_approve_record_0".equals(tag)) {
            return new ActivityApproveRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_approve_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSSTATISTICSDETAIL: {
          if ("layout/activity_class_statistics_detail_0".equals(tag)) {
            return new ActivityClassStatisticsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_statistics_detail is invalid. Received: " + tag);
        }
        // The three create_classes steps are separate layouts with separate tags; a step1 tag
        // passed with the step2 resource id throws rather than building the step1 binding.
        case  LAYOUT_ACTIVITYCREATECLASSESSTEP1: {
          if ("layout/activity_create_classes_step1_0".equals(tag)) {
            return new ActivityCreateClassesStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_classes_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECLASSESSTEP2: {
          if ("layout/activity_create_classes_step2_0".equals(tag)) {
            return new ActivityCreateClassesStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_classes_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECLASSESSTEP3: {
          if ("layout/activity_create_classes_step3_0".equals(tag)) {
            return new ActivityCreateClassesStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_classes_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILLININFO: {
          if ("layout/activity_fill_in_info_0".equals(tag)) {
            return new ActivityFillInInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_in_info is invalid. Received: " + tag);
        }
        // The three login layouts differ only in their suffix, and each accepts just its own tag,
        // so a view tagged layout/activity_login_old_0 passed with the resource id of
        // activity_login_new throws.
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOLD: {
          if ("layout/activity_login_old_0".equals(tag)) {
            return new ActivityLoginOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        // Traced: R.layout.activity_main maps to 12 and lands here; with tag
        // layout/activity_main_0 it returns a new ActivityMainBindingImpl over the view, and with
        // tag layout/activity_main_1 it throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMONEYNEW: {
          if ("layout/activity_pay_money_new_0".equals(tag)) {
            return new ActivityPayMoneyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_money_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCODE: {
          if ("layout/activity_scan_code_0".equals(tag)) {
            return new ActivityScanCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOOTING: {
          if ("layout/activity_shooting_0".equals(tag)) {
            return new ActivityShootingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shooting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTINTOCLASSES: {
          if ("layout/activity_student_into_classes_0".equals(tag)) {
            return new ActivityStudentIntoClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_into_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTOUTTEMPCLASS: {
          if ("layout/activity_student_out_temp_class_0".equals(tag)) {
            return new ActivityStudentOutTempClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_out_temp_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITINFOSUCCESS: {
          if ("layout/activity_submit_info_success_0".equals(tag)) {
            return new ActivitySubmitInfoSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_info_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPCLASSESMANAGER: {
          if ("layout/activity_temp_classes_manager_0".equals(tag)) {
            return new ActivityTempClassesManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_classes_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORECORD: {
          if ("layout/activity_video_record_0".equals(tag)) {
            return new ActivityVideoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTTYPE: {
          if ("layout/dialog_account_type_0".equals(tag)) {
            return new DialogAccountTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINOUTCLASS: {
          if ("layout/dialog_in_out_class_0".equals(tag)) {
            return new DialogInOutClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_in_out_class is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONSETTING: {
          if ("layout/dialog_permission_setting_0".equals(tag)) {
            return new DialogPermissionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_setting is invalid. Received: " + tag);
        }
        // The tag must match the resource name as spelled, character for character; equals is
        // case-sensitive and does no normalisation, so renaming this resource means changing this
        // string, its put and its InnerLayoutIdLookup entry together.
        case  LAYOUT_DIALOGPERSIONALINFOPROTECT: {
          if ("layout/dialog_persional_info_protect_0".equals(tag)) {
            return new DialogPersionalInfoProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_persional_info_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSTUDENT: {
          if ("layout/dialog_select_student_0".equals(tag)) {
            return new DialogSelectStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPROVERECORD: {
          if ("layout/fragment_approve_record_0".equals(tag)) {
            return new FragmentApproveRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approve_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECLASSES: {
          if ("layout/fragment_create_classes_0".equals(tag)) {
            return new FragmentCreateClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALSYSTEM: {
          if ("layout/fragment_integral_system_0".equals(tag)) {
            return new FragmentIntegralSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral_system is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYRESULT: {
          if ("layout/fragment_pay_result_0".equals(tag)) {
            return new FragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSTUDENT: {
          if ("layout/fragment_search_student_0".equals(tag)) {
            return new FragmentSearchStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTINTOCLASSES: {
          if ("layout/fragment_student_into_classes_0".equals(tag)) {
            return new FragmentStudentIntoClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_into_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBENCH: {
          if ("layout/fragment_workbench_0".equals(tag)) {
            return new FragmentWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEADER: {
          if ("layout/item_home_header_0".equals(tag)) {
            return new ItemHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTABREWRITE: {
          if ("layout/layout_main_tab_rewrite_0".equals(tag)) {
            return new LayoutMainTabRewriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_tab_rewrite is invalid. Received: " + tag);
        }
        // This is the case for the highest number, 41. There is no default branch, so a local
        // number without a case would leave the switch and reach the null return.
        case  LAYOUT_LAYOUTTOOLBARTITLE: {
          if ("layout/layout_toolbar_title_0".equals(tag)) {
            return new LayoutToolbarTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case returns or
    // throws; null tells the caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its R.layout id. It uses the same tag strings the
   * switch in getDataBinder accepts, so a tag that passes there also resolves here.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so this early return is what maps a null tag to 0 without a map
    // lookup.
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, and Java initializes a nested class on first
    // use, so its 41-entry map is built on the first call to getLayoutId rather than when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning tmpVal as an int unboxes it, and unboxing a null
    // Integer throws NullPointerException; an unknown tag such as layout/other_0 therefore gives
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null first,
   * so view[0] is never read out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if (view == null || view.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts of this mapper; the other
    // elements are never read.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for known and
    // unknown layouts alike.
    return null;
  }

  /**
   * Translates a binding-variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry, and SparseArray.get returns null for any other key:
    // convertBrIdToString(0) gives _all, while convertBrIdToString(5) gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a nested class, its static block runs when convertBrIdToString first reads sKeys, not when
   * the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string to resource-id table used by getLayoutId. It must hold the same strings as the
   * switch in getDataBinder, or a tag accepted there would resolve to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 41 rounds up to a table of 64 buckets, with a resize threshold of 48
     * at the default load factor of 0.75, so the 41 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is the tag that a layout's root view must carry, and each value is the resource
      // id that INTERNAL_LAYOUT_ID_LOOKUP turns into a local number, so together the two tables
      // map a tag to its switch case.
      sKeys.put("layout/activity_account_approve_0", R.layout.activity_account_approve);
      sKeys.put("layout/activity_account_approve_detail_0", R.layout.activity_account_approve_detail);
      sKeys.put("layout/activity_approve_record_0", R.layout.activity_approve_record);
      sKeys.put("layout/activity_class_statistics_detail_0", R.layout.activity_class_statistics_detail);
      sKeys.put("layout/activity_create_classes_step1_0", R.layout.activity_create_classes_step1);
      sKeys.put("layout/activity_create_classes_step2_0", R.layout.activity_create_classes_step2);
      sKeys.put("layout/activity_create_classes_step3_0", R.layout.activity_create_classes_step3);
      sKeys.put("layout/activity_fill_in_info_0", R.layout.activity_fill_in_info);
      sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
      sKeys.put("layout/activity_login_old_0", R.layout.activity_login_old);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_pay_money_new_0", R.layout.activity_pay_money_new);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_shooting_0", R.layout.activity_shooting);
      sKeys.put("layout/activity_student_into_classes_0", R.layout.activity_student_into_classes);
      sKeys.put("layout/activity_student_out_temp_class_0", R.layout.activity_student_out_temp_class);
      sKeys.put("layout/activity_submit_info_success_0", R.layout.activity_submit_info_success);
      sKeys.put("layout/activity_temp_classes_manager_0", R.layout.activity_temp_classes_manager);
      sKeys.put("layout/activity_video_record_0", R.layout.activity_video_record);
      sKeys.put("layout/dialog_account_type_0", R.layout.dialog_account_type);
      sKeys.put("layout/dialog_in_out_class_0", R.layout.dialog_in_out_class);
      sKeys.put("layout/dialog_permission_setting_0", R.layout.dialog_permission_setting);
      sKeys.put("layout/dialog_persional_info_protect_0", R.layout.dialog_persional_info_protect);
      sKeys.put("layout/dialog_select_student_0", R.layout.dialog_select_student);
      sKeys.put("layout/fragment_approve_record_0", R.layout.fragment_approve_record);
      sKeys.put("layout/fragment_create_classes_0", R.layout.fragment_create_classes);
      sKeys.put("layout/fragment_integral_system_0", R.layout.fragment_integral_system);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_pay_result_0", R.layout.fragment_pay_result);
      sKeys.put("layout/fragment_search_student_0", R.layout.fragment_search_student);
      sKeys.put("layout/fragment_student_into_classes_0", R.layout.fragment_student_into_classes);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_workbench_0", R.layout.fragment_workbench);
      sKeys.put("layout/item_home_header_0", R.layout.item_home_header);
      sKeys.put("layout/layout_main_tab_rewrite_0", R.layout.layout_main_tab_rewrite);
      // A duplicated key would quietly replace the earlier value, since HashMap.put overwrites an
      // existing entry.
      sKeys.put("layout/layout_toolbar_title_0", R.layout.layout_toolbar_title);
    }
  }
}
