/*
 * Wraps the speech SDK's synthesizer. The constructor starts a HandlerThread and posts INIT to it,
 * so engine setup runs off the caller's thread: getting the instance, setting the listener,
 * applying the SpeechConfig credentials, MIX-mode authentication, applying parameters, then
 * initTts. Progress and errors are logged and, if a main handler was given, forwarded to it as
 * PRINT or INIT_SUCCESS messages. pause, resume, speak and stop delegate to the engine once it
 * exists, and before that return -1 or do nothing. release frees the engine and quits the init
 * thread.
 */
package com.garlanix.tg.teacher.tts;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 合成部分的代码，简单封装
 */
public class SpeechSynthesizer {

    private static final String TAG = SpeechSynthesizer.class.getSimpleName();

    /**
     * PRINT and INIT_SUCCESS are the what codes of messages sent to the main handler. INIT and
     * RELEASE are handled on the init thread.
     */
    public static final int PRINT = 0;

    public static final int INIT = 1;

    public static final int RELEASE = 11;

    public static final int INIT_SUCCESS = 2;

    protected Context mContext;

    /**
     * Within this class it is assigned only in init, on the init thread. Until then the public
     * playback methods see null.
     */
    protected com.baidu.tts.client.SpeechSynthesizer mSpeechSynthesizer;

    protected Handler mMainHandler;

    /**
     * Despite its name, this handler runs on mInitThread's looper and not on the UI thread.
     * runInHandlerThread posts to it.
     */
    protected Handler mUIHandler;

    protected HandlerThread mInitThread;

    /**
     * initThread must run before runInHandlerThread, which sends through mUIHandler, or mUIHandler
     * would still be null. The constructor returns before init finishes, so early playback calls
     * may get -1.
     */
    public SpeechSynthesizer(Context context, Handler mainHandler) {
        this.mContext = context;
        this.mMainHandler = mainHandler;
        initThread();
        runInHandlerThread(INIT);
    }


    /**
     * 选择离线发音人，加载离线资源文件
     *
     * @param voiceType 发音人类型
     * @return 加载失败时返回 null
     */
    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(mContext, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;
    }


    private void runInHandlerThread(int action) {
        runInHandlerThread(action, null);
    }

    private void runInHandlerThread(int action, Object obj) {
        android.os.Message message = android.os.Message.obtain();
        message.what = action;
        message.obj = obj;
        mUIHandler.sendMessage(message);
    }


    protected boolean init() {
        this.sendToUiThread("初始化开始");
        // 获取实例
        mSpeechSynthesizer = com.baidu.tts.client.SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(mContext);
        mSpeechSynthesizer.setSpeechSynthesizerListener(new MessageListener());
        mSpeechSynthesizer.setAppId(SpeechConfig.APP_ID);
        mSpeechSynthesizer.setApiKey(SpeechConfig.API_KEY, SpeechConfig.SECRET_KEY);
        // Parameters are applied and initTts is called only if authentication succeeds. Otherwise
        // the SDK's error detail is reported and setup stops.
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (authInfo.isSuccess()) {
            this.sendToUiThread("验证通过，离线正式授权文件存在。");
            Map<String, String> params = getParams();

            // setParams runs before initTts, so the offline model file paths, when present, are
            // already set when the engine starts.
            setParams(params);

            int result = mSpeechSynthesizer.initTts(TtsMode.MIX);
            // Only a return of zero counts as success. Any other value is reported with its code,
            // and init returns false.
            if (result == 0) {
                this.sendToUiThread(INIT_SUCCESS, "合成引擎初始化成功");
                return true;
            } else {
                this.sendToUiThread("【error】initTts 初始化失败 + errorCode：" + result);
                return false;
            }
        } else {
            this.sendToUiThread("鉴权失败 =" + authInfo.getTtsError().getDetailMessage());
            return false;
        }
    }

