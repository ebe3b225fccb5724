package com.bribeto.emall.api;

import com.bribeto.emall.config.exception.BaseException;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * The subscriber every presenter request ends in. Subclasses override onNext/onError/onCompleted
 * and call super; the default onError shows why the request failed in a toast. The typed
 * exceptions of config.exception (thrown by the response converter for codes other than 1) reach
 * the subclass unchanged, so it can still check them with instanceof after super.onError.
 */
public class HttpFunc<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logError("HttpFunc", String.valueOf(e));
        String message;
        if (e instanceof BaseException) {
            // The server's msg, e.g. "验证码错误"; the converter has already opened the login page
            // for the codes that need it.
            message = ((BaseException) e).getReason();
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            message = "服务器异常（" + ((HttpException) e).code() + "）";
        } else {
            message = "请求失败，请稍后重试";
        }
        if (message != null && !message.isEmpty()) {
            ToastUtils.show(message);
        }
    }

    @Override
    public void onCompleted() {
    }
}
