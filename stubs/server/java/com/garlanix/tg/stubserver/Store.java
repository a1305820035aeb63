/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): the in-memory state, seeded from /stubserver/seed.json. */
package com.garlanix.tg.stubserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    public static final class Session {
        public final String token;
        public final String refreshToken;
        public final long userId;
        public final long created = System.currentTimeMillis();
        /** For a trial (experience) session: the user who switched into it. */
        public Long origUserId;

        Session(String token, String refreshToken, long userId) {
            this.token = token;
            this.refreshToken = refreshToken;
            this.userId = userId;
        }
    }

    /** Entity tables by name (users, teachers, schools, students, courses, lessons, dynamics ...), each a list of JSON-like maps. */
    public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    public final Map<String, Object> settings;
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Last SMS code sent per phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Uploaded files by key (Qiniu-compatible upload). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final AtomicLong seq = new AtomicLong(100_000);
    private final Random random = new Random();

    @SuppressWarnings("unchecked")
    Store() {
        Map<String, Object> seed;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("seed /stubserver/seed.json not on the classpath");
            seed = (Map<String, Object>) J.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Object.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        seed = (Map<String, Object>) resolve(seed);
        settings = J.asMap(seed.remove("settings"));
        for (Map.Entry<String, Object> e : seed.entrySet()) tables.put(e.getKey(), J.maps(e.getValue()));
        generateLessons();
        linkSeedMakeUps();
    }

    /** Seed make-up requests name a course and a day ("day"); they are tied to that day's lesson, which is left unsigned. */
    private void linkSeedMakeUps() {
        for (Map<String, Object> m : table("makeUps")) {
            if (m.get("courseTimetableId") != null) continue;
            long day = J.dayStart(J.lng(m.get("day")));
            Map<String, Object> l = J.first(table("lessons"), x -> J.same(x.get("courseId"), m.get("courseId")) && J.dayStart(J.lng(x.get("startTime"))) == day);
            if (l == null) continue;
            m.put("courseTimetableId", l.get("id"));
            m.put("schoolId", l.get("schoolId"));
            if (m.get("checkInTime") == null) m.put("checkInTime", J.lng(l.get("startTime")) + 120_000);
            table("lessonSigns").removeIf(x -> J.same(x.get("lessonId"), l.get("id")));
        }
    }

    /** Seed strings may hold "{base}" for this server's own address (e.g. pictures under {base}/files/seed/). */
    void rebase(String baseUrl) {
        for (List<Map<String, Object>> t : tables.values()) for (Map<String, Object> row : t) rebase(row, baseUrl);
        rebase(settings, baseUrl);
    }

    private static Object rebase(Object o, String baseUrl) {
        if (o instanceof String) return ((String) o).replace("{base}", baseUrl);
        if (o instanceof Map) J.asMap(o).replaceAll((k, v) -> rebase(v, baseUrl));
        if (o instanceof List) J.list(o).replaceAll(v -> rebase(v, baseUrl));
        return o;
    }

    private static Object resolve(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = J.asMap(o);
            m.replaceAll((k, v) -> resolve(v));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = J.list(o);
            l.replaceAll(Store::resolve);
            return l;
        }
        return J.resolveTime(o);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Map<String, Object> byId(String table, Object id) {
        return id == null ? null : J.first(table(table), m -> J.same(m.get("id"), id));
    }

    long nextId() {
        return seq.incrementAndGet();
    }

    Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null) row.put("id", nextId());
        table(table).add(row);
        return row;
    }

    Object setting(String key, Object def) {
        Object v = settings.get(key);
        return v == null ? def : v;
    }

    // ---- sessions and codes ----
    Session newSession(long userId) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", ""), userId);
        sessions.put(s.token, s);
        return s;
    }

    String issueSmsCode(String phone) {
        String fixed = J.str(settings.get("smsCode"), "");
        String code = fixed.isEmpty() ? String.format("%06d", random.nextInt(1_000_000)) : fixed;
        smsCodes.put(phone, code);
        return code;
    }

    // ---- lookups shared by the route classes ----
    Map<String, Object> userByPhone(String phone) {
        return phone == null ? null : J.first(table("users"), u -> phone.equals(J.str(u.get("phone"))));
    }

    List<Map<String, Object>> teachersOf(long userId) {
        return J.filter(table("teachers"), t -> J.same(t.get("userId"), userId));
    }

    Map<String, Object> currentTeacher(Session s) {
        List<Map<String, Object>> ts = teachersOf(s.userId);
        return ts.isEmpty() ? null : ts.get(0);
    }

    Map<String, Object> teacherAt(long userId, Object schoolId) {
        List<Map<String, Object>> ts = teachersOf(userId);
        Map<String, Object> t = J.first(ts, x -> J.same(x.get("schoolId"), schoolId));
        return t != null ? t : ts.isEmpty() ? null : ts.get(0);
    }

    String teacherName(Object teacherId) {
        Map<String, Object> t = byId("teachers", teacherId);
        Map<String, Object> u = t == null ? null : byId("users", t.get("userId"));
        return u == null ? "" : J.str(u.get("name"), "");
    }

    Map<String, Object> userOfTeacher(Object teacherId) {
        Map<String, Object> t = byId("teachers", teacherId);
        return t == null ? null : byId("users", t.get("userId"));
    }

    String schoolName(Object schoolId) {
        Map<String, Object> s = byId("schools", schoolId);
        return s == null ? "" : J.str(s.get("name"), "");
    }

    List<Map<String, Object>> coursesOfTeacher(Object teacherId) {
        return J.filter(table("courses"), c -> J.ids(c.get("teacherIds")).contains(J.lng(teacherId)));
    }

    List<Map<String, Object>> studentsOf(Map<String, Object> courseOrTemp) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : J.ids(courseOrTemp.get("studentIds"))) {
            Map<String, Object> s = byId("students", id);
            if (s != null) out.add(s);
        }
        return out;
    }

    Map<String, Object> grade(Object gradeId) {
        return byId("grades", gradeId);
    }

    String gradeName(Object gradeId) {
        Map<String, Object> g = grade(gradeId);
        return g == null ? "" : J.str(g.get("name"), "");
    }

    List<Map<String, Object>> parentsOf(Map<String, Object> student) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : J.ids(student.get("parentIds"))) {
            Map<String, Object> p = byId("parents", id);
            if (p != null) out.add(p);
        }
        return out;
    }

    String schoolIdOf(Map<String, Object> teacher) {
        return J.str(teacher.get("schoolId"));
    }

    // ---- timetable ----
    /** Lessons of every course from 30 days back to 14 days ahead, from each course's weekdays/start/end. */
    private void generateLessons() {
        List<Map<String, Object>> lessons = table("lessons");
        long today = J.today();
        for (Map<String, Object> c : table("courses")) {
            List<Long> days = J.ids(c.get("weekdays"));
            int n = 0;
            for (int d = -30; d <= 14; d++) {
                long day = today + d * J.DAY;
                day = J.dayStart(day + 3_600_000L * 2); // stay on the calendar day across DST
                if (!days.contains((long) J.weekday(day))) continue;
                long start = J.at(day, J.str(c.get("start"), "09:00")), end = J.at(day, J.str(c.get("end"), "09:45"));
                Map<String, Object> l = J.map("id", nextId(), "courseId", c.get("id"), "schoolId", c.get("schoolId"),
                        "startTime", start, "endTime", end, "lockStatus", 0);
                lessons.add(l);
                // past lessons are signed by the course's first teacher, except every third one, which waits for a make-up card
                List<Long> tids = J.ids(c.get("teacherIds"));
                if (end < J.now() && !tids.isEmpty() && n++ % 3 != 1) signLesson(l, tids.get(0), start + 60_000, 1);
            }
        }
        // daily punch-card history of the last 30 days: on time, every 5th day late, every 7th day no off-duty punch
        for (Map<String, Object> t : table("teachers")) {
            Map<String, Object> school = byId("schools", t.get("schoolId"));
            String work = J.str(school.get("workTime"), "08:00"), off = J.str(school.get("workOffTime"), "17:00");
            for (int d = 30; d >= 1; d--) {
                long day = J.dayStart(today - d * J.DAY + 7_200_000L);
                if (lessonsOfTeacher(t.get("id"), day, day + J.DAY).isEmpty()) continue;
                insert("teacherDaily", J.map("teacherId", t.get("id"), "schoolId", t.get("schoolId"), "day", day, "workTime", work, "workOffTime", off,
                        "hasLessons", true, "actualWork", J.at(day, work) + (d % 5 == 0 ? 12 : -10) * 60_000L,
                        "actualWorkOff", d % 7 == 0 ? null : J.at(day, off) + 5 * 60_000L));
            }
        }
    }

    /** A teacher's sign-in on a lesson (buzzStatus 1 punched, 3 by make-up card). */
    Map<String, Object> signLesson(Map<String, Object> lesson, Object teacherId, long time, int buzzStatus) {
        return insert("lessonSigns", J.map("lessonId", lesson.get("id"), "teacherId", J.lng(teacherId), "time", time, "buzzStatus", buzzStatus));
    }

    List<Map<String, Object>> signsOf(Object lessonId) {
        return J.filter(table("lessonSigns"), s -> J.same(s.get("lessonId"), lessonId));
    }

    List<Map<String, Object>> lessonsOfTeacher(Object teacherId, long from, long to) {
        List<Long> courseIds = new ArrayList<>();
        for (Map<String, Object> c : coursesOfTeacher(teacherId)) courseIds.add(J.lng(c.get("id")));
        List<Map<String, Object>> out = J.filter(table("lessons"), l -> courseIds.contains(J.lng(l.get("courseId")))
                && J.lng(l.get("startTime")) >= from && J.lng(l.get("startTime")) < to);
        out.sort((a, b) -> Long.compare(J.lng(a.get("startTime")), J.lng(b.get("startTime"))));
        return out;
    }
}
