/* Part of the backend replacement (stand-in for the app's unserved HTTP backend): an error answered in the envelope. */
package com.garlanix.tg.stubserver;

final class ApiError extends RuntimeException {
    final int code;
    final Object result;

    ApiError(int code, String message) {
        this(code, message, null);
    }

    ApiError(int code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }
}
