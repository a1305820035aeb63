/*
 * Pairs one face-registration request, which takes a child id, a face entity and an info string,
 * with a single registerFinish callback that returns a success flag and a face id.
 */
package com.garlanix.tg.teacher.mvp.register;

import com.garlanix.tg.teacher.face.db.ChildFaceInfoEntity;
import com.garlanix.tg.teacher.mvp.BaseLightPresenter;
import com.garlanix.tg.teacher.mvp.BaseLightView;

/**
 * 人脸注册契约
 */
public interface FaceRegisterContract {
    interface Presenter extends BaseLightPresenter<FaceRegisterContract.View> {
        void register(String childId, ChildFaceInfoEntity childFaceInfoEntity, String info);
    }

    interface View extends BaseLightView {
        void registerFinish(boolean success, String faceId);
    }
}
