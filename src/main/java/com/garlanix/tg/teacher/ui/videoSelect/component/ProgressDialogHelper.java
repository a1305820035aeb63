/*
 * Shows and hides a LoadingDialog by posting SHOW and DISMISS messages to a Handler, so the dialog
 * itself is only touched on that handler's thread. The dialog is created on the first SHOW and
 * reused after that. show(boolean) with false also starts a one-shot Timer that posts DISMISS
 * after LOAD_MAX_TIME. dismiss() cancels that timer before posting its own DISMISS.
 */
package com.garlanix.tg.teacher.ui.videoSelect.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * LoadingDialog 控制
 */
public class ProgressDialogHelper {
    // 显示加载中进程
    public static final int SHOW = 0;
    // 取消加载中进程
    public static final int DISMISS = 1;
    // 30s后自动去除
    public static final int LOAD_MAX_TIME = 1000 * 30;
    private Context context;
    /**
     * Holds the text applied at the next SHOW; each show(String) overwrites it before posting.
     */
    private String message = "";
    private LoadingDialog progressDialog = null;
    private Timer mTimer;
    // 任务执行
    private TimerTask mTimerTask;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this helper, so
     * the helper has to be created on a thread with a looper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW:
                    // With no context no dialog can be built, so the SHOW is dropped.
                    if (context == null) {
                        return;
                    }
                    if (progressDialog == null)
                        progressDialog = new LoadingDialog(context);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(message);
                    // Only show(boolean) attaches a Boolean; other SHOW messages leave
                    // cancelability unchanged.
                    if (msg.obj instanceof Boolean) {
                        progressDialog.setCancelable((Boolean) msg.obj);
                    }

                    progressDialog.show();
                    break;
                case DISMISS:
                    // Any exception from dismissing is caught and printed, so a late DISMISS
                    // cannot throw on the handler thread.
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * 定时器启动
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // A null mTimer means dismiss() already cancelled it, so this run posts nothing.
                if (mTimer == null) return;
                if (progressDialog != null && handler != null)
                    handler.obtainMessage(1).sendToTarget();
                mTimer.cancel();
                mTimer = null;
                mTimerTask = null;
            }
        };
        // Fires once, 30 000 ms (1000 × 30) after scheduling.
        mTimer.schedule(mTimerTask, LOAD_MAX_TIME);
    }


    /**
     * 隐藏进程
     */
    public void dismiss() {
        // Cancels a pending auto-dismiss so it cannot fire later against a dialog shown
        // afterwards.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
        handler.sendEmptyMessage(1);
    }

    public LoadingDialog getProgressDialog() {
        return progressDialog;
    }


    /**
     * 根据资源 id 显示进程 ，不关闭只能手动
     */
    public void show(int resId) {
        // The resource is resolved with the constructor's context, so that context must be
        // non-null on this path.
        String msg = context.getString(resId);
        show(msg);
    }


    public void show(String msg) {
        message = msg;
        handler.sendEmptyMessage(0);
    }


    public void show() {
        show("");
    }


    /**
     * 显示进程
     *
     * @param isTouch 是否能触摸，是否能取消
     */
    public void show(boolean isTouch) {
        // Only a non-cancelable dialog gets the 30 s auto-dismiss.
        if (!isTouch) startTimer();
        // Queues a SHOW carrying isTouch for setCancelable; show("") then clears the message text
        // and queues another SHOW.
        handler.obtainMessage(SHOW, isTouch).sendToTarget();
        show("");
    }
}
