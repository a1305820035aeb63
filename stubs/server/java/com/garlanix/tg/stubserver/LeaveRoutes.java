/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md F (students leaving school: pick-up code, pick-up by phone, leave notices, records). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LeaveRoutes {
    private LeaveRoutes() {
    }

    static void register(Router r) {
        r.on("POST", "/teacher/school-attendance/pick-up-code", q -> {
            String code = q.param("pickUpCode", "").trim();
            Map<String, Object> child = J.first(q.store.table("students"), s -> code.equals(J.str(s.get("pickUpCode"))));
            if (code.isEmpty() || child == null) throw new ApiError(500, "接送码无效，请让家长刷新后重试");
            List<Map<String, Object>> parents = q.store.parentsOf(child);
            if (parents.isEmpty()) throw new ApiError(500, "该学生未绑定家长");
            return leaveResult(q, parents.get(0), child, 1);
        });
        r.on("GET", "/teacher/school-attendance/pick-up-by-phone/{phone}/children", q -> {
            Map<String, Object> p = parentByPhone(q, q.param("phone"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : childrenOf(q.store, p))
                out.add(J.map("id", s.get("id"), "studentId", s.get("id"), "phoneUserId", p.get("id"), "name", s.get("name"),
                        "head_url", J.str(s.get("logo"), ""), "grade", stage(q.store, s), "linkman_phone", p.get("phone")));
            if (out.isEmpty()) throw new ApiError(500, "该手机号没有可接送的学生");
            return out;
        });
        r.on("GET", "/teacher/school-attendance/user/{pickUpUserId}/child/{childId}/schoolAttendanceDetail", q -> {
            Map<String, Object> p = q.store.byId("parents", q.param("pickUpUserId"));
            Map<String, Object> child = q.store.byId("students", q.param("childId"));
            if (p == null || child == null || !J.ids(child.get("parentIds")).contains(J.lng(p.get("id")))) throw new ApiError(500, "接送人与学生不匹配");
            return leaveResult(q, p, child, 2);
        });
        r.on("GET", "/teacher/school-attendance/child/{childId}", q -> {
            Map<String, Object> child = student(q, q.param("childId"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : q.store.table("courses")) {
                if (!J.ids(c.get("studentIds")).contains(J.lng(child.get("id")))) continue;
                for (Map<String, Object> l : q.store.table("lessons")) {
                    if (!J.same(l.get("courseId"), c.get("id")) || J.dayStart(J.lng(l.get("startTime"))) != J.today()) continue;
                    boolean signed = !q.store.signsOf(l.get("id")).isEmpty();
                    out.add(J.map("id", l.get("id"), "courseTimetableId", l.get("id"), "courseId", c.get("id"), "courseTitle", c.get("title"),
                            "schoolId", J.str(c.get("schoolId")), "schoolName", q.store.schoolName(c.get("schoolId")), "studentId", J.str(child.get("id")),
                            "studentName", child.get("name"), "checkInType", signed ? 1 : 0, "checkInTime", signed ? l.get("startTime") : 0,
                            "checkInLat", 0.0, "checkInLon", 0.0, "checkInLocation", "", "bookType", 1, "leaveRemark", "", "createdUid", 0, "dailyId", 0,
                            "status", signed ? 1 : 0, "startTime", J.fmt(J.lng(l.get("startTime")), "HH:mm"), "endTime", J.fmt(J.lng(l.get("endTime")), "HH:mm")));
                }
            }
            return out;
        });
        r.on("POST", "/teacher/school-attendance", q -> {
            Map<String, Object> child = student(q, q.param("childId"));
            Map<String, Object> p = q.store.byId("parents", q.param("pickUpUserId"));
            if (p == null || !J.ids(child.get("parentIds")).contains(J.lng(p.get("id")))) throw new ApiError(500, "接送人与学生不匹配");
            return recordBean(q.store, leave(q, child, p, q.paramLong("attendanceMethod", 2), q.paramLong("identityMethod", 1), 1, q.param("leaveReason", "")));
        });
        r.on("GET", "/teacher/school-attendance/school-attendance-list", q -> {
            long day = J.dayStart(J.parseTime(q.param("queryDate"), J.now()));
            Map<String, Object> t = q.teacher();
            List<Map<String, Object>> rows = J.filter(q.store.table("schoolAttendance"), a -> J.same(a.get("schoolId"), t.get("schoolId"))
                    && J.dayStart(J.lng(a.get("attendanceTime"))) == day);
            rows.sort((a, b) -> Long.compare(J.lng(b.get("attendanceTime")), J.lng(a.get("attendanceTime"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : rows) out.add(recordBean(q.store, a));
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        r.on("GET", "/teacher/school-attendance/detail/{schoolAttendanceId}", q -> {
            Map<String, Object> a = q.store.byId("schoolAttendance", q.param("schoolAttendanceId"));
            if (a == null) throw new ApiError(500, "记录不存在");
            Map<String, Object> b = recordBean(q.store, a);
            Map<String, Object> child = q.store.byId("students", a.get("childId"));
            Map<String, Object> p = q.store.byId("parents", a.get("pickUpUserId"));
            b.put("faceUrl", a.get("faceUrl")); // the gate camera's picture, if one was taken
            b.put("childUrl", child == null ? "" : J.str(child.get("logo"), ""));
            b.put("parentPhone", p == null ? "" : p.get("phone"));
            b.put("leaveType", J.lng(a.get("leaveType")));
            b.put("leaveReason", J.str(a.get("leaveReason"), ""));
            return b;
        });

        // ---- leave notices: tabs leaveType 1 pick-up, 2 leave alone, 3 school bus ----
        r.on("GET", "/teacher/student-leave-school/child-list/{teacherId}", q -> {
            Map<String, Object> t = myTeacher(q);
            int leaveType = (int) q.paramLong("leaveType", 1);
            String courseId = q.param("courseId", "");
            List<Map<String, Object>> courses = todaysCourses(q.store, t);
            List<Object> tabs = new ArrayList<>();
            for (Map<String, Object> c : courses) {
                int notices = J.filter(pendingNotices(q.store), n -> J.same(n.get("courseId"), c.get("id")) && J.lng(n.get("leaveType"), 1) == leaveType).size();
                tabs.add(J.map("courseId", c.get("id"), "courseName", c.get("title"), "leaveType", leaveType, "noticeCount", notices));
            }
            Set<Long> ids = new LinkedHashSet<>();
            for (Map<String, Object> c : courses) if (courseId.isEmpty() || J.same(c.get("id"), courseId)) ids.addAll(J.ids(c.get("studentIds")));
            List<Object> notice = new ArrayList<>(), waiting = new ArrayList<>(), left = new ArrayList<>();
            int leaveCount = 0;
            for (Map<String, Object> n : pendingNotices(q.store))
                if (ids.contains(J.lng(n.get("childId"))) && J.lng(n.get("leaveType"), 1) == leaveType) notice.add(studentVo(q.store, courses, n, q.store.byId("students", n.get("childId")), leaveType));
            for (Long id : ids) {
                Map<String, Object> s = q.store.byId("students", id);
                if (s == null || J.lng(s.get("leaveType"), 1) != leaveType) continue;
                Map<String, Object> vo = studentVo(q.store, courses, null, s, leaveType);
                if (leftToday(q.store, id) != null) left.add(vo);
                else {
                    waiting.add(vo);
                    if (J.lng(vo.get("leaveFlag")) == 1) leaveCount++;
                }
            }
            List<Object> groups = new ArrayList<>();
            // only the pick-up tab opens with the parents' notices: LeaveSchoolFragment hands over the other tabs' first group
            if (leaveType == 1) groups.add(J.map("title", "接退通知", "count", notice.size(), "leaveCount", 0, "isCheck", false, "leaveStudentInfoVos", notice));
            groups.add(J.map("title", leaveType == 1 ? "待接退" : "待办理", "count", waiting.size(), "leaveCount", leaveCount, "isCheck", false, "leaveStudentInfoVos", waiting));
            groups.add(J.map("title", "已离校", "count", left.size(), "leaveCount", 0, "isCheck", false, "leaveStudentInfoVos", left));
            return J.map("allLeaveCourseList", tabs, "studentListVos", groups);
        });
        r.on("POST", "/teacher/student-leave-school/notice-confirm/{teacherId}/{noticeId}", q -> {
            myTeacher(q);
            Map<String, Object> n = q.store.byId("leaveNotices", q.param("noticeId"));
            if (n == null) throw new ApiError(500, "接退通知不存在");
            if (J.lng(n.get("status")) != 0) throw new ApiError(500, "该通知已确认");
            n.put("status", 1);
            n.put("confirmTeacherId", J.lng(q.param("teacherId")));
            n.put("confirmTime", J.now());
            return J.map("noticeId", J.lng(n.get("id")), "childId", J.lng(n.get("childId")), "status", 1, "confirmTime", n.get("confirmTime")); // LeaveSchoolPresenter counts a null result as failure
        });
        r.on("POST", "/teacher/student-leave-school/handle-notice-confirm/{teacherId}", q -> {
            myTeacher(q);
            return recordBean(q.store, handOver(q, J.asMap(q.bodyValue("infoVo"))));
        });
        r.on("POST", "/teacher/student-leave-school/batch-handle-confirm/{teacherId}", q -> {
            myTeacher(q);
            List<Map<String, Object>> vos = J.maps(q.bodyValue("infoVos"));
            if (vos.isEmpty()) throw new ApiError(500, "请选择学生");
            for (Map<String, Object> vo : vos) if (leftToday(q.store, J.lng(vo.get("childId"))) != null) throw new ApiError(500, vo.get("childName") + "今日已离校");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> vo : vos) out.add(recordBean(q.store, handOver(q, vo)));
            return out;
        });
    }

    private static Map<String, Object> myTeacher(Req q) {
        Map<String, Object> t = q.store.byId("teachers", q.param("teacherId"));
        if (t == null || !J.same(t.get("userId"), q.session().userId)) throw new ApiError(500, "老师信息不匹配");
        return t;
    }

    private static Map<String, Object> student(Req q, Object id) {
        Map<String, Object> s = q.store.byId("students", id);
        if (s == null) throw new ApiError(500, "学生不存在");
        return s;
    }

    private static Map<String, Object> parentByPhone(Req q, String phone) {
        Map<String, Object> p = J.first(q.store.table("parents"), x -> J.same(x.get("phone"), phone));
        if (p == null) throw new ApiError(500, "该手机号未绑定学生，请核对后重试");
        return p;
    }

    private static List<Map<String, Object>> childrenOf(Store st, Map<String, Object> parent) {
        return J.filter(st.table("students"), s -> J.ids(s.get("parentIds")).contains(J.lng(parent.get("id"))));
    }

    static Map<String, Object> leftToday(Store st, long childId) {
        return J.first(st.table("schoolAttendance"), a -> J.same(a.get("childId"), childId) && J.lng(a.get("attendanceType")) == 2
                && J.dayStart(J.lng(a.get("attendanceTime"))) == J.today());
    }

    private static List<Map<String, Object>> pendingNotices(Store st) {
        return J.filter(st.table("leaveNotices"), n -> J.lng(n.get("status")) == 0 && J.dayStart(J.lng(n.get("askForLeaveDate"))) == J.today()
                && leftToday(st, J.lng(n.get("childId"))) == null);
    }

    private static List<Map<String, Object>> todaysCourses(Store st, Map<String, Object> t) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Map<String, Object> l : st.lessonsOfTeacher(t.get("id"), J.today(), J.today() + J.DAY)) ids.add(J.lng(l.get("courseId")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : ids) out.add(st.byId("courses", id));
        return out;
    }

    private static Map<String, Object> studentVo(Store st, List<Map<String, Object>> courses, Map<String, Object> notice, Map<String, Object> s, int leaveType) {
        List<Map<String, Object>> parents = st.parentsOf(s);
        Map<String, Object> p = notice != null ? st.byId("parents", notice.get("parentId")) : parents.isEmpty() ? null : parents.get(0);
        Map<String, Object> absence = J.first(st.table("absences"), a -> J.same(a.get("childId"), s.get("id")) && J.dayStart(J.lng(a.get("date"))) == J.today());
        Map<String, Object> left = leftToday(st, J.lng(s.get("id")));
        Map<String, Object> confirmed = J.first(st.table("leaveNotices"), n -> J.same(n.get("childId"), s.get("id")) && J.lng(n.get("status")) == 1
                && J.dayStart(J.lng(n.get("askForLeaveDate"))) == J.today());
        Map<String, Object> recv = notice != null ? notice : confirmed;
        List<Object> sc = new ArrayList<>();
        long lessonsEnd = 0; // when today's lessons of the child end: the leave time shown where no one asked for another (the app reads it on every row)
        for (Map<String, Object> c : courses)
            if (J.ids(c.get("studentIds")).contains(J.lng(s.get("id")))) {
                sc.add(J.map("courseId", c.get("id"), "courseName", c.get("title")));
                for (Map<String, Object> l : st.table("lessons"))
                    if (J.same(l.get("courseId"), c.get("id")) && J.dayStart(J.lng(l.get("startTime"))) == J.today()) lessonsEnd = Math.max(lessonsEnd, J.lng(l.get("endTime")));
            }
        String status = left != null ? "已离校 " + J.fmt(J.lng(left.get("attendanceTime")), "HH:mm") : absence != null ? "请假中"
                : notice != null ? "家长已通知" : confirmed != null ? "已确认接退人" : leaveType == 1 ? "待接退" : "待办理";
        return J.map("noticeId", notice == null ? 0 : J.lng(notice.get("id")), "childId", J.lng(s.get("id")), "childLogo", J.str(s.get("logo"), ""),
                "childName", s.get("name"), "className", s.get("className"), "grade", st.gradeName(s.get("gradeId")),
                "leaveFlag", absence != null ? 1 : 0, "leaveType", leaveType, "statusStr", status,
                "operationTeacherId", left == null ? null : J.str(left.get("teacherId")), "operationTeacherName", left == null ? null : st.teacherName(left.get("teacherId")),
                "receiverType", recv == null ? null : J.str(recv.get("receiverType"), "0"), "receiverUserId", recv == null ? null : J.str(recv.get("receiverUserId")),
                "receiverUserName", recv == null ? null : recv.get("receiverUserName"), "receiverUserPhone", recv == null ? null : recv.get("receiverUserPhone"),
                "userId", p == null ? 0 : J.lng(p.get("id")), "userName", p == null ? "" : p.get("name"), "userPhone", p == null ? "" : p.get("phone"),
                "askForLeaveDate", absence != null ? absence.get("date") : recv != null ? recv.get("askForLeaveDate") : lessonsEnd,
                "isCheck", false, "studentCourseList", sc);
    }

    private static Map<String, Object> handOver(Req q, Map<String, Object> vo) {
        Map<String, Object> child = student(q, vo.get("childId"));
        Map<String, Object> p = q.store.byId("parents", vo.get("userId"));
        if (p == null) {
            List<Map<String, Object>> ps = q.store.parentsOf(child);
            p = ps.isEmpty() ? null : ps.get(0);
        }
        Map<String, Object> rec = leave(q, child, p, 2, 3, J.lng(vo.get("leaveType"), 1), q.param("leaveReason", ""));
        rec.put("teacherMessage", q.param("teacherMessage", ""));
        for (Map<String, Object> n : q.store.table("leaveNotices"))
            if (J.same(n.get("childId"), child.get("id")) && J.lng(n.get("status")) < 2) n.put("status", 2);
        return rec;
    }

    /** A leave-school record (attendanceType 2); a child leaves once a day. */
    private static Map<String, Object> leave(Req q, Map<String, Object> child, Map<String, Object> pickUp, long method, long identity, long leaveType, String reason) {
        if (leftToday(q.store, J.lng(child.get("id"))) != null) throw new ApiError(500, child.get("name") + "今日已离校，请勿重复办理");
        if (J.first(q.store.table("absences"), a -> J.same(a.get("childId"), child.get("id")) && J.dayStart(J.lng(a.get("date"))) == J.today()) != null)
            throw new ApiError(500, child.get("name") + "今日请假，无需办理离校");
        Map<String, Object> t = q.store.teacherAt(q.session().userId, child.get("schoolId"));
        return q.store.insert("schoolAttendance", J.map("childId", child.get("id"), "schoolId", child.get("schoolId"), "attendanceType", 2,
                "attendanceTime", J.now(), "attendanceMethod", method, "identityMethod", identity, "teacherId", t == null ? null : t.get("id"),
                "pickUpUserId", pickUp == null ? null : pickUp.get("id"), "pickUpIdentity", pickUp == null ? "" : J.str(pickUp.get("relation"), "家长"),
                "pickUpPhone", pickUp == null ? "" : pickUp.get("phone"), "leaveType", leaveType, "leaveReason", reason, "status", 1));
    }

    private static Map<String, Object> leaveResult(Req q, Map<String, Object> p, Map<String, Object> child, int identity) {
        if (leftToday(q.store, J.lng(child.get("id"))) != null) throw new ApiError(500, child.get("name") + "今日已离校");
        return J.map("pickUpUserId", J.lng(p.get("id")), "familyHeadUrl", J.str(p.get("headUrl"), ""), "familyName", p.get("name"),
                "familyPhone", p.get("phone"), "childId", J.lng(child.get("id")), "studentId", J.lng(child.get("id")), "childHeadUrl", J.str(child.get("logo"), ""),
                "childName", child.get("name"), "linkManPhone", p.get("phone"), "grade", stage(q.store, child), "attendanceType", signedToday(q.store, child.get("id")),
                "attendance_method", "2", "attendanceTime", J.now(), "identityMethod", identity, "pickUpIdentity", J.str(p.get("relation"), "家长"));
    }

    /** The child's grade as the app's GradeType code (grades.stage: 6 一年级, 7 二年级 ...). */
    private static long stage(Store st, Map<String, Object> child) {
        return J.lng(J.asMap(st.grade(child.get("gradeId"))).get("stage"));
    }

    /** The type of the child's latest sign of today (1 arrived, 2 left), or 3 when the child has not signed in today. */
    private static long signedToday(Store st, Object childId) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : st.table("schoolAttendance"))
            if (J.same(a.get("childId"), childId) && J.dayStart(J.lng(a.get("attendanceTime"))) == J.today()
                    && (last == null || J.lng(a.get("attendanceTime")) >= J.lng(last.get("attendanceTime")))) last = a;
        return last == null ? 3 : J.lng(last.get("attendanceType"));
    }

    private static Map<String, Object> recordBean(Store st, Map<String, Object> a) {
        Map<String, Object> child = st.byId("students", a.get("childId"));
        return J.map("id", J.lng(a.get("id")), "merchantId", 1, "shopId", J.lng(a.get("schoolId")), "schoolId", J.lng(a.get("schoolId")),
                "institutionName", st.schoolName(a.get("schoolId")), "serviceType", 1, "childId", J.lng(a.get("childId")), "studentId", J.lng(a.get("childId")),
                "childName", child == null ? "" : child.get("name"), "attendanceType", J.lng(a.get("attendanceType")), "attendanceTime", J.lng(a.get("attendanceTime")),
                "attendanceMethod", J.lng(a.get("attendanceMethod")), "teacherId", J.lngOrNull(a.get("teacherId")), "teacherName", st.teacherName(a.get("teacherId")),
                "pickUpUserId", J.lngOrNull(a.get("pickUpUserId")), "pickUpIdentity", J.str(a.get("pickUpIdentity"), ""), "pickUpPhone", J.str(a.get("pickUpPhone"), ""),
                "identityMethod", J.lng(a.get("identityMethod")), "status", J.lng(a.get("status"), 1), "faceUrl", "");
    }
}
