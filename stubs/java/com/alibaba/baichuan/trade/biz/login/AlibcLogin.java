// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): Taobao sign-in. There is
// no Taobao app or account server here, so every sign-in ends as cancelled by the user and the
// user stays signed out, unless a test calls setAnswer. Callbacks come on the main thread after
// the call returns.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    /** The stand-in's own code for a sign-in the user cancelled. */
    private static final int USER_CANCEL = 10004;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    /** The Taobao user later sign-ins end with; null: they are cancelled. */
    private static volatile Session answer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Session session;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Test hook: later sign-ins sign in as user; null cancels them again and signs out. */
    public static void setAnswer(Session user) {
        answer = user;
        if (user == null) {
            INSTANCE.session = null;
        }
    }

    public boolean isLogin() {
        return session != null;
    }

    /** The signed-in user; while signed out its fields are empty. */
    public Session getSession() {
        return session != null ? session : new Session();
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session user = answer;
        mainHandler.post(() -> {
            if (user == null) {
                callback.onFailure(USER_CANCEL, "用户取消登录");
                return;
            }
            session = user;
            callback.onSuccess(0, user.openId, user.nick);
        });
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        mainHandler.post(() -> callback.onSuccess(0, null, null));
    }
}
