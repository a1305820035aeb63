package com.garlanix.tg.teacher.tts;

import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Receives the engine's synthesis and playback events; SpeechSynthesizer only reports progress
 * through its own messages, so no event needs handling here.
 */
public class MessageListener implements SpeechSynthesizerListener {
}
