/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): one parsed request. */
package com.garlanix.tg.stubserver;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final String token;
    final Store store;
    final String baseUrl;
    Object json;
    Store.Session session;
    String setCookie; // a Set-Cookie header for the reply
    String message; // the envelope's message where a screen shows it on success; "success" otherwise

    Req(String method, String path, String rawQuery, String contentType, byte[] body, String token, Store store, String baseUrl) {
        this.method = method;
        this.path = path;
        this.token = token;
        this.store = store;
        this.baseUrl = baseUrl;
        parsePairs(rawQuery, query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (body.length > 0) {
            if (ct.startsWith("multipart/")) parseMultipart(contentType, body);
            else if (ct.contains("x-www-form-urlencoded")) {
                Map<String, List<String>> f = new LinkedHashMap<>();
                parsePairs(new String(body, StandardCharsets.UTF_8), f);
                f.forEach((k, v) -> form.put(k, v.get(0)));
            } else {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    try {
                        json = J.GSON.fromJson(s, Object.class);
                    } catch (RuntimeException e) {
                        throw new ApiError(400, "请求参数格式错误");
                    }
                }
            }
        }
    }

    private static void parsePairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - headerEnd - 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = attr(headers, "name");
            if (name != null) {
                if (attr(headers, "filename") != null) files.put(name, content);
                else form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        for (String part : headers.split(";|\r\n")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A value from the path, the query, the form or the top level of a JSON object, in that order. */
    String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        List<String> v = query.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        if (form.containsKey(name)) return form.get(name);
        if (json instanceof Map) return J.str(((Map<?, ?>) json).get(name));
        return null;
    }

    String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    long paramLong(String name, long def) {
        return J.lng(param(name), def);
    }

    List<String> paramAll(String name) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, new ArrayList<>())) for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    Map<String, Object> body() {
        if (json instanceof Map) return J.asMap(json);
        Map<String, Object> m = new LinkedHashMap<>(form);
        query.forEach((k, v) -> m.putIfAbsent(k, v.get(0)));
        return m;
    }

    Object bodyValue(String key) {
        return body().get(key);
    }

    List<Object> bodyList() {
        return json instanceof List ? J.list(json) : new ArrayList<>();
    }

    /** The signed-in session; routes registered with auth never run without one. */
    Store.Session session() {
        return session;
    }

    Map<String, Object> user() {
        return session == null ? null : store.byId("users", session.userId);
    }

    /** The teacher row the app works as: the first teacher row of the user (LoginResponse.teacherList[0]). */
    Map<String, Object> teacher() {
        Map<String, Object> t = session == null ? null : store.currentTeacher(session);
        if (t == null) throw new ApiError(500, "当前账号还不是老师");
        return t;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
