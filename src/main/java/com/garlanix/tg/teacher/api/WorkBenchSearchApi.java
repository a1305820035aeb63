/*
 * Declares the workbench search request, which returns pages of timetable results filtered by a
 * keyword.
 */
package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.main.bean.TimetableListBean;
import com.garlanix.tg.teacher.mvp.Result;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * page and pageSize are Strings sent exactly as given, so the caller must format them; a null
 * keyWord is left out of the query.
 */
public interface WorkBenchSearchApi {

    /**工作台search页面数据请求
     * search
     * （过滤条件）page  pageSize keyWord*/
    @GET("/class/gallery/queryList")
    Observable<Result<HttpPager<TimetableListBean>>> getWorkBenchSearch(@Query("keyWord") String keyWord,
                                                                        @Query("page") String page,
                                                                        @Query("pageSize") String pageSize);

}
