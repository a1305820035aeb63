/*
 * A BaseView that receives a successful load's result, a load-more flag and a RequestError.
 */
package com.garlanix.tg.teacher.http.loading;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface ILoadingViewSuccess extends BaseView {
    public void onLoadingSucceed(boolean isLoadMore, Object obj, RequestError requestError);
}
