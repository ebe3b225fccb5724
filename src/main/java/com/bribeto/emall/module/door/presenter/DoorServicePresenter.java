/*
 * Submits emergency service orders for the store module and loads user message data. An order can
 * be sent directly with a URL group already in hand. It can also be sent after uploading one file,
 * in which case the upload's returned URL is fed into the order request. Results go to a
 * DoorServiceView, and the shared loading dialog covers each request.
 */
package com.bribeto.emall.module.door.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DoServiceEntity;
import com.bribeto.emall.entity.UploadEntity;
import com.bribeto.emall.entity.UserMsgEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * 门店服务
 */

public class DoorServicePresenter extends BasePresenter {
    public DoorServicePresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadUserMsg(String authorization, int type) {
        addSubscription(ApiModel.getInstance().getUserMsg(authorization, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<UserMsgEntity>() {
                    @Override
                    public void onNext(UserMsgEntity entity) {
                        super.onNext(entity);
                        ((DoorServiceView) view).showUserMsg(entity);
                    }
                }));
    }

    /**
     * maps carries the multipart form fields, and file is the single part that is uploaded.
     */
    public void uploadAndSubmit(Map<String, RequestBody> maps, MultipartBody.Part file,
                           String authorization, int userId, int siteId, String content,
                           String cid, String remark) {
        // flatMap chains the order after the upload and takes the image URL from
        // entity.getData().getUrl(), so a failed upload means the order is never sent. Because
        // doOnSubscribe and doOnTerminate come after flatMap, one dialog spans both requests.
        addSubscription(ApiModel.getInstance().uploadFile(maps, file)
                .flatMap((Func1<UploadEntity, Observable<DoServiceEntity>>) entity ->
                        ApiModel.getInstance().getEmergencyOrder(authorization, userId, siteId, content, cid,
                                entity.getData().getUrl(), remark))
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DoServiceEntity>() {
                    @Override
                    public void onNext(DoServiceEntity entity) {
                        super.onNext(entity);
                        ((DoorServiceView) view).showServiceResult(entity);
                    }
                }));
    }

    public void submitService(String authorization, int userId, int siteId, String content,
                               String cid, String urlGroup, String remark) {
        // Sends urlGroup exactly as given, with no upload step before the order request.
        addSubscription(ApiModel.getInstance().getEmergencyOrder(authorization, userId, siteId, content, cid,
                urlGroup, remark)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DoServiceEntity>() {
                    @Override
                    public void onNext(DoServiceEntity entity) {
                        super.onNext(entity);
                        ((DoorServiceView) view).showServiceResult(entity);
                    }
                }));
    }
}
