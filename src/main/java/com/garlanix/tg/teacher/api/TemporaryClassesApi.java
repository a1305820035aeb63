/*
 * Declares the Retrofit calls for a temporary course class: listing its students by course id,
 * batch-exiting the class by id, and removing students described in a request body.
 */
package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvOutOfClassBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

import rx.Observable;

public interface TemporaryClassesApi {
    /*查询临时课程学生*/
    @GET("/teacher/course-student/course/{id}/student-list")
    Observable<Result<List<RvOutOfClassBean>>> getStudentList(@Path("id") String id);

    /*删除临时班级*/
    @DELETE("/teacher/course-student/batch-exit/{id}")
    Observable<Result> batchExit(@Path("id") String id);

    /*移除临时班级学生*/
    @HTTP(method = "DELETE", path = "/teacher/course-student/exit", hasBody = true)
    Observable<Result> exitStudent(@Body RequestBody body);
}
