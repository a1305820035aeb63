/*
 * Checked throwable carrying an API error message, which getMessage returns from the public field.
 */
package com.garlanix.tg.teacher.http.throwable;

public class ApiThrowable extends Throwable {

    public String mMessage;

    public ApiThrowable(String message) {
        super(message);
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

}
