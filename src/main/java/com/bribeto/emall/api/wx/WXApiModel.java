package com.bribeto.emall.api.wx;

import com.bribeto.emall.config.exception.ServiceException;
import com.bribeto.emall.entity.WXAccessTokenEntity;
import com.bribeto.emall.entity.WXUserInfoEntity;
import com.bribeto.emall.utils.CommUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * The two WeChat open-API calls that turn an authorization code into the user's profile (used to
 * re-authorize a coupon claim). WeChat answers plain JSON, not the {code, msg, data} envelope of
 * our backend, so the body is parsed here; an answer with a non-zero errcode becomes a
 * ServiceException carrying errcode and errmsg. The host is read from the WX_DEFAULT_API setting,
 * like APP_DEFAULT_API for ApiModel.
 */
public class WXApiModel {

    public static final String DEFAULT_API = "https://api.weixin.qq.com/";

    /**
     * The app's WeChat credentials (the id MyApplication registers).
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    interface WXApiService {
        @GET("sns/oauth2/access_token")
        Observable<ResponseBody> getAccessToken(@Query("appid") String appId, @Query("secret") String secret,
                                                @Query("code") String code, @Query("grant_type") String grantType);

        @GET("sns/userinfo")
        Observable<ResponseBody> getUserInfo(@Query("access_token") String accessToken,
                                             @Query("openid") String openId);
    }

    private static WXApiModel instance;

    private final WXApiService service;
    private final Gson gson = new Gson();

    private WXApiModel() {
        String baseUrl = CommUtil.getInstance().getSharedString("WX_DEFAULT_API");
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = DEFAULT_API;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(WXApiService.class);
    }

    public static synchronized WXApiModel getInstance() {
        if (instance == null) {
            instance = new WXApiModel();
        }
        return instance;
    }

    /**
     * code is the authorization code from the WeChat SDK; the answer holds access_token and openid.
     */
    public Observable<WXAccessTokenEntity> getAccessToken(String code) {
        return io(service.getAccessToken(APP_ID, APP_SECRET, code, "authorization_code"), WXAccessTokenEntity.class);
    }

    public Observable<WXUserInfoEntity> getUserInfo(String accessToken, String openId) {
        return io(service.getUserInfo(accessToken, openId), WXUserInfoEntity.class);
    }

    private <T> Observable<T> io(Observable<ResponseBody> call, Class<T> type) {
        return call.map(body -> parse(body, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private <T> T parse(ResponseBody body, Class<T> type) {
        try {
            String json = body.string();
            JSONObject object = new JSONObject(json);
            int errcode = object.optInt("errcode");
            if (errcode != 0) {
                throw new ServiceException(errcode, object.optString("errmsg"), null);
            }
            return gson.fromJson(json, type);
        } catch (JSONException e) {
            // Same message as the response converter gives a body it cannot read.
            throw new ServiceException("服务器数据解析错误");
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        } finally {
            body.close();
        }
    }
}
