/* Stand-in for Baidu TTS (com.baidu.tts.auth): result of the licence check; m() = success,
 * i().c() = error message (R8-shortened names as the app calls them). */
package com.baidu.tts.auth;

public class AuthInfo {
    private final boolean success;
    private final Failure failure;

    public AuthInfo(boolean success, String message) {
        this.success = success;
        this.failure = new Failure(message);
    }

    public boolean m() {
        return success;
    }

    public Failure i() {
        return failure;
    }

    public static class Failure {
        private final String message;

        Failure(String message) {
            this.message = message;
        }

        public String c() {
            return message;
        }
    }
}
