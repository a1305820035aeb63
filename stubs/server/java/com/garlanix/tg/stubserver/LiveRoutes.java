/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md L (live rooms: create, current, history, status, invitations, share). */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(Router r) {
        r.on("POST", "/online-course/teacher-live-room/school", q -> {
            Map<String, Object> t = q.teacher();
            String name = q.param("liveRoomName", "").trim();
            if (name.isEmpty()) throw new ApiError(500, "请输入直播间名称");
            if (name.length() > 30) throw new ApiError(500, "直播间名称不能超过30个字");
            String id = q.param("id", "");
            if (!id.isEmpty()) {
                Map<String, Object> room = mine(q, id);
                room.put("liveRoomName", name);
                return roomBean(room);
            }
            if (current(q.store, t) != null) throw new ApiError(500, "您还有未结束的直播间");
            long roomId = 880_000 + q.store.nextId() % 100_000;
            return roomBean(q.store.insert("liveRooms", J.map("liveRoomId", roomId, "liveRoomName", name,
                    "liveRoomPassword", String.format("%04d", roomId % 10_000), "teacherId", t.get("id"), "schoolId", t.get("schoolId"), "status", 6,
                    "schoolLiveStatus", 6, "liveUrl", q.baseUrl + "/live/" + roomId, "videoUrl", "", "createdTime", J.now(), "delStatus", 1)));
        });
        r.on("GET", "/online-course/teacher-live-room/school/teacher", q -> {
            Map<String, Object> room = current(q.store, q.teacher());
            return room == null ? null : roomBean(room);
        });
        r.on("GET", "/online-course/teacher-live-room/school/check-history", q ->
                !J.filter(q.store.table("liveRooms"), x -> J.same(x.get("teacherId"), q.param("teacherId", J.str(q.teacher().get("id")))) && J.lng(x.get("delStatus"), 1) == 1).isEmpty());
        r.on("GET", "/online-course/teacher-live-room/school/history", q -> {
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> rooms = J.filter(q.store.table("liveRooms"), x -> J.same(x.get("teacherId"), q.teacher().get("id")) && J.lng(x.get("delStatus"), 1) == 1);
            rooms.sort((a, b) -> Long.compare(J.lng(b.get("createdTime")), J.lng(a.get("createdTime"))));
            for (Map<String, Object> room : rooms) out.add(historyBean(room));
            return out;
        });
        r.on("PUT", "/online-course/teacher-live-room/school/history", q -> {
            List<Long> ids = J.ids(q.bodyValue("teacherLiveRoomIdList"));
            if (ids.isEmpty()) throw new ApiError(500, "请选择要删除的直播");
            for (Long id : ids) {
                long st = J.lng(mine(q, J.str(id)).get("status"));
                if (st == 2 || st == 3) throw new ApiError(500, "直播中的直播间不能删除");
            }
            for (Long id : ids) q.store.byId("liveRooms", id).put("delStatus", 2);
            q.message = "已删除" + ids.size() + "条直播记录"; // LiveHistoryActivity toasts it
            return true;
        });
        r.on("GET", "/online-course/teacher-live-room/school/live-status", q -> historyBean(byRoomId(q, q.param("liveRoomId"))));
        r.on("GET", "/online-course/live-room/{roomId}", q -> {
            Map<String, Object> room = byRoomId(q, q.param("roomId"));
            return J.map("id", J.lng(room.get("liveRoomId")), "liveUrl", room.get("liveUrl"), "webUrl", room.get("liveUrl"), "clientUrl", room.get("liveUrl"),
                    "password", room.get("liveRoomPassword"), "channelNo", J.str(room.get("liveRoomId")), "liveDomain", q.baseUrl, "buzzType", "school",
                    "scene", "school", "faqurl", "", "guideUrl", "", "adList", new ArrayList<>(), "createdTime", room.get("createdTime"),
                    "updatedTime", room.get("createdTime"), "delStatus", J.lng(room.get("delStatus"), 1));
        });
        r.on("GET", "/online-course/live-room/{liveRoomId}/share-content", q -> {
            Map<String, Object> room = byRoomId(q, q.param("liveRoomId"));
            return J.map("title", room.get("liveRoomName"), "content", q.user().get("name") + "老师邀请您观看直播，房间号" + room.get("liveRoomId") + "，密码" + room.get("liveRoomPassword"),
                    "url", room.get("liveUrl"), "coverUrl", "", "liveRoomId", room.get("liveRoomId"), "liveRoomPassword", room.get("liveRoomPassword"));
        });
        r.on("GET", "/online-course/invite/school/index", q -> J.list(J.pager(invitees(q), q.param("page"), q.param("pageSize", "100")).get("list")));
        r.on("POST", "/online-course/invite/send-msg", q -> {
            Map<String, Object> room = byRoomId(q, q.param("roomId"));
            List<Object> accounts = q.bodyList();
            if (accounts.isEmpty()) throw new ApiError(500, "请选择要邀请的家长");
            List<String> known = new ArrayList<>();
            for (Object o : invitees(q)) known.add(J.str(J.asMap(o).get("imaccount")));
            for (Object a : accounts) if (!known.contains(J.str(a))) throw new ApiError(500, "邀请对象不存在");
            q.store.insert("liveInvites", J.map("liveRoomId", room.get("liveRoomId"), "title", q.param("title", ""), "accounts", accounts, "time", J.now()));
            return null;
        });
    }

    private static Map<String, Object> current(Store st, Map<String, Object> t) {
        return J.first(st.table("liveRooms"), x -> J.same(x.get("teacherId"), t.get("id")) && J.lng(x.get("delStatus"), 1) == 1
                && (J.lng(x.get("status")) == 6 || J.lng(x.get("status")) == 2 || J.lng(x.get("status")) == 3));
    }

    private static Map<String, Object> mine(Req q, String id) {
        Map<String, Object> room = q.store.byId("liveRooms", id);
        if (room == null || !J.same(room.get("teacherId"), q.teacher().get("id"))) throw new ApiError(500, "直播间不存在");
        return room;
    }

    static Map<String, Object> byRoomId(Req q, String roomId) {
        Map<String, Object> room = J.first(q.store.table("liveRooms"), x -> J.same(x.get("liveRoomId"), roomId) || J.same(x.get("id"), roomId));
        if (room == null) throw new ApiError(500, "直播间不存在");
        return room;
    }

    private static Map<String, Object> roomBean(Map<String, Object> room) {
        return J.map("id", J.lng(room.get("id")), "liveRoomId", J.lng(room.get("liveRoomId")), "liveRoomName", room.get("liveRoomName"),
                "liveRoomPassword", room.get("liveRoomPassword"));
    }

    /** LiveHistoryBean: its "status" is the delete state (1 kept, 2 deleted, isDeleteHistory); the live state is schoolLiveStatus. */
    private static Map<String, Object> historyBean(Map<String, Object> room) {
        return J.map("id", J.lng(room.get("id")), "liveRoomId", J.lng(room.get("liveRoomId")), "liveRoomName", room.get("liveRoomName"),
                "liveRoomPassword", J.str(room.get("liveRoomPassword"), ""), "status", J.lng(room.get("delStatus"), 1), "schoolLiveStatus", J.lng(room.get("schoolLiveStatus"), J.lng(room.get("status"))),
                "liveUrl", J.str(room.get("liveUrl"), ""), "videoUrl", J.str(room.get("videoUrl"), ""), "createdTime", J.lng(room.get("createdTime")),
                "updatedTime", J.lng(room.get("createdTime")), "delStatus", J.lng(room.get("delStatus"), 1), "institutionId", J.lng(room.get("schoolId")),
                "schoolId", J.lng(room.get("schoolId")), "teacherId", J.lng(room.get("teacherId")));
    }

    /** InviteStudentBean: a student's parent as an IM contact. */
    static Map<String, Object> invitee(Map<String, Object> s, Map<String, Object> p) {
        return J.map("name", s.get("name") + "家长", "headUrl", J.str(s.get("logo"), ""), "imaccount", "parent_" + p.get("id"),
                "parentMobile", p.get("phone"), "select", false);
    }

    private static List<Object> invitees(Req q) {
        List<Object> out = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (Map<String, Object> c : q.store.coursesOfTeacher(q.teacher().get("id")))
            for (Map<String, Object> s : q.store.studentsOf(c))
                for (Map<String, Object> p : q.store.parentsOf(s))
                    if (!seen.contains(J.lng(s.get("id")) * 100_000 + J.lng(p.get("id")))) {
                        seen.add(J.lng(s.get("id")) * 100_000 + J.lng(p.get("id")));
                        out.add(invitee(s, p));
                    }
        return out;
    }
}
