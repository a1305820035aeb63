/*
 * Contract for a loading indicator that reports start, completion and errors, and offers a retry
 * hook.
 */
package com.garlanix.tg.common.uikit.widget.loading;

public interface ILoadingView {
    void showError(Throwable throwable);
    boolean isVisible();
    void onLoadingComplete();
    void onLoadingStart(String message);

    void setReloadListener(IReloadListener reloadListener);
}
