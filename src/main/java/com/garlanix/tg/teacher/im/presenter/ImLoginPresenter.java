package com.garlanix.tg.teacher.im.presenter;

import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.mvp.RxPresenter;

public class ImLoginPresenter extends RxPresenter {

    /**
     * Tag is taken from the class name, so it follows a rename.
     */
    private static final String TAG = ImLoginPresenter.class.getSimpleName();

    public void login(final UserLoginManager.OnIMLoginListener loginFinishListener, int num) {

    }
}
