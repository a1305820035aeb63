/* Stand-in for the Baidu TTS engine (com.baidu.tts.client), a jar+.so download that the app calls
 * under R8-shortened names. The offline engine and its licence cannot be had, so the licence check
 * fails with a message and every engine call answers the engine's "not initialised" error. */
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    /** Parameter keys: speaker, speed, pitch, volume, audio stream type, text model file, speech model file. */
    public static final String G = "speaker", t = "speed", r = "pitch", s = "volume", H = "audio_stream_type",
            v = "text_model_file", w = "speech_model_file";
    /** Value of H: the music stream. */
    public static final String I = "3";
    private static final int ERROR_NOT_INITIALIZED = -1;
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId, apiKey, secretKey;

    /** getInstance */
    public static SpeechSynthesizer d() {
        return INSTANCE;
    }

    /** setContext */
    public void q(Context context) {
        this.context = context;
    }

    /** setSpeechSynthesizerListener */
    public void s(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /** setAppId */
    public void n(String appId) {
        this.appId = appId;
    }

    /** setApiKey */
    public void m(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    /** auth */
    public AuthInfo a(TtsMode mode) {
        return new AuthInfo(false, "TTS engine not available in this build");
    }

    /** initTts */
    public int e(TtsMode mode) {
        return ERROR_NOT_INITIALIZED;
    }

    /** setParam */
    public int r(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** pause */
    public int j() {
        return ERROR_NOT_INITIALIZED;
    }

    /** stop */
    public int y() {
        return ERROR_NOT_INITIALIZED;
    }

    /** release */
    public int k() {
        return 0;
    }

    /** resume */
    public int l() {
        return ERROR_NOT_INITIALIZED;
    }

    /** speak */
    public int v(String text) {
        return ERROR_NOT_INITIALIZED;
    }
}
