/*
 * Declares a view callback that receives loaded data as an untyped Object, or a RequestError,
 * along with a refresh flag.
 */
package com.garlanix.tg.teacher.common.base.view;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface ILoadingViewSuccess extends BaseView {
    void onLoadingSucceed(boolean isRefresh, Object data, RequestError requestError);
}
