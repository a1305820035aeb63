/*
 * Base fragment that ties common behaviour into the fragment lifecycle. onCreate registers it with
 * the default EventBus, restores the saved hidden flag and posts a page statistics event.
 * onDestroy closes any showing loading dialog and unregisters. While registered, a RefreshAllBean
 * posted anywhere makes the subclass reload through load() on the main thread. Every startActivity
 * and startActivityForResult variant stores an ActivityTransition ordinal in the intent and
 * applies its animations, and one lazily created LoadingDialog is shared by the show and dismiss
 * methods.
 */
package com.garlanix.tg.teacher.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.enums.ActivityTransition;
import com.garlanix.tg.teacher.main.bean.RefreshAllBean;
import com.garlanix.tg.teacher.utils.StatisticsManagerUtil;
import com.garlanix.tg.teacher.utils.StatisticsParamsUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <p>
 * 所有Fragment基类
 */

public abstract class BaseFragment extends Fragment {
    /**
     * 是否隐藏
     */
    private boolean mIsHidden = true;
    /**
     * Bundle key for the hidden flag: it is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String FRAGMENTATION_STATE_SAVE_IS_HIDDEN = "fragmentation_state_save_status";

    /**
     * Created by the first showLoadingDialog call and reused after that; onDestroy drops it only
     * when it is showing.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    public void setToolBar(Toolbar toolbar, String title) {
        ((BaseActivity) getActivity()).setToolBar(toolbar, title);
    }


    /**
     * 消息 事件接收处理
     *
     * @param msg 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commEventHandler(RefreshAllBean msg) {
        Log.d("BaseFragment", "RefreshAllBean");
        // Each RefreshAllBean received restarts the subclass's loading through its own load().
        load();
    }


    /**
     * 数据加载
     */
    protected abstract void load();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // This registration is matched by the unregister in onDestroy; EventBus throws if the same
        // subscriber registers twice, so it must not be repeated elsewhere.
        EventBus.getDefault().register(this);
        // The flag is only restored when a saved state exists; otherwise mIsHidden keeps its
        // default of true.
        if (savedInstanceState != null) {
            // 用于恢复异常销毁情况下的hidden状态
            mIsHidden = savedInstanceState.getBoolean(FRAGMENTATION_STATE_SAVE_IS_HIDDEN);
        }
        new StatisticsManagerUtil.Builder(StatisticsParamsUtil.getTitle(this))
                .build().post(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面关闭时,加载弹框也应关闭
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the framework's isHidden(), so that after recreation isSupportHidden reflects the
        // state at save time.
        outState.putBoolean(FRAGMENTATION_STATE_SAVE_IS_HIDDEN, isHidden());
    }


    @Override
    public void onPause() {
        super.onPause();
        Timber.e("onPause:" + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e("onResume:" + getClass().getSimpleName());
    }

    /**
     * @return 返回是否 Hide 状态
     */
    public boolean isSupportHidden() {
        // Returns true for a freshly created fragment, because the field changes only when it is
        // restored from a saved state.
        return mIsHidden;
    }
    @Override
    public void startActivity(Intent intent) {
        ActivityTransition in = ActivityTransition.getDefaultInTransition();
        // The ordinal lets the started activity look up the same ActivityTransition, so reordering
        // the enum constants changes the stored values.
        intent.putExtra("transition_animation", in.ordinal());
        super.startActivity(intent);
        // Runs after super.startActivity so that it overrides the pending transition;
        // getActivity() must be non-null, so the fragment must be attached.
        getActivity().overridePendingTransition(in.inAnimId, in.outAnimId);
    }

    protected void startActivity(Intent intent, ActivityTransition transition) {
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        getActivity().overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityTransition in = ActivityTransition.getDefaultInTransition();
        intent.putExtra("transition_animation", in.ordinal());
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(in.inAnimId, in.outAnimId);
    }


    public void startActivityForResult(Intent intent, int requestCode, ActivityTransition transition) {
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    public final void showLongToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    public final void showBusyLongToast() {
        ToastUtil.showLongToast(getString(R.string.server_busy));
    }

    public final void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 显示旋转进度条
     */
    public synchronized void showLoadingDialog(final String message) {
        showLoadingDialog(message, true);
    }

    /**
     * 显示旋转进度条
     */
    public synchronized void showLoadingDialog(final String message, final boolean cancelable) {
        if (mLoadingDialog == null) {
            // The cancelable flag is applied only when the dialog is first created; later calls
            // with a different value do not change it.
            mLoadingDialog = new LoadingDialog(getActivity());
            mLoadingDialog.setCancelable(cancelable);
        }
        // An empty message replaces any text left over from a previous call.
        if (StringUtils.isEmpty(message)) {
            mLoadingDialog.setMessage("");
        } else {
            mLoadingDialog.setMessage(message);
        }

        // Skips show on a visible dialog, so repeated calls only update the message.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 消失进度条
     */
    public synchronized void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // Sets the dialog cancelable before dismissing it, so a dialog shown again later stays
            // cancelable, because the argument is only applied on creation.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.dismiss();
        }
    }

}
