/*
 * Turns in-app route URLs and action names into Android Intents and launches them. parseRequest
 * reads a "tgteacher" URL into a Request that holds its host, its action query parameter and all
 * of its query parameters. The String overload of getTargetIntent first checks for two URL
 * substrings that open Flutter pages. It then sends http, https and file URLs to
 * CommonH5ParentActivity, and passes everything else to the action switch, which maps each action
 * to a native Activity, a Flutter route, a side effect or the fallback error route. The static
 * sIWeChatApi handle is shared by regWx, dispatchMinProgram and unRegWx, and regWx must create it
 * before a mini program launch. A table of file extensions to MIME types also lets local files be
 * opened in other apps.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.EncodeUtils;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.Workbench.activity.WorkbenchSearchActivity;
import com.garlanix.tg.teacher.base.activity.TransparentActivity;
import com.garlanix.tg.teacher.components.CustomerHelper;
import com.garlanix.tg.teacher.contact.activity.ContactInfoActivity;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.im.activity.MessageActivity;
import com.garlanix.tg.teacher.leave.activity.LeaveSchoolActivity;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.model.Request;
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderDetailActivity;
import com.garlanix.tg.teacher.task.activity.TaskDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ApprovalDetailActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.CardReplacementApplicationActivity;
import com.garlanix.tg.teacher.ui.attendance.activity.ServiceReminderActivity;
import com.garlanix.tg.teacher.ui.live.component.OnlineCourseManagerNew;
import com.garlanix.tg.teacher.ui.login.LoginActivity;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep3Act;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentIntoClassesAct;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentOutTempClassAct;
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.SynchronizationResultsActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Final class with only static members; the ACTION_ values below are the labels matched by the
 * action switch in getTargetIntent.
 */
public final class RouteParseUtils {

    /**
     * Name of the query parameter that selects the route; parseRequest stores its value through
     * setAction and also keeps it in the parameter map.
     */
    public static final String EXTRA_ACTION = "action";

    public static final String ACTION_COURSE_DYNAMIC_LIST = "courseDynamicList";

    /**
     * Actions are matched by a String switch, so the match is exact and case-sensitive; for
     * example action=TaskDetail matches no case and falls to the default /errorRoute page.
     */
    public static final String ACTION_TASKDETAIL = "taskDetail";
    public static final String ACTION_DYNAMICDETAIL = "dynamicDetail";
    public static final String ACTION_PUBLISHDYNAMIC = "publishDynamic";
    public static final String ACTION_BROWSER = "browser";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_ATTENDANCE = "attendance";
    public static final String ACTION_SUPERVISE_ATTENDANCE_STATISTICS = "superviseAttendanceStatistics";
    public static final String ACTION_REGISTER = "register";
    public static final String ACTION_APPROVALDETAIL = "approvalDetail";
    //任务工单
    public static final String ACTION_WORKORDERDETAIL = "workOrderDetail";

    /**
     * Its case parses an index query parameter as an int to choose the MainActivity tab.
     */
    public static final String ACTION_HOME_TAG = "homeTag";
    public static final String ACTION_SERVICEREMIND = "serviceRemind";

    //在线服务
    public static final String ACTION_ONLINESERVICE = "onlineService";
    //班级相册
    public static final String ACTION_CLASSGALLERY = "classGallery";
    //新增学员
    public static final String ACTION_STUDENTMANAGE = "studentManage";
    //课程学员名片
    public static final String ACTION_CARDINFO = "cardInfo";
    //退校通知
    public static final String ACTION_RETURNNOTICE = "returnNotice";
    //积分兑换
    public static final String ACTION_INTERGRALMALL = "IntergralMall";
    //校内课程直播间
    public static final String ACTION_SCHOOLCOURSELIVEROOM = "schoolCourseLiveRoom";

    public static final String ACTION_TEACHER_ATTENDANCE_STATISTICS = "teacherAttendanceStatistics";

    public static final String ACTION_MESSAGE = "message";

