/*
 * A footer widget that swaps between a loading view and a failure view inflated from its layout,
 * keeping a LoadingStatus alongside. onLoadingStart shows the loading view and showError shows the
 * failure view and sets ERROR. onLoadingComplete only resets the status to LOADING and leaves both
 * views' visibility as it was. A tap anywhere on the footer asks the reload listener to retry, but
 * only while the status is ERROR.
 */
package com.garlanix.tg.common.uikit.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlanix.tg.uikit.R;

public class FootLoadingView extends RelativeLayout implements ILoadingView, View.OnClickListener {

    private LoadingStatus status = LoadingStatus.LOADING;

    private View loadingView;
    private View failView;

    private IReloadListener reloadListener;


    public FootLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public FootLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_footer_loading, this, true);
        loadingView = findViewById(R.id.load_more_loading_view);
        failView = findViewById(R.id.load_more_load_fail_view);
        // The whole footer is the click target, and onClick filters taps by status.
        setOnClickListener(this);
    }

    @Override
    public void showError(Throwable throwable) {
        status = LoadingStatus.ERROR;
        loadingView.setVisibility(GONE);
        failView.setVisibility(VISIBLE);
    }

    @Override
    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Taps while loading, or before a listener is set, do nothing.
        if (status == LoadingStatus.ERROR && reloadListener != null) {
            reloadListener.reload();
        }
    }

    @Override
    public void onLoadingComplete() {
        status = LoadingStatus.LOADING;
    }

    @Override
    public void onLoadingStart(String message) {
        status = LoadingStatus.LOADING;
        failView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void setReloadListener(IReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

}
