/*
 * Static shortcuts for creating dialogs. getCommonDialog's dialog is already showing when it
 * returns, because the CommonDialog constructor calls show(); getAlertDialog returns a builder,
 * not a dialog.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.content.Context;

import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;
import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;

public class DialogFactory {
    public static CommonDialog getCommonDialog(Context context) {
        return new CommonDialog(context);
    }

    public static CommonAlertDialog.Builder getAlertDialog(Context context){
        return new CommonAlertDialog.Builder(context);
    }

    public static LoadingDialog getLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

}
