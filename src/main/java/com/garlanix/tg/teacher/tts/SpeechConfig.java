/*
 * Holds the app id, API key and secret key that SpeechSynthesizer.init passes to the speech engine
 * before it authenticates.
 */
package com.garlanix.tg.teacher.tts;

/**
 * 这里填写SDK控制台应用的自身信息
 *
 */
public final class SpeechConfig {

    public final static String APP_ID = "YOUR_APP_ID";


    public final static String SECRET_KEY = "YOUR_SECRET_KEY";

    public final static String API_KEY = "YOUR_API_KEY";
}
