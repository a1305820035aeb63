/*
 * Shows and hides one lazily created LoadingDialog by posting SHOW and DISMISS messages to a
 * Handler, so show and dismiss calls from any thread are carried out on that handler's thread. The
 * show overloads store the text in the shared message field. The handler reads that field when it
 * processes SHOW, not when the message is sent. show(false) also arms a Timer that posts DISMISS
 * after LOAD_MAX_TIME milliseconds, and dismiss cancels that timer before posting its own DISMISS.
 */
package com.garlanix.tg.teacher.ui.file.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressDialogHelper {
    private LoadingDialog progressDialog;
    private Context context;
    private String message = "";

    // Handler 的消息
    public static final int SHOW = 0;
    public static final int DISMISS = 1;
    /**
     * Timeout in milliseconds used by startTimer: a dialog shown with show(false) is dismissed 30
     * seconds later.
     */
    public final static int LOAD_MAX_TIME = 30000;

    private Timer mTimer;
    private TimerTask mTimerTask;

    public ProgressDialogHelper(Context context) {
        progressDialog = null;
        this.context = context;
    }

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs this
     * helper; the timer thread uses it to hand DISMISS back there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS:
                    try {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case SHOW:
                    if(context == null){
                        return;
                    }
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(context);
                    }

                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(message);
                    // Only show(boolean) attaches a Boolean; other SHOW messages leave the reused
                    // dialog's cancelable setting as it was.
                    if (msg.obj instanceof Boolean) {
                        progressDialog.setCancelable((boolean) msg.obj);
                    }
                    progressDialog.show();
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        cancelTimer();
        handler.sendEmptyMessage(DISMISS);
    }

    private void cancelTimer() {
        Timer timer = mTimer;
        if (timer != null) {
            timer.cancel();
        }
        mTimer = null;
        mTimerTask = null;
    }

    /**
     * 获取构建的dialog
     */
    public LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * 显示等待dialog
     *
     * @param msgId
     */
    public void show(int msgId) {
        show(context.getString(msgId));
    }

    /**
     * 显示等待dialog
     *
     * @param message
     */
    public void show(String message) {
        this.message = message;
        handler.sendEmptyMessage(SHOW);
    }

    public void show() {
        show("");
    }

    /**
     * canTouch true 点击返回键可以使进度条消失
     * false 点击返回键不响应，超时后自动关闭
     */

    public void show(boolean canTouch) {
        if (!canTouch) {
            startTimer();
        }
        // This SHOW sets the cancelable flag; show("") then empties the text and posts a second
        // SHOW without a flag, so the flag set here is kept.
        handler.obtainMessage(SHOW, canTouch).sendToTarget();
        show("");
    }

    private void startTimer() {
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // A null timer means cancelTimer already ran, for example from dismiss, so the
                // task posts nothing.
                if (mTimer == null) return;
                if (progressDialog != null && handler != null) {
                    handler.obtainMessage(DISMISS).sendToTarget();
                }
                mTimer.cancel();
                mTimer = null;
                mTimerTask = null;
            }
        };
        mTimer.schedule(mTimerTask, LOAD_MAX_TIME);
    }
}
