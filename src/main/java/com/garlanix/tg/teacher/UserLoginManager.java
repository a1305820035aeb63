/*
 * Process-wide holder of the signed-in user. User info, the chosen teacher entry, the last account
 * and the single sign-on values are stored in FakeDB under fixed keys and cached in fields. Every
 * login overload saves what it is given and, when the user info is non-null, calls retryLogin.
 * retryLogin starts an IM login through a reused ImLoginPresenter and forwards the outcome to each
 * registered OnIMLoginListener. logout clears most of the stored state, and the full login
 * response is read and written through MySpUtils.
 */
package com.garlanix.tg.teacher;

import android.util.Log;

import com.garlanix.tg.teacher.getui.PushUtils;
import com.garlanix.tg.teacher.http.cookie.CookieManager;
import com.garlanix.tg.teacher.im.presenter.ImLoginPresenter;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.model.UserInfo;
import com.garlanix.tg.teacher.utils.FaceLogger;
import com.garlanix.tg.teacher.utils.FakeDB;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.garlanix.tg.teacher.utils.StatisticsManagerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理用户登录逻辑
 * 包括登录、登出
 *
 */

public class UserLoginManager {

    public static final String KEY_LOGIN_ACCOUNT = "key_login_account";

    private static final String TAG = "UserLoginManager";
    private static final String KEY_LOGIN_INFO = "key_login_info";
    private static final String KEY_LOGIN_TEACHER_INFO = "key_login_teacher_info";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile UserLoginManager sInstance;
    private ImLoginPresenter mImLoginPresenter;
    private UserInfo mUserInfo;
    private LoginResponse.TeacherListBean mTeacherListBean;
    public static final String CURRENT_LOGIN_INFO = "current_login_info";

    /**
     * Listeners notified by handleIMLoginResult; addOnIMLoginListener skips any listener already
     * present by equals.
     */
    private List<OnIMLoginListener> mOnIMLoginListeners = new ArrayList<>();

    /**
     * Loads the cached user info from FakeDB, so a restored session is visible before init or
     * login runs.
     */
    private UserLoginManager() {
        this.mUserInfo = FakeDB.getInstance().getFromDB(KEY_LOGIN_INFO, UserInfo.class);
    }

