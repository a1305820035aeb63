/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): JSON, map and time helpers. */
package com.garlanix.tg.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final long DAY = 86_400_000L;

    private J() {
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> merge(Map<String, Object> into, Map<String, Object> from) {
        into.putAll(from);
        return into;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        if (o instanceof List) return (List<Object>) o;
        List<Object> l = new ArrayList<>();
        if (o instanceof Collection) l.addAll((Collection<?>) o);
        else if (o instanceof String && !((String) o).isEmpty()) for (String s : ((String) o).split(",")) l.add(s.trim());
        else if (o != null) l.add(o);
        return l;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object x : list(o)) if (x instanceof Map) l.add((Map<String, Object>) x);
        return l;
    }

    static List<Long> ids(Object o) {
        List<Long> l = new ArrayList<>();
        for (Object x : list(o)) {
            Long v = lngOrNull(x);
            if (v != null) l.add(v);
        }
        return l;
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && !((Double) o).isInfinite()) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static String str(Object o, String def) {
        String s = str(o);
        return s == null || s.isEmpty() ? def : s;
    }

    static Long lngOrNull(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof String) {
            String s = ((String) o).trim();
            try {
                return s.contains(".") ? (long) Double.parseDouble(s) : Long.parseLong(s);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (o instanceof Boolean) return ((Boolean) o) ? 1L : 0L;
        return null;
    }

    static long lng(Object o) {
        Long v = lngOrNull(o);
        return v == null ? 0 : v;
    }

    static long lng(Object o, long def) {
        Long v = lngOrNull(o);
        return v == null ? def : v;
    }

    static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0 : Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean truthy(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        if (o instanceof Number) return ((Number) o).doubleValue() != 0;
        return o != null && (o.toString().equals("true") || o.toString().equals("1"));
    }

    static boolean same(Object a, Object b) {
        Long x = lngOrNull(a), y = lngOrNull(b);
        if (x != null && y != null) return x.equals(y);
        return a != null && b != null && str(a).equals(str(b));
    }

    static <T> List<T> filter(Collection<T> src, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : src) if (p.test(t)) out.add(t);
        return out;
    }

    static <T> T first(Collection<T> src, Predicate<T> p) {
        for (T t : src) if (p.test(t)) return t;
        return null;
    }

    static Map<String, Object> pager(List<?> all, Object page, Object pageSize) {
        int size = (int) Math.max(1, lng(pageSize, 20));
        int pg = (int) Math.max(1, lng(page, 1));
        int from = Math.min(all.size(), (pg - 1) * size), to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return map("list", new ArrayList<>(all.subList(from, to)), "currentPage", pg, "page", pg, "pageSize", size,
                "pages", pages, "pageCount", pages, "total", all.size(), "totalRow", all.size(), "maxConutRows", all.size());
    }

    // ---- time ----
    static long now() {
        return System.currentTimeMillis();
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long today() {
        return dayStart(now());
    }

    static long monthStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(ms));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    static long nextMonth(long monthStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthStart);
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis();
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static int weekday(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        int d = c.get(Calendar.DAY_OF_WEEK);
        return d == Calendar.SUNDAY ? 7 : d - 1;
    }

    static String weekName(long ms) {
        return "周" + "一二三四五六日".charAt(weekday(ms) - 1);
    }

    /** "HH:mm" on the given day. */
    static long at(long day, String hhmm) {
        String[] p = hhmm.split(":");
        return dayStart(day) + Long.parseLong(p[0]) * 3_600_000L + Long.parseLong(p[1]) * 60_000L;
    }

    /** Epoch ms, "yyyy-MM-dd", "yyyy-MM" or "yyyy-MM-dd HH:mm[:ss]"; def when empty or unreadable. */
    static long parseTime(Object o, long def) {
        if (o == null) return def;
        String s = str(o).trim();
        if (s.isEmpty()) return def;
        if (s.matches("-?\\d+(\\.\\d+)?")) {
            long v = lng(s);
            return v < 100_000_000_000L && v > 1_000_000_000L ? v * 1000 : v;
        }
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd", "yyyy-MM", "yyyyMMdd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                if (s.length() == p.length() || p.contains("HH")) return f.parse(s).getTime();
            } catch (Exception ignored) {
            }
        }
        return def;
    }

    private static final Pattern REL = Pattern.compile("^@(today|now)((?:[+-]\\d+[dhm])*)$");
    private static final Pattern PART = Pattern.compile("([+-])(\\d+)([dhm])");

    /** Seed times: "@today+9h", "@now-2d" become epoch ms; everything else is returned unchanged. */
    static Object resolveTime(Object v) {
        if (!(v instanceof String)) return v;
        Matcher m = REL.matcher((String) v);
        if (!m.matches()) return v;
        long t = m.group(1).equals("today") ? today() : now();
        Matcher p = PART.matcher(m.group(2));
        while (p.find()) {
            long n = Long.parseLong(p.group(2)) * ("d".equals(p.group(3)) ? DAY : "h".equals(p.group(3)) ? 3_600_000L : 60_000L);
            t += "+".equals(p.group(1)) ? n : -n;
        }
        return t;
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
