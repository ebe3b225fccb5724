/*
 * Drives the goods detail screen: each method starts one request through ApiModel or WXApiModel,
 * registers it with addSubscription and reports to a view that must implement GoodsDetailView,
 * since every view callback casts to it. Claiming a coupon can turn into a chain. When getCoupon
 * fails with WXAuthException it asks WxPayHelper for WeChat authorization. Then loadWxAccessToken,
 * loadWxUserInfo and uploadWxUserInfo run one after another, each started from the previous
 * onNext, and the last calls getCoupon again. couponId and position are handed through every step
 * unchanged, so the retried claim reports to the same row. Task completion and cart additions
 * notify others by posting EventBus events instead of calling the view.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.api.wx.WXApiModel;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.WXAuthException;
import com.bribeto.emall.entity.EMallGetCouponEntity;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.WXAccessTokenEntity;
import com.bribeto.emall.entity.WXAuthRespEntity;
import com.bribeto.emall.entity.WXUserInfoEntity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 商品详情
 */

public class GoodsDetailPresenter extends BasePresenter {

    public GoodsDetailPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 商品详情
     */
    public void loadGoodsDetail(String id, String share_id, boolean isShowLoadingDialog){
        // The loading dialog is tied to subscribe and terminate only when isShowLoadingDialog is
        // true, so a caller can run this request without the dialog and rely on onLoadFinished
        // alone.
        addSubscription(
                ApiModel.getInstance()
                        .getEMallGoodsDetail(id,share_id)
                        .doOnSubscribe(() -> {if (isShowLoadingDialog) showDefaultLoading();})
                        .doOnTerminate(() -> {if (isShowLoadingDialog) dismissLoading();})
                        .subscribe(new HttpFunc<EMallGoodsDetailEntity>(){
                            @Override
                            public void onNext(EMallGoodsDetailEntity entity) {
                                // onLoadFinished is called before showGoodsDetail here and also on
                                // error, so the view's loading state ends either way.
                                super.onNext(entity);
                                ((GoodsDetailView)view).onLoadFinished();
                                ((GoodsDetailView)view).showGoodsDetail(entity);
                            }

                            // Does not chain to super.onError, so HttpFunc's own error handling is
                            // skipped for this request; only onLoadFinished is signalled.
                            @Override
                            public void onError(Throwable e) {
                                ((GoodsDetailView)view).onLoadFinished();
                            }
                        })
        );
    }

    /**
     * 获取微信access_token
     */
    public void loadWxAccessToken(String code,int couponId,int position){
        // First step after authorization: exchanges the authorization code for an access token and
        // openid. There is no onError override, so a failure here ends the chain and the coupon is
        // not retried.
        addSubscription(
                WXApiModel.getInstance()
                        .getAccessToken(code)
                        .subscribe(new HttpFunc<WXAccessTokenEntity>(){
                            @Override
                            public void onNext(WXAccessTokenEntity entity) {
                                super.onNext(entity);
                                // Token and openid move on together with the original couponId and
                                // position.
                                loadWxUserInfo(entity.getAccess_token(),entity.getOpenid(),couponId,position);
                            }
                        })
        );
    }

