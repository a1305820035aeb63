/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md J (temporary classes and formal class membership). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers on a Router for temporary classes and for entering and leaving formal
 * classes, reading and changing row maps held in the Store's tables. Handlers that change a
 * temporary class check ownership through myTemp, and those that change a formal class check it
 * through myCourse: the caller must be one of the class's teachers or have roleType 3 at the same
 * school. Student ids are checked against the class's school by schoolStudents. Attendance lock
 * dates block entry and exit on those days. Course-student row ids pack the course id times 100000
 * plus the student id, and exitRow splits them back apart.
 */
final class TempClassRoutes {
    /** A course-student row id: course id * 100000 + student id. */
    private static final long ROW = 100_000L;

    private TempClassRoutes() {
    }

    static void register(Router r) {
        // ---- temporary classes ----
        r.on("POST", "/ent/temp-course/create", q -> {
            Map<String, Object> t = q.store.teacherAt(q.session().userId, q.param("schoolId"));
            if (t == null || !J.same(t.get("schoolId"), q.param("schoolId"))) throw new ApiError(500, "您不是该学校的老师");
            String title = q.param("title", "").trim();
            if (title.isEmpty()) throw new ApiError(500, "请输入班级名称");
            if (title.length() > 20) throw new ApiError(500, "班级名称不能超过20个字");
            if (J.first(q.store.table("tempCourses"), c -> J.same(c.get("schoolId"), t.get("schoolId")) && title.equals(c.get("title"))) != null)
                throw new ApiError(500, "班级名称已存在");
            long type = q.paramLong("type", 0);
            if (typeName(q.store, type).isEmpty()) throw new ApiError(500, "请选择班级类型");
            List<Long> students = schoolStudents(q, t.get("schoolId"), J.ids(q.bodyValue("studentIdList")));
            Map<String, Object> tc = q.store.insert("tempCourses", J.map("schoolId", t.get("schoolId"), "title", title, "type", type,
                    "teacherId", t.get("id"), "studentIds", students, "dateCreated", J.now()));
            return courseMode(q.store, tc);
        });
        r.on("DELETE", "/ent/temp-course/delete", q -> {
            Map<String, Object> tc = myTemp(q);
            q.store.table("tempCourses").remove(tc);
            return null;
        });
        r.on("PUT", "/ent/temp-course/modify", q -> {
            Map<String, Object> tc = myTemp(q);
            String name = q.param("tempCourseName");
            if (name != null) {
                if (name.trim().isEmpty()) throw new ApiError(500, "请输入班级名称");
                if (J.first(q.store.table("tempCourses"), c -> c != tc && J.same(c.get("schoolId"), tc.get("schoolId")) && name.trim().equals(c.get("title"))) != null)
                    throw new ApiError(500, "班级名称已存在");
                tc.put("title", name.trim());
            }
            if (q.param("type") != null && !typeName(q.store, q.paramLong("type", 0)).isEmpty()) tc.put("type", q.paramLong("type", 0));
            return courseMode(q.store, tc);
        });
        r.on("GET", "/ent/temp-course/list/get", q -> {
            Map<String, Object> t = q.store.teacherAt(q.session().userId, q.param("schoolId"));
            if (t == null) throw new ApiError(500, "当前账号还不是老师");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> tc : visibleTemps(q.store, t)) list.add(courseMode(q.store, tc));
            Map<String, Object> pg = J.pager(list, q.param("page"), q.param("pageSize"));
            return J.map("courseModelList", pg.get("list"), "pageCount", pg.get("pageCount"), "total", list.size(), "schoolList", schools(q),
                    "currentSchoolId", J.lng(t.get("schoolId")), "currentSchoolName", q.store.schoolName(t.get("schoolId")));
        });
        r.on("GET", "/ent/temp-course/school/list/get", TempClassRoutes::schools);
        r.on("POST", "/ent/temp-course/school/student/manage/enter", q -> {
            Map<String, Object> tc = myTemp(q);
            List<Long> add = schoolStudents(q, tc.get("schoolId"), J.ids(q.bodyValue("studentIdList")));
            List<Long> ids = J.ids(tc.get("studentIds"));
            add.removeAll(ids);
            if (add.isEmpty()) throw new ApiError(500, "所选学生已在班级中");
            ids.addAll(add);
            tc.put("studentIds", ids);
            return null;
        });
        r.on("POST", "/ent/temp-course/school/student/manage/remove", q -> {
            Map<String, Object> tc = myTemp(q);
            List<Long> out = J.ids(q.bodyValue("studentIdList"));
            if (out.isEmpty()) throw new ApiError(500, "请选择学生");
            List<Long> ids = J.ids(tc.get("studentIds"));
            if (!ids.containsAll(out)) throw new ApiError(500, "所选学生不在班级中");
            ids.removeAll(out);
            tc.put("studentIds", ids);
            return null;
        });
        r.on("GET", "/ent/temp-course/school/student/manage/enter/get", q -> {
            Map<String, Object> tc = q.store.byId("tempCourses", q.param("tempCourseId"));
            Object school = q.param("schoolId", tc == null ? null : J.str(tc.get("schoolId")));
            List<Long> in = tc == null ? new ArrayList<>() : J.ids(tc.get("studentIds"));
            return students(q.store, J.filter(q.store.table("students"), s -> J.same(s.get("schoolId"), school) && gradeClass(q, s)), in);
        });
        r.on("GET", "/ent/temp-course/school/student/manage/enter/search", q -> {
            Map<String, Object> tc = q.store.byId("tempCourses", q.param("tempCourseId"));
            Object school = q.param("schoolId", tc == null ? null : J.str(tc.get("schoolId")));
            String kw = q.param("keyword", "");
            List<Long> in = tc == null ? new ArrayList<>() : J.ids(tc.get("studentIds"));
            return students(q.store, J.filter(q.store.table("students"), s -> J.same(s.get("schoolId"), school) && J.str(s.get("name")).contains(kw)), in);
        });
        r.on("GET", "/ent/temp-course/school/student/manage/remove/get", q -> {
            Map<String, Object> tc = myTemp(q);
            return students(q.store, q.store.studentsOf(tc), J.ids(tc.get("studentIds")));
        });
        r.on("GET", "/ent/temp-course/school/student/manage/school-grade-class/get", q -> {
            Map<String, Object> c = q.store.byId("tempCourses", q.param("courseId"));
            return grades(q.store, q.param("schoolId", c == null ? null : J.str(c.get("schoolId"))));
        });

