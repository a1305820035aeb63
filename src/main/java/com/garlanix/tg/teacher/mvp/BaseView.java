/*
 * The view surface presenters call: show or hide a loading dialog, or show a toast.
 */
package com.garlanix.tg.teacher.mvp;

public interface BaseView {
    void showLoadingDialog(String msg);

    void dismissLoadingDialog();

    void showToast(String msg);
}
