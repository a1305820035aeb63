/*
 * A footer for load-more lists that switches between a loading child and a failure child of its
 * inflated layout, and turns a tap into a reload only after a failure. onLoadingStart and
 * onLoadingFailure switch which child is shown. onLoadingComplete only resets the status and
 * leaves the visibility as it is.
 */
package com.garlanix.tg.teacher.http.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.common.uikit.widget.loading.LoadingStatus;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.RequestError;

public class FootLoadingView extends RelativeLayout implements ILoadingView, View.OnClickListener {

    private IReloadListener mReloadListener;
    /**
     * Starts in LOADING, so taps before the first failure do nothing.
     */
    private LoadingStatus mStatus = LoadingStatus.LOADING;

    private View mLoadingView;
    private View mFailView;

    public FootLoadingView(Context context) {
        super(context);
        init(context);
    }

    public FootLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the layout's children its own, so the findViewById calls
        // that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_footer_loading, this, true);
        mLoadingView = findViewById(R.id.load_more_loading_view);
        mFailView = findViewById(R.id.load_more_load_fail_view);
        setOnClickListener(this);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored in any state but ERROR, and also when no listener is set.
        if (mStatus == LoadingStatus.ERROR) {
            if (mReloadListener != null) {
                mReloadListener.reload();
            }
        }
    }

    @Override
    public void onLoadingComplete() {
        // Only the status changes: the footer keeps showing whichever child was shown last.
        mStatus = LoadingStatus.LOADING;
    }

    @Override
    public void onLoadingFailure(RequestError msg) {
        mStatus = LoadingStatus.ERROR;
        mLoadingView.setVisibility(GONE);
        mFailView.setVisibility(VISIBLE);
    }

    @Override
    public void onLoadingStart(String msg) {
        mStatus = LoadingStatus.LOADING;
        mFailView.setVisibility(GONE);
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void setReloadListener(IReloadListener iReloadListener) {
        mReloadListener = iReloadListener;
    }
}
