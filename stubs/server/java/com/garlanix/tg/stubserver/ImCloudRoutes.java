/* Part of the backend replacement: stands in for the IM cloud (Tencent's IM server, not served), which holds each IM
 * user's friends and the remarks the app's backend sets there. A teacher's IM user (teacher_<userId>) has the parents
 * of the students of its courses as friends (parent_<parentId>), with the remark stored by ContactRoutes' set-remark. */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class ImCloudRoutes {
    private ImCloudRoutes() {
    }

    static void register(Router r) {
        r.open("GET", "/im-cloud/friends", q -> {
            String me = q.param("identifier", "");
            if (!me.startsWith("teacher_")) throw new ApiError(500, "IM user not found: " + me);
            long userId = J.lng(me.substring(8));
            Map<Object, Object> friends = new LinkedHashMap<>();
            for (Map<String, Object> t : q.store.teachersOf(userId))
                for (Map<String, Object> c : q.store.coursesOfTeacher(t.get("id")))
                    for (Map<String, Object> s : q.store.studentsOf(c))
                        for (Map<String, Object> p : q.store.parentsOf(s)) {
                            Map<String, Object> prof = J.first(q.store.table("contactProfiles"), x -> J.same(x.get("fromUserId"), userId) && J.same(x.get("toUserId"), p.get("id")));
                            friends.put(p.get("id"), J.map("identifier", "parent_" + p.get("id"), "nickName", p.get("name"), "faceUrl", J.str(p.get("headUrl"), ""),
                                    "remark", prof == null ? "" : J.str(prof.get("remark"), "")));
                        }
            return new ArrayList<>(friends.values());
        });
    }
}
