/*
 * Backend replacement: stands in for the teacher app's HTTP backend, which is not served. A small working server on
 * loopback (JDK HttpServer + Gson) with in-memory state seeded from /stubserver/seed.json; the routes follow the
 * app's Retrofit interfaces and beans. Envelope {code, errorCode, status, message, result}: 200 ok, 300 token
 * missing/expired; the login token travels in the PROTOCOL-TOKEN header.
 */
package com.garlanix.tg.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store = new Store();
    private final Router router = new Router();

    private StubServer(int port) throws IOException {
        AuthRoutes.register(router);
        HomeRoutes.register(router);
        AttendanceRoutes.register(router);
        LeaveRoutes.register(router);
        DynamicRoutes.register(router);
        MediaRoutes.register(router);
        TaskRoutes.register(router);
        TempClassRoutes.register(router);
        ContactRoutes.register(router);
        ImCloudRoutes.register(router);
        LiveRoutes.register(router);
        PayRoutes.register(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        store.rebase(baseUrl());
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The SMS code the server last "sent" to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    static Map<String, Object> envelope(int code, String message, Object result) {
        return J.map("code", code, "errorCode", code, "status", code == 200, "message", message, "result", result);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        Raw reply;
        String setCookie = null;
        try {
            byte[] body = Req.readAll(ex.getRequestBody());
            String token = null;
            List<String> tokens = ex.getRequestHeaders().get("PROTOCOL-TOKEN");
            if (tokens != null) for (String t : tokens) if (t != null && !t.trim().isEmpty()) token = t.trim();
            synchronized (store) {
                Req req = new Req(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body, token, store, baseUrl());
                Router.Route route = router.match(method, Router.split(path), req);
                req.session = token == null ? null : store.sessions.get(token);
                if (route == null) reply = new Raw(404, "application/json; charset=utf-8", json(envelope(404, "接口不存在: " + method + " " + path, null)));
                else if (route.auth && req.session == null) reply = Raw.json(envelope(300, "登录已失效，请重新登录", null));
                else {
                    Object result = route.handler.handle(req);
                    reply = result instanceof Raw ? (Raw) result : Raw.json(envelope(200, req.message != null ? req.message : "success", result));
                    setCookie = req.setCookie;
                }
            }
        } catch (ApiError e) {
            reply = Raw.json(envelope(e.code, e.getMessage(), e.result));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Raw(500, "application/json; charset=utf-8", json(envelope(500, "服务器错误: " + e, null)));
        }
        System.out.println("[stub-server] " + method + " " + path + " -> " + codeOf(reply));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", setCookie);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] json(Object o) {
        return J.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static String codeOf(Raw r) {
        if (r.status == 200 && r.contentType.startsWith("application/json")) {
            String s = new String(r.body, 0, Math.min(r.body.length, 40), StandardCharsets.UTF_8);
            if (s.startsWith("{\"code\":")) return s.substring(8, s.indexOf(','));
        }
        return String.valueOf(r.status);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }
}
