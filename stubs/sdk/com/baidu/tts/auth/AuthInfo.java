/* Stand-in for Baidu TTS (com.baidu.tts.auth): result of the licence check. */
package com.baidu.tts.auth;

public class AuthInfo {
    private final boolean success;
    private final TtsError ttsError;

    public AuthInfo(boolean success, String message) {
        this.success = success;
        this.ttsError = new TtsError(message);
    }

    public boolean isSuccess() {
        return success;
    }

    public TtsError getTtsError() {
        return ttsError;
    }

    public static class TtsError {
        private final String message;

        TtsError(String message) {
            this.message = message;
        }

        public String getDetailMessage() {
            return message;
        }
    }
}
