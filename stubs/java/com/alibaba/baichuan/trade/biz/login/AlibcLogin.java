// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): Taobao sign-in. There is
// no Taobao app or account server here, so every sign-in ends as cancelled by the user and the
// user stays signed out. Callbacks come on the main thread after the call returns.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    /** The stand-in's own code for a sign-in the user cancelled. */
    private static final int USER_CANCEL = 10004;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Sign-in never completes here, so nobody is signed in. */
    public boolean isLogin() {
        return false;
    }

    /** The signed-in user; while signed out its fields are empty. */
    public Session getSession() {
        return new Session();
    }

    public void showLogin(AlibcLoginCallback callback) {
        mainHandler.post(() -> callback.onFailure(USER_CANCEL, "用户取消登录"));
    }

    public void logout(AlibcLoginCallback callback) {
        mainHandler.post(() -> callback.onSuccess(0, null, null));
    }
}