    public static UserLoginManager getInstance() {
        if (sInstance == null) {
            synchronized (UserLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new UserLoginManager();
                }
            }
        }
        return sInstance;
    }

    public LoginResponse getCurrentLoginUser() {
        return MySpUtils.getLoginResponse();
    }

    public String getLastLoginAccount() {
        return FakeDB.getInstance().getFromDB(KEY_LOGIN_ACCOUNT);
    }

    /**
     * Reads storage on every call and overwrites the field, so a value saved with
     * setTeacherListBean shows up here. With nothing stored, it falls back to the first teacher of
     * the saved login response. For example, no stored entry and a response listing two teachers
     * returns the first teacher; a missing or empty list returns null.
     */
    public LoginResponse.TeacherListBean getTeacherListBean() {
        mTeacherListBean = FakeDB.getInstance().getFromDB(KEY_LOGIN_TEACHER_INFO, LoginResponse.TeacherListBean.class);
        if (mTeacherListBean == null) {
            Log.e(TAG, "mTeacherListBean==null,从getCurrentLoginUser().getTeacherList()取");
            if (getCurrentLoginUser() != null && getCurrentLoginUser().getTeacherList() != null && getCurrentLoginUser().getTeacherList().size() > 0) {
                Log.e(TAG, "mTeacherListBean==null,从getCurrentLoginUser().getTeacherList().get(0)取");
                mTeacherListBean = getCurrentLoginUser().getTeacherList().get(0);
            } else {
                Log.e(TAG, "mTeacherListBean==null,从getCurrentLoginUser().getTeacherList()无数据，返回null");
            }
        }

        return mTeacherListBean;
    }

    /**
     * Prefers the field, then falls back to the user info inside the saved login response; isLogin
     * and the splash's startCoreService rely on this fallback.
     */
    public UserInfo getUserInfo() {
        if (this.mUserInfo == null) {
            return getCurrentLoginUser().getUserInfo();
        } else {
            return this.mUserInfo;
        }
    }

    public String getSsoName() {
        return FakeDB.getInstance().getFromDB("key_login_sso_name");
    }

    public String getSsoValue() {
        return FakeDB.getInstance().getFromDB("key_login_sso_value");
    }

    /**
     * Reloads both values and replays login; with no user info, login does nothing, so no IM login
     * starts.
     */
    public void init() {
        this.mUserInfo = getUserInfo();
        this.mTeacherListBean = getTeacherListBean();
        login(this.mUserInfo, this.mTeacherListBean);
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * The account is saved even when userInfo is null and the rest of login is skipped.
     */
    public void login(String account, UserInfo userInfo, LoginResponse.TeacherListBean teacherListBean) {
        FakeDB.getInstance().save2DB(KEY_LOGIN_ACCOUNT, account);
        login(userInfo, teacherListBean);
    }

    /**
     * A null userInfo leaves the fields and storage untouched; a null teacherListBean is still
     * saved alongside valid user info.
     */
    public void login(UserInfo userInfo, LoginResponse.TeacherListBean teacherListBean) {
        FaceLogger.e("login userInfo");
        if (userInfo != null) {
            this.mUserInfo = userInfo;
            this.mTeacherListBean = teacherListBean;
            FakeDB.getInstance().save2DB(KEY_LOGIN_INFO, userInfo);
            FakeDB.getInstance().save2DB(KEY_LOGIN_TEACHER_INFO, teacherListBean);
            retryLogin();
        }
    }

    public void login(String account, UserInfo userInfo,
                      LoginResponse.TeacherListBean teacherListBean, String ssoName, String ssoValue) {
        FakeDB.getInstance().save2DB(KEY_LOGIN_ACCOUNT, account);
        login(userInfo, teacherListBean, ssoName, ssoValue);
    }

    /**
     * Works like the two-argument login, but also stores the single sign-on name and value that
     * getSsoName and getSsoValue read back.
     */
    public void login(UserInfo userInfo, LoginResponse.TeacherListBean teacherListBean,
                      String ssoName, String ssoValue) {
        FaceLogger.e("login userInfo");
        if (userInfo != null) {
            this.mUserInfo = userInfo;
            this.mTeacherListBean = teacherListBean;
            FakeDB.getInstance().save2DB(KEY_LOGIN_INFO, userInfo);
            FakeDB.getInstance().save2DB(KEY_LOGIN_TEACHER_INFO, teacherListBean);
            FakeDB.getInstance().save2DB("key_login_sso_name", ssoName);
            FakeDB.getInstance().save2DB("key_login_sso_value", ssoValue);
            retryLogin();
        }
    }

    /**
     * Statistics and push alias unbinding happen only when a user is cached. Stored user info, the
     * sign-on values, the saved response key and all cookies are cleared, but the last account and
     * the teacher entry stay in FakeDB.
     */
    public void logout() {
        if (this.mUserInfo != null) {
            String tempInfo = "logout-android-userid:" + getUserInfo().getUserId();
            new StatisticsManagerUtil.Builder(tempInfo).build().post(false);
            PushUtils.unBindPushAlias(mUserInfo.getUserId() + "");
            this.mUserInfo = null;
        }
        FakeDB.getInstance().clear(KEY_LOGIN_INFO);
        FakeDB.getInstance().clear("key_login_sso_name");
        FakeDB.getInstance().clear("key_login_sso_value");
        FakeDB.getInstance().clear("str_login_response");
        CookieManager.getInstance().removeAllCookies();
    }

    /**
     * The presenter is created on first use and reused by later calls. Each call starts a new IM
     * login attempt, and its result reaches every listener registered when it arrives.
     */
    public void retryLogin() {
        if (mImLoginPresenter == null) {
            mImLoginPresenter = new ImLoginPresenter();
        }

        mImLoginPresenter.login(new OnIMLoginListener() {
            @Override
            public void onIMLoginFailure() {
                handleIMLoginResult(false);
            }

            @Override
            public void onIMLoginSuccess() {
                handleIMLoginResult(true);
            }
        }, 3);
    }


    private void handleIMLoginResult(boolean isSucc) {
        for (OnIMLoginListener listener : mOnIMLoginListeners) {
            if (isSucc) {
                listener.onIMLoginSuccess();
            } else {
                listener.onIMLoginFailure();
            }
        }
    }

    public void addOnIMLoginListener(OnIMLoginListener listener) {
        if (!mOnIMLoginListeners.contains(listener)) {
            mOnIMLoginListeners.add(listener);
        }
    }

    public void removeOnIMLoginListener(OnIMLoginListener listener) {
        if (mOnIMLoginListeners.contains(listener)) {
            mOnIMLoginListeners.remove(listener);
        }
    }

    /**
     * Writes to storage only; the field picks the value up on the next getTeacherListBean call.
     */
    public void setTeacherListBean(LoginResponse.TeacherListBean teacherListBean) {
        FakeDB.getInstance().save2DB(KEY_LOGIN_TEACHER_INFO,teacherListBean);
    }

    /**
     * Saves the response that getCurrentLoginUser reads back, which getUserInfo and
     * getTeacherListBean use as their fallback.
     */
    public void setCurrentLoginUser(LoginResponse loginResponse) {
        MySpUtils.saveLoginInfo(loginResponse);
    }

    public interface OnIMLoginListener {
        void onIMLoginSuccess();

        void onIMLoginFailure();
    }
}
