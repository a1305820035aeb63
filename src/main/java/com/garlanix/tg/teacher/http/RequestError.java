package com.garlanix.tg.teacher.http;

/**
 * A failed load as shown to the user: what kind of failure and the text to show.
 */
public class RequestError {
    private final ErrorType type;
    private final String msg;

    private RequestError(Builder builder) {
        this.type = builder.type;
        this.msg = builder.msg;
    }

    public ErrorType getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public static class Builder {
        private ErrorType type = ErrorType.API;
        private String msg;

        public Builder type(ErrorType type) {
            this.type = type;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public RequestError build() {
            return new RequestError(this);
        }
    }
}