    /**
     * The value differs from the constant's name, so a URL must carry action=teacherApplyDetail to
     * reach the order-detail case.
     */
    public static final String ACTION_ORDER_DETAIL = "teacherApplyDetail";
    //临时班=》同步课程
    public static final String ACTION_TEMPCLASS_SYNCDETAIL = "tempClassSyncDetail";
    //flutter页面
    public static final String ACTION_FLUTTER = "flutter";
    //移出班级
    public static final String ACTION_REMOVE_FROM_CLASS = "removeFromClass";
    //入班
    public static final String ACTION_ENTERINTOCLASS = "enterIntoClass";
    /**
     * 待补签课程
     */
    public static final String ACTION_AWAIT_RESIGN_COURSE = "awaitResignCourse";
    //申请补打卡申请
    public static final String ACTION_APPLY_FOR_REPLACEMENT_ATTENDANCE_CARD = "applyForReplacementAttendanceCard";
    //教师学院
    public static final String ACTION_TEACHERS_COLLEGE = "teachersCollege";

    /**
     * The value starts with a capital letter, so action=launchMiniWX does not match it.
     */
    public static final String ACTION_LAUNCHMINIWX = "LaunchMiniWX";


    /**
     * Shared handle: regWx creates it when it is null and registers the app, dispatchMinProgram
     * reads it, and unRegWx unregisters it and sets it back to null. It must be non-null before
     * dispatchMinProgram runs.
     */
    public static IWXAPI sIWeChatApi;

    /**
     * Returns true only after a launch request is sent, which happens when the installed client
     * reports an API level at or above the fixed threshold; otherwise it sends nothing and returns
     * false. The context parameter is not read.
     */
    public static boolean dispatchMinProgram(Context context,String userName,String path,int flavorsType){
        // 微信版本需支持拉起小程序
        if (sIWeChatApi.getWXAppSupportAPI() >= 620757000) {
            // 创建跳转参数实体
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
//                可以填写从小程序管理后台获取的小程序的原始id。
            req.userName = userName;
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"，即可在wx.getLaunchOptionsSync 接口中的query 参数获取到 {foo:"bar"}。
            req.path = path;
//                可选打开 开发版，体验版和正式版
            req.miniprogramType = flavorsType;
            // The return value of sendReq is ignored, so true means only that the request was
            // handed over, not that the mini program opened.
            sIWeChatApi.sendReq(req);
            return  true;
        }
        return false;
    }



    /**
     * For a tgteacher URL whose query has action=login, this returns "login". A URL with any other
     * scheme returns "errorRoute", because parseRequest sets that action. Null comes back for
     * empty input, when parsing throws, or when a tgteacher URL has no action parameter.
     */
    public static String getAction(String url) {
        Request request = parseRequest(url);
        if (request != null) {
            return request.getAction();
        }
        return null;
    }

