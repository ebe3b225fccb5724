/*
 * Backs the warranty card list and the add-card screen, sending every answer through the view cast
 * to WarrCardView, so the view passed in must implement it. Listing and cancelling share one
 * request that also returns the refreshed card list. Shop details and the scanned code's rules
 * report failures to the view as well as successes. Submitting a card may first upload its photos
 * and then send the card with the ids the upload returned, as one chain under a single loading
 * indicator.
 */
package com.bribeto.emall.module.warr.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CodeRuleEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.ShopMsgEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.WarrCardEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Lists, cancels and adds warranty cards.
 */
public class WarrCardPresenter extends BasePresenter {

    public WarrCardPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 保修卡列表
     */
    public void fetchWarrCard(String uid, int page) {
        // The list is the same request with act "list" and no card id, e.g. page 2 sends ("list",
        // 0, 2).
        fetchWarrCardByShop(uid, "list", 0, page);
    }

    /**
     * Sends act for card id (e.g. "cancel"); the answer is the card list from page.
     */
    public void fetchWarrCardByShop(String uid, String act, int id, int page) {
        addSubscription(ApiModel.getInstance().getWarrCard(uid, act, id, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<WarrCardEntity>() {
                    @Override
                    public void onNext(WarrCardEntity entity) {
                        super.onNext(entity);
                        ((WarrCardView) view).showWarrCard(entity);
                    }
                }));
    }

    /**
     * 获取店铺信息
     */
    public void fetchShopMsg(String uid, String act, String shopId) {
        addSubscription(ApiModel.getInstance().getWarrShopMsg(uid, act, shopId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ShopMsgEntity>() {
                    @Override
                    public void onNext(ShopMsgEntity entity) {
                        super.onNext(entity);
                        ((WarrCardView) view).showShopMsg(entity);
                    }

                    // Unlike the list request, a failure here reaches the view through
                    // showShopMsgError after the base handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((WarrCardView) view).showShopMsgError();
                    }
                }));
    }

    /**
     * 获取保修二维码信息
     */
    public void fetchCodeRule(String uid, String act, String shopId, String qrcode) {
        addSubscription(ApiModel.getInstance().getWarrCodeRule(uid, act, shopId, qrcode)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<CodeRuleEntity>() {
                    @Override
                    public void onNext(CodeRuleEntity entity) {
                        super.onNext(entity);
                        ((WarrCardView) view).showCodeRule(entity);
                    }

                    // A failed code lookup likewise reaches the view, via showCodeRuleError.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((WarrCardView) view).showCodeRuleError();
                    }
                }));
    }

    /**
     * 提交保修卡. images are Base64 photos joined with commas, "" for none; they are uploaded first
     * and the card carries the ids the upload returns. qrcodeList is the JSON array of codes.
     */
    public void submitWarrCard(String uid, String images, String act, String shopId, String buyTime,
                               String qrcode, String qrcodeList) {
        // Both branches end in the same NomalEntity stream, so one subscriber below handles
        // either.
        Observable<NomalEntity> request;
        if (StringUtil.isEmpty(images)) {
            // With no photos the card is sent at once with an empty image id list.
            request = ApiModel.getInstance().submitWarrCard(uid, "", act, shopId, buyTime, qrcode, qrcodeList);
        } else {
            // showUploadImg runs when the upload answers and before the card is sent. If the
            // upload fails the chain stops, so no card is sent and onSubmitSuccess is never
            // called.
            request = ApiModel.getInstance().uploadImage(images, "jpg")
                    .doOnNext(entity -> ((WarrCardView) view).showUploadImg(entity))
                    .flatMap((Func1<UploadImgEntity, Observable<NomalEntity>>) entity ->
                            ApiModel.getInstance().submitWarrCard(uid, joinIds(entity), act, shopId, buyTime, qrcode, qrcodeList));
        }
        // Loading is shown on subscribing to the whole chain and hidden when it ends, so it covers
        // the upload and the submit together.
        addSubscription(request
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((WarrCardView) view).onSubmitSuccess();
                    }
                }));
    }

    // The uploaded image ids joined with commas, e.g. "12,15"
    private String joinIds(UploadImgEntity entity) {
        // A null data list yields an empty string, so the card is sent with no image ids.
        List<String> ids = new ArrayList<>();
        if (entity.getData() != null) {
            for (UploadImgEntity.DataBean bean : entity.getData()) {
                ids.add(bean.getId());
            }
        }
        return TextUtils.join(",", ids);
    }
}
