/*
 * Contract for views that show the start, failure and completion of a load, and that pass reload
 * taps to an IReloadListener.
 */
package com.garlanix.tg.teacher.http.loading;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.teacher.http.RequestError;

public interface ILoadingView {
    public boolean isVisible();

    public void setReloadListener(IReloadListener iReloadListener);

    public void onLoadingComplete();

    public void onLoadingStart(String msg);

    public void onLoadingFailure(RequestError msg);
}
