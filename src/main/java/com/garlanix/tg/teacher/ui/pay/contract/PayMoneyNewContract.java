/*
 * Pairs an empty MVP View with a Presenter bound to that View type through BasePresenter.
 */
package com.garlanix.tg.teacher.ui.pay.contract;

import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface PayMoneyNewContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
