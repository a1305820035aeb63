/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): a reply sent as is, without the envelope. */
package com.garlanix.tg.stubserver;

import java.nio.charset.StandardCharsets;

final class Raw {
    final int status;
    final String contentType;
    final byte[] body;

    Raw(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Raw json(Object o) {
        return new Raw(200, "application/json; charset=utf-8", J.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
