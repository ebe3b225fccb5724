/*
 * Loads a goods detail, fetches its share link and runs a status check after login.
 * loadGoodsDetail remembers the goods id and pid, so retryAfterLogin can repeat both the detail
 * load and the share request when the check fails with code 1000; code 1001 goes to
 * CommUtil.authPdd instead.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.BaseException;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.CommUtil;

import org.json.JSONObject;

public class GoodsDetailActivityPresenter extends BasePresenter {
    /**
     * Kept for the CommUtil.authPdd call in retryAfterLogin.
     */
    private Context context;
    /**
     * Set by each loadGoodsDetail call and reused by retryAfterLogin; both stay empty until a
     * detail has been loaded.
     */
    private String goodsId = "";
    private String pid = "";

    public GoodsDetailActivityPresenter(Context context, BaseView view) {
        super(context, view);
        this.context = context;
    }

    /**
     * 商品详情
     */
    public void loadGoodsDetail(String goodsId, boolean needLoading, String pid) {
        // Stored before the request, so the values are kept even if the load fails.
        this.goodsId = goodsId;
        this.pid = pid;
        addSubscription(ApiModel.getInstance().getPddGoodsDetail(goodsId, pid)
                .doOnSubscribe(() -> {
                    if (needLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (needLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouPddGoodsDetailEntity>() {
                    @Override
                    public void onNext(DaoGouPddGoodsDetailEntity entity) {
                        super.onNext(entity);
                        ((GoodsDetailActivityView) view).showGoodsDetail(entity);
                    }
                }));
    }

    /**
     * 分享商品
     */
    public void shareGoods(String goodsId, int shareType, String pid) {
        // The overlay always shows; shareType comes back to the view unchanged with the share
        // entity.
        addSubscription(ApiModel.getInstance().getPddShareLink(goodsId, pid)
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouPddGoodsShareEntity>() {
                    @Override
                    public void onNext(DaoGouPddGoodsShareEntity entity) {
                        super.onNext(entity);
                        ((GoodsDetailActivityView) view).showShareInfo(entity, shareType);
                    }
                }));
    }

    /**
     * Checks the status. Success passes state to onCollectResult, and failure branches on the
     * BaseException code. Other errors get only the base handling.
     */
    public void retryAfterLogin(int state) {
        addSubscription(ApiModel.getInstance().getDaoGouStatus()
                .doOnSubscribe(() -> {
                    showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    dismissLoading();
                })
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((GoodsDetailActivityView) view).onCollectResult(state);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof BaseException) {
                            BaseException ex = (BaseException) e;
                            // Code 1000 reloads the detail without the overlay and requests the
                            // share link, using state as the share type.
                            if (ex.getCode() == 1000) {
                                loadGoodsDetail(goodsId, false, pid);
                                shareGoods(goodsId, state, pid);
                            } else if (ex.getCode() == 1001) {
                                // ex.getData() must be a JSONObject or null, or this cast throws.
                                CommUtil.getInstance().authPdd(context, (JSONObject) ex.getData());
                            }
                        }
                    }
                }));
    }

}
