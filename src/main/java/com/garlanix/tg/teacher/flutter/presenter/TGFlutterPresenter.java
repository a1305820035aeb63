/*
 * Fetches one contact's profile from the home API and, when the server returns a contact, opens
 * the chat screen for that contact. The request runs on the schedulers set by
 * RxUtil.rxHttpSchedulerHelper and is registered through addSubscribe, so the RxPresenter base
 * holds it alongside its other subscriptions. A failure is reported back to the attached view as
 * an unsuccessful result with the error message. A success that carries no contact shows the
 * server's message as a toast and does not call the view.
 */
package com.garlanix.tg.teacher.flutter.presenter;

import android.content.Context;

import com.garlanix.tg.im.model.ChatUserInfo;
import com.garlanix.tg.teacher.contact.model.ContactBean;
import com.garlanix.tg.teacher.flutter.contract.TGFlutterContract;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.im.activity.IMChatActivity;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.ToastUtil;

import javax.inject.Inject;

public class TGFlutterPresenter extends RxPresenter<TGFlutterContract.View> implements TGFlutterContract.Presenter{
     @Inject
     public TGFlutterPresenter() {
     }

     /**
      * The context is used only on success, to start the chat activity; the two ids are passed to
      * the API unchanged.
      */
     @Override
     public void getContactInfo(Context context, String myUserId, String userId) {
          addSubscribe(ServiceGenerager.createHomeApi().getContactInfo(myUserId,userId)
          .compose(RxUtil.rxHttpSchedulerHelper())
          .subscribe(new LoadingHttpSubscribe<Result<ContactBean>>(mView,"") {
               @Override
               public void onFailed(Throwable e) {
                    // The response arrives asynchronously, so the view may already be detached;
                    // without this check mView could be used after it is gone.
                    if (isAttach()){
                         mView.getContactInfoFinished(false, null, e.getMessage());
                    }

               }

               @Override
               public void onSucceed(Result<ContactBean> contactBeanResult) {
                    if (contactBeanResult.getResult() != null) {
                         ChatUserInfo userInfo = new ChatUserInfo();
                         userInfo.setAvatar(contactBeanResult.getResult().getLogoURL());
                         // Only a hidden value of exactly 1 marks the user as blacklisted; 0 or
                         // any other value gives false.
                         userInfo.setInBlackList(contactBeanResult.getResult().getHidden() == 1 ? true : false);
                         userInfo.setName(contactBeanResult.getResult().getNickName());
                         userInfo.setRemarkInfo(contactBeanResult.getResult().getUserSignature());
                         userInfo.setRemarkName(contactBeanResult.getResult().getRemark());

                    // The chat title prefers the remark whenever it is non-null, even if it is
                    // empty; for example, remark null and nickname "Li" gives the title "Li".
                    IMChatActivity.startActivity(context, contactBeanResult.getResult().getClientId(),
                              contactBeanResult.getResult().getRemark() != null ?
                                        contactBeanResult.getResult().getRemark() : contactBeanResult.getResult().getNickName());
                    } else {
                         // On this path the view gets no callback, so any loading state it tracks
                         // is left to the subscriber.
                         ToastUtil.showToast(contactBeanResult.getMessage());
                   }
               }
          }));
     }
}
