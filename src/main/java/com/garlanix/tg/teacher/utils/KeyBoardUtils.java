/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, copies text to the
 * clipboard, and remembers a default keyboard height. Show and hide helpers take either an
 * Activity, whose focused view supplies the window token, or an explicit View used with the
 * application's InputMethodManager; show variants also set the window's soft input mode to always
 * visible. The default height lives in a static cache backed by default SharedPreferences, so
 * getDefaultKeyboardUtils returns a saved positive value from setDefaultKeyboardHeight when
 * present, and a 250 dp fallback otherwise.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.garlanix.tg.teacher.TeacherApplication;

public final class KeyBoardUtils {

    private static final String EXTRA_DEF_KEYBOARDHEIGHT = "DEF_KEYBOARDHEIGHT";

    private KeyBoardUtils() {
    }

    /**
     * 关闭键盘，若键盘没有打开，不会有任何作用
     *
     * @param activity activity，通过{@link Activity#getCurrentFocus()}  获取焦点，如果获取的焦点对象为空，则创建一个新的view
     */
    public static void closeKeyBoard(final Activity activity) {
        try {
            View v = activity.getCurrentFocus();
            // With no focused view a fresh, unattached View stands in, so getWindowToken can be
            // called without a null check.
            if (v == null) {
                v = new View(activity);
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开键盘，若键盘已经打开，不会有任何作用
     *
     * @param activity 通过{@link Activity#getCurrentFocus()}  获取焦点，如果获取的焦点对象为空，则创建一个新的view
     */
    public static void openKeyBoard(final Activity activity) {
        // Unlike closeKeyBoard, there is no try/catch here, so exceptions from the activity or
        // system service reach the caller.
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the window show the keyboard whenever it receives
        // input focus, not only for this call.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 打开键盘
     */
    public static void openKeyBoardByView(final View view) {
        try {
            // The view is made focusable and focused first, because showSoftInput acts on the view
            // that currently holds input focus.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            InputMethodManager imm = (InputMethodManager)TeacherApplication.getAppComponent().getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            Activity activity = null;
            Context context = view.getContext();
            // Only one ContextWrapper layer is unwrapped: a ContextThemeWrapper around an Activity
            // resolves, but two nested wrappers leave activity null and the soft input mode
            // unchanged.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
                activity = (Activity) ((ContextWrapper) context).getBaseContext();
            }
            if (activity != null) {
                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void toggleKeyBoard() {
        InputMethodManager imm = (InputMethodManager) TeacherApplication.getAppComponent().getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // toggleSoftInput shows the keyboard when hidden and hides it when shown, so the result
        // depends on the current state.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void closeKeyBoard(final View view) {
        try {
            InputMethodManager imm = (InputMethodManager) TeacherApplication.getAppComponent().getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void openKeyBoardByView(final View view,Dialog dialog){
        // A null view or dialog returns silently; the mode is set on the dialog's own window
        // rather than the activity's.
        if(view==null || dialog==null){
            return;
        }
        try {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            InputMethodManager imm = (InputMethodManager) TeacherApplication.getAppComponent().getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int DEF_KEYBOARD_HEIGHT_WITH_DP = 250;
    /**
     * Cached height in pixels; -1 means not yet computed.
     */
    private static int sDefKeyboardHeight = -1;

    public static int getDefaultKeyboardUtils(Context ctx) {
        // The first call converts 250 dp to pixels with DensityUtils.dip2px. A saved positive
        // preference then wins: with 0 stored the computed value stays, with 600 stored 600 is
        // returned and cached.
        if (sDefKeyboardHeight < 0) {
            sDefKeyboardHeight = DensityUtils.dip2px(ctx,DEF_KEYBOARD_HEIGHT_WITH_DP);
        }
        int defValue = PreferenceManager.getDefaultSharedPreferences(ctx).getInt(EXTRA_DEF_KEYBOARDHEIGHT, 0);
        if (defValue > 0 && sDefKeyboardHeight != defValue) {
            sDefKeyboardHeight = defValue;
        }
        return sDefKeyboardHeight;
    }

    public static void setDefaultKeyboardHeight(Context ctx, int defaultkeyboardHeight) {
        // The preference is written only when the value differs from the cache, using commit so
        // the write finishes before returning; a value equal to the already cached default is
        // therefore not persisted.
        if (sDefKeyboardHeight != defaultkeyboardHeight) {
            PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt(EXTRA_DEF_KEYBOARDHEIGHT, defaultkeyboardHeight)
                    .commit();
            sDefKeyboardHeight = defaultkeyboardHeight;
        }
    }

    public static void copyText(Context context,String data){
        ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with a null label; a toast confirms the copy on every call.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null,data));
        ToastUtil.showToast("复制成功");
    }
}
