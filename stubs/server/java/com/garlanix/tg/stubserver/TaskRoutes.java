/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md I (tasks/assignments and warning work orders). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TaskRoutes {
    private TaskRoutes() {
    }

    static void register(Router r) {
        r.on("GET", "/assignment/{taskId}", q -> detail(q, task(q, q.param("taskId"))));
        r.on("POST", "/assignment/submit", q -> {
            Map<String, Object> task = task(q, q.param("id"));
            Map<String, Object> t = executor(q, task);
            long now = J.now();
            if (now < J.lng(task.get("startTime"))) throw new ApiError(500, "任务未开始，暂不能提交");
            Map<String, Object> done = submission(task, t.get("id"));
            if (done != null && !J.truthy(task.get("editable"))) throw new ApiError(500, "任务已完成，不能重复提交");
            Map<String, List<Map<String, Object>>> values = new java.util.LinkedHashMap<>();
            for (Map<String, Object> e : J.maps(q.bodyValue("elementFormList"))) values.put(J.str(e.get("id")), J.maps(e.get("dataValueFormList")));
            for (Map<String, Object> el : J.maps(task.get("elements"))) {
                List<Map<String, Object>> v = values.get(J.str(el.get("id")));
                boolean empty = v == null || v.isEmpty() || v.stream().allMatch(x -> J.str(x.get("dataValue"), "").trim().isEmpty());
                if (J.lng(el.get("required")) == 1 && empty) throw new ApiError(500, "请填写" + el.get("attributeName"));
                if (v != null) for (Map<String, Object> x : v) { // a chosen option comes as its id; its text is kept as the detail's dataValueDes
                    Map<String, Object> o = J.first(J.maps(el.get("options")), y -> J.same(y.get("id"), x.get("dataValue")));
                    if (o != null) x.put("dataValueDes", o.get("valueDescription"));
                }
            }
            List<Object> subs = J.list(task.computeIfAbsent("submissions", k -> new ArrayList<>()));
            if (done != null) subs.remove(done);
            subs.add(J.map("teacherId", t.get("id"), "finishTime", done != null ? done.get("finishTime") : now, "values", values, "updated", now));
            return null;
        });
        r.on("GET", "/assignment/user-day", q -> day(q, List.of(J.lng(q.teacher().get("id")))));
        r.on("GET", "/assignment/sub-user-day", q -> {
            List<Long> ids = new ArrayList<>();
            for (String s : q.paramAll("subTeacherIdList")) ids.add(J.lng(s));
            List<String> schools = q.paramAll("schoolIdList");
            if (ids.isEmpty()) for (Map<String, Object> t : subordinates(q)) if (schools.isEmpty() || schools.contains(J.str(t.get("schoolId")))) ids.add(J.lng(t.get("id")));
            List<Object> out = new ArrayList<>();
            String kw = q.param("keyword", "");
            for (Object o : day(q, ids)) if (J.str(J.asMap(o).get("name")).contains(kw) || J.str(J.asMap(o).get("teacherName")).contains(kw)) out.add(o);
            return out;
        });
        r.on("GET", "/assignment/user-calendar", q -> calendar(q, List.of(J.lng(q.teacher().get("id")))));
        r.on("GET", "/assignment/sub-user-calendar", q -> {
            List<Long> ids = new ArrayList<>();
            for (Map<String, Object> t : subordinates(q)) ids.add(J.lng(t.get("id")));
            return calendar(q, ids);
        });
        r.on("GET", "/assignment/sub-search-base", q -> {
            List<Object> schools = new ArrayList<>(), teachers = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId)) {
                if (J.lng(t.get("roleType")) != 3) continue;
                Map<String, Object> s = q.store.byId("schools", t.get("schoolId"));
                schools.add(J.map("id", s.get("id"), "name", s.get("name"), "logoUrl", J.str(s.get("logoUrl"), "")));
            }
            for (Map<String, Object> t : subordinates(q)) teachers.add(AuthRoutes.teacherBean(q.store, t));
            return J.map("schoolList", schools, "teacherList", teachers);
        });
        r.on("GET", "/assignment/queryAssignmentExecutorList", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : subordinates(q)) out.add(J.map("teacherId", J.str(t.get("id")), "teacherName", q.store.teacherName(t.get("id"))));
            return out;
        });
        r.on("GET", "/assignment/teacher/data/summary", q -> {
            List<Long> ids = new ArrayList<>();
            for (Map<String, Object> t : subordinates(q)) ids.add(J.lng(t.get("id")));
            if (!q.param("executorTeacherId", "").isEmpty()) ids.retainAll(List.of(q.paramLong("executorTeacherId", 0)));
            long from = J.parseTime(q.param("startTime"), 0), to = J.parseTime(q.param("endTime"), Long.MAX_VALUE);
            String kw = q.param("keyWord", ""), finish = q.param("finishStatus", "");
            List<Object> rows = new ArrayList<>();
            int finished = 0, notFinished = 0, timeout = 0, timeoutFinished = 0;
            double deduction = 0;
            for (Map<String, Object> task : q.store.table("tasks")) {
                if (!J.str(task.get("name")).contains(kw) || J.lng(task.get("endTime")) < from || J.lng(task.get("startTime")) > to) continue;
                for (Long tid : J.ids(task.get("executorTeacherIds"))) {
                    if (!ids.contains(tid)) continue;
                    Map<String, Object> bean = taskBean(q.store, task, tid);
                    long fs = J.lng(bean.get("finishStatus"));
                    boolean over = fs == 0 && J.lng(task.get("endTime")) < J.now();
                    double d = over || fs == 2 ? J.dbl(task.get("deductedPoint")) : 0;
                    if (fs != 0) finished++;
                    else notFinished++;
                    if (over) timeout++;
                    if (fs == 2) timeoutFinished++;
                    deduction += d;
                    // finishStatus tabs: 0 to do, 1 done, 2 overdue and not done, 3 done late
                    if (!finish.isEmpty() && !(finish.equals("0") ? fs == 0 : finish.equals("1") ? fs != 0 : finish.equals("2") ? over : fs == 2)) continue;
                    Map<String, Object> u = q.store.userOfTeacher(tid);
                    rows.add(J.map("id", task.get("id"), "assignmentName", task.get("name"),
                            "assignmentTime", J.fmt(J.lng(task.get("startTime")), "MM-dd HH:mm") + "~" + J.fmt(J.lng(task.get("endTime")), "MM-dd HH:mm"),
                            "deductedPoint", d == 0 ? "0" : "-" + J.str(d), "finishTime", fs == 0 ? "" : J.fmt(J.lng(bean.get("finishTime")), "yyyy-MM-dd HH:mm"),
                            "headSculptureUrl", u == null ? "" : J.str(u.get("imgUrl"), ""), "teacherName", u == null ? "" : u.get("name")));
                }
            }
            Map<String, Object> pg = J.pager(rows, q.param("page"), q.param("pageSize"));
            List<Object> teachers = new ArrayList<>();
            for (Long id : ids) teachers.add(J.map("teacherId", J.str(id), "teacherName", q.store.teacherName(id)));
            return J.map("finishedCount", finished, "notFinishCount", notFinished, "timeOutCount", timeout, "timeOutFinishedCount", timeoutFinished,
                    "total", rows.size(), "totalDeduction", -(long) deduction, "list", pg.get("list"), "page", pg.get("page"), "pageCount", pg.get("pageCount"),
                    "pageSize", pg.get("pageSize"), "offSet", "0", "queryTimeStamp", J.str(J.now()), "teacherList", teachers);
        });
        r.on("GET", "/assignment-deducted-log/user-month", q -> {
            long month = J.monthStart(J.parseTime(q.param("queryMonth"), J.now()));
            Object tid = q.teacher().get("id");
            List<Object> rows = new ArrayList<>();
            long total = 0;
            for (Map<String, Object> task : tasksOf(q.store, tid)) {
                long end = J.lng(task.get("endTime"));
                Map<String, Object> b = taskBean(q.store, task, tid);
                boolean deducted = end < J.now() && J.lng(b.get("finishStatus")) != 1;
                if (!deducted || end < month || end >= J.nextMonth(month)) continue;
                long p = J.lng(task.get("deductedPoint"));
                total += p;
                rows.add(J.map("id", J.str(task.get("id")), "assignmentId", task.get("id"), "assignmentTitle", task.get("name"), "dateCreated", end,
                        "deductedPoint", "-" + p, "deductedPointInt", p, "deductedTips", J.lng(b.get("finishStatus")) == 2 ? "任务超时完成" : "任务超时未完成"));
            }
            Map<String, Object> pg = J.pager(rows, q.param("page"), q.param("pageSize"));
            return J.map("list", pg.get("list"), "page", pg.get("page"), "pageCount", J.str(pg.get("pageCount")), "pageSize", pg.get("pageSize"),
                    "total", rows.size(), "totalPoint", total, "offSet", "0", "queryTimeStamp", J.str(J.now()));
        });

        // ---- warning work orders: status 0 open, 1 handled, 2 closed; operation type 0 comment, 1 handle, 2 close ----
        r.on("GET", "/teacher/warn-work-order/index", q -> {
            String status = q.param("status", ""), kw = q.param("keyword", ""), school = q.param("schoolId", "");
            long from = J.dayStart(J.parseTime(q.param("beginDate"), 0)), to = J.dayStart(J.parseTime(q.param("endDate"), J.now() + 3650 * J.DAY)) + J.DAY;
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : visibleOrders(q)) {
                long when = J.lng(w.get(J.lng(w.get("status")) == 0 ? "triggerDate" : "handleDate")); // the handled pages list the orders handled in the range
                if (!status.isEmpty() && !J.same(w.get("status"), status) || !school.isEmpty() && !J.same(w.get("schoolId"), school)
                        || !J.str(w.get("workOrderName")).contains(kw) || when < from || when >= to) continue;
                Map<String, Object> h = J.maps(w.get("logs")).stream().filter(l -> J.lng(l.get("type")) != 0).reduce((a, b) -> b).orElse(null);
                out.add(J.map("id", J.str(w.get("id")), "workOrderName", w.get("workOrderName"), "status", J.str(w.get("status")), "triggerDate", J.lng(w.get("triggerDate")),
                        "handleDate", J.lng(w.get("handleDate")), "handleUserId", h == null ? "" : J.str(h.get("userId")), "handleUserName", h == null ? "" : h.get("userName"),
                        "handleUserRoleName", h == null ? "" : h.get("roleName"), "handleUserRoleType", h == null ? "" : "3"));
            }
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        r.on("GET", "/teacher/warn-work-order/{workOrder}", q -> {
            Map<String, Object> w = order(q, q.param("workOrder"));
            List<Object> logs = new ArrayList<>();
            for (Map<String, Object> l : J.maps(w.get("logs")))
                logs.add(J.map("id", J.str(l.get("id")), "type", J.lng(l.get("type")), "content", l.get("content"), "userId", J.str(l.get("userId")),
                        "userName", l.get("userName"), "roleName", l.get("roleName"), "createDate", J.lng(l.get("createDate"))));
            Map<String, Object> task = q.store.byId("tasks", w.get("taskId"));
            Object tid = J.ids(J.asMap(task).get("executorTeacherIds")).isEmpty() ? null : J.ids(task.get("executorTeacherIds")).get(0);
            return J.map("id", J.lng(w.get("id")), "workOrderName", w.get("workOrderName"), "prschoolId", J.str(w.get("schoolId")),
                    "schoolName", q.store.schoolName(w.get("schoolId")), "status", J.lng(w.get("status")), "triggerDate", J.lng(w.get("triggerDate")),
                    "handleDate", J.lng(w.get("handleDate")), "triggerUserName", w.get("triggerUserName"), "triggerPhone", w.get("triggerPhone"),
                    "taskId", J.lng(w.get("taskId")), "taskFinishStatus", task == null || tid == null ? 0 : J.lng(taskBean(q.store, task, tid).get("finishStatus")),
                    "canOperation", J.lng(w.get("status")) == 0 && canHandle(q, w), "operationLogList", logs);
        });
        r.on("POST", "/teacher/warn-work-order/operation", q -> {
            Map<String, Object> w = order(q, q.param("worOrderId"));
            long type = q.paramLong("type", 0);
            String content = q.param("content", "").trim();
            if (!canHandle(q, w)) throw new ApiError(500, "您没有处理该工单的权限");
            if (type == 0 && content.isEmpty()) throw new ApiError(500, "请输入内容");
            if (type != 0 && J.lng(w.get("status")) != 0) throw new ApiError(500, "工单已处理");
            if (type != 0) {
                w.put("status", type == 2 ? 2 : 1);
                w.put("handleDate", J.now());
            }
            J.list(w.computeIfAbsent("logs", k -> new ArrayList<>())).add(J.map("id", q.store.nextId(), "type", type, "content", content,
                    "userId", q.session().userId, "userName", q.user().get("name"), "roleName", J.lng(q.teacher().get("roleType")) == 3 ? "督导" : "老师", "createDate", J.now()));
            return null;
        });
    }

    static List<Map<String, Object>> tasksOf(Store st, Object teacherId) {
        List<Map<String, Object>> out = J.filter(st.table("tasks"), t -> J.ids(t.get("executorTeacherIds")).contains(J.lng(teacherId)));
        out.sort((a, b) -> Long.compare(J.lng(a.get("endTime")), J.lng(b.get("endTime"))));
        return out;
    }

    private static Map<String, Object> submission(Map<String, Object> task, Object teacherId) {
        return J.first(J.maps(task.get("submissions")), s -> J.same(s.get("teacherId"), teacherId));
    }

    /** status 1 not started, 2 running, 3 over; finishStatus 0 open, 1 done in time, 2 done late. */
    static Map<String, Object> taskBean(Store st, Map<String, Object> task, Object teacherId) {
        long now = J.now(), start = J.lng(task.get("startTime")), end = J.lng(task.get("endTime"));
        Map<String, Object> sub = submission(task, teacherId);
        long finish = sub == null ? 0 : J.lng(sub.get("finishTime"));
        return J.map("id", J.lng(task.get("id")), "name", task.get("name"), "startTime", start, "endTime", end, "finishTime", finish,
                "teacherName", st.teacherName(teacherId), "functionAttributeType", J.lng(task.get("functionAttributeType")),
                "status", now < start ? 1 : now <= end ? 2 : 3, "finishStatus", sub == null ? 0 : finish <= end ? 1 : 2, "teacherId", J.lng(teacherId));
    }

    private static Map<String, Object> task(Req q, Object id) {
        Map<String, Object> t = q.store.byId("tasks", id);
        if (t == null) throw new ApiError(500, "任务不存在");
        return t;
    }

    private static Map<String, Object> executor(Req q, Map<String, Object> task) {
        for (Map<String, Object> t : q.store.teachersOf(q.session().userId))
            if (J.ids(task.get("executorTeacherIds")).contains(J.lng(t.get("id")))) return t;
        throw new ApiError(500, "您不是该任务的执行人");
    }

    private static List<Map<String, Object>> subordinates(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> me : q.store.teachersOf(q.session().userId))
            if (J.lng(me.get("roleType")) == 3)
                for (Map<String, Object> t : q.store.table("teachers"))
                    if (J.same(t.get("schoolId"), me.get("schoolId")) && !J.same(t.get("userId"), q.session().userId) && !J.truthy(t.get("experience"))) out.add(t);
        return out;
    }

    private static List<Object> day(Req q, List<Long> teacherIds) {
        long day = J.dayStart(J.parseTime(q.param("day"), J.now()));
        List<Object> out = new ArrayList<>();
        for (Long tid : teacherIds)
            for (Map<String, Object> task : tasksOf(q.store, tid))
                if (J.lng(task.get("startTime")) < day + J.DAY && J.lng(task.get("endTime")) >= day) {
                    Map<String, Object> b = taskBean(q.store, task, tid);
                    String st = q.param("statusType", "");
                    long fs = J.lng(b.get("finishStatus")), status = J.lng(b.get("status"));
                    // statusType: 0 all, 1 not started, 2 to do, 3 overdue, 4 done
                    if (st.isEmpty() || st.equals("0") || st.equals("1") && status == 1 || st.equals("2") && status == 2 && fs == 0
                            || st.equals("3") && status == 3 && fs == 0 || st.equals("4") && fs != 0)
                        out.add(b);
                }
        return out;
    }

    /** status per day: 0 nothing, 1 all done, 2 something open. */
    private static List<Object> calendar(Req q, List<Long> teacherIds) {
        long from = J.dayStart(J.parseTime(q.param("startDay"), J.monthStart(J.now())));
        long to = J.dayStart(J.parseTime(q.param("endDay"), J.nextMonth(from) - J.DAY));
        List<Object> out = new ArrayList<>();
        for (long d = from; d <= to; d = J.dayStart(d + J.DAY + 7_200_000L)) {
            int status = 0;
            for (Long tid : teacherIds)
                for (Map<String, Object> task : tasksOf(q.store, tid))
                    if (J.lng(task.get("startTime")) < d + J.DAY && J.lng(task.get("endTime")) >= d)
                        status = Math.max(status, J.lng(taskBean(q.store, task, tid).get("finishStatus")) == 0 ? 2 : 1);
            out.add(J.map("date", d, "day", Integer.parseInt(J.fmt(d, "d")), "format", J.fmt(d, "yyyy-MM-dd"), "status", status, "weekDay", J.weekday(d)));
        }
        return out;
    }

    private static Object detail(Req q, Map<String, Object> task) {
        Map<String, Object> me = null;
        for (Map<String, Object> t : q.store.teachersOf(q.session().userId))
            if (J.ids(task.get("executorTeacherIds")).contains(J.lng(t.get("id")))) me = t;
        Map<String, Object> t = me != null ? me : q.teacher();
        Map<String, Object> bean = taskBean(q.store, task, t.get("id"));
        Map<String, Object> sub = submission(task, t.get("id"));
        Map<String, Object> values = sub == null ? J.map() : J.asMap(sub.get("values"));
        List<Object> elements = new ArrayList<>();
        for (Map<String, Object> el : J.maps(task.get("elements"))) {
            List<Object> opts = new ArrayList<>(), vals = new ArrayList<>();
            for (Map<String, Object> o : J.maps(el.get("options")))
                opts.add(J.map("id", J.lng(o.get("id")), "keyCode", o.get("keyCode"), "valueDescription", o.get("valueDescription"), "assignmentTemplateId", 1,
                        "attributeCode", el.get("attributeCode"), "status", 1, "dateCreated", 0, "lastUpdated", 0));
            for (Map<String, Object> v : J.maps(values.get(J.str(el.get("id")))))
                vals.add(J.map("id", q.store.nextId(), "assignmentId", task.get("id"), "attributeCode", el.get("attributeCode"),
                        "attributeDataType", J.str(el.get("attributeDataType"), "String"), "dataValue", J.str(v.get("dataValue"), ""),
                        "dataValueDes", J.str(v.get("dataValueDes"), ""), "otherDataValue", J.str(v.get("otherDataValue"), ""),
                        "status", 1, "dateCreated", J.lng(sub.get("updated")), "lastUpdated", J.lng(sub.get("updated"))));
            elements.add(J.map("id", J.lng(el.get("id")), "assignmentTemplateId", 1, "attributeCode", el.get("attributeCode"),
                    "attributeDataType", J.str(el.get("attributeDataType"), "String"), "attributeMultiFlag", el.get("viewWidget").equals("MultiOptionPicker") ? 1 : 0,
                    "attributeName", el.get("attributeName"), "viewWidget", el.get("viewWidget"), "viewRequiredFlag", J.lng(el.get("required")),
                    "status", 1, "dateCreated", 0, "lastUpdated", 0, "assignmentElementOptionModelList", opts, "assignmentDataValueModelList", vals));
        }
        List<Object> executors = new ArrayList<>(), finished = new ArrayList<>();
        for (Long id : J.ids(task.get("executorTeacherIds"))) {
            Map<String, Object> u = q.store.userOfTeacher(id);
            Map<String, Object> lm = J.map("name", u.get("name"), "phone", u.get("phone"));
            executors.add(lm);
            if (submission(task, id) != null) finished.add(lm);
        }
        Map<String, Object> creator = q.store.userOfTeacher(task.get("creatorTeacherId"));
        return J.map("id", J.lng(task.get("id")), "name", task.get("name"), "des", J.str(task.get("des"), ""), "startTime", bean.get("startTime"),
                "endTime", bean.get("endTime"), "status", bean.get("status"), "finishStatus", bean.get("finishStatus"), "finishTime", bean.get("finishTime"),
                "editable", J.truthy(task.get("editable")) ? 1 : 0, "deductedPoint", J.dbl(task.get("deductedPoint")), "deductedLogStatus", 0,
                "owner", me != null ? 1 : 0, "teacherRole", J.lng(t.get("roleType"), 1), "contentType", 1, "className", "",
                "schoolName", q.store.schoolName(t.get("schoolId")), "teacherName", creator == null ? "" : creator.get("name"),
                "finishedTeacherName", String.join("、", finished.stream().map(x -> J.str(J.asMap(x).get("name"))).toArray(String[]::new)),
                "assignmentTemplateId", 1, "assignmentTemplateFileUrl", "", "jumpUrl", J.str(task.get("jumpUrl"), ""),
                "assignmentRelatedFunctionModel", J.map("attributeType", J.lng(task.get("functionAttributeType")), "dateCreated", 0, "doneAmount", 0.0, "id", 0,
                        "lastUpdated", 0, "quantity", 0.0, "specificationUnit", 0.0, "status", 1, "templateElementId", 0, "totalAmount", 0.0),
                "assignmentElementModelList", elements, "executorLinkmanList", executors, "finishedLinkmanList", finished);
    }

    private static List<Map<String, Object>> visibleOrders(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : q.store.table("workOrders")) if (canSee(q, w)) out.add(w);
        out.sort((a, b) -> Long.compare(J.lng(b.get("triggerDate")), J.lng(a.get("triggerDate"))));
        return out;
    }

    private static boolean canSee(Req q, Map<String, Object> w) {
        return q.store.teachersOf(q.session().userId).stream().anyMatch(t -> J.same(t.get("schoolId"), w.get("schoolId")));
    }

    private static boolean canHandle(Req q, Map<String, Object> w) {
        return q.store.teachersOf(q.session().userId).stream().anyMatch(t -> J.same(t.get("schoolId"), w.get("schoolId")) && J.lng(t.get("roleType")) == 3);
    }

    private static Map<String, Object> order(Req q, Object id) {
        Map<String, Object> w = q.store.byId("workOrders", id);
        if (w == null || !canSee(q, w)) throw new ApiError(500, "工单不存在");
        return w;
    }
}
