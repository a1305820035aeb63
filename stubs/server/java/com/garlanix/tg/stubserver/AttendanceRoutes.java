/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md E (teacher punch card, lesson sign-ins, statistics, make-up cards). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the attendance endpoints on the Router; each handler reads parameters and session
 * through q and answers with maps built from in-memory Store tables. Daily punches live in
 * teacherDaily rows: dailyRow creates one on first read, myRow loads today's row for punching,
 * statuses derives each half's code from the punches and set times, and dailyBean shapes a row for
 * the app. Lesson statistics count lessonSigns on finished lessons inside the window from range().
 * Requests in makeUps go from pending to refused, approved or cancelled, and an approval also adds
 * a sign-in through Store.signLesson.
 */
final class AttendanceRoutes {
    private AttendanceRoutes() {
    }

    /**
     * Every refusal here is an ApiError with code 500; decide is the one place that returns code
     * 4001 inside a normal body instead.
     */
    static void register(Router r) {
        // ---- daily punch card ----
        r.on("GET", "/cc/teacher/attendance/getAttendanceTimeDaily", q -> dailyBean(q.store, dailyRow(q, J.today())));
        // type 1, the default, records the clock-in, and any other value records the clock-out.
        // Each may be set once per day, and a second clock-out must use updateAttendanceTime.
        // myRow requires the caller's own row for today.
        r.on("POST", "/cc/teacher/attendance/work/attendanceTime", q -> {
            Map<String, Object> row = myRow(q);
            int type = (int) q.paramLong("type", 1);
            // The range check runs before either punch, so a request made out of range stores
            // nothing.
            checkRange(q, row);
            if (type == 1) {
                if (row.get("actualWork") != null) throw new ApiError(500, "今日已打过上班卡");
                row.put("actualWork", J.now());
            } else {
                if (row.get("actualWorkOff") != null) throw new ApiError(500, "今日已打过下班卡，如需更新请点击更新打卡");
                row.put("actualWorkOff", J.now());
            }
            return dailyBean(q.store, row);
        });
        // Update rewrites only the clock-out time and needs some earlier punch; after a clock-in
        // alone it acts as the first clock-out.
        r.on("PUT", "/cc/teacher/attendance/updateAttendanceTime", q -> {
            Map<String, Object> row = myRow(q);
            checkRange(q, row);
            if (row.get("actualWork") == null && row.get("actualWorkOff") == null) throw new ApiError(500, "今日还未打卡，无法更新");
            row.put("actualWorkOff", J.now());
            return dailyBean(q.store, row);
        });
        // Gives one entry per day from the chosen month's first day, stopping after today, each
        // marked with worst() of its two halves. A month wholly after today yields an empty list.
        // The day number comes from formatting with pattern d.
        r.on("GET", "/cc/teacher/attendance/attendanceCalendarStatistics", q -> {
            long month = J.monthStart(J.parseTime(q.param("chooseDate"), J.now()));
            List<Object> out = new ArrayList<>();
            // Stepping DAY plus two hours (7,200,000 ms) before dayStart keeps each step inside
            // the following day even when a day lasts 23 or 25 hours. With DAY alone, a 25-hour
            // day would land back on the same day start and the loop would not advance.
            for (long d = month; d < J.nextMonth(month) && d <= J.today(); d = J.dayStart(d + J.DAY + 7_200_000L)) {
                // Days without a saved row are read from an unsaved row, so browsing the calendar
                // adds nothing to teacherDaily.
                Map<String, Object> b = dailyBean(q.store, dailyRowOrVirtual(q, d));
                out.add(J.map("days", Integer.parseInt(J.fmt(d, "d")), "attendanceStatus", worst(J.lng(b.get("workAttendanceStatus")), J.lng(b.get("workOffAttendanceStatus")))));
            }
            return out;
        });
        // Gives at most one entry: the caller's row for the chosen day, saved or virtual; a day
        // after today gives count 0.
        r.on("GET", "/cc/teacher/attendance/queryAttendance/day", q -> {
            long day = J.dayStart(J.parseTime(q.param("chooseDate"), J.now()));
            List<Object> list = new ArrayList<>();
            if (day <= J.today()) list.add(daySub(q.store, dailyRowOrVirtual(q, day)));
            return J.map("count", list.size(), "list", list);
        });
        // Counts the working days of the chosen month up to today and lists late, early and missed
        // halves. A day where both halves are 6 is not a working day.
        r.on("GET", "/cc/teacher/attendance/queryAttendance/month", q -> {
            long month = J.monthStart(J.parseTime(q.param("chooseDate"), J.now()));
            int should = 0, normal = 0;
            Map<String, List<Object>> kinds = new LinkedHashMap<>();
            for (String k : new String[]{"late", "early", "leave", "absent"}) kinds.put(k, new ArrayList<>());
            for (long d = month; d < J.nextMonth(month) && d <= J.today(); d = J.dayStart(d + J.DAY + 7_200_000L)) {
                Map<String, Object> row = dailyRowOrVirtual(q, d);
                Map<String, Object> b = dailyBean(q.store, row);
                long ws = J.lng(b.get("workAttendanceStatus")), wos = J.lng(b.get("workOffAttendanceStatus"));
                // Both halves are 6 only with no punches on a day without lessons, since any punch
                // gives 1, 3 or 4.
                if (ws == 6 && wos == 6) continue;
                should++;
                // Normal needs both halves to be 1; a late but otherwise complete day counts only
                // toward should.
                if (ws == 1 && wos == 1) normal++;
                // Late minutes are the clock-in minus the set start, e.g. 08:00 set and 08:17
                // punched gives 17; monthItem truncates to whole minutes.
                if (ws == 3) kinds.get("late").add(monthItem(1, d, J.lng(row.get("actualWork")) - J.at(d, J.str(row.get("workTime")))));
                if (wos == 4) kinds.get("early").add(monthItem(2, d, J.at(d, J.str(row.get("workOffTime"))) - J.lng(row.get("actualWorkOff"))));
                if (ws == 5) kinds.get("absent").add(monthItem(1, d, 0));
                // A day missed at both ends adds two absent items, with amOrPm 1 and 2.
                if (wos == 5) kinds.get("absent").add(monthItem(2, d, 0));
            }
            return J.map("shouldAttendCount", should, "normalCount", normal, "latedAttendance", sub(kinds.get("late")),
                    "leaveEarlyAttendance", sub(kinds.get("early")), "leaveAttendance", sub(kinds.get("leave")), "absenteeismLeaveAttendance", sub(kinds.get("absent")));
        });
        // Gives one entry per school where the caller has a teacher row, with id and name under
        // both schoolId/schoolName and id/name.
        r.on("GET", "/cc/teacher/attendance/queryTeacherSchool", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId))
                out.add(J.map("schoolId", t.get("schoolId"), "schoolName", q.store.schoolName(t.get("schoolId")), "id", t.get("schoolId"), "name", q.store.schoolName(t.get("schoolId"))));
            return out;
        });

        // ---- lesson sign-ins and statistics ----
        r.on("DELETE", "/teacher/school-attendance/attendance-time/{id}", q -> cancelSign(q, q.param("id")));
        // Same cancellation as the DELETE route above, with the sign-in id read from
        // teacherAttendanceId.
        r.on("PUT", "/ent/temp-course/teacher/attendance/cancel", q -> cancelSign(q, q.param("teacherAttendanceId")));
        // Lists schools where the caller's teacher row has at least one course.
        r.on("GET", "/teacher/school-attendance/attendance-statistics/course-school", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId))
                if (!q.store.coursesOfTeacher(t.get("id")).isEmpty()) out.add(J.map("schoolId", t.get("schoolId"), "schoolName", q.store.schoolName(t.get("schoolId"))));
            return out;
        });
        // Lists schools where the caller has roleType 3, the role that supervisor() and decide
        // require.
        r.on("GET", "/teacher/school-attendance/attendance-statistics/teacher-school", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId))
                if (J.lng(t.get("roleType")) == 3) out.add(J.map("schoolId", t.get("schoolId"), "schoolName", q.store.schoolName(t.get("schoolId"))));
            return out;
        });
        // The caller's own view of finished lessons in the range. buzzStatus 1 or 2 (own sign-in)
        // counts as attended, and 3 (nothing) or 4 (make-up pending) as absent, so a pending
        // make-up still counts as absent. attendanceStatus is 1 when nothing is absent, which
        // includes a range with no lessons.
        r.on("GET", "/teacher/school-attendance/attendance-statistics-v2", q -> {
            Map<String, Object> t = q.store.teacherAt(q.session().userId, q.param("schoolId"));
            long[] range = range(q);
            List<Object> done = new ArrayList<>(), absent = new ArrayList<>();
            for (Map<String, Object> l : q.store.lessonsOfTeacher(t.get("id"), range[0], range[1])) {
                // Lessons still running or ahead are skipped, so a lesson counts only once its end
                // has passed.
                if (J.lng(l.get("endTime")) > J.now()) continue;
                Map<String, Object> bean = statSub(q.store, l, t.get("id"));
                (J.lng(bean.get("buzzStatus")) == 1 || J.lng(bean.get("buzzStatus")) == 2 ? done : absent).add(bean);
            }
            return J.map("absentAttendanceList", absent, "absentCount", absent.size(), "attendanceCount", done.size(), "attendanceList", done,
                    "attendanceStatus", absent.isEmpty() ? 1 : 0, "startTime", range[0], "endTime", range[1], "schoolId", J.lng(t.get("schoolId")),
                    "statisticsType", q.paramLong("type", 1), "teacherId", J.lng(t.get("id")));
        });
        // Regular courses of the school come first, then its temporary classes, and both kinds are
        // paged together. A temporary class counts its tempAttendance entries in range and always
        // reports 0 absent and 0 duplicate.
        r.on("GET", "/teacher/school-attendance/supervise-attendance-statistics/course/v2", q -> {
            supervisor(q);
            long[] range = range(q);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : q.store.table("courses"))
                if (J.same(c.get("schoolId"), q.param("schoolId"))) out.add(classStat(q.store, c, null, range));
            for (Map<String, Object> tc : q.store.table("tempCourses"))
                if (J.same(tc.get("schoolId"), q.param("schoolId")))
                    out.add(J.map("courseId", tc.get("id"), "courseName", tc.get("title"), "teacherId", J.lng(tc.get("teacherId")),
                            "teacherName", q.store.teacherName(tc.get("teacherId")), "attendanceCount", tempSigns(q.store, tc, range).size(), "absentCount", 0, "sameAttendanceCount", 0, "tempCourseFlag", 1));
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        // Lists teachers of the school who have at least one course, each totalled over the
        // lessons the store lists for them in the range.
        r.on("GET", "/teacher/school-attendance/supervise-attendance-statistics/teacher/v2", q -> {
            supervisor(q);
            long[] range = range(q);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.table("teachers"))
                if (J.same(t.get("schoolId"), q.param("schoolId")) && !q.store.coursesOfTeacher(t.get("id")).isEmpty()) out.add(classStat(q.store, null, t, range));
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        // Course detail needs only that the course exists; statDetail works out the window from
        // the same parameters as the lists.
        r.on("GET", "/teacher/school-attendance/supervise-attendance-statistics/detail/course", q -> {
            Map<String, Object> c = q.store.byId("courses", q.param("courseId"));
            if (c == null) throw new ApiError(500, "课程不存在");
            return statDetail(q, c, null);
        });
        r.on("GET", "/teacher/school-attendance/supervise-attendance-statistics/detail/teacher/v2", q -> {
            Map<String, Object> t = q.store.byId("teachers", q.param("teacherId"));
            if (t == null) throw new ApiError(500, "老师不存在");
            return statDetail(q, null, t);
        });
        // Each tempAttendance entry in range becomes one attended row with buzzStatus 1, naming
        // the teacher who signed. The class's own teacher fills courseTeacherList and
        // tempCourseTeacher, and absent and duplicate counts are always 0.
        r.on("GET", "/teacher/school-attendance/supervise-attendance-statistics/detail/temp/course", q -> {
            Map<String, Object> tc = q.store.byId("tempCourses", q.param("courseId"));
            if (tc == null) throw new ApiError(500, "临时班不存在");
            long[] range = range(q);
            Map<String, Object> teacher = J.map("teacherId", J.lng(tc.get("teacherId")), "teacherName", q.store.teacherName(tc.get("teacherId")));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : tempSigns(q.store, tc, range)) {
                long at = J.lng(s.get("time"));
                list.add(J.map("attendanceTeacherList", List.of(J.map("teacherId", s.get("teacherId"), "teacherName", q.store.teacherName(s.get("teacherId")))),
                        "attendanceTimeStr", J.fmt(at, "yyyy-MM-dd") + " " + J.weekName(at), "courseName", tc.get("title"), "courseId", tc.get("id"), "buzzStatus", 1,
                        "sortAttendanceTime", at, "startTime", J.fmt(at, "HH:mm"), "tempCourseFlag", 1, "teacherAttendanceTime", at));
            }
            return J.map("absentCount", 0, "attendanceCount", list.size(), "attendanceList", list, "courseId", tc.get("id"), "courseName", tc.get("title"),
                    "teacherName", teacher.get("teacherName"), "teacherId", teacher.get("teacherId"), "courseTeacherList", List.of(teacher),
                    "tempCourseTeacher", teacher, "endTime", range[1], "sameAttendanceCount", 0, "startTime", range[0], "statisticsType", q.paramLong("type", 1));
        });
        // An empty status returns every verify row; otherwise only rows whose status matches it
        // through J.same are kept, before paging.
        r.on("GET", "/teacher/attendance-verify/attendance-record/list/supervise", q -> {
            supervisor(q);
            List<Map<String, Object>> rows = verifyRows(q);
            String status = q.param("status", "");
            return J.pager(status.isEmpty() ? rows : J.filter(rows, v -> J.same(v.get("status"), status)), q.param("page"), q.param("pageSize"));
        });
        // Names each teacher whose row is still status 0. With three such teachers, tips reads
        // 3位老师的考勤记录待确认; with none, it is empty text.
        r.on("GET", "/teacher/attendance-verify/attendance-record/un-confirm-tips", q -> {
            supervisor(q);
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> v : verifyRows(q)) if (J.lng(v.get("status")) == 0) names.add(v.get("teacherName"));
            return J.map("tips", names.isEmpty() ? "" : names.size() + "位老师的考勤记录待确认", "list", names);
        });
        // Lists finished lessons of the school that started within the last 30 days and have no
        // sign-in yet, newest start first. A supervisor (roleType 3) sees every course; others see
        // only courses that list them in teacherIds.
        r.on("GET", "/course/timetable/resign/list/get", q -> {
            Map<String, Object> t = q.store.teacherAt(q.session().userId, q.param("schoolId"));
            boolean sup = J.lng(t.get("roleType")) == 3;
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> l : q.store.table("lessons")) {
                // Skips other schools, lessons not yet ended, and lessons that started more than
                // 30 days before today's start.
                if (!J.same(l.get("schoolId"), t.get("schoolId")) || J.lng(l.get("endTime")) > J.now() || J.lng(l.get("startTime")) < J.today() - 30 * J.DAY) continue;
                Map<String, Object> c = q.store.byId("courses", l.get("courseId"));
                if (!sup && !J.ids(c.get("teacherIds")).contains(J.lng(t.get("id")))) continue;
                // A sign-in by any teacher removes the lesson, so a co-teacher's sign-in hides it
                // from everyone.
                if (!q.store.signsOf(l.get("id")).isEmpty()) continue;
                rows.add(J.map("id", l.get("id"), "courseId", J.str(c.get("id")), "courseName", c.get("title"), "istartTime", l.get("startTime"),
                        "startTimeStr", J.fmt(J.lng(l.get("startTime")), "MM-dd HH:mm") + " " + J.weekName(J.lng(l.get("startTime"))),
                        "unCheckCount", J.str(q.store.studentsOf(c).size()), "teacherNames", teacherNames(q.store, c)));
            }
            // Sorting happens before paging, so page 1 holds the most recent lessons.
            rows.sort((a, b) -> Long.compare(J.lng(J.asMap(b).get("istartTime")), J.lng(J.asMap(a).get("istartTime"))));
            List<Object> schools = new ArrayList<>();
            for (Map<String, Object> x : q.store.teachersOf(q.session().userId)) schools.add(J.map("schoolId", x.get("schoolId"), "schoolName", q.store.schoolName(x.get("schoolId"))));
            // Only the list entry of the paged result is sent in courseTimeTables; schoolList
            // covers every school where the caller teaches.
            return J.map("currentSchoolId", J.str(t.get("schoolId")), "currentSchoolName", q.store.schoolName(t.get("schoolId")), "roleType", J.lng(t.get("roleType")),
                    "courseTimeTables", J.list(J.pager(rows, q.param("page"), q.param("pageSize")).get("list")), "schoolList", schools);
        });

        // ---- make-up cards: status 0 pending, 1 refused, 2 approved, 3 cancelled ----
        r.on("GET", "/course/attendance/make-up/check-to-make-up", q -> {
            // makeUpLesson throws unless a make-up may be applied for. Reaching the next line
            // means the caller teaches the course, the lesson has started, and there is neither an
            // own sign-in nor a pending request.
            Map<String, Object> l = makeUpLesson(q, q.param("courseTimeTableId"));
            Map<String, Object> c = q.store.byId("courses", l.get("courseId"));
            List<Object> others = new ArrayList<>();
            // Because makeUpLesson rejects the caller's own sign-in, every name here belongs to
            // another teacher.
            for (Map<String, Object> s : q.store.signsOf(l.get("id"))) others.add(q.store.teacherName(s.get("teacherId")));
            return J.map("schoolId", J.str(l.get("schoolId")), "schoolName", q.store.schoolName(l.get("schoolId")), "courseId", J.str(c.get("id")),
                    "courseName", c.get("title"), "courseTimetableId", J.str(l.get("id")), "lesson", lessonLabel(l),
                    "timetableStartTime", l.get("startTime"), "timetableEndTime", l.get("endTime"),
                    "attendanceTimeStr", J.fmt(J.lng(l.get("startTime")), "yyyy-MM-dd HH:mm"), "attendanceTime", J.str(l.get("startTime")),
                    "ifOtherTeacherAttendance", others.isEmpty() ? "0" : "1", "otherTeacherNames", others);
        });
        r.on("POST", "/course/attendance/make-up/apply", q -> {
            // The same checks as the check route run again here, so a request sent twice is
            // refused the second time by the pending-request check.
            Map<String, Object> l = makeUpLesson(q, q.param("courseTimetableId"));
            // checkInTime falls back to the lesson start. A time after now is refused, but one
            // before the lesson start is not checked. The new request is stored pending, with
            // status 0.
            long checkIn = J.parseTime(q.param("checkInTime"), J.lng(l.get("startTime")));
            if (checkIn > J.now()) throw new ApiError(500, "补卡时间不能晚于当前时间");
            // makeUpLesson already found a teacher row for the caller at the lesson's school, so t
            // is set here.
            Map<String, Object> t = q.store.teacherAt(q.session().userId, l.get("schoolId"));
            Map<String, Object> m = q.store.insert("makeUps", J.map("courseTimetableId", l.get("id"), "courseId", l.get("courseId"), "schoolId", l.get("schoolId"),
                    "teacherId", t.get("id"), "remark", q.param("remark", ""), "checkInTime", checkIn, "status", 0, "dateCreated", J.now()));
            return makeUpBean(q.store, m);
        });
        // Lists requests made by any of the caller's teacher rows, across all schools, newest
        // first.
        r.on("GET", "/course/attendance/make-up/list/get", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : sortedMakeUps(q.store))
                if (q.store.teachersOf(q.session().userId).stream().anyMatch(t -> J.same(t.get("id"), m.get("teacherId")))) out.add(makeUpBean(q.store, m));
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        r.on("GET", "/course/attendance/make-up/get", q -> makeUpBean(q.store, makeUp(q)));
        // Limited to the supervisor's school. Status 1 shows only pending requests, 2 only decided
        // ones (refused, approved or cancelled), and any other value, including empty, shows all.
        r.on("GET", "/course/attendance/make-up/supervise/list/get", q -> {
            Map<String, Object> t = supervisor(q);
            String status = q.param("status", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : sortedMakeUps(q.store)) {
                long st = J.lng(m.get("status"));
                if (!J.same(m.get("schoolId"), t.get("schoolId"))) continue;
                if (status.equals("1") && st != 0 || status.equals("2") && st == 0) continue;
                out.add(makeUpBean(q.store, m));
            }
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        // approved stores status 2 and refuse stores status 1, the codes listed above.
        r.on("POST", "/course/attendance/make-up/approved", q -> decide(q, 2));
        r.on("POST", "/course/attendance/make-up/refuse", q -> decide(q, 1));
        // Only the applicant may cancel, matched through the userId on the request's teacher row,
        // and only while the request is pending. It stays in makeUps with status 3 and a
        // cancelTime, and the body is null.
        r.on("POST", "/course/attendance/make-up/cancel", q -> {
            Map<String, Object> m = makeUp(q);
            if (!J.same(J.asMap(q.store.byId("teachers", m.get("teacherId"))).get("userId"), q.session().userId)) throw new ApiError(500, "只能撤销自己的补卡申请");
            if (J.lng(m.get("status")) != 0) throw new ApiError(500, "该申请已处理，无法撤销");
            m.put("status", 3);
            m.put("cancelTime", J.now());
            return null;
        });
    }

    // ---- daily rows ----
    private static Map<String, Object> dailyRow(Req q, long day) {
        // Finds the caller's row at the schoolId parameter for the given day. On first use it
        // creates the row from the school's work times (08:00 and 17:00 as fallbacks) and whether
        // the teacher has lessons that day. These values are stored at creation, so later changes
        // to the school or timetable do not reach an existing row.
        Map<String, Object> t = q.store.teacherAt(q.session().userId, q.param("schoolId"));
        // A caller with no teacher row at that school is refused here rather than failing later.
        if (t == null) throw new ApiError(500, "当前账号还不是老师");
        Map<String, Object> row = J.first(q.store.table("teacherDaily"), x -> J.same(x.get("teacherId"), t.get("id")) && J.lng(x.get("day")) == day);
        if (row != null) return row;
        Map<String, Object> school = q.store.byId("schools", t.get("schoolId"));
        return q.store.insert("teacherDaily", J.map("teacherId", t.get("id"), "schoolId", t.get("schoolId"), "day", day,
                "workTime", J.str(school.get("workTime"), "08:00"), "workOffTime", J.str(school.get("workOffTime"), "17:00"),
                "hasLessons", !q.store.lessonsOfTeacher(t.get("id"), day, day + J.DAY).isEmpty(), "actualWork", null, "actualWorkOff", null));
    }

    /**
     * Same lookup as dailyRow but never saves. A missing day gets a throwaway row with id 0 and no
     * punches, so past days read by the calendar and statistics stay out of teacherDaily.
     */
    private static Map<String, Object> dailyRowOrVirtual(Req q, long day) {
        Map<String, Object> t = q.store.teacherAt(q.session().userId, q.param("schoolId"));
        Map<String, Object> row = J.first(q.store.table("teacherDaily"), x -> J.same(x.get("teacherId"), t.get("id")) && J.lng(x.get("day")) == day);
        if (row != null) return row;
        Map<String, Object> school = q.store.byId("schools", t.get("schoolId"));
        return J.map("id", 0, "teacherId", t.get("id"), "schoolId", t.get("schoolId"), "day", day, "workTime", J.str(school.get("workTime"), "08:00"),
                "workOffTime", J.str(school.get("workOffTime"), "17:00"), "hasLessons", !q.store.lessonsOfTeacher(t.get("id"), day, day + J.DAY).isEmpty());
    }

    /**
     * The row is chosen by the id parameter, not by date. It must belong to one of the caller's
     * teacher rows in any school and be for today; anything else is refused as a missing record or
     * a wrong day.
     */
    private static Map<String, Object> myRow(Req q) {
        Map<String, Object> row = q.store.byId("teacherDaily", q.param("id"));
        if (row == null || q.store.teachersOf(q.session().userId).stream().noneMatch(t -> J.same(t.get("id"), row.get("teacherId"))))
            throw new ApiError(500, "考勤记录不存在");
        if (J.lng(row.get("day")) != J.today()) throw new ApiError(500, "只能打今天的卡");
        return row;
    }

    /** The app checks the distance itself; a body that carries lat/lon is checked here too. */
    private static void checkRange(Req q, Map<String, Object> row) {
        if (q.param("lat") == null || q.param("lon") == null) return;
        Map<String, Object> school = q.store.byId("schools", row.get("schoolId"));
        // The distance in metres from the sent point to the school must not exceed
        // attendanceDistance, e.g. 250 against a limit of 200 is refused.
        double d = J.distanceMeters(J.dbl(q.param("lat")), J.dbl(q.param("lon")), J.dbl(school.get("lat")), J.dbl(school.get("lon")));
        if (d > J.dbl(school.get("attendanceDistance"))) throw new ApiError(500, "不在考勤范围内，无法打卡");
    }

    /** 1 normal, 3 late, 4 left early, 5 missed, 6 no lessons that day, 0 not punched yet. */
    private static long[] statuses(Map<String, Object> row) {
        long day = J.lng(row.get("day"));
        boolean lessons = J.truthy(row.get("hasLessons"));
        Long in = J.lngOrNull(row.get("actualWork")), out = J.lngOrNull(row.get("actualWorkOff"));
        long workAt = J.at(day, J.str(row.get("workTime"))), offAt = J.at(day, J.str(row.get("workOffTime")));
        boolean past = day < J.today();
        // Each half is decided in order. Any punch gives 1, or 3 when the clock-in is after the
        // set start (4 when the clock-out is before the set end). With no punch, a day without
        // lessons gives 6, a past day 5, and today 0. A punch on the set minute is normal, but 30
        // seconds late is 3, and desc shows 迟到0分钟.
        long ws = in != null ? (in > workAt ? 3 : 1) : !lessons ? 6 : past ? 5 : 0;
        long wos = out != null ? (out < offAt ? 4 : 1) : !lessons ? 6 : past ? 5 : 0;
        return new long[]{ws, wos};
    }

    private static String desc(long status, Map<String, Object> row, boolean work) {
        long day = J.lng(row.get("day"));
        // Late and early minutes are the gap between the set time and the punch, truncated to
        // whole minutes, e.g. a clock-out at 16:45 against 17:00 gives 早退15分钟. For status 0, work
        // says which half is missing.
        switch ((int) status) {
            case 1: return "正常";
            case 3: return "迟到" + (J.lng(row.get("actualWork")) - J.at(day, J.str(row.get("workTime")))) / 60_000 + "分钟";
            case 4: return "早退" + (J.at(day, J.str(row.get("workOffTime"))) - J.lng(row.get("actualWorkOff"))) / 60_000 + "分钟";
            case 5: return "缺卡";
            case 6: return "今日无课";
            default: return work ? "上班未打卡" : "下班未打卡";
        }
    }

    /**
     * Gives empty text when there is no punch, otherwise the punch as HH:mm.
     */
    private static String hm(Object ms) {
        Long v = J.lngOrNull(ms);
        return v == null ? "" : J.fmt(v, "HH:mm");
    }

    /**
     * Shapes a daily row, saved or virtual, for the app: codes from statuses(), set times as
     * stored text, punches as HH:mm, and location fields from the school. A virtual row gives id
     * 0.
     */
    static Map<String, Object> dailyBean(Store st, Map<String, Object> row) {
        Map<String, Object> school = st.byId("schools", row.get("schoolId"));
        long[] s = statuses(row);
        return J.map("id", J.lng(row.get("id")), "attendanceTime", J.lng(row.get("day")), "attendanceType", 1, "lat", J.dbl(school.get("lat")),
                "lon", J.dbl(school.get("lon")), "schoolId", J.lng(school.get("id")), "schoolName", school.get("name"),
                "workAttendanceStatus", s[0], "workAttendanceTime", row.get("workTime"), "workOffAttendanceStatus", s[1],
                "workOffAttendanceTime", row.get("workOffTime"), "actualWorkAttendanceTime", hm(row.get("actualWork")),
                "actualWorkOffAttendanceTime", hm(row.get("actualWorkOff")), "workStatusDescription", desc(s[0], row, true),
                "workOffStatusDescription", desc(s[1], row, false), "attendanceDistance", J.dbl(school.get("attendanceDistance")));
    }

    /**
     * Flattens one day for the day query. lateMinute and leaveEarlyMinute are whole minutes and
     * stay 0 unless that half is 3 or 4; the absenteeism minute fields are always empty text.
     */
    private static Map<String, Object> daySub(Store st, Map<String, Object> row) {
        Map<String, Object> b = dailyBean(st, row);
        long[] s = statuses(row);
        long day = J.lng(row.get("day"));
        long late = s[0] == 3 ? (J.lng(row.get("actualWork")) - J.at(day, J.str(row.get("workTime")))) / 60_000 : 0;
        long early = s[1] == 4 ? (J.at(day, J.str(row.get("workOffTime"))) - J.lng(row.get("actualWorkOff"))) / 60_000 : 0;
        return J.map("actualWorkAttendanceTime", b.get("actualWorkAttendanceTime"), "actualWorkOffAttendanceTime", b.get("actualWorkOffAttendanceTime"),
                "workAbsenteeismMinute", "", "workOffAbsenteeismMinute", "", "lateMinute", late, "leaveEarlyMinute", early,
                "attendanceTime", day, "attendanceType", 1, "id", b.get("id"), "schoolId", b.get("schoolId"), "schoolName", b.get("schoolName"),
                "workAttendanceStatus", s[0], "workOffAttendanceStatus", s[1]);
    }

    /**
     * Merges two half statuses into one mark: 6 only when both are 6, and 1 only when both are 1.
     * Otherwise 1 and 6 count as 0 and the larger code wins, so (1, 5) gives 5, (3, 4) gives 4 and
     * (1, 6) gives 0.
     */
    private static long worst(long a, long b) {
        if (a == 6 && b == 6) return 6;
        if (a == 1 && b == 1) return 1;
        return Math.max(a == 1 || a == 6 ? 0 : a, b == 1 || b == 6 ? 0 : b);
    }

    /**
     * deviationMin is whole minutes, truncated and never below 0. Callers pass 0 for missed
     * halves, amOrPm 1 for the clock-in half and 2 for the clock-out half.
     */
    private static Map<String, Object> monthItem(int amOrPm, long day, long deviationMs) {
        return J.map("amOrPm", amOrPm, "attendanceDate", day, "deviationMin", Math.max(0, deviationMs / 60_000), "week", J.weekName(day));
    }

    private static Map<String, Object> sub(List<Object> items) {
        return J.map("count", items.size(), "list", items);
    }

    // ---- lessons ----
    static Map<String, Object> timetableBean(Store st, Map<String, Object> l) {
        // The counts in the entry depend on whether any teacher has signed the lesson.
        Map<String, Object> c = st.byId("courses", l.get("courseId"));
        int students = st.studentsOf(c).size();
        // Leave is the number of absences entries for students in the course's studentIds dated on
        // the lesson's day; two entries for one student that day count twice.
        long leave = J.filter(st.table("absences"), a -> J.ids(c.get("studentIds")).contains(J.lng(a.get("childId")))
                && J.dayStart(J.lng(a.get("date"))) == J.dayStart(J.lng(l.get("startTime")))).size();
        boolean signed = !st.signsOf(l.get("id")).isEmpty();
        // Once any teacher has signed, everyone not on leave counts as checked in; unsigned gives
        // 0. With 20 students and 2 on leave, signed gives 18 in and 0 unchecked, and unsigned
        // gives 0 in and 18 unchecked. checkOutCount follows checkInCount only after the lesson
        // has ended.
        long checkIn = signed ? students - leave : 0;
        return J.map("id", l.get("id"), "courseId", c.get("id"), "courseTitle", c.get("title"), "classroomName", J.str(c.get("classroom"), ""),
                "schoolId", c.get("schoolId"), "schoolName", st.schoolName(c.get("schoolId")), "shopId", c.get("schoolId"), "shopName", st.schoolName(c.get("schoolId")),
                "startTime", l.get("startTime"), "endTime", l.get("endTime"), "studentCount", students, "checkInCount", checkIn,
                "checkOutCount", signed && J.lng(l.get("endTime")) < J.now() ? checkIn : 0, "unCheckCount", students - checkIn - leave, "leaveCount", leave,
                "status", signed ? 1 : 0, "buzzStatus", signed ? 1 : 0, "quantity", 1, "serviceType", 1, "dateCreated", 0, "lastUpdated", 0);
    }

    /**
     * Joins the course teachers' names in teacherIds order with 、.
     */
    static String teacherNamesStr(Store st, Map<String, Object> c) {
        return String.join("、", teacherNames(st, c));
    }

    static List<String> teacherNames(Store st, Map<String, Object> c) {
        List<String> out = new ArrayList<>();
        for (Long id : J.ids(c.get("teacherIds"))) out.add(st.teacherName(id));
        return out;
    }

    /**
     * Builds date, week name, then start and end as HH:mm, e.g. a lesson from 14:00 to 15:30 ends
     * its label with 14:00-15:30.
     */
    private static String lessonLabel(Map<String, Object> l) {
        long s = J.lng(l.get("startTime"));
        return J.fmt(s, "yyyy-MM-dd") + " " + J.weekName(s) + " " + J.fmt(s, "HH:mm") + "-" + J.fmt(J.lng(l.get("endTime")), "HH:mm");
    }

    /**
     * Removes a lesson sign-in only when it was made under one of the caller's teacher rows and
     * its lesson is unlocked (lockStatus 0) or no longer exists. The response is true.
     */
    private static Object cancelSign(Req q, String id) {
        Map<String, Object> sign = q.store.byId("lessonSigns", id);
        if (sign == null || !J.same(J.asMap(q.store.byId("teachers", sign.get("teacherId"))).get("userId"), q.session().userId))
            throw new ApiError(500, "打卡记录不存在");
        Map<String, Object> l = q.store.byId("lessons", sign.get("lessonId"));
        if (l != null && J.lng(l.get("lockStatus")) != 0) throw new ApiError(500, "该课次已锁定，不能取消打卡");
        q.store.table("lessonSigns").remove(sign);
        return true;
    }

    /**
     * Resolves a half-open window [start, end) from startTime and endTime. Without a start, type 2
     * begins at this month's first day and other types at the start of this week, counted from
     * weekday 1. A missing end, or one not after start, becomes the month after start or start
     * plus 7 days.
     */
    private static long[] range(Req q) {
        long start = J.parseTime(q.param("startTime"), 0), end = J.parseTime(q.param("endTime"), 0);
        if (start == 0) start = q.paramLong("type", 1) == 2 ? J.monthStart(J.now()) : J.today() - (J.weekday(J.now()) - 1) * J.DAY;
        // An end given exactly at a day start is pushed one day on, so that whole day is included
        // in the window.
        if (end == 0 || end <= start) end = q.paramLong("type", 1) == 2 ? J.nextMonth(start) : start + 7 * J.DAY;
        else if (end == J.dayStart(end)) end += J.DAY;
        return new long[]{start, end};
    }

    /**
     * Describes one lesson from one teacher's view. buzzStatus is 1 for an own sign-in, 2 when
     * that sign-in has buzzStatus 3, 4 for no sign-in but a pending make-up, and 3 for neither.
     * Other teachers' sign-ins fill otherTeacherList and set sameAttendanceFlag to 1.
     */
    private static Map<String, Object> statSub(Store st, Map<String, Object> l, Object teacherId) {
        Map<String, Object> c = st.byId("courses", l.get("courseId"));
        List<Map<String, Object>> signs = st.signsOf(l.get("id"));
        Map<String, Object> mine = J.first(signs, s -> J.same(s.get("teacherId"), teacherId));
        Map<String, Object> pending = J.first(st.table("makeUps"), m -> J.same(m.get("courseTimetableId"), l.get("id")) && J.same(m.get("teacherId"), teacherId) && J.lng(m.get("status")) == 0);
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> s : signs)
            if (!J.same(s.get("teacherId"), teacherId)) others.add(J.map("teacherId", s.get("teacherId"), "teacherName", st.teacherName(s.get("teacherId"))));
        long buzz = mine != null ? (J.lng(mine.get("buzzStatus")) == 3 ? 2 : 1) : pending != null ? 4 : 3;
        return J.map("attendanceDateStr", lessonLabel(l), "buzzStatus", buzz, "courseId", c.get("id"), "courseName", c.get("title"),
                "courseTimeTableId", l.get("id"), "teacherAttendanceId", mine == null ? 0 : mine.get("id"), "teacherAttendanceMakeUpId", pending == null ? 0 : pending.get("id"),
                "sameAttendanceFlag", others.isEmpty() ? 0 : 1, "sortAttendanceTime", l.get("startTime"), "otherTeacherList", others,
                "tempCourseFlag", 0, "lockStatus", J.lng(l.get("lockStatus")));
    }

    /** Teachers' sign-ins on a temporary class (seed table tempAttendance) within the range. */
    private static List<Map<String, Object>> tempSigns(Store st, Map<String, Object> tc, long[] range) {
        // The window is half-open: a sign at exactly range[1] falls in the next window.
        return J.filter(st.table("tempAttendance"), s -> J.same(s.get("tempCourseId"), tc.get("id")) && J.lng(s.get("time")) >= range[0] && J.lng(s.get("time")) < range[1]);
    }

    /**
     * Returns the caller's teacher row at the schoolId parameter when it has roleType 3, and
     * throws otherwise, including when there is no row.
     */
    private static Map<String, Object> supervisor(Req q) {
        Map<String, Object> t = q.store.teacherAt(q.session().userId, q.param("schoolId"));
        if (t == null || J.lng(t.get("roleType")) != 3) throw new ApiError(500, "您没有督导权限");
        return t;
    }

    /**
     * Course mode takes that course's lessons starting in [start, end); teacher mode takes the
     * store's lessons for the teacher in the range. Either way, lessons that have not yet ended
     * are dropped.
     */
    private static List<Map<String, Object>> lessonsFor(Store st, Map<String, Object> course, Map<String, Object> teacher, long[] range) {
        List<Map<String, Object>> out = course != null
                ? J.filter(st.table("lessons"), l -> J.same(l.get("courseId"), course.get("id")) && J.lng(l.get("startTime")) >= range[0] && J.lng(l.get("startTime")) < range[1])
                : st.lessonsOfTeacher(teacher.get("id"), range[0], range[1]);
        out.removeIf(l -> J.lng(l.get("endTime")) > J.now());
        return out;
    }

    /**
     * Counts finished lessons: one with no sign-in is absent, any sign-in makes it attended, and
     * more than one sign-in also adds to same. Lessons with 0, 1 and 2 sign-ins give absent 1,
     * attended 2 and same 1.
     */
    private static Map<String, Object> classStat(Store st, Map<String, Object> course, Map<String, Object> teacher, long[] range) {
        int done = 0, absent = 0, same = 0;
        for (Map<String, Object> l : lessonsFor(st, course, teacher, range)) {
            int n = st.signsOf(l.get("id")).size();
            if (n == 0) absent++;
            else done++;
            if (n > 1) same++;
        }
        // In course mode the reported teacher is the first in teacherIds, or 0 when there is none,
        // while the name lists all of them.
        Object tid = teacher != null ? teacher.get("id") : J.ids(course.get("teacherIds")).isEmpty() ? 0 : J.ids(course.get("teacherIds")).get(0);
        return J.map("courseId", course == null ? 0 : course.get("id"), "courseName", course == null ? "" : course.get("title"),
                "teacherId", J.lng(tid), "teacherName", course != null ? teacherNamesStr(st, course) : st.teacherName(tid),
                "attendanceCount", done, "absentCount", absent, "sameAttendanceCount", same, "tempCourseFlag", 0);
    }

    /**
     * Totals come from classStat on the same window. Each row's time is its first sign-in's time,
     * and buzzStatus is 3 with none, 1 with one and 2 with several, a different meaning from
     * statSub's 2. The first listed teacher becomes tempCourseTeacher.
     */
    private static Object statDetail(Req q, Map<String, Object> course, Map<String, Object> teacher) {
        long[] range = range(q);
        Map<String, Object> stat = classStat(q.store, course, teacher, range);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : lessonsFor(q.store, course, teacher, range)) {
            Map<String, Object> c = q.store.byId("courses", l.get("courseId"));
            List<Map<String, Object>> signs = q.store.signsOf(l.get("id"));
            List<Object> ts = new ArrayList<>();
            for (Map<String, Object> s : signs) ts.add(J.map("teacherId", s.get("teacherId"), "teacherName", q.store.teacherName(s.get("teacherId"))));
            long at = signs.isEmpty() ? 0 : J.lng(signs.get(0).get("time"));
            list.add(J.map("attendanceTeacherList", ts, "attendanceTimeStr", signs.isEmpty() ? "" : J.fmt(at, "MM-dd HH:mm"), "courseName", c.get("title"),
                    "courseId", c.get("id"), "buzzStatus", signs.isEmpty() ? 3 : signs.size() > 1 ? 2 : 1, "sortAttendanceTime", l.get("startTime"),
                    "startTime", lessonLabel(l), "tempCourseFlag", 0, "teacherAttendanceTime", at));
        }
        List<Object> teachers = new ArrayList<>();
        if (course != null) for (Long id : J.ids(course.get("teacherIds"))) teachers.add(J.map("teacherId", id, "teacherName", q.store.teacherName(id)));
        else teachers.add(J.map("teacherId", teacher.get("id"), "teacherName", q.store.teacherName(teacher.get("id"))));
        return J.map("absentCount", stat.get("absentCount"), "attendanceCount", stat.get("attendanceCount"), "attendanceList", list,
                "courseId", stat.get("courseId"), "courseName", stat.get("courseName"), "teacherName", stat.get("teacherName"), "teacherId", stat.get("teacherId"),
                "courseTeacherList", teachers, "tempCourseTeacher", teachers.isEmpty() ? null : teachers.get(0), "endTime", range[1],
                "sameAttendanceCount", stat.get("sameAttendanceCount"), "startTime", range[0], "statisticsType", q.paramLong("type", 1));
    }

    /**
     * Builds one settlement row per teacher of the school who has courses, for the month parameter
     * (default the current yyyy-MM). Each row takes the lessons that month the teacher signed,
     * times the lessonFee setting (80 as fallback). status comes from an attendanceVerify entry
     * whose month text equals the parameter, else 0.
     */
    private static List<Map<String, Object>> verifyRows(Req q) {
        String month = q.param("month", J.fmt(J.now(), "yyyy-MM"));
        long ms = J.monthStart(J.parseTime(month, J.now()));
        double rate = J.dbl(q.store.setting("lessonFee", 80));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : q.store.table("teachers")) {
            if (!J.same(t.get("schoolId"), q.param("schoolId")) || q.store.coursesOfTeacher(t.get("id")).isEmpty()) continue;
            int n = 0;
            for (Map<String, Object> l : q.store.lessonsOfTeacher(t.get("id"), ms, J.nextMonth(ms)))
                if (J.first(q.store.signsOf(l.get("id")), s -> J.same(s.get("teacherId"), t.get("id"))) != null) n++;
            Map<String, Object> saved = J.first(q.store.table("attendanceVerify"), v -> J.same(v.get("teacherId"), t.get("id")) && month.equals(v.get("month")));
            Map<String, Object> u = q.store.byId("users", t.get("userId"));
            // The id is teacher id × 1000 plus the month number, e.g. teacher 7 in month 09 gives
            // 7009.
            out.add(J.map("id", J.lng(t.get("id")) * 1000 + Long.parseLong(J.fmt(ms, "MM")), "agentId", 1, "createDate", ms, "updateDate", J.now(), "month", month,
                    "phone", u.get("phone"), "schoolId", J.lng(t.get("schoolId")), "schoolName", q.store.schoolName(t.get("schoolId")),
                    "status", saved == null ? 0 : J.lng(saved.get("status")), "teacherId", J.lng(t.get("id")), "teacherName", u.get("name"),
                    "totalAttendanceNum", n, "totalSettlementAmount", n * rate, "userId", J.lng(u.get("id"))));
        }
        return out;
    }

    // ---- make-up cards ----
    private static Map<String, Object> makeUpLesson(Req q, String lessonId) {
        // Checks run in this order and the first failure is reported: the lesson exists, the
        // caller teaches its course at that school, it has started, the caller has not signed it,
        // and the caller has no pending request for it.
        Map<String, Object> l = q.store.byId("lessons", lessonId);
        if (l == null) throw new ApiError(500, "课次不存在");
        Map<String, Object> t = q.store.teacherAt(q.session().userId, l.get("schoolId"));
        Map<String, Object> c = q.store.byId("courses", l.get("courseId"));
        if (t == null || !J.ids(c.get("teacherIds")).contains(J.lng(t.get("id")))) throw new ApiError(500, "您不是该课程的任课老师");
        if (J.lng(l.get("startTime")) > J.now()) throw new ApiError(500, "课程尚未开始，不能补卡");
        if (J.first(q.store.signsOf(l.get("id")), s -> J.same(s.get("teacherId"), t.get("id"))) != null) throw new ApiError(500, "该课次已打卡，无需补卡");
        if (J.first(q.store.table("makeUps"), m -> J.same(m.get("courseTimetableId"), l.get("id")) && J.same(m.get("teacherId"), t.get("id")) && J.lng(m.get("status")) == 0) != null)
            throw new ApiError(500, "该课次已提交补卡申请，请等待审批");
        return l;
    }

    /**
     * Sorts a copy of makeUps by dateCreated, newest first, leaving the table's own order
     * unchanged.
     */
    private static List<Map<String, Object>> sortedMakeUps(Store st) {
        List<Map<String, Object>> all = new ArrayList<>(st.table("makeUps"));
        all.sort((a, b) -> Long.compare(J.lng(b.get("dateCreated")), J.lng(a.get("dateCreated"))));
        return all;
    }

    private static Map<String, Object> makeUp(Req q) {
        Map<String, Object> m = q.store.byId("makeUps", q.param("id"));
        if (m == null) throw new ApiError(500, "补卡申请不存在");
        return m;
    }

    /**
     * Only a roleType 3 teacher at the request's school may decide, and only on a pending request.
     */
    private static Object decide(Req q, int status) {
        Map<String, Object> m = makeUp(q);
        Map<String, Object> t = q.store.teacherAt(q.session().userId, m.get("schoolId"));
        if (t == null || J.lng(t.get("roleType")) != 3 || !J.same(t.get("schoolId"), m.get("schoolId"))) throw new ApiError(500, "您没有审批权限");
        if (J.lng(m.get("status")) != 0) throw new ApiError(500, "该申请已处理");
        Map<String, Object> l = q.store.byId("lessons", m.get("courseTimetableId"));
        // confirmFlag defaults to 1, so this prompt comes only when the app sends another value.
        // Approving a lesson that already has sign-ins then changes nothing and returns the bean
        // with code 4001 and the signers' names joined with 、.
        if (status == 2 && l != null && !"1".equals(q.param("confirmFlag", "1")) && !q.store.signsOf(l.get("id")).isEmpty()) {
            // code 4001: other teachers already signed this lesson; the app asks and resends with confirmFlag 1
            Map<String, Object> b = makeUpBean(q.store, m);
            List<String> names = new ArrayList<>();
            for (Map<String, Object> sg : q.store.signsOf(l.get("id"))) names.add(q.store.teacherName(sg.get("teacherId")));
            b.put("code", 4001);
            b.put("teacherNames", String.join("、", names));
            return b;
        }
        // The remark must be stored before the notice below, which reads it back from m; an empty
        // remark leaves the notice without the colon part.
        m.put("status", status);
        m.put("approveTime", J.now());
        m.put("approveTeacherId", t.get("id"));
        m.put("approveRemark", q.param("approveRemark", ""));
        // An approval adds a sign-in for the applicant at the requested check-in time through
        // signLesson, with 3 as its last argument; a refusal adds none.
        if (status == 2 && l != null) q.store.signLesson(l, m.get("teacherId"), J.lng(m.get("checkInTime")), 3);
        q.store.insert("notices", J.map("teacherId", m.get("teacherId"), "title", "补卡审批结果", "type", 2, "read", 0, "makeUpId", m.get("id"),
                "content", "您的补卡申请" + (status == 2 ? "已通过" : "未通过") + (J.str(m.get("approveRemark"), "").isEmpty() ? "" : "：" + m.get("approveRemark")),
                "dateCreated", J.now(), "approveType", status, "schoolName", q.store.schoolName(m.get("schoolId"))));
        return makeUpBean(q.store, m);
    }

    /** One shape for CardReplacementBean (applicant) and ApprovalBean (approver); togetherTeachers is left out, a String in one and a list in the other. */
    static Map<String, Object> makeUpBean(Store st, Map<String, Object> m) {
        // A missing lesson or user gives empty text for its own fields. status and approveType
        // carry the same code, and ids go out as text.
        Map<String, Object> l = st.byId("lessons", m.get("courseTimetableId"));
        Map<String, Object> c = st.byId("courses", m.get("courseId"));
        Map<String, Object> u = st.userOfTeacher(m.get("teacherId"));
        long checkIn = J.lng(m.get("checkInTime"));
        return J.map("id", J.str(m.get("id")), "agentId", "1", "schoolId", J.str(m.get("schoolId")), "schoolName", st.schoolName(m.get("schoolId")),
                "courseId", J.str(m.get("courseId")), "courseName", c == null ? "" : c.get("title"), "teacherId", J.str(m.get("teacherId")),
                "teacherName", u == null ? "" : u.get("name"), "teacherPhone", u == null ? "" : u.get("phone"), "teacherNames", String.join("、", teacherNames(st, c)),
                "attendanceMakeUpTime", checkIn, "attendanceMakeUpTimeStr", J.fmt(checkIn, "yyyy-MM-dd HH:mm"), "checkInTime", checkIn,
                "lesson", l == null ? "" : lessonLabel(l), "courseTimetableId", J.str(m.get("courseTimetableId")),
                "status", J.lng(m.get("status")), "approveType", J.lng(m.get("status")),
                "approveTime", J.lng(m.get("approveTime")), "approveUser", J.str(m.get("approveTeacherId"), ""),
                "approveUserName", m.get("approveTeacherId") == null ? "" : st.teacherName(m.get("approveTeacherId")),
                "remark", J.str(m.get("remark"), ""), "approveRemark", J.str(m.get("approveRemark"), ""), "cancelTime", J.lng(m.get("cancelTime")),
                "dateCreated", J.lng(m.get("dateCreated")), "code", 200);
    }
}