    public static void dispatchInternal(Context context, String url) {
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. setFlags replaces
     * any flags already on the intent instead of adding to them. A null intent is ignored, but
     * context must be non-null.
     */
    public static void dispatchInternal(Context context, Intent intent) {
        if (intent != null) {
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The host is recorded for every scheme, while the action and query parameters are read only
     * for tgteacher. Each name is stored with getQueryParameter, which returns the first, decoded
     * value of a repeated name. An opaque tgteacher URI, written without //, makes
     * getQueryParameterNames throw, and the catch turns that into null.
     */
    public static Request parseRequest(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return null;
            }
            Request request = new Request();
            request.setHost(uri.getHost());
            // The scheme comparison is case-sensitive, so an upper-case TGTEACHER scheme takes the
            // errorRoute branch.
            if ("tgteacher".equals(uri.getScheme())) {
                //获取参数集合
                Set<String> queryParamName = uri.getQueryParameterNames();
                if (queryParamName != null && !queryParamName.isEmpty()) {
                    for (String name : queryParamName) {
                        if (EXTRA_ACTION.equals(name)) {
                            request.setAction(uri.getQueryParameter(name));
                        }
                        // The action parameter is also put into the map, so targets that receive
                        // the whole map see it under "action".
                        request.put(name, uri.getQueryParameter(name));
                    }
                }
            } else {
                request.setAction("errorRoute");
            }
            return request;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the String overload, this ignores scheme and host. It returns null when the action
     * parameter is missing or empty, so an https link carrying action=message still yields a
     * Request for "message".
     */
    public static Request parseRequest(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            String action = uri.getQueryParameter(EXTRA_ACTION);
            if (TextUtils.isEmpty(action)) {
                return null;
            }
            Request request = new Request();
            request.setAction(action);
            Set<String> queryParamName = uri.getQueryParameterNames();
            if (queryParamName != null && !queryParamName.isEmpty()) {
                for (String name : queryParamName) {
                    request.put(name, uri.getQueryParameter(name));
                }
            }
            return request;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Skips pairs whose name or value StringUtils.isEmpty reports as empty, and keeps the first
     * value of a repeated name. A null uri gives an empty map, never null. There is no try here,
     * so an opaque uri throws from getQueryParameterNames.
     */
    public static Map<String, String> getQueryParams(Uri uri) {
        Map<String, String> params = new HashMap<>();
        if (uri != null) {
            Set<String> paramNames = uri.getQueryParameterNames();
            for (String name : paramNames) {
                if (StringUtils.isEmpty(name)) {
                    continue;
                }
                String value = uri.getQueryParameter(name);
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                params.put(name, value);
            }
        }
        return params;
    }

    /**
     * Does nothing for a null context or when no intent resolves. It adds the isWechat extra and
     * starts the intent without adding FLAG_ACTIVITY_NEW_TASK, unlike dispatchInternal, so with a
     * non-Activity context that flag must already be on the intent.
     */
    public static void parseRequestDetails(Context context, String url, boolean isWechat) {
        if (context == null) {
            return;
        }
        Intent intent = getTargetIntent(context, url);
        if (intent == null) {
            return;
        }
        intent.putExtra("isWechat", isWechat);
        context.startActivity(intent);
    }

    /**
     * 区分内部scheme和外部http
     *
     * @param url
     * @return
     */
    public static boolean isInternalSupportScheme(String url) {
        // An exact, case-sensitive scheme match. A null url makes Uri.parse throw, which is caught
        // and returns false.
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            return "tgteacher".equals(scheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only for lower-case http or https. It is the same test as isBrowserSupportScheme
     * without the file scheme.
     */
    public static boolean isHttpScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            return "http".equals(scheme) || "https".equals(scheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Adding file here means getTargetIntent also sends local file URLs to the in-app browser
     * page.
     */
    public static boolean isBrowserSupportScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            return "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * scheme用系统打开，会去找匹配的应用程序
     *
     * @param context
     * @param url
     */
    public static void jumpSystemIntent(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK is always set, so any Context works. If no app handles the
        // scheme, the exception is caught and printed and the method simply returns.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves the same way as parseRequestDetails, but without the isWechat extra and without the
     * null-context guard.
     */
    public static void startTargetInent(Context context, String url) {
        Intent intent = getTargetIntent(context, url);
        if (intent != null) {
            context.startActivity(intent);
        }

    }

    /**
     * The order of checks matters. The attendance/detail and #/finalBill substring tests run
     * before the scheme test, so an https URL containing either one opens a Flutter page instead
     * of the browser. Next, http, https and file URLs go to CommonH5ParentActivity, and only what
     * remains reaches the action switch. parseRequest runs first and returns null for an empty
     * url, which the next check then rejects.
     */
    public static Intent getTargetIntent(Context context, String url) {
        Request request = parseRequest(url);
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        if (url.contains("attendance/detail")) {
            // Takes the text after id= up to the next &. For example, "...detail?id=42&x=1" splits
            // into two parts, giving id 42. The length must be exactly 2, so a second lower-case
            // id= (as in classid=) or a trailing "id=" with nothing after it (split drops the
            // empty tail) ends in the toast.
            String[] ids = url.split("id=");
            if (ids.length == 2) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", ids[1].split("&")[0]);
                String targetUrl = TGFlutterActivity.getParam("/classDetails", params);
                return new FlutterFragmentActivity.NewEngineIntentBuilder(
                        TGFlutterActivity.class)
                        .initialRoute(targetUrl).build(context);
            } else {
                ToastUtil.showToast("orderId为空");
                return null;
            }
        } else if (url.contains("#/finalBill")) {
            HashMap<String, String> params = new HashMap<>();
            // Copies each key=value pair after the first ?. A pair without = is skipped, and a
            // value that contains = keeps only the text before its second =, so a=1&b&c=x=y gives
            // {a=1, c=x}. Values are not URL-decoded. With no ?, indexOf returns -1 and the whole
            // URL is read as the query.
            String substring = url.substring(url.indexOf("?")+1);
            String[] arrayItem = substring.split("&");
            for (int i = 0;i<arrayItem.length;i++){
                String item = arrayItem[i];
                String[] keyItem = item.split("=");
                if (keyItem.length >= 2) {
                    params.put(keyItem[0],keyItem[1]);
                }
            }

            String targetUrl = TGFlutterActivity.getParam("/replaceSignupRefund", params);
            return new FlutterFragmentActivity.NewEngineIntentBuilder(
                    TGFlutterActivity.class)
                    .initialRoute(targetUrl).build(context);
        }


        if (isBrowserSupportScheme(url)) {
            return CommonH5ParentActivity.getBrowserIntent(context, url);
        }
        // Non-tgteacher URLs reach this line with action errorRoute, which has no case and so
        // falls to the default /errorRoute page. finish is false, so an empty action returns null
        // instead of the default target.
        return getTargetIntent(context, request.getAction(), request.getParams(), false);
    }

    /**
     * With finish true, a null request or an empty action yields the transparent default target
     * instead of null, for callers that must always launch something.
     */
    public static Intent getTargetIntent(Context context, Request request, boolean finish) {
        if (request == null) {
            return finish ? getDefaultTarget(context) : null;
        }
        return getTargetIntent(context, request.getAction(), request.getParams(), finish);
    }

    /**
     * 根据action生成对应页面的跳转Intent，未知action跳转到错误路由页
     *
     * @param context
     * @param action
     * @param
     * @return
     */
    public static Intent getTargetIntent(Context context, String action, HashMap<String, String> request, boolean finish) {
        // finish is read only here and in the online-service case; every other branch ignores it.
        if(TextUtils.isEmpty(action)) {
            return finish ? getDefaultTarget(context) : null;
        }
        Intent intent = null;
        LogUtils.debugInfo("getTargetIntent  action:"+action+"    request:"+request);
        switch (action) {
            case ACTION_FLUTTER:
                // A routeName with no slash gets one added in front, so classList becomes
                // /classList. A name that already holds a slash anywhere, such as a/b, is used
                // unchanged. The whole request map, including action and routeName, goes to
                // getParam.
                String routeName = request.get("routeName");
                if (routeName != null && !routeName.equals("") && !routeName.contains("/")) {
                    routeName = "/" + routeName;
                }
                String targetUrl = TGFlutterActivity.getParam(routeName, request);
                if ("/replaceSignupPay".equals(routeName)){
                    return new FlutterFragmentActivity.NewEngineIntentBuilder(
                            TGFlutterActivity.class)
                            .initialRoute(targetUrl)
                            .build(context);
                }

                else
                return new FlutterFragmentActivity.NewEngineIntentBuilder(
                        TGFlutterActivity.class)
                        .initialRoute(targetUrl)
                        .build(context);
            case ACTION_TASKDETAIL:
                // The id must be present and numeric. Long.parseLong throws NumberFormatException
                // otherwise, and nothing in this method catches it. The same holds for the other
                // parseLong and parseInt calls below.
                intent = TaskDetailActivity.getIntent(context, Long.parseLong(request.get("id")));
                break;
            case ACTION_HOME_TAG:
                // The integral-mall case below reaches the same MainActivity intent with the fixed
                // index 2.
                intent = MainActivity.getIntent(context,  Integer.parseInt(request.get("index")));
                break;
            case ACTION_DYNAMICDETAIL:
                intent = CircleDetailActivity.getIntent(context,Long.valueOf(Long.parseLong(request.get("circleId"))));
                break;
            case ACTION_ATTENDANCE:
                intent = AttendanceActivity.getIntent(context);
                break;
            case ACTION_PUBLISHDYNAMIC:
                intent = DailyFBActivity.getIntent(context);
                break;
            case ACTION_APPROVALDETAIL:
                intent = ApprovalDetailActivity.getIntent(context,request.get("id"));
                break;
            case ACTION_WORKORDERDETAIL:
                intent = AlarmWorkOrderDetailActivity.getIntent(context,request.get("id"));
                break;
            case ACTION_LOGIN:
                // Logout happens as soon as the action is resolved, before any activity starts,
                // even if the caller never launches the returned intent.
                UserLoginManager.getInstance().logout();
                intent = LoginActivity.getInstance(context);
                break;
            // attend, register and preview all resolve to null, so nothing opens for them.
            case "attend":
                return null;
            case ACTION_REGISTER:
            case "preview":
                return null;
            case ACTION_BROWSER:
                try {
                    // link is URL-decoded once and then opened by whichever installed app handles
                    // its scheme. If decoding or parsing throws, the exception is printed and
                    // break returns the still-null intent.
                    String mLink = EncodeUtils.urlDecode(request.get("link"));
                    Uri uri = Uri.parse(mLink);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return intent1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ACTION_SERVICEREMIND:
                intent = ServiceReminderActivity.getIntent(context);
                break;

            case ACTION_ONLINESERVICE:
                // The cast requires the context to be a FragmentActivity, or a ClassCastException
                // is thrown. This case starts the customer-service login itself and returns no
                // page intent, unless finish asks for the default target.
                CustomerHelper.login((FragmentActivity) context);
                return finish ? getDefaultTarget(context) : null;

            case ACTION_CLASSGALLERY:
                intent = WorkbenchSearchActivity.getIntent(context);
                break;

            case ACTION_STUDENTMANAGE:
                intent =  CreateClassesStep3Act.getIntentEdit(context,Long.parseLong(request.get("schoolId")),Long.parseLong(request.get("courseId")));
                break;

            case ACTION_CARDINFO:
                intent =  ContactInfoActivity.getIntent(context,request.get("clientId"));
                break;

            case ACTION_RETURNNOTICE:
                intent =  LeaveSchoolActivity.getIntent(context);
                break;
            case ACTION_INTERGRALMALL:
                intent =  MainActivity.getIntent(context,2);
                break;
            case ACTION_SCHOOLCOURSELIVEROOM:
                Timber.e("校内课程直播间>>>>:"+request.get("roomId"));
                // Only starts the live-room status check for roomId. intent stays null, so callers
                // launch nothing for this action.
                OnlineCourseManagerNew.getInstance().schoolLiveStatus(request.get("roomId"));
                break;
            case ACTION_TEMPCLASS_SYNCDETAIL:
                intent =  SynchronizationResultsActivity.getIntent(context,request.get("id"));
                break;
            case ACTION_COURSE_DYNAMIC_LIST:
                intent = JumpUtil.getFlutterIntent(context, "/dynamicFeedback");
                break;
            case ACTION_TEACHER_ATTENDANCE_STATISTICS:
                HashMap<String, String> params = new HashMap<>();
                // The four query values are forwarded under the same names; a missing one is
                // stored as a null value in the map.
                params.put("schoolId", request.get("schoolId"));
                params.put("type", request.get("type"));
                params.put("startTime", request.get("startTime"));
                params.put("endTime", request.get("endTime"));
                String param4 = TGFlutterActivity.getParam("/attendanceStatistics", params);

                return new FlutterFragmentActivity.NewEngineIntentBuilder(
                        TGFlutterActivity.class)
                        .initialRoute(param4).build(context);
            case ACTION_SUPERVISE_ATTENDANCE_STATISTICS:
                // Reuses params from the case above, because all cases of a Java switch share one
                // scope; here it is reassigned, not declared again.
                params = new HashMap<>();
                params.put("schoolId", request.get("schoolId"));
                String param5 = TGFlutterActivity.getParam("/attendanceStatisticsSupervision", params);

                return new FlutterFragmentActivity.NewEngineIntentBuilder(
                        TGFlutterActivity.class)
                        .initialRoute(param5).build(context);

            case ACTION_MESSAGE:
                intent =  MessageActivity.getIntent(context);
                break;
            case ACTION_ORDER_DETAIL:
                HashMap<String, String> params2 = new HashMap<>();
                // Only the key has to be present: an empty orderId still opens the page. When the
                // key is absent, a long toast is shown and break returns null.
                if (request.containsKey("orderId")){

                    params2.put("orderId", request.get("orderId") );
                    String param2 = TGFlutterActivity.getParam("/teacherApplyDetail", params2);

                    return new FlutterFragmentActivity.NewEngineIntentBuilder(
                            TGFlutterActivity.class)
                            .initialRoute(param2).build(context);
                }else {
                    ToastUtil.showLongToast("订单id不能为空");
                }


                break;
            case ACTION_REMOVE_FROM_CLASS:
                // classType "1" opens the native StudentOutTempClassAct with courseId parsed as a
                // long. Any other value, including a missing one, opens the Flutter page with the
                // courseId string passed under id.
                if (StringUtils.equals("1", request.get("classType"))){
                    intent = StudentOutTempClassAct.getIntent(context,
                            Long.parseLong(request.get("courseId")));
                }else {
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("id", request.get("courseId") );
                String param1 = TGFlutterActivity.getParam("/StudentsLeavingClass", params1);

                return new FlutterFragmentActivity.NewEngineIntentBuilder(
                        TGFlutterActivity.class)
                        .initialRoute(param1).build(context);
                }
                break;
            case ACTION_ENTERINTOCLASS:
                // classType "1" opens the same edit page as the studentManage action. Other values
                // open StudentIntoClassesAct, which also needs a numeric dateTime.
                if (StringUtils.equals("1", request.get("classType"))){
                    intent =  CreateClassesStep3Act.getIntentEdit(context,Long.parseLong(request.get("schoolId")),Long.parseLong(request.get("courseId")));
                }else {
                    intent =  StudentIntoClassesAct.getIntentEdit(context,Long.parseLong(request.get("schoolId")),Long.parseLong(request.get("courseId")),Long.parseLong(request.get("dateTime")));
                }
                break;
            case ACTION_AWAIT_RESIGN_COURSE:
                HashMap<String, String> params3 = new HashMap<>();
                params3.put("schoolId", request.get("schoolId") );
                String param3 = TGFlutterActivity.getParam("/pendingSupplementarySigningCourses", params3);

                return new FlutterFragmentActivity.NewEngineIntentBuilder(
                        TGFlutterActivity.class)
                        .initialRoute(param3).build(context);
            case ACTION_APPLY_FOR_REPLACEMENT_ATTENDANCE_CARD:
               // courseTimetableId is passed as the raw string, with no parsing.
               intent= CardReplacementApplicationActivity.getIntent(context,
                       request.get("courseTimetableId"));
                break;
            case ACTION_TEACHERS_COLLEGE:
                intent=JumpUtil.getFlutterIntent(context,"/teachersCollege");
                break;

            case ACTION_LAUNCHMINIWX:
                // This case always returns null, because the mini program launch happens here as a
                // side effect.
                String userName= request.get("userName");
                String path= request.get("path");
                String flavorsType= request.get("flavorsType");
                String id= request.get("id");
                // With a non-empty id, userID and id are appended after ? or &, depending on
                // whether the path already has a ?. For example, path pages/a?x=1 with user 5 and
                // id 7 gives pages/a?x=1&userID=5&id=7, and a null path gives ?userID=5&id=7. The
                // values are not URL-encoded, and the statistics post is sent only in this branch.
                if (id!=null&&!id.isEmpty()){//需要添加id,报名id用以跟踪统计
                    if (path == null) {
                        path = "";
                    }
                    path+=(path.contains("?") ? "&" : "?")+"userID="+ UserLoginManager.getInstance().getUserInfo().getUserId()+"&id="+id;
                    //微信小程序打开上报参数
                    new StatisticsManagerUtil.Builder("LaunchMiniWX")
                            .build()
                            .miniWXPost(id);
                }
                int type = NumberUtils.parseInt(flavorsType);
                // regWx must run before dispatchMinProgram so that sIWeChatApi is non-null. The
                // boolean result is ignored, so an unsupported client gets no feedback.
                regWx(context);
                dispatchMinProgram(context,userName, path,type);
                return null;
            default:
                // Any action without a case, including the errorRoute set for non-tgteacher URLs,
                // opens the Flutter /errorRoute page.
                return JumpUtil.getFlutterIntent(context, "/errorRoute");
        }
        // Cases that break return the intent they set, or null where they set none: a browser
        // failure, a missing orderId, or the live room.
        return intent;
    }

    public static Intent getDefaultTarget(Context context) {
        // setFlags gives the intent FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start
        // it. It is the fallback when finish is true but there is nothing to route.
        Intent intent = TransparentActivity.getIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }




    /**
     * Builds a new map on every call. Keys are lower-case extensions without the dot, so lookups
     * are case-sensitive and "PDF" does not match "pdf".
     */
    public static Map<String, String> getFileMimeType() {
        Map<String, String> mimeTypeMap = new HashMap<>();
        mimeTypeMap.put("avi", "video/x-msvideo");//AVI
        mimeTypeMap.put("doc", "application/msword");//DOC
        mimeTypeMap.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");//docx
        mimeTypeMap.put("xls", "application/vnd.ms-excel");//xls
        mimeTypeMap.put("csv", "application/vnd.ms-excel"); //csv
        mimeTypeMap.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"); //Microsoft Excel 2007的后缀
        mimeTypeMap.put("gif", "image/gif");//GIF
        mimeTypeMap.put("jpeg", "image/jpeg");//JPEG
        mimeTypeMap.put("jpg", "image/jpeg");//JPG
        mimeTypeMap.put("png", "image/png");//png
        mimeTypeMap.put("bmp", "image/bmp");//BMP
        mimeTypeMap.put("mp3", "audio/x-mpeg");//MP3
        mimeTypeMap.put("wav", "audio/x-wav");//WAV
        mimeTypeMap.put("wma", "audio/x-ms-wma");//WMA
        mimeTypeMap.put("wmv", "audio/x-ms-wmv");//WMV
        mimeTypeMap.put("mp4", "video/mp4"); //mp4
        mimeTypeMap.put("rmvb", "audio/x-pn-realaudio");//rmvb
        mimeTypeMap.put("mpg4", "video/mp4");//MP4
        mimeTypeMap.put("mpeg", "video/mpeg");//MPEG
        mimeTypeMap.put("pdf", "application/pdf");//PDF
        mimeTypeMap.put("ppt", "application/vnd.ms-powerpoint");//PPT
        mimeTypeMap.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"); //Microsoft POWERPOINT 2007的后缀
        mimeTypeMap.put("wps", "application/vnd.ms-works");//WPS
        mimeTypeMap.put("zip", "application/x-zip-compressed");//zip
        mimeTypeMap.put("gz", "application/x-gzip");//gz
        mimeTypeMap.put("z", "application/x-compress");//z
        mimeTypeMap.put("rar", "application/x-rar-compressed");//rar
        mimeTypeMap.put("txt", "text/plain"); //txt
        return mimeTypeMap;
    }

    /**
     * 用系统中可处理该类型的应用打开本地文件
     *
     * @param mContext 上下文
     * @param localUrl 文件地址
     */
    public static void openFileOutsideApp(Context mContext, String localUrl) {
        String fileEnds = "";
        int position = localUrl.lastIndexOf(".");
        if (position != -1) {
            //获取文件的后缀名
            fileEnds = localUrl.substring(position + 1);
        }
        //打开需要打开文件类型
        File file = new File(localUrl);
        Map<String, String> fileMimeType = getFileMimeType();
        String type = "*/*";
        if (fileMimeType.containsKey(fileEnds)) {
            type = fileMimeType.get(fileEnds);
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".file.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        //此处加此行代码，不然无法打开 文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Any exception from starting the viewer, such as no app handling the type, is caught
            // and shown as a toast.
            mContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("没有应用可以打开该文件");
            e.printStackTrace();
        }
    }


    ///注册到微信
    public static void regWx(Context context){
        // The API object is created only once, with the first context passed, but registerApp runs
        // on every call, so repeated calls register again with the same app id.
        if (sIWeChatApi == null) {
            sIWeChatApi = WXAPIFactory.createWXAPI(context,
                    "YOUR_WX_APP_ID");
        }
        sIWeChatApi.registerApp("YOUR_WX_APP_ID");
    }
    //取消注册到微信
    public static void unRegWx(){
        // After it is set to null, the next regWx creates a new instance, and dispatchMinProgram
        // must not run before that happens.
        if (sIWeChatApi != null) {
            sIWeChatApi.unregisterApp();
            sIWeChatApi=null;
        }
    }




}
