/*
 * Turns bind-phone screen actions into TeacherApi calls and reports each outcome to the attached
 * view. Each method builds its request, either as a field map turned into a body or as plain
 * arguments. It then applies an RxUtil scheduler helper and registers the subscription through
 * addSubscribe. Most calls override onFailed and onSucceed of LoadingHttpSubscribe, while captcha
 * uses a bare Subscriber and checks the response code itself. Failure messages fall back to fixed
 * Chinese text when the Throwable has none.
 */
package com.garlanix.tg.teacher.ui.login.mvp;

import com.blankj.utilcode.util.GsonUtils;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class BindPhonePresenter extends RxPresenter<BindPhoneContract.View>
    implements BindPhoneContract.Presenter {
  /**
   * The single injected API client used by every request below.
   */
  private TeacherApi mLoginApi;

  @Inject
  public BindPhonePresenter(TeacherApi loginApi) {
    mLoginApi = loginApi;
  }

  @Override
  public void bindPhone(String platformUserId, String phone, String platformType,String verifyCode) {
    // The map keys are the field names of the bind request. generalRequestBody turns the map into
    // the request body.
    Map<String, Object> map = new HashMap<>();
    map.put("platformUserId", platformUserId);
    map.put("phone", phone);
    map.put("platformType", platformType);
    map.put("verifyCode", verifyCode);
    addSubscribe(mLoginApi.bindPhone(generalRequestBody(map))
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(new LoadingHttpSubscribe<HttpResult<LoginResponse>>(mView) {
              @Override
              public void onFailed(Throwable t) {
                // When the error carries no message, a fixed text meaning "verification code
                // wrong" is sent instead.
                if (t.getMessage() != null) {
                  mView.bindPhoneFinish(false,t.getMessage(),null);
                }else {
                  mView.bindPhoneFinish(false,"验证码错误",null);
                }
              }

              @Override
              public void onSucceed(HttpResult<LoginResponse> response) {
                // The success text is fixed. Only the LoginResponse comes from the server.
                mView.bindPhoneFinish(true,"验证码正确",response.getResult());
              }
            })
    );

  }

  @Override
  public void bindWithoutCode(String platformUserId, String phone,String platformType) {
    Map<String, Object> map = new HashMap<>();
    map.put("platformUserId", platformUserId);
    map.put("phone", phone);
    map.put("platformType", platformType);
    // Follows the same flow as bindPhone without verifyCode, and uses the same fallback and
    // success texts.
    addSubscribe(mLoginApi.bindWithoutCode(generalRequestBody(map))
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(new LoadingHttpSubscribe<HttpResult<LoginResponse>>(mView) {
              @Override
              public void onFailed(Throwable t) {
                if (t.getMessage() != null) {
                  mView.bindWithoutCodeFinsh(false,t.getMessage(),null);
                }else {
                  mView.bindWithoutCodeFinsh(false,"验证码错误",null);
                }
              }

              @Override
              public void onSucceed(HttpResult<LoginResponse> response) {
                 mView.bindWithoutCodeFinsh(true,"验证码正确",response.getResult());
              }
            })
    );

  }

  @Override
  public void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId) {
    // There is no loading hook here: it uses rxHttpSchedulerHelper and a plain Subscriber, and
    // success is decided by the code inside Result.
    addSubscribe(mLoginApi
            .captcha(mobile, ticket, randstr, sceneId, businessId)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(new Subscriber<Result>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable t) {
                if (t.getMessage() != null) {
                  // Captcha outcomes reuse onGetAuthCodeSucceed, the same callback as getAuthCode.
                  mView.onGetAuthCodeSucceed(false, t.getMessage());
                } else {
                  mView.onGetAuthCodeSucceed(false, "验证码获取失败");
                }
              }

              @Override
              public void onNext(Result result) {
                // Only code 200 counts as success. For example, code 500 with message "x" gives
                // onGetAuthCodeSucceed(false, "x"). Prefixing "" turns a null message into the
                // text "null".
                if (result.getCode() == 200) {
                  mView.onGetAuthCodeSucceed(true, "" + result.getMessage());
                } else {
                  mView.onGetAuthCodeSucceed(false, "" + result.getMessage());
                }
              }
            })
    );
  }


  /**
   * 切换绑定
   */
  @Override
  public void changeWechatBinding(String platformUserId, String userId, List<String> bindingTypes) {
    Map<String, Object> map = new HashMap<>();
    map.put("userId", userId);


    // A null or empty bindingTypes is replaced with the default list of "1" and "2". For example,
    // passing an empty list sends bindingTypes ["1","2"].
    if (bindingTypes != null && bindingTypes.size() > 0) {
      map.put("bindingTypes", bindingTypes);
    }else {
      List<String> list = new ArrayList<>();
      list.add("1");
      list.add("2");
      map.put("bindingTypes", list);
    }
    map.put("platformUserId", platformUserId);
    // The platform type is fixed to wechat here, while bindPhone takes it from the caller.
    map.put("platformType", "wechat");

    // The body is built directly as UTF-8 JSON with GsonUtils rather than generalRequestBody, so
    // the list is serialized as a JSON array.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));

    addSubscribe(mLoginApi.changeWechatBinding(body)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(new LoadingHttpSubscribe<HttpResult<LoginResponse>>(mView) {
              @Override
              public void onFailed(Throwable t) {
                // The view first gets a null response and then a toast with the raw error message.
                // No fallback text is applied here.
                mView.onChangeWechatBinding(false, null);
                mView.showToast(t.getMessage());
              }

              @Override
              public void onSucceed(HttpResult<LoginResponse> response) {
                mView.onChangeWechatBinding(true, response.getResult());
              }
            }));
  }

    @Override
    public void getAuthCode(String phoneNumber) {
      // The phone number is passed straight to getSmsCode. On success the view gets a fixed
      // message and the response body is not read.
      addSubscribe(mLoginApi.getSmsCode(phoneNumber)
              .compose(RxUtil.rxSchedulerHelper())
              .subscribe(new LoadingHttpSubscribe<HttpResult>(mView){

                @Override
                public void onFailed(Throwable t) {
                  if (t.getMessage() != null) {
                    mView.onGetAuthCodeSucceed(false, t.getMessage());
                  }else {
                    mView.onGetAuthCodeSucceed(false, "验证码获取失败");
                  }

                }

                @Override
                public void onSucceed(HttpResult response) {
                  mView.onGetAuthCodeSucceed(true, "验证码获取成功");
                }
              })

      );
    }

  @Override
  public void getTrySendCode(String phone) {

      addSubscribe(mLoginApi.getTrySendCode(phone)
              .compose(RxUtil.rxSchedulerHelper())
              .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                @Override
                public void onFailed(Throwable t) {
                  if (t.getMessage() != null) {
                    mView.getTrySendCodeFinish(false, null,t.getMessage());
                  } else {
                    mView.getTrySendCodeFinish(false, null,"请求失败");
                  }
                }

                @Override
                public void onSucceed(Result response) {
                  if (response.getCode() == 200) {
                    // A 200 response with a null result still counts as success, but with an empty
                    // message. For example, code 200 and result null gives
                    // getTrySendCodeFinish(true, response, "").
                    if (response.getResult() != null) {
                      mView.getTrySendCodeFinish(true, response,"验证码获取成功");
                    }else {
                      mView.getTrySendCodeFinish(true, response,"");
                    }
                  }else {
                    // Non-200 codes pass no Result. Appending "" turns a null message into "null".
                    mView.getTrySendCodeFinish(false, null,response.getMessage()+"");
                  }
                }
              })
      );

  }


}
