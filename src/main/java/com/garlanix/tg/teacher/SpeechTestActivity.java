/*
 * Screen for trying out speech synthesis. onCreate blocks screenshots, binds the text field and
 * the button, then builds a SpeechSynthesizer with this activity and a UI handler. Each button tap
 * reads the trimmed text and speaks it, and falls back to a fixed prompt when the field is empty.
 */
package com.garlanix.tg.teacher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.tts.SpeechSynthesizer;
import com.garlanix.tg.teacher.utils.ActivityUtils;

/**
 * 语音测试
 */
public class SpeechTestActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mEditor;
    private SpeechSynthesizer mSynthesizer;
    /**
     * Handed to the synthesizer in initialTts; it adds no handling beyond the base class.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    protected void initialTts() {
        mSynthesizer = new SpeechSynthesizer(this, mUIHandler);
    }

    @Override
    public void onClick(View v) {
        String text = mEditor.getText().toString().trim();
        // Whitespace-only input trims to an empty string, so it is also replaced by the prompt.
        if (StringUtils.isEmpty(text)) {
            text = "请输入要合成播放的文字";
        }
        if (mSynthesizer != null) {
            mSynthesizer.speak(text);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity 防截屏并且录屏时是黑屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_speech_test);
        // Registering here lets ActivityUtils.removeAllActivity, called by
        // TeacherApplication.exitApp, reach this screen.
        ActivityUtils.addActivity(this);

        mEditor = (EditText) findViewById(R.id.et_speech_text);
        findViewById(R.id.btn_speech).setOnClickListener(this);
        initialTts();
    }

}
