/* Stand-in for the Baidu TTS engine (com.baidu.tts.client), a jar+.so download. The offline engine
 * and its licence cannot be had, so the licence check fails with a message and every engine call
 * answers the engine's "not initialised" error. */
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "speaker", PARAM_SPEED = "speed", PARAM_PITCH = "pitch",
            PARAM_VOLUME = "volume", PARAM_AUDIO_STREAM_TYPE = "audio_stream_type",
            PARAM_TTS_TEXT_MODEL_FILE = "text_model_file", PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    /** Value of PARAM_AUDIO_STREAM_TYPE: the music stream. */
    public static final String STREAM_TYPE_MUSIC = "3";
    private static final int ERROR_NOT_INITIALIZED = -1;
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId, apiKey, secretKey;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(false, "TTS engine not available in this build");
    }

    public int initTts(TtsMode mode) {
        return ERROR_NOT_INITIALIZED;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int pause() {
        return ERROR_NOT_INITIALIZED;
    }

    public int stop() {
        return ERROR_NOT_INITIALIZED;
    }

    public int release() {
        return 0;
    }

    public int resume() {
        return ERROR_NOT_INITIALIZED;
    }

    public int speak(String text) {
        return ERROR_NOT_INITIALIZED;
    }
}
