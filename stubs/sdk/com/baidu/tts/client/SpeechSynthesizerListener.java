/* Stand-in for Baidu TTS (com.baidu.tts.client): engine event listener (no engine here, so no
 * event is ever delivered). */
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
}
