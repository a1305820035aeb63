/*
 * Declares the MVP pair for a contact lookup. The presenter's getContactInfo takes a context,
 * phone and uid, and the view receives the outcome through getContactInfoFinished.
 */
package com.garlanix.tg.teacher.flutter.contract;

import android.content.Context;

import com.garlanix.tg.teacher.contact.model.ContactBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public class TGFlutterContract {
  public interface Presenter extends BasePresenter<TGFlutterContract.View> {
    void getContactInfo(Context context, String phone, String uid);
  }

  public interface View extends BaseView {

    /**
     * On failure, contactBean may be absent and errorInfo carries the reason, as the success flag
     * decides.
     */
    void getContactInfoFinished(boolean isSuccess, ContactBean contactBean, String errorInfo);
  }
}
