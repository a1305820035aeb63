/* Stand-in for Baidu TTS (com.baidu.tts.client): engine modes. */
package com.baidu.tts.client;

public enum TtsMode { ONLINE, MIX }
