/*
 * Manages the profile screen: binding a phone, unbinding the third-party account, editing profile
 * fields and uploading an avatar, all through ApiModel. After a bind or unbind succeeds, it calls
 * updateUserInfo with an empty type, which reloads the whole profile into showUserInfo.
 * uploadAvatar chains the image upload into the same setShopOption call and passes the resulting
 * URL to its subscriber through the avatarUrl field. Each successful updateUserInfo or avatar
 * upload posts EventModel.RefreshMy on the default EventBus.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.MyInfoEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class MyInfoPresenter extends BasePresenter {

    /**
     * Written in uploadAvatar's flatMap step and read in its onNext, so the subscriber sees the
     * URL from the upload that preceded it.
     */
    private String avatarUrl = "";

    public MyInfoPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void bindMobile(String phoneNum) {
        addSubscription(ApiModel.getInstance().bindWeChat(phoneNum)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ToastUtils.show("绑定成功");
                        // An empty type makes updateUserInfo reload the profile instead of
                        // changing a field.
                        updateUserInfo("", "");
                    }
                }));
    }

    public void unbindThirdParty() {
        addSubscription(ApiModel.getInstance().getUserStatus()
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ToastUtils.show("解除成功");
                        updateUserInfo("", "");

                    }
                }));
    }

    /**
     * 更新用户信息
     *
     * @param type  更新类型
     * @param value 更新值
     */
    public void updateUserInfo(String type, String value) {
        // type must not be null, because it is compared with equals. An empty type returns the
        // whole profile, while username, avatar and profession each get their own reaction. Any
        // other value only triggers the refresh event.
        addSubscription(ApiModel.getInstance().setShopOption(type, value)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object entity) {
                        super.onNext(entity);
                        Gson gson = new Gson();
                        if (type.equals("")) {
                            // The response arrives untyped as a LinkedTreeMap, so it is written
                            // back to JSON and parsed again to get a typed MyInfoEntity.
                            LinkedTreeMap map = (LinkedTreeMap) entity;
                            MyInfoEntity myInfoEntity = gson.fromJson(gson.toJson(map),
                                    MyInfoEntity.class);
                            ((MyInfoView) view).showUserInfo(myInfoEntity);
                        } else if (type.equals("username")) {
                            ToastUtils.show("修改成功");
                            ((MyInfoView) view).onUsernameUpdated(value);
                        } else if (type.equals("avatar")) {
                            ToastUtils.show("修改成功");
                        } else if (type.equals("profession")) {
                            ToastUtils.show("修改成功");
                            ((MyInfoView) view).onProfessionUpdated();
                        }

                        // Posted after every branch, including unrecognized types.
                        EventBus.getDefault().post(new EventModel.RefreshMy());
                    }
                }));
    }

    /**
     * 上传头像
     *
     * @param userToken 登录标识
     * @param path      图片路径
     */
    public void uploadAvatar(String userToken, String path) {
        addSubscription(ApiModel.getInstance().uploadAvatar(userToken, path)
                .flatMap((Func1) new Func1<UploadImgEntity, Observable>() {
                    @Override
                    public Observable call(UploadImgEntity entity) {
                        avatarUrl = ((UploadImgEntity.DataBean) entity.getData().get(0)).getUrl();
                        return ApiModel.getInstance().setShopOption("avatar", avatarUrl);
                    }
                })
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object entity) {
                        super.onNext(entity);
                        ((MyInfoView) view).onAvatarUpdated(avatarUrl);
                        EventBus.getDefault().post(new EventModel.RefreshMy());
                    }
                }));
    }

}
