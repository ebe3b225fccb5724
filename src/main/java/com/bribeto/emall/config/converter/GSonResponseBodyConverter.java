/*
 * Retrofit response converter that reads the whole body, logs it, and checks the envelope's code
 * before letting Gson map the body to the requested type. Code 1 means success. Any other code
 * ends in an exception whose class depends on the code, and a few codes first start an activity. A
 * parse failure of the envelope or of the typed mapping becomes a ServiceException.
 */
package com.bribeto.emall.config.converter;

import android.content.Intent;

import com.google.gson.Gson;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.config.exception.AddContactException;
import com.bribeto.emall.config.exception.BaseException;
import com.bribeto.emall.config.exception.DaoGouUnBindAliException;
import com.bribeto.emall.config.exception.DaoGouUnBindInvitationCodeException;
import com.bribeto.emall.config.exception.EMallBindPosterCodeException;
import com.bribeto.emall.config.exception.LeaseTuiXuToBankPayException;
import com.bribeto.emall.config.exception.NoneShopException;
import com.bribeto.emall.config.exception.RealNameException;
import com.bribeto.emall.config.exception.ServiceException;
import com.bribeto.emall.config.exception.WXAuthException;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.user.SetPasswordActivity;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GSonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Gson gson;
    private Type type;

    GSonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody response) throws IOException {
        //先读取返回的json中的code，如果code==1，则解析到实体类中，否则抛异常
        String value;
        // string() consumes the body, so the same text is parsed twice below: once as a JSONObject
        // for the envelope and once by Gson for the full type.
        value = response.string();
        KLog.json(value);
        try {
            JSONObject json = new JSONObject(value);
            // optInt returns 0 when code is missing or not a number, so such a body reaches the
            // final ServiceException branch. data is null when absent or not an object.
            int code = json.optInt("code");
            String message = json.optString("msg");
            JSONObject data = json.optJSONObject("data");
            if (1 != code) {
                if (10 == code) {
                    throw new NoneShopException(code, message);
                } else if ((10000 == code)) {
                    //code==10000时跳转登录页
                    Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // instance, not from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.instance.startActivity(intent);
                    throw new ServiceException(code, message, data);
                } else if (10001 == code) {
                    // Expects a data object holding mobile, which is passed on in
                    // RealNameException.
                    String mobile = data.optString("mobile");
                    throw new RealNameException(mobile, message);
                } else if (10005 == code) {
                    throw new AddContactException(code, message);
                } else if (30001 == code) {
                    throw new DaoGouUnBindAliException(code, message);
                } else if (30002 == code) {
                    throw new DaoGouUnBindInvitationCodeException(code, message);
                } else if (900 == code) {
                    // 900 and 1001 keep data in the exception, while 1000 drops it;
                    // BaseActivityPresenter reads getData only for 1001.
                    throw new BaseException(code, message, data);
                } else if (1000 == code) {
                    throw new BaseException(code, message);
                } else if (1001 == code) {
                    throw new BaseException(code, message, data);
                } else if (200100 == code) {
                    Intent intent = new Intent(MyApplication.instance, SetPasswordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // getInt throws JSONException if kid is missing. The screen is then not
                    // opened, and the catch below turns the error into a ServiceException.
                    intent.putExtra("kid", data.getInt("kid"));
                    MyApplication.instance.startActivity(intent);
                    throw new BaseException(code, message, data);
                } else if (30011 == code) {
                    throw new WXAuthException(code, message);
                } else if (50002 == code) {
                    throw new LeaseTuiXuToBankPayException(code, message);
                } else if (601 == code || 602 == code) {
                    throw new EMallBindPosterCodeException(code, message);
                } else if (-1 == code && message.contains("重新登陆")) {
                    Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.instance.startActivity(intent);
                    throw new ServiceException(code, message, data);
                } else {
                    throw new ServiceException(code, message, data);
                }
            }
            try {
                // Reached only for code 1; Gson maps the whole body, envelope included, to the
                // requested type.
                return gson.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ServiceException("服务器数据解析错误");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new ServiceException("服务器数据解析错误");
        } finally {
            // Runs whether the method returns or throws, including the code exceptions above.
            response.close();
        }
    }
}
