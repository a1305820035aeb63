/*
 * Holds the base URLs and endpoint paths used by the Retrofit interfaces, plus the agreement and
 * policy page addresses and the update settings. The static final String fields are compile-time
 * constants, so Java inlines them into the annotations that name them, and reading them never runs
 * this class's static initializer. Reading pref or any non-final URL field does run it. That calls
 * TeacherApplication.getContext() and MySpUtils.getServiceUrl(), so it must happen only after the
 * application context exists.
 */
package com.garlanix.tg.teacher.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.utils.MySpUtils;

/**
 * Api地址
 */
@SuppressWarnings("unused")
public final class TeacherConstants {

    /**
     * Opened once, when the class initializes, and the one static instance is shared by every
     * reader.
     */
    public static SharedPreferences pref = TeacherApplication.getContext().getSharedPreferences("urls", Context.MODE_PRIVATE);

    public static String APP_URL = "https://teacher.school.example";
    public static String APP_URL2 = "http://teacher.school.example";//HTTP
    public static String APP_URL_TEST = "http://teacher01.school.example";
    public static String APP_URL_DEV = "http://teacher02.school.example";
    /**
     * Read once, when the class initializes, so a later change to the stored service URL is not
     * seen here unless the field is reassigned.
     */
    public static String APP_URL_DEBUG = MySpUtils.getServiceUrl();

    //更新
    public static final String APP_NAME = "jtg_tea";
    public static final String DOWNLOAD_URL = "/app/versionJson/downNewAppOrPatch?appName=jtg_tea&currentCode=20261023&isOpen=true";

    public static final String AUTH_SECRET = "RuDitKJSSAzzhg0lTIHROiwZyDB4X29uVH74haB5af6gK9/VVxD7Z3CMIECv2d1i6HSWIwt0BJVAxg+rfan6fvKi2+gvAmvop2r9iVNOjT7CP2GBlZ+lzkHksCrb+bW2kUeB6+EvWXZwvWkLhi+9kgBsbcZcqTc9X6GtiYrMXoAMANJquE4rTZY/4x+erCsHTDnWgYY1xMgxmwE9YAo5B1ZpFwflauwjuky8DIPl38OJPb5IqxF69rAmMMWOIdENrKukZk+tc3qfl8txAoR1wPwhr2auCTf4SXZMtHbfPxExftUTx0qbAn==";


    public static final String APP_ICP = "https://beian.miit.gov.cn/";
    public static final String TEACHER_HOME_LINK = "/index.html#/home";

    public static final String USER_AGREEMENT = "http://cms.school.example/teacher-user-agreement/";
    public static final String PRIVICY_POLICY_URL = "http://cms.school.example/teacher-privacy-policy/";

    public static final String USER_childPrivacy = "http://cms.school.example/teacher-app-child-privacy-policy/";

    //验证验证码
    public static final String API_VERIFY_CODE = "/teacher/sendCode";

    public static final String API_LOGIN = "/teacher/login/v2";


    //七牛获取token
    public static final String API_UPLOAD_TOKEN = "/qiniu/uptoken";


    //考勤
    public static final String API_FACE_ATTEND = "/school/course-attend/";
    public static final String API_BATCH_ATTEND = "/school/course-attend/multi";
    public static final String API_CHANGE_ATTEND = "/school/course-attend/{id}";
    public static final String API_ATTEND_RECORD_LIST = "/school/course-timetable/student-check/list/{timeTableId}";
    public static final String API_DELETE_ATTEND_RECORD = "/school/course-attend/delete/{id}";
    public static final String API_GET_COURSE_ALL_CHILD = "/school/course-timetable/stuent-list/{courseId}";

    //人脸
    public static final String API_FACE_REGISTER = "/student/face-img/save";
    public static final String API_FACE_DELETE = "/student/face-img/delete/{id}";
    public static final String API_GET_ALL_RECORD_FACE = "/student/face-img/user/info-list/{userId}/v2";
    public static final String API_CHILD_ALL_RECORD_FACE = "/student/face-img/children/info-list/{childrenId}";

}
