package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.contact.model.AllContactBean;
import com.garlanix.tg.teacher.contact.model.ContactBean;
import com.garlanix.tg.teacher.mvp.Result;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 联系人相关接口
 */
public interface ContactApi {

    /*获取新成员服务*/
    @GET("/teacher/student-address-book/all/student-list")
    Observable<Result<AllContactBean>> getContactList(@Query("keyWord") String keyWord);

    //获取联系人资料
    @GET("/user-account/teacher-im-user-profile/load/user-info/")
    Observable<Result<ContactBean>> getContactInfo(@Query("fromUserId") String userid, @Query("toUserId") String userid2);

    //修改备注
    @POST("/user-account/teacher-im-user-profile/set-remark/")
    Observable<Result> changeRemark(@Query("fromUserId") String userid, @Query("toUserId") String userid2, @Query("remark") String remark);

    //屏蔽消息和解除屏蔽
    @POST("/user-account/teacher-im-user-profile/update-black-list/")
    Observable<Result> blackUser(@Query("choose") int choose, @Query("fromUserAccountId") String userAccountId, @Query("toUserAccountId") String userAccountId2, @Query("fromUserId") String userid, @Query("toUserId") String userid2);

    //投诉用户
    @POST("/user-account/im-user-complaint/teacher/comlaint-user/")
    Observable<Result> complain(@Body RequestBody json);

}
