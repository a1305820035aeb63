/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): verb + path patterns with {params}. */
package com.garlanix.tg.stubserver;

import java.util.ArrayList;
import java.util.List;

final class Router {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs a signed-in session (PROTOCOL-TOKEN). */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    /** A route that works without a session. */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    static String[] split(String path) {
        String p = path.trim().replace("%20", "").replaceAll("/+", "/");
        while (p.endsWith("/") || p.endsWith("?")) p = p.substring(0, p.length() - 1);
        if (p.startsWith("/")) p = p.substring(1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    /** The best match (most literal segments), filling r.pathParams; null when no pattern matches. */
    Route match(String method, String[] parts, Req r) {
        Route best = null;
        int bestScore = -1;
        for (Route rt : routes) {
            if (!rt.method.equals(method) || rt.parts.length != parts.length) continue;
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (rt.parts[i].startsWith("{")) continue;
                if (rt.parts[i].equals(parts[i])) score++;
                else ok = false;
            }
            if (ok && score > bestScore) {
                best = rt;
                bestScore = score;
            }
        }
        if (best != null && r != null) {
            for (int i = 0; i < parts.length; i++)
                if (best.parts[i].startsWith("{")) r.pathParams.put(best.parts[i].substring(1, best.parts[i].length() - 1), parts[i]);
        }
        return best;
    }
}
