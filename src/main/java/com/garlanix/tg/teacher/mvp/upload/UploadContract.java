/*
 * Defines one upload-token request and its callback, which carries a success flag, the token and a
 * message.
 */
package com.garlanix.tg.teacher.mvp.upload;

import com.garlanix.tg.teacher.mvp.BaseLightPresenter;
import com.garlanix.tg.teacher.mvp.BaseLightView;

public interface UploadContract {
    interface Presenter extends BaseLightPresenter<UploadContract.View> {
        void getUploadToken();
    }

    interface View extends BaseLightView {
        void getUploadTokenFinish(boolean success, String uploadToken, String msg);
    }
}
