/*
 * Drives the rescue home screen by loading the first page of the index and submitting rescue
 * orders. Before submitting it may upload a photo, a voice file or both, and each upload's ids are
 * chained into the order request. Results and two specific error codes are routed to the
 * RescueMainView methods, and the submit button stays disabled while a request is running.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import android.content.Context;
import android.widget.Button;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.DaoGouUnBindAliException;
import com.bribeto.emall.config.exception.ServiceException;
import com.bribeto.emall.entity.RescueCreateOrderEntity;
import com.bribeto.emall.entity.RescueIndexEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @desc 救援维修主页presenter
 */

public class RescueMainPresenter extends BasePresenter {


    public RescueMainPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Always requests page 1 of the same index endpoint that the store list pages through; an
     * error is logged here and then again in onError.
     */
    public void loadIndex(String token, String address, boolean needloading) {
        addSubscription(ApiModel.getInstance().getRescueIndex(token, address, 1)
                .doOnSubscribe(() -> {
                    if (needloading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (needloading) {
                        dismissLoading();
                    }
                })
                .doOnError((Action1<Throwable>) e -> {
                    e.printStackTrace();
                    LogUtil.logError("OkHttp救援",e.getMessage());
                })
                .subscribe(new HttpFunc<RescueIndexEntity>() {
                    @Override
                    public void onNext(RescueIndexEntity entity) {
                        super.onNext(entity);
                        ((RescueMainView) view).showIndex(entity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LogUtil.logError("OkHttp救援",throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Upload id of the voice file; the voice branches write it, and the combined branch reads it
     * when it submits the order after the image upload.
     */
    String voiceId = "";
    /**
     * Comma-joined image ids; each image branch replaces it with a new buffer before appending, so
     * ids from an earlier submit are not carried over.
     */
    StringBuffer imageIds = new StringBuffer();

    /**
     * Picks one of four request chains depending on which of imgPath and voicePath are non-empty;
     * latitude and longitude are sent as strings, so 31.25 becomes "31.25".
     */
    public void submitOrder(Button button, int serviceType, int storeId, double latitude, double longitude,
                            String address, String imgPath, String voicePath, String name, String phone, String remark) {

        // The button is disabled here and re-enabled in both onNext and onError, so a second tap
        // cannot send a duplicate order while one is in flight.
        button.setEnabled(false);

        HttpFunc httpFunc = new HttpFunc<RescueCreateOrderEntity>() {
            @Override
            public void onNext(RescueCreateOrderEntity entity) {
                super.onNext(entity);
                button.setEnabled(true);
                ((RescueMainView) view).showCreateOrder(entity);
            }

            // super.onError is not called, so only the two codes below reach the view; any other
            // error just re-enables the button.
            @Override
            public void onError(Throwable e) {
                button.setEnabled(true);
                // Code 30001 on this exception shows the unbind prompt with its reason; other
                // codes are ignored.
                if (e instanceof DaoGouUnBindAliException) {
                    if (((DaoGouUnBindAliException) e).getCode() == 30001) {
                        ((RescueMainView) view).showUnbindPrompt(((DaoGouUnBindAliException) e).getReason());
                    }
                } else if (e instanceof ServiceException) {
                    // Code 30003 shows the conflict message with the order_sn taken from the error
                    // data; when the data is null, nothing is shown.
                    if (((ServiceException) e).getCode() == 30003) {
                        JSONObject jsonObject = ((ServiceException) e).getData();
                        if (jsonObject != null) {
                            LogUtil.logError("订单号",jsonObject.optString("order_sn"));
                            ((RescueMainView) view).showOrderConflict(((ServiceException) e).getReason(),jsonObject.optString("order_sn"));
                        }
                    }
                }
            }
        };

        // 先上传图片/语音，拿到id后再提交订单
        if (!StringUtil.isEmpty(imgPath) && StringUtil.isEmpty(voicePath)) {
            // Image only: uploads with type jpg, joins the returned ids, then submits with an
            // empty voice id.
            addSubscription(ApiModel.getInstance().uploadImage(imgPath, "jpg")
                    .flatMap((Func1<UploadImgEntity, Observable<RescueCreateOrderEntity>>) entity -> {
                        imageIds = new StringBuffer();
                        int index = 0;
                        for (UploadImgEntity.DataBean image : entity.getData()) {
                            imageIds.append(image.getId());
                            // A comma goes after every id except the last, so ids 5, 8 and 9
                            // become "5,8,9"; an empty list gives an empty string.
                            if(index < entity.getData().size() - 1){
                                imageIds.append(",");
                            }
                            index++;
                        }
                        return ApiModel.getInstance()
                                .submitRescueOrder(serviceType, storeId, String.valueOf(latitude), String.valueOf(longitude), address, imageIds.toString(), "", name, phone, remark);
                    })
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(httpFunc));
        } else if (!StringUtil.isEmpty(voicePath) && StringUtil.isEmpty(imgPath)) {
            // Voice only: uploads with type mp3 and submits using the first returned id, with no
            // image ids.
            addSubscription(ApiModel.getInstance().uploadImage(voicePath, "mp3")
                    .flatMap((Func1<UploadImgEntity, Observable<RescueCreateOrderEntity>>) entity -> {
                        voiceId = entity.getData().get(0).getId();
                        return ApiModel.getInstance()
                                .submitRescueOrder(serviceType, storeId, String.valueOf(latitude), String.valueOf(longitude), address, "", voiceId, name, phone, remark);
                    })
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(httpFunc));
        } else if (!StringUtil.isEmpty(imgPath) && !StringUtil.isEmpty(voicePath)) {
            // Both files: the voice upload runs first and its id is kept in voiceId, then the
            // image upload, then the order. A failure at any step ends the chain in onError
            // without submitting.
            addSubscription(ApiModel.getInstance().uploadImage(voicePath, "mp3")
                    .flatMap((Func1<UploadImgEntity, Observable<UploadImgEntity>>) entity -> {
                        voiceId = entity.getData().get(0).getId();
                        return ApiModel.getInstance().uploadImage(imgPath, "jpg");
                    })
                    .flatMap((Func1<UploadImgEntity, Observable<RescueCreateOrderEntity>>) entity -> {
                        imageIds = new StringBuffer();
                        int index = 0;
                        for (UploadImgEntity.DataBean image : entity.getData()) {
                            imageIds.append(image.getId());
                            if(index < entity.getData().size() - 1){
                                imageIds.append(",");
                            }
                            index++;
                        }
                        return ApiModel.getInstance()
                                .submitRescueOrder(serviceType, storeId, String.valueOf(latitude), String.valueOf(longitude), address, imageIds.toString(), voiceId, name, phone, remark);
                    })
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(httpFunc));
        } else {
            // Neither file: the order is submitted directly with empty image and voice ids.
            addSubscription(ApiModel.getInstance().submitRescueOrder(serviceType, storeId, String.valueOf(latitude), String.valueOf(longitude), address, "", "", name, phone, remark)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(httpFunc));
        }

    }


}
