/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md K (address book of students and parents, remarks, blacklist, complaints). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContactRoutes {
    private ContactRoutes() {
    }

    static void register(Router r) {
        r.on("GET", "/teacher/student-address-book/all/student-list", q -> {
            String kw = q.param("keyWord", "");
            Set<Long> today = new LinkedHashSet<>();
            List<Map<String, Object>> all = new ArrayList<>(), having = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId)) {
                for (Map<String, Object> l : q.store.lessonsOfTeacher(t.get("id"), J.today(), J.today() + J.DAY)) today.add(J.lng(l.get("courseId")));
                for (Map<String, Object> c : q.store.coursesOfTeacher(t.get("id")))
                    for (Map<String, Object> s : q.store.studentsOf(c)) {
                        if (!J.str(s.get("name")).contains(kw) && !parentPhones(q.store, s).contains(kw)) continue;
                        Map<String, Object> row = contactRow(q.store, s, c);
                        all.add(row);
                        if (today.contains(J.lng(c.get("id")))) having.add(row);
                    }
            }
            return J.map("allCourseStudentGroupModels", group(all), "havingCourseStudentGroupModels", group(having));
        });
        r.on("GET", "/user-account/teacher-im-user-profile/load/user-info", q -> {
            Map<String, Object> p = parent(q, q.param("toUserId"));
            Map<String, Object> prof = profile(q, q.param("toUserId"));
            return J.map("id", J.str(p.get("id")), "userId", J.str(p.get("id")), "nickName", p.get("name"), "remark", J.str(prof.get("remark"), ""),
                    "logoURL", J.str(p.get("headUrl"), ""), "userMobile", p.get("phone"), "gender", J.lng(p.get("gender")), "hidden", J.lng(prof.get("hidden")),
                    "birthday", 0, "buzzApp", "parent", "cityCode", "", "clientId", "parent_" + p.get("id"), "userSignature", "");
        });
        r.on("POST", "/user-account/teacher-im-user-profile/set-remark", q -> {
            parent(q, q.param("toUserId"));
            String remark = q.param("remark", "").trim();
            if (remark.length() > 20) throw new ApiError(500, "备注不能超过20个字");
            profile(q, q.param("toUserId")).put("remark", remark);
            q.message = "备注修改成功"; // ChangeRemarkActivity toasts it
            return null;
        });
        r.on("POST", "/user-account/teacher-im-user-profile/update-black-list", q -> {
            parent(q, q.param("toUserId"));
            profile(q, q.param("toUserId")).put("hidden", q.paramLong("choose", 0) == 1 ? 1 : 0);
            return null;
        });
        r.on("POST", "/user-account/im-user/load-or-create-current-user-im-user/TEACHER", q -> J.map("clientId", "teacher_" + q.session().userId));
        r.on("POST", "/user-account/im-user-complaint/teacher/comlaint-user", q -> {
            if (q.param("beComplainImUserId", "").isEmpty()) throw new ApiError(500, "投诉对象不能为空");
            if (q.param("complaintType", "").isEmpty()) throw new ApiError(500, "请选择投诉类型");
            q.store.insert("complaints", J.map("userId", q.session().userId, "imUserId", q.param("imUserId"), "beComplainImUserId", q.param("beComplainImUserId"),
                    "complaintType", q.param("complaintType"), "time", J.now()));
            return "投诉成功";
        });
    }

    private static String parentPhones(Store st, Map<String, Object> s) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> p : st.parentsOf(s)) b.append(p.get("phone")).append(' ');
        return b.toString();
    }

    private static Map<String, Object> contactRow(Store st, Map<String, Object> s, Map<String, Object> c) {
        List<Map<String, Object>> ps = st.parentsOf(s);
        Map<String, Object> p = ps.isEmpty() ? J.map() : ps.get(0);
        return J.map("id", J.str(s.get("id")), "childId", J.str(s.get("id")), "merchantStudentId", J.str(s.get("id")), "name", s.get("name"),
                "logo", J.str(s.get("logo"), ""), "className", s.get("className"), "grade", st.gradeName(s.get("gradeId")),
                "firstChart", J.str(s.get("initial"), "#"), "orderId", "", "productId", J.str(c.get("id")), "productName", c.get("title"),
                "parentUserId", J.str(p.get("id"), ""), "parentName", J.str(p.get("name"), ""), "parentPhone", J.str(p.get("phone"), ""),
                "parentClientId", p.isEmpty() ? "" : "parent_" + p.get("id"), "status", 1);
    }

    private static List<Object> group(List<Map<String, Object>> rows) {
        Map<String, List<Object>> byChart = new LinkedHashMap<>();
        rows.sort((a, b) -> J.str(a.get("firstChart")).compareTo(J.str(b.get("firstChart"))));
        for (Map<String, Object> row : rows) byChart.computeIfAbsent(J.str(row.get("firstChart")), k -> new ArrayList<>()).add(row);
        List<Object> out = new ArrayList<>();
        byChart.forEach((chart, list) -> out.add(J.map("chart", chart, "courseStudentIMInfos", list)));
        return out;
    }

    /** The app names a parent by IM client id (parent_6001), as the address book gives it. */
    private static String parentId(String clientId) {
        return clientId != null && clientId.startsWith("parent_") ? clientId.substring(7) : clientId;
    }

    private static Map<String, Object> parent(Req q, String id) {
        Map<String, Object> p = q.store.byId("parents", parentId(id));
        if (p == null) throw new ApiError(500, "联系人不存在");
        return p;
    }

    private static Map<String, Object> profile(Req q, String toUserId) {
        Map<String, Object> p = J.first(q.store.table("contactProfiles"), x -> J.same(x.get("fromUserId"), q.session().userId) && J.same(x.get("toUserId"), parentId(toUserId)));
        return p != null ? p : q.store.insert("contactProfiles", J.map("fromUserId", q.session().userId, "toUserId", J.lng(parentId(toUserId)), "remark", "", "hidden", 0));
    }
}