    /**
     * 领取优惠券
     */
    public void getCoupon(int couponId,int position){
        // The blocking loading dialog is shown for every claim, including the retry that closes
        // the authorization chain.
        addSubscription(
                ApiModel.getInstance()
                        .getCouponDetail(couponId)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<EMallGetCouponEntity>() {
                            @Override
                            public void onNext(EMallGetCouponEntity entity) {
                                super.onNext(entity);
                                // is_qywx picks the outcome: 1 asks the user to add the official
                                // WeChat account first, 2 opens a help-claim mini program page,
                                // and any other value is treated as a completed claim.
                                if(entity.getData().getIs_qywx() == 1){
                                    ToastUtils.show("需加官方微信才能领券，赶紧去添加吧！");
                                    try {
                                        // The server URL is percent-encoded as UTF-8 because it
                                        // travels as the value of the url query parameter;
                                        // unencoded, its own ? and & would be read as parameters
                                        // of the mini program page path.
                                        WxPayHelper.getInstance().launchMiniProgram("pages/ui/webView/webView?url="+ URLEncoder.encode(entity.getData().getUrl(),"UTF-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        // Java always supports UTF-8, so this branch is not
                                        // reached in practice; if it were, the trace is printed
                                        // and no mini program opens.
                                        e.printStackTrace();
                                    }
                                }else if(entity.getData().getIs_qywx() == 2){
                                    // couponId is an int, so it is appended as cid without
                                    // encoding.
                                    WxPayHelper.getInstance().launchMiniProgram("packageG/ui/helpReceiveCoupon/helpReceiveCoupon?cid="+couponId);
                                }else {
                                    // Only this branch tells the view that the coupon at position
                                    // was claimed.
                                    ToastUtils.show("领取成功");
                                    ((GoodsDetailView)view).onCouponClaimed(position);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Only WXAuthException starts the authorization chain; any other
                                // error ends after super.onError.
                                if(e instanceof WXAuthException){
                                    WxPayHelper.getInstance().requestAuth(new WxPayHelper.WxAuthCallBack(){

                                        @Override
                                        public void onSuccess(WXAuthRespEntity entity) {
                                            // Restarts the chain with the fresh code; the claim
                                            // itself is retried later by uploadWxUserInfo once the
                                            // profile is bound.
                                            loadWxAccessToken(entity.getCode(),couponId,position);
                                        }

                                        // Cancel and authorization error are both ignored, so the
                                        // claim stops without feedback.
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onError(String msg) {

                                        }
                                    });
                                }
                            }
                        })
        );
    }

    /**
     * 获取微信用户信息
     */
    public void loadWxUserInfo(String token,String openId,int couponId,int position){
        // Second step: fetches the WeChat profile with the token and openid from the first step.
        addSubscription(
                WXApiModel.getInstance()
                        .getUserInfo(token,openId)
                        .subscribe(new HttpFunc<WXUserInfoEntity>(){
                            @Override
                            public void onNext(WXUserInfoEntity entity) {
                                super.onNext(entity);
                                // getSex is turned into a string with String.valueOf before
                                // upload; every other field is forwarded as received.
                                uploadWxUserInfo(entity.getOpenid(),entity.getUnionid(),entity.getHeadimgurl(),entity.getNickname(),entity.getProvince(),entity.getCity(),String.valueOf(entity.getSex()),couponId,position);
                                // The profile is logged at error level after the upload request
                                // has already been started.
                                LogUtil.logError("微信用户信息",entity.toString());
                            }
                        })
        );
    }

    /**
     * 上传微信用户信息
     */
    public void uploadWxUserInfo(String openId,String unionId,String headImg,String nickname,String province,
                                 String city,String sex,int couponId,int position){
        // Third step: binds the WeChat profile to the account. Only on success is getCoupon called
        // again with the same couponId and position; a failure stops the chain without a retry.
        addSubscription(
                ApiModel.getInstance()
                        .bindWxInfo(openId,unionId,headImg,nickname,province,city,sex)
                        .subscribe(new HttpFunc<NomalEntity>(){
                            @Override
                            public void onNext(NomalEntity entity) {
                                super.onNext(entity);
                                getCoupon(couponId,position);
                            }
                        })
        );
    }

    /**
     * 完成任务
     */
    public void finishTask(String id,int num,int type){
        // Reports the task by id and num; type does not reach the server and only picks the toast
        // text.
        addSubscription(
                ApiModel.getInstance()
                        .submitTask(id,num)
                        .subscribe(new HttpFunc<NomalEntity>(){
                            @Override
                            public void onNext(NomalEntity entity) {
                                super.onNext(entity);
                                // type 1 is a browse task and 2 a share task; any other type shows
                                // no toast but still posts the refresh event.
                                if(type == 1)
                                    ToastUtils.show("浏览任务已完成");
                                else if(type == 2)
                                    ToastUtils.show("分享任务已完成");
                                // Notifies every EventBus subscriber of RefreshEMallTask; the view
                                // itself is not called.
                                EventBus.getDefault().post(new EventModel.RefreshEMallTask());
                            }
                        })
        );
    }

    /**
     * 添加至购物车
     */
    public void addToCart(String productId,String skuId,String num,String share_id){
        // Quantity travels as a string, and the response body is ignored, typed as Object.
        addSubscription(
                ApiModel.getInstance()
                        .addSkuToCart(productId,skuId,num,share_id)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<Object>(){
                            @Override
                            public void onNext(Object obj) {
                                super.onNext(obj);
                                ToastUtils.show("添加成功");
                                // Any RefreshEMallCart subscriber is told of the change; the view
                                // is not called.
                                EventBus.getDefault().post(new EventModel.RefreshEMallCart());
                            }
                        })
        );
    }

}
