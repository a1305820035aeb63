/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): api.md H (class gallery, upload tokens), a Qiniu-compatible form upload, stored files and the APK download. */
package com.garlanix.tg.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MediaRoutes {
    /** A 1x1 PNG, served for the seed pictures under files/seed/. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private MediaRoutes() {
    }

    static void register(Router r) {
        r.on("GET", "/qiniu/uptoken", q -> upToken(q.store));
        r.on("GET", "/online-course/video/uptoken-with-thumb", q -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            return J.map("name", "video/" + id + ".mp4", "upToken", upToken(q.store),
                    "videoUrl", q.baseUrl + "/files/video/" + id + ".mp4", "thumbUrl", q.baseUrl + "/files/" + id + ".jpg"); // the app uploads the frame under the last segment of thumbUrl
        });
        r.open("POST", "/qiniu-upload", q -> {
            String token = q.form.get("token");
            // A token passes only if this server stored it through upToken and its deadline has
            // not passed, whereas Qiniu checks the token's HMAC-SHA1 signature against the secret
            // key behind its access key and keeps no list of issued tokens.
            Map<String, Object> t = token == null ? null : J.first(q.store.table("upTokens"), x -> token.equals(x.get("token")));
            if (t == null || J.lng(t.get("deadline")) * 1000 < J.now()) return new Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            byte[] file = q.files.get("file");
            if (file == null) return new Raw(400, "application/json", "{\"error\":\"file is empty\"}".getBytes(StandardCharsets.UTF_8));
            String hash = etag(file);
            String key = q.form.getOrDefault("key", hash);
            if (q.store.files.containsKey(key) && !hash.equals(etag(q.store.files.get(key))))
                return new Raw(614, "application/json", "{\"error\":\"file exists\"}".getBytes(StandardCharsets.UTF_8));
            // Every upload goes into the one shared files map whatever bucket the token's scope
            // names, while Qiniu stores each file in the bucket given by the put policy's scope.
            q.store.files.put(key, file);
            return Raw.json(J.map("key", key, "hash", hash));
        });
        r.open("GET", "/files/{a}", q -> file(q, q.param("a")));
        r.open("GET", "/{key}", q -> file(q, q.param("key"))); // the app's image URLs are a fixed host + the upload key
        r.open("GET", "/files/{a}/{b}", q -> file(q, q.param("a") + "/" + q.param("b")));
        r.open("GET", "/files/{a}/{b}/{c}", q -> file(q, q.param("a") + "/" + q.param("b") + "/" + q.param("c")));
        // The body is a short text line, not a ZIP-format Android package, so a file fetched here
        // cannot be installed the way a real APK can.
        r.open("GET", "/download/teacher.apk", q -> new Raw(200, "application/vnd.android.package-archive",
                ("stub apk " + J.str(J.asMap(q.store.setting("update", J.map())).get("versionNum"), "")).getBytes(StandardCharsets.UTF_8)));

        // ---- class gallery: fileType 1 picture, 2 video ----
        r.on("POST", "/class/gallery/add/v2", q -> {
            List<Long> classes = J.ids(q.bodyValue("classIdList"));
            List<Map<String, Object>> files = J.maps(q.bodyValue("fileUploadList"));
            if (classes.isEmpty()) throw new ApiError(500, "请选择班级");
            if (files.isEmpty()) throw new ApiError(500, "请选择照片或视频");
            Map<String, Object> t = q.teacher();
            for (Long c : classes) if (q.store.byId("courses", c) == null) throw new ApiError(500, "班级不存在");
            for (Long c : classes)
                for (Map<String, Object> f : files) {
                    long type = J.lng(f.get("fileType"), 1);
                    q.store.insert("gallery", J.map("courseId", c, "fileType", type, "imageUrl", J.str(f.get("url"), ""),
                            "thumbnailUrl", J.str(f.get("url"), ""), "videoUrl", type == 2 ? J.str(f.get("videoUrl"), "") : null,
                            "videoDuration", type == 2 ? J.str(f.get("videoDuration"), "0") : null, "uploadTime", J.now(),
                            "uploaderId", t.get("id"), "uploaderName", q.user().get("name")));
                }
            return null;
        });
        r.on("GET", "/class/gallery/detail/{classId}/{fileType}", q -> {
            long type = q.paramLong("fileType", 1);
            List<Map<String, Object>> items = J.filter(q.store.table("gallery"), g -> J.same(g.get("courseId"), q.param("classId")) && J.lng(g.get("fileType"), 1) == type);
            items.sort((a, b) -> Long.compare(J.lng(b.get("uploadTime")), J.lng(a.get("uploadTime"))));
            Map<Long, List<Object>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> g : items)
                byDay.computeIfAbsent(J.dayStart(J.lng(g.get("uploadTime"))), k -> new ArrayList<>()).add(J.map("id", g.get("id"),
                        "imageUrl", g.get("imageUrl"), "thumbnailUrl", g.get("thumbnailUrl"), "videoUrl", g.get("videoUrl"), "videoDuration", g.get("videoDuration"),
                        "uploadTime", g.get("uploadTime"), "uploaderId", g.get("uploaderId"), "uploaderName", g.get("uploaderName"), "status", 1,
                        "dateCreated", g.get("uploadTime"), "lastUpdated", g.get("uploadTime")));
            List<Object> out = new ArrayList<>();
            byDay.forEach((day, list) -> out.add(J.map("uploadDate", day, "uploadModels", list)));
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        r.on("GET", "/class/gallery/queryList", q -> {
            String kw = q.param("keyWord", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId)) {
                List<Long> mine = new ArrayList<>();
                for (Map<String, Object> c : q.store.coursesOfTeacher(t.get("id"))) mine.add(J.lng(c.get("id")));
                List<Object> info = new ArrayList<>();
                for (Map<String, Object> c : q.store.table("courses")) {
                    if (!J.same(c.get("schoolId"), t.get("schoolId")) || !J.str(c.get("title")).contains(kw)) continue;
                    List<Map<String, Object>> g = J.filter(q.store.table("gallery"), x -> J.same(x.get("courseId"), c.get("id")));
                    List<Map<String, Object>> today = J.filter(g, x -> J.lng(x.get("uploadTime")) >= J.today());
                    info.add(J.map("classId", c.get("id"), "className", c.get("title"), "isMyCourse", mine.contains(J.lng(c.get("id"))) ? 1 : 0,
                            "count", J.filter(g, x -> J.lng(x.get("fileType"), 1) == 1).size(), "videoCount", J.filter(g, x -> J.lng(x.get("fileType")) == 2).size(),
                            "todayUploadCount", J.filter(today, x -> J.lng(x.get("fileType"), 1) == 1).size(),
                            "todayUploadVideoCount", J.filter(today, x -> J.lng(x.get("fileType")) == 2).size()));
                }
                out.add(J.map("schoolId", t.get("schoolId"), "schoolName", q.store.schoolName(t.get("schoolId")),
                        "semester", J.str(J.asMap(q.store.byId("schools", t.get("schoolId"))).get("semester"), ""), "galleryInfoList", info));
            }
            return J.pager(out, q.param("page"), q.param("pageSize"));
        });
        r.on("GET", "/class/gallery/school-course-list", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId)) {
                List<Object> mine = new ArrayList<>(), others = new ArrayList<>();
                for (Map<String, Object> c : q.store.table("courses")) {
                    if (!J.same(c.get("schoolId"), t.get("schoolId"))) continue;
                    boolean my = J.ids(c.get("teacherIds")).contains(J.lng(t.get("id")));
                    (my ? mine : others).add(J.map("id", c.get("id"), "title", c.get("title"), "isMyCourse", my ? 1 : 0));
                }
                out.add(J.map("schoolId", t.get("schoolId"), "schoolName", q.store.schoolName(t.get("schoolId")), "courseList", mine, "unCourseList", others));
            }
            return out;
        });
        r.on("DELETE", "/class/gallery/upload/app/batchDelete", q -> {
            List<Long> ids = J.ids(q.json instanceof List ? q.json : q.bodyValue("ids"));
            if (ids.isEmpty()) throw new ApiError(500, "请选择要删除的照片");
            List<Long> mine = new ArrayList<>();
            for (Map<String, Object> t : q.store.teachersOf(q.session().userId)) mine.add(J.lng(t.get("id")));
            for (Long id : ids) {
                Map<String, Object> g = q.store.byId("gallery", id);
                if (g == null) throw new ApiError(500, "照片不存在或已删除");
                if (!mine.contains(J.lng(g.get("uploaderId")))) throw new ApiError(500, "只能删除自己上传的照片");
            }
            q.store.table("gallery").removeIf(g -> ids.contains(J.lng(g.get("id"))));
            return null;
        });
    }

    private static Object file(Req q, String key) {
        byte[] b = q.store.files.get(key);
        if (b == null && key.startsWith("seed/")) b = PIXEL;
        if (b == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        String k = key.toLowerCase();
        boolean png = b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G', jpeg = b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        String type = k.endsWith(".png") || png ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") || jpeg ? "image/jpeg" : k.endsWith(".mp4") ? "video/mp4"
                : key.startsWith("seed/") ? "image/png" : "application/octet-stream";
        return new Raw(200, type, b);
    }

    /** A token in Qiniu's shape (accessKey:sign:putPolicy), so the Qiniu SDK can read bucket and deadline from it. */
    private static String upToken(Store st) {
        long deadline = J.now() / 1000 + 3600;
        String policy = J.GSON.toJson(J.map("scope", J.str(st.setting("qiniuBucket", "tg-teacher")), "deadline", deadline));
        Base64.Encoder b64 = Base64.getUrlEncoder();
        // The middle part is the URL-safe base64 of a random UUID, where Qiniu puts the HMAC-SHA1
        // of the encoded put policy under the secret key, so the SDK can read the policy but
        // Qiniu's own servers would reject the token.
        String token = "stubak:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        st.insert("upTokens", J.map("token", token, "deadline", deadline));
        return token;
    }

    /** Qiniu's etag: urlsafe base64 of 0x16 + sha1 (one 4 MB block) or 0x96 + sha1 of the block sha1s. */
    static String etag(byte[] data) throws Exception {
        int block = 4 * 1024 * 1024;
        MessageDigest outer = MessageDigest.getInstance("SHA-1");
        byte prefix;
        byte[] digest;
        if (data.length <= block) {
            prefix = 0x16;
            digest = MessageDigest.getInstance("SHA-1").digest(data);
        } else {
            prefix = (byte) 0x96;
            for (int off = 0; off < data.length; off += block) {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(data, off, Math.min(block, data.length - off));
                outer.update(md.digest());
            }
            digest = outer.digest();
        }
        byte[] all = new byte[digest.length + 1];
        all[0] = prefix;
        System.arraycopy(digest, 0, all, 1, digest.length);
        return Base64.getUrlEncoder().encodeToString(all);
    }
}