    protected void initThread() {
        mInitThread = new HandlerThread("SpeechSynthesizer-init-thread");
        mInitThread.start();
        mUIHandler = new android.os.Handler(mInitThread.getLooper()) {

            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case INIT:
                        // init's result only chooses the follow-up text. After a success the main
                        // handler receives INIT_SUCCESS first and then a PRINT message.
                        boolean ret = init();
                        if (ret) {
                            sendToUiThread("SpeechSynthesizer 初始化成功");
                        } else {
                            sendToUiThread("合成引擎初始化失败, 请查看日志");
                        }
                        break;
                    case RELEASE:
                        // RELEASE quits this looper only below API level JELLY_BEAN_MR2. On later
                        // levels the message has no effect.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            getLooper().quit();
                        }
                }
            }
        };
    }

    /**
     * 语音合成部分的参数
     *
     * @return 新建的参数表
     */
    protected Map<String, String> getParams() {
        // Returns a new map on each call. Speaker, speed, pitch, volume and stream type are fixed,
        // and the model paths for voice type "F" are added only if that resource loaded.
        Map<String, String> params = new HashMap<>();
        // 设置在线发声音人： 0 普通女声，1 普通男声，2 特别男声，3 情感男声，4 情感儿童声
        params.put(com.baidu.tts.client.SpeechSynthesizer.PARAM_SPEAKER, "4");
        // 设置合成的语速，0-9 ，默认 5
        params.put(com.baidu.tts.client.SpeechSynthesizer.PARAM_SPEED, "9");
        // 设置合成的音调，0-9 ，默认 5
        params.put(com.baidu.tts.client.SpeechSynthesizer.PARAM_PITCH, "5");
        // 设置合成的音量，0-9 ，默认 5
        params.put(com.baidu.tts.client.SpeechSynthesizer.PARAM_VOLUME, "5");
        // 设置播放器音频流类型 0 语音,1 媒体（如音乐）,2 闹铃,3 电话通话,4 通知,5 系统, 7 警告提示音, 8 照相咔嚓声,9停靠
        params.put(com.baidu.tts.client.SpeechSynthesizer.PARAM_AUDIO_STREAM_TYPE, com.baidu.tts.client.SpeechSynthesizer.STREAM_TYPE_MUSIC);

        OfflineResource offlineResource = createOfflineResource("F");
        // 声学模型文件路径 (离线引擎使用), 请确认下面两个文件存在
        if (offlineResource != null) {
            params.put(com.baidu.tts.client.SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
                    offlineResource.getTextFilename());
            params.put(com.baidu.tts.client.SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                    offlineResource.getModelFilename());
        }
        return params;
    }

    /**
     * 设置合成参数
     */
    public void setParams(Map<String, String> params) {
        // A null map is ignored. Entries go to the engine one at a time, in HashMap order, which
        // is unspecified.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
            }
        }
    }


    /**
     * Returns -1 while init has not yet created the engine, and otherwise returns the engine's own
     * result. speak and stop follow the same rule.
     */
    public int pause() {
        if (mSpeechSynthesizer == null) {
            return -1;
        }
        return mSpeechSynthesizer.pause();
    }

    public void release() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stop();
            mSpeechSynthesizer.release();
        }
        // The thread is quit even if the engine was never created. Quitting discards queued
        // messages, so an INIT that has not been handled yet never runs.
        mInitThread.quit();
    }

    public void resume() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.resume();
        }
    }


    public int speak(final String text) {
        int result;
        if (mSpeechSynthesizer != null) {
            result = mSpeechSynthesizer.speak(text);
        } else {
            result = -1;
        }
        return result;
    }

    public int stop() {
        if (mSpeechSynthesizer == null) {
            return -1;
        }
        return mSpeechSynthesizer.stop();
    }

    protected void sendToUiThread(String message) {
        // Plain status text always uses the PRINT code.
        sendToUiThread(PRINT, message);
    }

    protected void sendToUiThread(int what, String message) {
        Log.i(TAG, message);
        // Every message is logged. Without a main handler, logging is all that happens.
        if (mMainHandler == null) {
            return;
        }
        android.os.Message m = android.os.Message.obtain();
        m.what = what;
        // A newline is appended to each text, so "done" arrives as "done\n".
        m.obj = message + "\n";
        mMainHandler.sendMessage(m);
    }


}
