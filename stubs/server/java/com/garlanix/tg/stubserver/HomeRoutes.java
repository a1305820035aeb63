/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md C (home, workbench, mine), D (notices, messages), M (points, first-login tasks, update) and P (bury points). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers HTTP handlers on the given Router, and each handler reads and changes the in-memory
 * Store's tables and settings before returning plain maps, lists or numbers as the reply. Several
 * replies change state as they are read: listing notices or messages marks them read, the popup
 * and sync-notice calls set flags so each item is shown once, and the first-login and
 * first-setting touches add the reward points only once. The to-do list joins pending make-up
 * requests for a supervisor with the teacher's unsigned lessons of the past week, then drops those
 * recorded in handledTodos. A posted event whose operation_path starts with the logout prefix
 * removes that user's sessions.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Router r) {
        // ---- C ----
        r.open("GET", "/system-colour/get", q -> {
            long grey = J.lng(q.store.setting("greyTheme", 0));
            return J.map("id", 1, "userThemeStatus", grey, "entThemeStatus", grey, "webThemeStatus", grey);
        });
        r.on("GET", "/account/all/wallet/type/v2", q -> q.store.setting("walletTypes", new ArrayList<>()));
        r.on("GET", "/agency/handleRecordOperate/{agencyId}/{operateType}", q -> {
            String id = q.param("agencyId");
            if (J.first(todos(q), t -> id.equals(t.get("id"))) == null) throw new ApiError(500, "待办不存在或已处理");
            q.store.insert("handledTodos", J.map("todoId", id, "userId", q.session().userId, "operateType", q.param("operateType"), "time", J.now()));
            return null;
        });
        r.on("GET", "/agency/queryForTeacherClients", q -> {
            List<Map<String, Object>> todos = todos(q);
            return J.map("data", todos, "tipScount", todos.size(), "supervisionAgencyCount", J.filter(todos, t -> J.lng(t.get("type")) == 1).size());
        });
        r.on("GET", "/agency/queyrAgencyWorkbenchStatistics", q -> {
            List<Map<String, Object>> todos = todos(q);
            long cards = J.filter(todos, t -> J.lng(t.get("type")) == 1).size();
            long attendance = J.filter(q.store.table("attendanceVerify"), v -> J.lng(v.get("status")) == 0
                    && J.same(v.get("schoolId"), q.teacher().get("schoolId")) && J.lng(q.teacher().get("roleType")) == 3).size();
            return J.map("supplementaryCardCount", cards, "teacherManagementCount", attendance, "toDoQuantity", todos.size() - cards,
                    "totalCount", todos.size() + attendance);
        });
        r.on("GET", "/ai-user/login", q -> J.map("aiToken", "ai-" + q.session().token, "loginUrl", q.baseUrl + "/ai/",
                "userInfo", J.map("aiUserAccount", "tg" + q.session().userId, "username", q.user().get("name"))));
        r.on("GET", "/course/student-apply/school-student-course-is-renew", q -> J.lng(q.store.setting("renewCount", 0)));
        r.on("GET", "/ent/teacher-settlement-balance/reveal", q -> J.map("balanceOfLastSemester", J.lng(q.store.setting("balanceOfLastSemester", 0)) > 0 ? 1 : 0)); // 1: show the entry
        r.on("GET", "/ent/temp-course/workbench/entrance/get", q -> J.truthy(q.store.setting("tempCourseEntrance", true)));
        r.on("GET", "/jsz-quality-course/workbench", q -> q.store.setting("jszProducts", new ArrayList<>()));
        r.on("POST", "/notify-message/v2/admin/updateShowFlag/{messageId}/0", q -> {
            Map<String, Object> tip = J.first(q.store.table("supervisionTips"), t -> J.same(t.get("messageId"), q.param("messageId")));
            if (tip == null) throw new ApiError(500, "消息不存在");
            tip.put("read", true);
            return null;
        });
        r.on("GET", "/notify-message/v2/teacher/queryAgencyLastMessage", q -> {
            String receiver = q.param("receiverId", J.str(q.session().userId));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.table("supervisionTips"))
                if (J.same(t.get("receiverUserId"), receiver) && !J.truthy(t.get("read")))
                    out.add(J.map("messageId", J.str(t.get("messageId")), "typeTemp", J.lng(t.get("typeTemp")), "showTemp", J.lng(t.get("showTemp")),
                            "schoolIdCount", J.lng(t.get("schoolIdCount")), "agencyCount", J.lng(t.get("agencyCount"))));
            return out;
        });
        r.on("GET", "/school/course-timetable/teacher-timetable/list", q -> {
            long day = J.dayStart(J.parseTime(q.param("date"), J.now()));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : q.store.lessonsOfTeacher(q.teacher().get("id"), day, day + J.DAY)) out.add(AttendanceRoutes.timetableBean(q.store, l));
            Map<String, Object> page = J.pager(out, q.param("page"), q.param("pageSize", "100"));
            page.put("adList", q.store.setting("workbenchAds", new ArrayList<>())); // the workbench banner reads the ads from this reply
            return page;
        });
        r.on("GET", "/teacher/home/is-telecom-region", q -> J.str(q.store.setting("telecomRegion", "0")));
        r.on("GET", "/teacher/home/v2", q -> home(q));
        r.on("POST", "/teacher/stg-video/stg-guidance-video/v2", q -> J.pager(q.store.table("videos"), q.param("page"), q.param("pageSize")));
        r.on("GET", "/teacher/heat-value/rank-list", q -> {
            List<Map<String, Object>> ts = J.filter(q.store.table("teachers"), t -> J.same(t.get("schoolId"), q.param("id", q.store.schoolIdOf(q.teacher()))));
            ts.sort((a, b) -> Long.compare(heat(q.store, b), heat(q.store, a)));
            List<Object> rank = new ArrayList<>();
            Map<String, Object> mine = null;
            for (int i = 0; i < ts.size(); i++) {
                Map<String, Object> u = q.store.byId("users", ts.get(i).get("userId"));
                Map<String, Object> row = J.map("rank", i + 1, "name", u.get("name"), "heardImg", J.str(u.get("imgUrl"), ""), "heatValue", heat(q.store, ts.get(i)));
                rank.add(row);
                if (J.same(ts.get(i).get("id"), q.teacher().get("id"))) mine = row;
            }
            return J.map("rankPagination", J.pager(rank, q.param("page"), q.param("pageSize")), "myRank", mine);
        });
        r.on("GET", "/teacher/shipping/address/queryList", q -> J.pager(J.filter(q.store.table("addresses"), a -> J.same(a.get("userId"), q.session().userId)), q.param("page"), q.param("pageSize")));

        // ---- D ----
        r.on("GET", "/course/service/notify/list/get", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : myNotices(q)) {
                out.add(noticeBean(q.store, n));
                n.put("read", 1);
            }
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        r.on("GET", "/course/service/notify/popups/get", q -> {
            Map<String, Object> n = J.first(myNotices(q), x -> J.truthy(x.get("popup")) && !J.truthy(x.get("popped")));
            if (n == null) return J.map("type", 0);
            n.put("popped", true);
            Map<String, Object> b = noticeBean(q.store, n);
            b.put("status", J.str(n.get("status")));
            return b;
        });
        r.on("GET", "/notify/pushNotifyJson/queryMessage", q -> {
            long buzz = q.paramLong("buzzType", 31);
            List<Map<String, Object>> mine = J.filter(q.store.table("messages"), m -> J.same(m.get("userId"), q.session().userId) && J.lng(m.get("buzzType")) == buzz);
            mine.sort((a, b) -> Long.compare(J.lng(b.get("pushTime")), J.lng(a.get("pushTime"))));
            List<Object> out = new ArrayList<>();
            for (Object o : J.list(J.pager(mine, q.param("currentPage"), q.param("pageSize")).get("list"))) {
                Map<String, Object> m = J.asMap(o);
                long t = J.lng(m.get("pushTime"));
                out.add(J.map("title", m.get("title"), "textBody", m.get("textBody"), "jsonContent", null, "pushTime", t,
                        "pushTimeStr", J.fmt(t, "yyyy-MM-dd HH:mm"), "msgType", J.lng(m.get("msgType")), "imgUrl", J.str(m.get("imgUrl"), ""),
                        "iconUrl", J.str(m.get("iconUrl"), ""), "contentUrl", J.str(m.get("contentUrl"), ""), "readFlag", J.lng(m.get("readFlag")),
                        "clientType", 2, "type", J.lng(m.get("type")), "buzzType", buzz));
                m.put("readFlag", 1);
            }
            return out;
        });
        r.on("GET", "/notify/pushNotifyJson/getTeacherUnreadNumber", q -> {
            long[] n = new long[4];
            for (Map<String, Object> m : q.store.table("messages"))
                if (J.same(m.get("userId"), q.session().userId) && J.lng(m.get("readFlag")) == 0) {
                    long b = J.lng(m.get("buzzType"));
                    n[b == 31 ? 0 : b == 32 ? 1 : b == 33 ? 2 : 3]++;
                }
            return J.map("coupon", 0, "situation", 0, "chat", 0, "like", n[1], "comment", n[2], "alert", n[3], "notice", n[0], "studentJob", 0);
        });
        r.on("GET", "/temp/sync/result/notify/teacher", q -> {
            Map<String, Object> t = q.teacher();
            Map<String, Object> n = J.first(q.store.table("syncNotices"), x -> J.same(x.get("teacherId"), t.get("id")) && !J.truthy(x.get("notified")));
            if (n == null) return J.map("id", null, "notifyFlag", 1, "schoolId", J.str(t.get("schoolId")), "schoolName", q.store.schoolName(t.get("schoolId")),
                    "teacherName", q.user().get("name"));
            return J.map("id", J.str(n.get("id")), "notifyFlag", 0, "schoolId", J.str(n.get("schoolId")), "schoolName", q.store.schoolName(n.get("schoolId")),
                    "teacherName", q.store.teacherName(n.get("teacherId")));
        });
        r.on("GET", "/temp/sync/result/notify/{id}", q -> {
            Map<String, Object> n = q.store.byId("syncNotices", q.param("id"));
            if (n == null) throw new ApiError(500, "同步记录不存在");
            n.put("notified", true);
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> c : J.maps(n.get("tempCourses"))) {
                Map<String, Object> tc = q.store.byId("tempCourses", c.get("tempCourseId"));
                models.add(J.map("isShow", false, "syncCount", J.str(c.get("syncCount"), "0"), "unSyncCount", J.str(c.get("unSyncCount"), "0"),
                        "tempCourseId", J.str(c.get("tempCourseId")), "tempCourseName", tc == null ? "" : tc.get("title"), "teacherSyncAttendanceModels", new ArrayList<>()));
            }
            return J.map("schoolId", J.str(n.get("schoolId")), "schoolName", q.store.schoolName(n.get("schoolId")), "teacherSyncTempCourseModels", models);
        });

        // ---- M ----
        r.open("GET", "/app/versionJson/getVersionV3", q -> {
            Map<String, Object> up = J.asMap(q.store.setting("update", J.map()));
            long current = q.paramLong("versionNum", 20261023);
            boolean offer = J.truthy(up.get("offer"));
            long num = offer ? J.lng(up.get("versionNum"), current + 1) : current;
            return J.map("versionNum", num, "versionCode", J.str(num), "versionName", J.str(up.get("versionName"), ""),
                    "versionDesc", offer ? J.str(up.get("versionDesc"), "") : "已经是最新版本", "appUrl", q.baseUrl + "/download/teacher.apk",
                    "force", J.lng(up.get("force"), 1), "ditch", J.str(up.get("ditch"), "6"), "appName", q.param("appName", "jtg_tea"));
        });
        r.on("GET", "/teacher/home/check-is-first-login", q -> J.map("finishStatus", J.lng(points(q).get("firstLogin")) == 1 ? 1 : -1));
        r.on("POST", "/teacher/home/touch-first-login-task", q -> touchTask(q, "firstLogin", "首次登录"));
        r.on("GET", "/rp/points/task/check-is-first-setting", q -> J.map("finishStatus", J.lng(points(q).get("firstSetting")) == 1 ? 1 : -1));
        r.on("POST", "/rp/points/task/touch-first-setting-task", q -> touchTask(q, "firstSetting", "首次设置"));
        r.on("GET", "/rp/points/task/get-teacher-finish-task-num", q -> J.lng(points(q).get("firstLogin")) + J.lng(points(q).get("firstSetting")));
        r.on("GET", "/rp/points/product/ent/queryList", q -> J.pager(J.filter(q.store.table("products"), p -> J.lng(p.get("onSale"), 1) == 1), q.param("page"), q.param("pageSize")));
        r.on("GET", "/rp/points/queryPointAdDetail", q -> J.map("bannerList", q.store.setting("pointBanners", new ArrayList<>()), "adList", q.store.setting("pointAds", new ArrayList<>())));
        r.on("GET", "/rp/reward/point/account", q -> {
            Map<String, Object> p = points(q);
            Map<String, Object> u = q.user();
            return J.map("id", p.get("id"), "userId", u.get("id"), "userPhone", u.get("phone"), "teacherId", J.lng(J.asMap(q.store.currentTeacher(q.session())).get("id")),
                    "teacherName", u.get("name"), "totalPointNum", J.lng(p.get("totalPointNum")), "remainingPointNum", J.lng(p.get("remainingPointNum")),
                    "status", 1, "agentId", 1, "dateCreated", 0, "lastUpdated", J.now());
        });

        // ---- P: the stats host is separate in the app; this server takes its events too ----
        r.open("POST", "/", q -> {
            Map<String, Object> e = q.body();
            e.put("receivedAt", J.now());
            q.store.insert("buryPoints", e);
            String op = J.str(e.get("operation_path"), "");
            if (op.startsWith("logout-android-userid:")) { // the app's logout: its only server-side trace
                long uid = J.lng(op.substring(op.indexOf(':') + 1));
                Store.Session own = q.token == null ? null : q.store.sessions.get(q.token);
                if (own != null && own.userId == uid) q.store.sessions.remove(own.token);
                else q.store.sessions.values().removeIf(s -> s.userId == uid);
            }
            return null;
        });
        r.open("POST", "/applet-promotion-activity/add-button-visitor-log", q -> {
            q.store.insert("visitorLogs", J.map("activityId", q.param("activityId"), "userId", q.session() == null ? null : q.session().userId, "time", J.now()));
            return null;
        });
    }

    private static long heat(Store st, Map<String, Object> teacher) {
        return J.filter(st.table("dynamics"), d -> J.same(d.get("teacherId"), teacher.get("id"))).size() * 10L;
    }

    private static Map<String, Object> points(Req q) {
        Map<String, Object> p = J.first(q.store.table("points"), x -> J.same(x.get("userId"), q.session().userId));
        return p != null ? p : q.store.insert("points", J.map("userId", q.session().userId, "totalPointNum", 0, "remainingPointNum", 0, "firstLogin", 0, "firstSetting", 0));
    }

    private static Object touchTask(Req q, String key, String name) {
        Map<String, Object> p = points(q);
        if (J.lng(p.get(key)) == 1) return J.map("message", null);
        long reward = J.lng(q.store.setting("firstTaskPoints", 10));
        p.put(key, 1);
        p.put("totalPointNum", J.lng(p.get("totalPointNum")) + reward);
        p.put("remainingPointNum", J.lng(p.get("remainingPointNum")) + reward);
        return J.map("message", "完成" + name + "积分任务，获得" + reward + "积分");
    }

    private static List<Map<String, Object>> myNotices(Req q) {
        Object tid = q.teacher().get("id");
        List<Map<String, Object>> out = J.filter(q.store.table("notices"), n -> J.same(n.get("teacherId"), tid));
        out.sort((a, b) -> Long.compare(J.lng(b.get("dateCreated")), J.lng(a.get("dateCreated"))));
        return out;
    }

    /** A service notice (RvServiceMessageAdapter: 1 补卡审批, 2 补卡申请, 3 考勤周报, 4 考勤月报, 5 签到异常, 6/7 账号开通); the make-up and report fields come from the store. */
    static Map<String, Object> noticeBean(Store st, Map<String, Object> n) {
        Map<String, Object> b = J.map("id", J.str(n.get("id")), "title", n.get("title"), "type", J.lng(n.get("type")), "read", J.lng(n.get("read")),
                "status", J.lng(n.get("status"), 1), "content", n.get("content"), "dateCreated", J.lng(n.get("dateCreated")),
                "openUrl", J.str(n.get("openUrl"), ""), "lesson", J.str(n.get("lesson"), ""), "schoolName", J.str(n.get("schoolName"), ""));
        for (String k : new String[]{"applyRemark", "applyUserName", "approveRemark", "approveUserName", "reportUserName", "phone"})
            b.put(k, J.str(n.get(k), ""));
        b.put("applyUserId", J.lngOrNull(n.get("applyUserId"))); // an int in ServiceNotifyBean, a String in the others
        for (String k : new String[]{"approveTime", "approveType", "attendanceTotal", "absentTotal", "unCheckCount", "reportStartTime", "reportEntTime"})
            b.put(k, J.lng(n.get(k)));
        Map<String, Object> t = st.byId("teachers", n.get("teacherId"));
        b.put("reportUserName", st.teacherName(n.get("teacherId")));
        Map<String, Object> m = st.byId("makeUps", n.get("makeUpId"));
        if (m != null) { // the request (type 1, to the supervisor) or its outcome (type 2, to the applicant)
            Map<String, Object> mb = AttendanceRoutes.makeUpBean(st, m);
            b.put("applyUserId", J.lng(m.get("teacherId")));
            b.put("applyUserName", mb.get("teacherName"));
            b.put("applyRemark", mb.get("remark"));
            b.put("lesson", mb.get("lesson"));
            for (String k : new String[]{"status", "approveUserName", "approveRemark", "approveTime"}) b.put(k, mb.get(k));
            if (J.lng(n.get("type")) == 1) b.put("openUrl", "tgteacher://app?action=approvalDetail&id=" + m.get("id")); // the supervisor's card opens the request
        }
        long type = J.lng(n.get("type"));
        if ((type == 3 || type == 4) && t != null) { // the week or month before the report was sent, counted from its lessons
            long sent = J.lng(n.get("dateCreated"));
            long end = type == 3 ? J.dayStart(sent) - (J.weekday(sent) - 1) * J.DAY : J.monthStart(sent);
            long start = type == 3 ? J.dayStart(end - 7 * J.DAY + 7_200_000L) : J.monthStart(end - 1);
            List<Map<String, Object>> lessons = J.lng(t.get("roleType")) == 3 // the supervisor's report covers the school
                    ? J.filter(st.table("lessons"), l -> J.same(l.get("schoolId"), t.get("schoolId")) && J.lng(l.get("startTime")) >= start && J.lng(l.get("startTime")) < end)
                    : st.lessonsOfTeacher(t.get("id"), start, end);
            long absent = J.filter(lessons, l -> st.signsOf(l.get("id")).isEmpty()).size();
            b.put("reportStartTime", start);
            b.put("reportEntTime", end - 1);
            b.put("attendanceTotal", lessons.size() - absent);
            b.put("absentTotal", absent);
            b.put("openUrl", J.lng(t.get("roleType")) == 3 ? "tgteacher://app?action=superviseAttendanceStatistics&schoolId=" + t.get("schoolId") // the card opens the statistics (AttendanceStatisticActivity's type: 1 week, 2 month)
                    : "tgteacher://app?action=teacherAttendanceStatistics&schoolId=" + t.get("schoolId") + "&type=" + (type == 3 ? 1 : 2) + "&startTime=" + start + "&endTime=" + (end - 1));
        }
        return b;
    }

    /** The to-do list: make-up requests waiting for this supervisor (type 1) and this teacher's unsigned lessons of the last 7 days (type 2). */
    static List<Map<String, Object>> todos(Req q) {
        Map<String, Object> t = q.store.currentTeacher(q.session());
        List<Map<String, Object>> out = new ArrayList<>();
        if (t == null) return out;
        List<String> handled = new ArrayList<>();
        for (Map<String, Object> h : q.store.table("handledTodos")) if (J.same(h.get("userId"), q.session().userId)) handled.add(J.str(h.get("todoId")));
        if (J.lng(t.get("roleType")) == 3)
            for (Map<String, Object> m : q.store.table("makeUps"))
                if (J.lng(m.get("status")) == 0 && J.same(m.get("schoolId"), t.get("schoolId"))) {
                    Map<String, Object> lesson = q.store.byId("lessons", m.get("courseTimetableId"));
                    Map<String, Object> course = lesson == null ? null : q.store.byId("courses", lesson.get("courseId"));
                    String title = course == null ? "" : J.str(course.get("title"));
                    out.add(todo("makeup-" + m.get("id"), 1, 0, "补卡申请", q.store.teacherName(m.get("teacherId")) + "申请补卡：" + title,
                            q.store.teacherName(m.get("teacherId")), J.lng(m.get("dateCreated")), J.lng(m.get("id")), List.of(title),
                            lesson == null ? "" : J.fmt(J.lng(lesson.get("startTime")), "MM-dd HH:mm"), 0, "", 0));
                }
        long now = J.now();
        for (Map<String, Object> l : q.store.lessonsOfTeacher(t.get("id"), J.today() - 7 * J.DAY, now)) {
            if (J.lng(l.get("endTime")) > now || !q.store.signsOf(l.get("id")).isEmpty()) continue;
            if (J.first(q.store.table("makeUps"), m -> J.same(m.get("courseTimetableId"), l.get("id")) && J.lng(m.get("status")) == 0) != null) continue;
            Map<String, Object> c = q.store.byId("courses", l.get("courseId"));
            String when = J.fmt(J.lng(l.get("startTime")), "MM-dd HH:mm");
            out.add(todo("lesson-" + l.get("id"), 2, 1, "课程未打卡", c.get("title") + " | " + J.fmt(J.lng(l.get("startTime")), "MM月dd日HH:mm"), q.store.teacherName(t.get("id")),
                    J.lng(l.get("startTime")), 0, List.of(J.str(c.get("title"))), when, q.store.studentsOf(c).size(), q.store.teacherName(t.get("id")), 1));
        }
        out.removeIf(x -> handled.contains(J.str(x.get("id"))));
        return out;
    }

    private static Map<String, Object> todo(String id, int type, int agencyType, String title, String desc, String applyUser, long applyTime,
                                            long makeUpId, List<String> courses, String dateStr, int notCheckIn, String teacherNames, int buttonTemp) {
        return J.map("id", id, "type", type, "agencyType", agencyType, "title", title, "desc", desc, "applyUserName", applyUser,
                "applyTime", applyTime, "makeUpId", makeUpId, "openUrl", "", "teacherId", 0, "notCheckInCount", notCheckIn,
                "buttonTemp", buttonTemp, "courses", new ArrayList<>(courses), "dateStr", dateStr, "studentName", "", "teacherNames", teacherNames,
                "tipScount", 0);
    }

    private static Object home(Req q) {
        Map<String, Object> t = q.teacher();
        long day = J.dayStart(J.parseTime(q.param("date"), J.now())), now = J.now();
        List<Object> tasks = new ArrayList<>();
        for (Map<String, Object> task : TaskRoutes.tasksOf(q.store, t.get("id")))
            if (J.lng(task.get("startTime")) < day + J.DAY && J.lng(task.get("endTime")) >= day) tasks.add(TaskRoutes.taskBean(q.store, task, t.get("id")));
        List<Object> courses = new ArrayList<>();
        for (Map<String, Object> l : q.store.lessonsOfTeacher(t.get("id"), day, day + J.DAY)) {
            Map<String, Object> c = q.store.byId("courses", l.get("courseId"));
            long s = J.lng(l.get("startTime")), e = J.lng(l.get("endTime"));
            int st = now < s ? 1 : now <= e ? 2 : 3;
            courses.add(J.map("courseId", c.get("id"), "courseStatus", st, "courseStatusLabel", st == 1 ? "未开始" : st == 2 ? "上课中" : "已结束",
                    "courseTimeLabel", J.fmt(s, "HH:mm") + "-" + J.fmt(e, "HH:mm"), "title", c.get("title")));
        }
        List<Object> temp = new ArrayList<>();
        for (Map<String, Object> tc : q.store.table("tempCourses")) if (J.same(tc.get("teacherId"), t.get("id"))) temp.add(TempClassRoutes.courseMode(q.store, tc));
        List<Map<String, Object>> notices = myNotices(q);
        List<Object> latest = new ArrayList<>();
        for (Map<String, Object> n : notices) if (J.lng(n.get("read")) == 0) latest.add(noticeBean(q.store, n));
        List<Map<String, Object>> todos = todos(q);
        return J.map("assignmentVoList", tasks, "courseTimetableVoList", courses, "tempCourseList", temp,
                "serviceNotify", J.map("latestNotifyTotal", latest.size(), "serviceNotifyList", latest),
                "count", todos.size(), "todoList", todos, "isSupervision", J.lng(t.get("roleType")) == 3);
    }
}
