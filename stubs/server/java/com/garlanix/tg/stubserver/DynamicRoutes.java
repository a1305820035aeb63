/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md G (class feed posts, comments, likes, comment templates, course student lists). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DynamicRoutes {
    private DynamicRoutes() {
    }

    static void register(Router r) {
        // ---- comment templates (ownerUserId -1 = system, read-only) ----
        r.on("GET", "/child-daily-template", q -> {
            String owner = q.param("ownerUserId", J.str(q.session().userId));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.table("templates"))
                if (J.same(t.get("ownerUserId"), owner.equals("-1") ? -1 : q.session().userId))
                    out.add(J.map("id", J.lng(t.get("id")), "content", t.get("content"), "ownerUserId", J.lng(t.get("ownerUserId"))));
            return J.pager(out, q.param("page"), q.param("pageSize", "100"));
        });
        r.on("POST", "/child-daily-template", q -> {
            String content = q.param("content", "").trim();
            if (content.isEmpty()) throw new ApiError(500, "请输入模板内容");
            if (content.length() > 200) throw new ApiError(500, "模板内容不能超过200字");
            String id = q.param("id", "");
            if (id.isEmpty()) {
                q.store.insert("templates", J.map("ownerUserId", q.session().userId, "content", content));
                return null;
            }
            Map<String, Object> t = q.store.byId("templates", id);
            if (t == null || !J.same(t.get("ownerUserId"), q.session().userId)) throw new ApiError(500, "只能修改自己的模板");
            t.put("content", content);
            return null;
        });
        r.on("PUT", "/child-daily-template/delete", q -> {
            List<String> ids = q.paramAll("ids");
            if (ids.isEmpty()) throw new ApiError(500, "请选择要删除的模板");
            for (String id : ids) {
                Map<String, Object> t = q.store.byId("templates", id);
                if (t == null || !J.same(t.get("ownerUserId"), q.session().userId)) throw new ApiError(500, "系统模板不能删除");
            }
            q.store.table("templates").removeIf(t -> ids.stream().anyMatch(id -> J.same(id, t.get("id"))));
            return "删除成功"; // the app casts the result to String and toasts it
        });
        r.on("GET", "/course-daily-template/load/{level}", q -> {
            List<Object> phrases = J.list(J.asMap(q.store.setting("phrases", J.map())).get(q.param("level")));
            return J.pager(phrases, q.param("page"), q.param("pageSize", "100"));
        });

        // ---- posts ----
        r.on("POST", "/children-daily/school-batch/v3", q -> {
            Map<String, Object> t = q.teacher();
            Map<String, Object> b = q.body();
            long courseType = J.lng(b.get("courseType"), 1);
            Map<String, Object> course = q.store.byId(courseType == 2 ? "tempCourses" : "courses", b.get("courseId"));
            if (course == null) throw new ApiError(500, "请选择班级");
            List<Long> children = J.ids(b.get("childIdList"));
            if (children.isEmpty()) children = J.ids(b.get("schoolStudentIdList"));
            List<Object> images = new ArrayList<>();
            for (Map<String, Object> img : J.maps(b.get("imageList")))
                images.add(J.map("link", img.get("link"), "width", J.dbl(img.get("width")), "height", J.dbl(img.get("height")), "childIds", J.ids(img.get("childIdList"))));
            Map<String, Object> mm = J.asMap(b.get("multimediaForm"));
            String content = J.str(b.get("content"), "").trim();
            if (content.isEmpty() && images.isEmpty() && J.str(mm.get("multimediaUrl"), "").isEmpty()) throw new ApiError(500, "请输入动态内容或添加图片、视频");
            if (children.isEmpty()) throw new ApiError(500, "请选择学生");
            Map<String, Object> d = q.store.insert("dynamics", J.map("courseId", course.get("id"), "courseType", courseType, "teacherId", t.get("id"),
                    "content", content, "childIds", children, "images", images, "buzzType", 1, "dateCreated", J.now(),
                    "video", J.str(mm.get("multimediaUrl"), "").isEmpty() ? null
                            : J.map("link", mm.get("multimediaUrl"), "coverUrl", J.str(mm.get("coverUrl"), ""), "videoDuration", J.str(mm.get("videoDuration"), "0")),
                    "ranks", b.get("rankList"), "taskId", b.get("taskId"), "comments", new ArrayList<>(), "likes", new ArrayList<>()));
            long reward = J.lng(q.store.setting("dynamicPoints", 2));
            Map<String, Object> p = J.first(q.store.table("points"), x -> J.same(x.get("userId"), q.session().userId));
            if (p != null) {
                p.put("totalPointNum", J.lng(p.get("totalPointNum")) + reward);
                p.put("remainingPointNum", J.lng(p.get("remainingPointNum")) + reward);
            }
            // the app toasts the message only when it tells of a points task ("积分任务")
            String desc = p == null ? "" : "完成发布动态积分任务，获得" + reward + "积分";
            return J.map("id", d.get("id"), "message", p == null ? "发布成功" : desc, "teacherPointsGrantOrNotVo", J.map("integralDesc", desc));
        });
        r.on("POST", "/children-daily/live/school-batch", q -> {
            Map<String, Object> t = q.teacher();
            Map<String, Object> room = LiveRoutes.byRoomId(q, q.param("liveRoomId")); // ShareInfoBean.liveRoomId, the room number
            List<Long> children = J.ids(q.bodyValue("childIdList"));
            if (children.isEmpty()) throw new ApiError(500, "请选择学生");
            q.store.insert("dynamics", J.map("courseId", null, "teacherId", t.get("id"), "content", q.param("content", ""), "childIds", children,
                    "images", new ArrayList<>(), "buzzType", 9, "liveRoomId", room.get("id"), "dateCreated", J.now(), "comments", new ArrayList<>(), "likes", new ArrayList<>()));
            return null;
        });
        r.on("GET", "/children-daily/sender/up/v2", q -> {
            Map<String, Object> t = q.teacher();
            List<Long> mine = new ArrayList<>();
            for (Map<String, Object> c : q.store.coursesOfTeacher(t.get("id"))) mine.add(J.lng(c.get("id")));
            List<Map<String, Object>> all = J.filter(q.store.table("dynamics"), d -> J.same(d.get("teacherId"), t.get("id"))
                    || J.lng(d.get("courseType"), 1) == 1 && mine.contains(J.lng(d.get("courseId"))));
            String buzz = q.param("buzzType", "");
            if (!buzz.isEmpty() && !buzz.equals("0")) all = J.filter(all, d -> J.same(d.get("buzzType"), buzz));
            all.sort((a, b) -> Long.compare(J.lng(b.get("dateCreated")), J.lng(a.get("dateCreated"))));
            String last = q.param("lastDailyId", "");
            int size = (int) q.paramLong("pageSize", 10);
            List<Object> out = new ArrayList<>();
            if (!last.isEmpty() && !last.equals("0")) {
                int at = -1;
                for (int i = 0; i < all.size(); i++) if (J.same(all.get(i).get("id"), last)) at = i;
                for (int i = at + 1; i < all.size() && out.size() < size; i++) out.add(postBean(q, all.get(i)));
                Map<String, Object> pg = J.pager(out, 1, size);
                pg.put("total", all.size());
                return pg;
            }
            for (Map<String, Object> d : all) out.add(postBean(q, d));
            return J.pager(out, q.param("page"), size);
        });
        r.on("GET", "/children-daily/{id}", q -> postBean(q, post(q)));
        r.on("DELETE", "/children-daily/{id}", q -> {
            Map<String, Object> d = post(q);
            if (!J.same(d.get("teacherId"), q.teacher().get("id"))) throw new ApiError(500, "只能删除自己发布的动态");
            q.store.table("dynamics").remove(d);
            return null;
        });
        r.on("POST", "/children-daily/{id}/teacher/comment", q -> {
            Map<String, Object> d = post(q);
            String content = q.param("content", "").trim();
            if (content.isEmpty()) throw new ApiError(500, "请输入评论内容");
            Map<String, Object> u = q.user();
            Map<String, Object> c = J.map("id", q.store.nextId(), "userId", u.get("id"), "userName", u.get("name"), "content", content,
                    "parentId", J.lngOrNull(q.param("parentId")), "refUserId", J.lngOrNull(q.param("refUserId")), "refUserName", q.param("refUserName"), "dateCreated", J.now());
            J.list(d.computeIfAbsent("comments", k -> new ArrayList<>())).add(c);
            Object to = c.get("refUserId") != null ? c.get("refUserId") : J.asMap(q.store.byId("teachers", d.get("teacherId"))).get("userId");
            if (to != null && !J.same(to, u.get("id")))
                q.store.insert("messages", J.map("userId", J.lng(to), "buzzType", 33, "title", u.get("name") + "回复了你", "textBody", content,
                        "pushTime", J.now(), "contentUrl", postLink(d), "readFlag", 0, "type", 33));
            return c;
        });
        r.on("POST", "/children-daily/{id}/teacher/like", q -> {
            Map<String, Object> d = post(q);
            Map<String, Object> u = q.user();
            List<Object> likes = J.list(d.computeIfAbsent("likes", k -> new ArrayList<>()));
            for (Object l : likes) if (J.same(J.asMap(l).get("userId"), u.get("id"))) throw new ApiError(500, "您已经点过赞了");
            Map<String, Object> like = J.map("id", q.store.nextId(), "userId", u.get("id"), "userName", u.get("name"), "dateCreated", J.now());
            likes.add(like);
            Object to = J.asMap(q.store.byId("teachers", d.get("teacherId"))).get("userId");
            if (to != null && !J.same(to, u.get("id")))
                q.store.insert("messages", J.map("userId", J.lng(to), "buzzType", 32, "title", u.get("name") + "赞了你的动态", "textBody", J.str(d.get("content"), ""),
                        "pushTime", J.now(), "contentUrl", postLink(d), "readFlag", 0, "type", 32));
            return like;
        });
        r.on("GET", "/children-face/tc-search", q -> { // FenFaBean {id, name, headUrl, className, courseId}
            List<Object> out = new ArrayList<>(); // no face recognition here: every child of the teacher's courses with a registered face ("faces") counts as found on the photo
            for (Map<String, Object> c : q.store.coursesOfTeacher(q.teacher().get("id")))
                for (Map<String, Object> s : q.store.studentsOf(c))
                    if (faces(q.store, s.get("id")) > 0 && J.first(out, x -> J.same(J.asMap(x).get("id"), s.get("id"))) == null)
                        out.add(J.map("id", s.get("id"), "name", s.get("name"), "headUrl", J.str(s.get("logo"), ""), "className", s.get("className"), "courseId", c.get("id")));
            return out;
        });
        r.on("GET", "/online-course/invite/school/invited-student/index", q -> {
            Map<String, Object> d = q.store.byId("dynamics", q.param("dailyId"));
            if (d == null) throw new ApiError(500, "动态不存在");
            List<Object> out = new ArrayList<>(); // InviteStudentBean: the parents the post was sent to
            for (Long id : J.ids(d.get("childIds"))) {
                Map<String, Object> s = q.store.byId("students", id);
                if (s != null) for (Map<String, Object> p : q.store.parentsOf(s)) out.add(LiveRoutes.invitee(s, p));
            }
            return out;
        });

        // ---- course tabs and student lists for the post screens ----
        r.on("GET", "/school/teacher-course/list/v2", q -> {
            Object tid = q.param("teacherIds", J.str(q.teacher().get("id")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : q.store.coursesOfTeacher(tid)) out.add(J.map("id", c.get("id"), "title", c.get("title"), "type", 1, "schoolId", c.get("schoolId"), "subjectTypeCode", J.str(c.get("subjectTypeCode"), "")));
            for (Map<String, Object> tc : q.store.table("tempCourses"))
                if (J.same(tc.get("teacherId"), tid)) out.add(J.map("id", tc.get("id"), "title", tc.get("title"), "type", 2, "schoolId", tc.get("schoolId"), "subjectTypeCode", ""));
            return out;
        });
        r.on("GET", "/school/teacher-course/course/{courseId}/course-student-list/v2", q -> rightBeans(q.store, course(q, "courses", q.param("courseId"))));
        r.on("GET", "/school/teacher-course/course/{courseId}/course-student-list", q -> rightBeans(q.store, course(q, "courses", q.param("courseId"))));
        r.on("GET", "/school/teacher-course/temp-course/{courseId}/course-student-list", q -> rightBeans(q.store, course(q, "tempCourses", q.param("courseId"))));
        r.on("GET", "/school/teacher-course/child-daily/{id}/course-student-list", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId))
                for (Map<String, Object> c : q.store.coursesOfTeacher(t.get("id"))) out.addAll(rightBeans(q.store, c));
            return out;
        });
    }

    private static Map<String, Object> course(Req q, String table, String id) {
        Map<String, Object> c = q.store.byId(table, id);
        if (c == null) throw new ApiError(500, "班级不存在");
        return c;
    }

    static List<Object> rightBeans(Store st, Map<String, Object> c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : st.studentsOf(c)) {
            long n = faces(st, s.get("id")); // childrenSigninInfoCount: the child's registered faces
            out.add(J.map("id", s.get("id"), "childId", s.get("id"), "schoolStudentId", s.get("id"), "name", s.get("name"), "logo", J.str(s.get("logo"), ""),
                    "courseId", c.get("id"), "className", s.get("className"), "grade", st.gradeName(s.get("gradeId")), "childrenSigninInfoCount", n,
                    "commentType", 0, "choose", false, "isSelect", false));
        }
        return out;
    }

    private static long faces(Store st, Object childId) {
        return J.filter(st.table("faces"), f -> J.same(f.get("childId"), childId)).size();
    }

    /** The post's link as the app reads it: RouteParseUtils takes the action and its circleId, LikeAndReplyFragment the circleId. */
    private static String postLink(Map<String, Object> d) {
        return "tgteacher://app?action=dynamicDetail&circleId=" + d.get("id");
    }

    private static Map<String, Object> post(Req q) {
        Map<String, Object> d = q.store.byId("dynamics", q.param("id"));
        if (d == null) throw new ApiError(500, "该动态已被删除");
        return d;
    }

    static Map<String, Object> postBean(Req q, Map<String, Object> d) {
        Store st = q.store;
        Map<String, Object> t = st.byId("teachers", d.get("teacherId"));
        Map<String, Object> u = t == null ? J.map() : st.byId("users", t.get("userId"));
        Map<String, Object> c = st.byId(J.lng(d.get("courseType"), 1) == 2 ? "tempCourses" : "courses", d.get("courseId"));
        String courseName = c == null ? "" : J.str(c.get("title"));
        List<Object> children = new ArrayList<>();
        for (Long id : J.ids(d.get("childIds"))) {
            Map<String, Object> s = st.byId("students", id);
            if (s != null) children.add(J.map("id", s.get("id"), "childId", s.get("id"), "name", s.get("name"), "logo", J.str(s.get("logo"), ""),
                    "status", 1, "dateCreated", d.get("dateCreated"), "lastUpdated", d.get("dateCreated")));
        }
        List<Object> media = new ArrayList<>();
        Map<String, Object> v = J.asMap(d.get("video"));
        if (!v.isEmpty()) media.add(J.map("link", v.get("link"), "coverUrl", J.str(v.get("coverUrl"), ""), "type", 1,
                "videoDuration", J.str(v.get("videoDuration"), "0"), "width", J.lng(v.get("width"), 720), "height", J.lng(v.get("height"), 1280)));
        boolean liked = false;
        for (Object l : J.list(d.get("likes"))) if (J.same(J.asMap(l).get("userId"), q.session().userId)) liked = true;
        Map<String, Object> room = d.get("liveRoomId") == null ? null : st.byId("liveRooms", d.get("liveRoomId"));
        long schoolId = J.lng(c != null ? c.get("schoolId") : t == null ? 0 : t.get("schoolId"));
        return J.map("id", d.get("id"), "type", 1, "buzzType", J.lng(d.get("buzzType"), 1), "status", 1, "dateCreated", d.get("dateCreated"),
                "lastUpdated", d.get("dateCreated"), "content", J.str(d.get("content"), ""), "rankLevel", J.lng(d.get("rankLevel")),
                "rankContent", J.str(d.get("rankContent"), ""), "isTop", J.lng(d.get("isTop")), "isLike", liked, "recommendedTag", "",
                "senderModel", J.map("userId", u.get("id"), "userName", u.get("name"), "userPhone", u.get("phone"), "logo", J.str(u.get("imgUrl"), ""),
                        "courseId", c == null ? 0 : c.get("id"), "courseName", courseName, "title", t == null ? "" : J.str(t.get("title"), ""), "schoolId", schoolId,
                        "schoolName", st.schoolName(schoolId), "eName", st.schoolName(schoolId), "eId", schoolId, "orgId", schoolId),
                "childModelList", children, "commentModelList", J.list(d.get("comments")), "likeModelList", J.list(d.get("likes")),
                "imgModelList", J.list(d.get("images")), "multimediaModelList", media, "scoreModelList", new ArrayList<>(), "more", 0,
                "liveRoomId", room == null ? 0 : J.lng(room.get("liveRoomId")), "jumpUrl", room == null ? "" : J.str(room.get("liveUrl"), ""),
                "jumpUrlTitle", room == null ? "" : room.get("liveRoomName"), "jumpUrlLogo", "");
    }
}