        // ---- formal class membership ----
        r.on("GET", "/teacher/course-student/course/{courseId}/classing-grade-class-name", q ->
                J.map("gradeClassList", grades(q.store, J.str(course(q, q.param("courseId")).get("schoolId"))), "nonOrderClassSetting", 0));
        r.on("GET", "/teacher/course-student/course/{courseId}/classing-student-list", q -> {
            Map<String, Object> c = course(q, q.param("courseId"));
            return students(q.store, J.filter(q.store.table("students"), s -> J.same(s.get("schoolId"), c.get("schoolId")) && gradeClass(q, s)), J.ids(c.get("studentIds")));
        });
        r.on("GET", "/teacher/course-student/course/{courseId}/classing-student-list/search", q -> {
            Map<String, Object> c = course(q, q.param("courseId"));
            String kw = q.param("keyword", "");
            return students(q.store, J.filter(q.store.table("students"), s -> J.same(s.get("schoolId"), c.get("schoolId")) && J.str(s.get("name")).contains(kw)), J.ids(c.get("studentIds")));
        });
        r.on("GET", "/teacher/course-student/queryLockDateListByCourseId/{courseId}", q -> {
            List<Object> out = new ArrayList<>();
            for (Object d : J.list(course(q, q.param("courseId")).get("lockDates"))) out.add(J.dayStart(J.lng(d)));
            return out;
        });
        r.on("POST", "/teacher/course-student/batch-add-preview", q -> {
            Map<String, Object> c = course(q, q.param("courseId"));
            List<Object> conflicts = new ArrayList<>();
            for (Long id : J.ids(q.bodyValue("schoolStudentIdList")))
                if (J.ids(c.get("studentIds")).contains(id)) conflicts.add(J.map("id", id, "name", J.asMap(q.store.byId("students", id)).get("name")));
            return J.map("conflictStudentList", conflicts);
        });
        r.on("POST", "/teacher/course-student/batch-add", q -> {
            Map<String, Object> c = myCourse(q, course(q, q.param("courseId")));
            long enter = J.dayStart(J.parseTime(q.param("enterDate"), J.now()));
            checkLock(c, enter, "入班");
            List<Long> add = schoolStudents(q, c.get("schoolId"), J.ids(q.bodyValue("schoolStudentIdList")));
            List<Long> ids = J.ids(c.get("studentIds"));
            add.removeAll(ids);
            if (add.isEmpty()) throw new ApiError(500, "所选学生已在班级中");
            ids.addAll(add);
            c.put("studentIds", ids);
            Map<String, Object> dates = J.asMap(c.computeIfAbsent("enterDates", k -> new java.util.LinkedHashMap<>()));
            for (Long id : add) dates.put(J.str(id), enter);
            return null;
        });
        r.on("GET", "/teacher/course-student/course/{id}/student-list", q -> {
            Map<String, Object> c = course(q, q.param("id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : q.store.studentsOf(c))
                out.add(J.map("id", J.lng(c.get("id")) * ROW + J.lng(s.get("id")), "name", s.get("name"), "logo", J.str(s.get("logo"), ""),
                        "grade", q.store.gradeName(s.get("gradeId")), "className", s.get("className"), "buzzStatus", 1,
                        "remainingQuantity", J.lng(s.get("remainingQuantity"), 10), "arrearsCount", 0, "exitDate", null));
            return out;
        });
        r.on("DELETE", "/teacher/course-student/exit", q -> {
            long exit = J.dayStart(J.parseTime(q.param("exitDate"), J.now()));
            exitRow(q, q.paramLong("studentId", 0), exit);
            return null;
        });
        r.on("DELETE", "/teacher/course-student/batch-exit/{id}", q -> {
            List<Long> rows = J.ids(q.param("id"));
            if (rows.isEmpty()) throw new ApiError(500, "请选择学生");
            for (Long row : rows) exitRow(q, row, J.today());
            return null;
        });
    }

    static Map<String, Object> courseMode(Store st, Map<String, Object> tc) {
        Map<String, Object> school = st.byId("schools", tc.get("schoolId"));
        return J.map("id", J.lng(tc.get("id")), "title", tc.get("title"), "type", J.lng(tc.get("type")), "typeName", typeName(st, J.lng(tc.get("type"))),
                "schoolId", J.lng(tc.get("schoolId")), "schoolName", school.get("name"), "studentCount", J.ids(tc.get("studentIds")).size(),
                "teacherId", J.lng(tc.get("teacherId")), "teacherName", st.teacherName(tc.get("teacherId")), "semester", J.str(school.get("semester"), ""),
                "semesterCode", J.str(school.get("semesterCode"), ""), "agentId", 1, "dateCreated", J.lng(tc.get("dateCreated")), "lastUpdated", J.lng(tc.get("dateCreated")));
    }

    private static String typeName(Store st, long type) {
        return J.str(J.asMap(st.setting("tempCourseTypes", J.map())).get(String.valueOf(type)), "");
    }

    private static List<Map<String, Object>> visibleTemps(Store st, Map<String, Object> t) {
        boolean sup = J.lng(t.get("roleType")) == 3;
        List<Map<String, Object>> out = J.filter(st.table("tempCourses"), c -> J.same(c.get("schoolId"), t.get("schoolId")) && (sup || J.same(c.get("teacherId"), t.get("id"))));
        out.sort((a, b) -> Long.compare(J.lng(b.get("dateCreated")), J.lng(a.get("dateCreated"))));
        return out;
    }

    private static Object schools(Req q) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : q.store.teachersOf(q.session().userId))
            out.add(J.map("schoolId", J.lng(t.get("schoolId")), "schoolName", q.store.schoolName(t.get("schoolId")), "hasTempCourseData", !visibleTemps(q.store, t).isEmpty()));
        return out;
    }

    private static Map<String, Object> myTemp(Req q) {
        Map<String, Object> tc = q.store.byId("tempCourses", q.param("tempCourseId"));
        if (tc == null) throw new ApiError(500, "临时班不存在");
        boolean mine = q.store.teachersOf(q.session().userId).stream().anyMatch(t -> J.same(t.get("id"), tc.get("teacherId"))
                || J.lng(t.get("roleType")) == 3 && J.same(t.get("schoolId"), tc.get("schoolId")));
        if (!mine) throw new ApiError(500, "您不能管理该临时班");
        return tc;
    }

    private static Map<String, Object> course(Req q, Object id) {
        Map<String, Object> c = q.store.byId("courses", id);
        if (c == null) throw new ApiError(500, "班级不存在");
        return c;
    }

    private static Map<String, Object> myCourse(Req q, Map<String, Object> c) {
        boolean mine = q.store.teachersOf(q.session().userId).stream().anyMatch(t -> J.ids(c.get("teacherIds")).contains(J.lng(t.get("id")))
                || J.lng(t.get("roleType")) == 3 && J.same(t.get("schoolId"), c.get("schoolId")));
        if (!mine) throw new ApiError(500, "您不能管理该班级");
        return c;
    }

    private static void checkLock(Map<String, Object> c, long day, String what) {
        for (Object d : J.list(c.get("lockDates")))
            if (J.dayStart(J.lng(d)) == day) throw new ApiError(500, J.fmt(day, "yyyy-MM-dd") + "考勤已锁定，请选择其他" + what + "日期");
    }

    private static void exitRow(Req q, long row, long exitDay) {
        Map<String, Object> c = q.store.byId("courses", row / ROW);
        long sid = row % ROW;
        if (c == null || !J.ids(c.get("studentIds")).contains(sid)) throw new ApiError(500, "学生不在该班级中");
        myCourse(q, c);
        checkLock(c, exitDay, "出班");
        List<Long> ids = J.ids(c.get("studentIds"));
        ids.remove(sid);
        c.put("studentIds", ids);
        J.list(c.computeIfAbsent("exits", k -> new ArrayList<>())).add(J.map("studentId", sid, "exitDate", exitDay));
    }

    private static List<Long> schoolStudents(Req q, Object schoolId, List<Long> ids) {
        if (ids.isEmpty()) throw new ApiError(500, "请选择学生");
        for (Long id : ids) {
            Map<String, Object> s = q.store.byId("students", id);
            if (s == null || !J.same(s.get("schoolId"), schoolId)) throw new ApiError(500, "学生不属于该学校");
        }
        return new ArrayList<>(ids);
    }

    private static boolean gradeClass(Req q, Map<String, Object> s) {
        String g = q.param("gradeId", ""), c = q.param("className", "");
        return (g.isEmpty() || J.same(s.get("gradeId"), g)) && (c.isEmpty() || c.equals(s.get("className")));
    }

    private static List<Object> students(Store st, List<Map<String, Object>> list, List<Long> selected) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : list)
            out.add(J.map("studentId", J.lng(s.get("id")), "studentName", s.get("name"), "logo", J.str(s.get("logo"), ""), "gradeId", J.lng(s.get("gradeId")),
                    "gradeName", st.gradeName(s.get("gradeId")), "className", s.get("className"), "selected", selected.contains(J.lng(s.get("id"))), "isActivited", false));
        return out;
    }

    private static List<Object> grades(Store st, Object schoolId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : st.table("grades"))
            if (J.same(g.get("schoolId"), schoolId)) out.add(J.map("gradeId", J.lng(g.get("id")), "grade", g.get("name"), "classNameList", g.get("classNames")));
        return out;
    }
}
