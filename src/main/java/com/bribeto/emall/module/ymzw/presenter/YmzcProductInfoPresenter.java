/*
 * Loads product info and product detail into the view and runs an order request whose real-name
 * error becomes a tip. It also shares a product as a mini program through WxPayHelper. Sharing
 * first stores the product id. It then shares with a thumbnail that ImageDownLoadTask makes from
 * the first photo; with no photo, or a failed download, it shares with the default thumbnail
 * through shareProductLink. Both share paths build the page path from product_id and shopId, and
 * the thumbnail path also adds yqm_flag=2 and the user's invite code.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.RealNameException;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.YmzwProductInfoEntity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.CommUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Subscription;

public class YmzcProductInfoPresenter extends BasePresenter{
    public YmzcProductInfoPresenter(Context context, BaseView aView){
        super(context,aView);
    }

    /**
     * Set by shareProductWithImage and read later by both share paths, including the background
     * task's callback.
     */
    private int product_id;
    /**
     * Taken once from CommUtil when the presenter is built. The share paths use this value, not
     * the shopId passed to the load methods.
     */
    private final int shopId= CommUtil.getInstance().getDefaultShopId();

    /**
     * 跳转小程序
     */
    private void shareProductLink() {
        // Builds the page path with its query; for example, product 12 in shop 3 gives
        // id=12&shopid=3. The share uses the default thumbnail.
        String imgUrl = "packageD/ui/goodsDetail/goodsDetail?id="+product_id+"&shopid="+shopId;
        WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb("你的好友给你推荐了一件租赁好物",imgUrl);
    }
    /**
     * 加载商品信息
     */
    public void loadProductInfo(String uid, int shopId, int goodsId, String specIds, int cycleId, String act ) {
        Subscription subscription = ApiModel.getInstance().getProductInfo(uid, shopId, goodsId,specIds, cycleId,act)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzwProductInfoEntity>(){

                    @Override
                    public void onNext(YmzwProductInfoEntity param) {
                        super.onNext(param);
                        ((YmzcProductInfoView)view).showProductInfo(param);
                    }
                });
        addSubscription(subscription);
    }

    /**
     *加载商品详情接口
     */
    public void loadProductDetail(String uid, int shopId ,int goodsId) {
        Subscription subscription = ApiModel.getInstance().getProductDetail(uid, shopId,goodsId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzwProductInfoEntity>(){

                    @Override
                    public void onNext(YmzwProductInfoEntity param) {
                        super.onNext(param);
                        ((YmzcProductInfoView)view).showProductDetail(param);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * onError reacts to a real-name error only when the reason mentions real-name authentication,
     * and does not call super.onError for it; any other error goes to super.onError.
     */
    public void verifyRealName(String uid,int shopId,int goodsId) {
        // A successful result is reported to the view through onRequestSuccess; doOnTerminate
        // closes the loading dialog on both outcomes.
        Subscription subscription = ApiModel.getInstance().operateOrderById(uid, shopId,goodsId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>(){
                    @Override
                    public void onNext(NomalEntity param) {
                        super.onNext(param);
                        ((YmzcProductInfoView)view).onRequestSuccess();
                    }

                    @Override
                    public void onError(Throwable param) {
                        if (!(param instanceof RealNameException)) {
                            super.onError(param);
                            return;
                        }
                        RealNameException exception= (RealNameException) param;
                        if(exception.getReason().contains("实名认证")){
                            ((YmzcProductInfoView)view).showRealNameTip(exception.getMobile());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 分享商品
     */
    public void shareProductWithImage(int productId, List<String> photos) {
        product_id=productId;
        // Only the first photo is used as the thumbnail. A null or empty list goes straight to the
        // link share.
        if (photos != null && !photos.isEmpty()) {
            ImageDownLoadTask task = new ImageDownLoadTask(this);
            task.execute(photos.get(0));
        } else {
            shareProductLink();
        }
    }

    private static class ImageDownLoadTask extends AsyncTask<String, Integer, byte[]> {
        /**
         * Weak, so the task does not keep the presenter alive. If the presenter is collected
         * before the callbacks run, no loading message or share happens.
         */
        private final WeakReference<YmzcProductInfoPresenter> presenterRef;

        private ImageDownLoadTask(YmzcProductInfoPresenter presenter){
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        protected void onPreExecute() {
            YmzcProductInfoPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.showLoadingMessage("正在压缩资源");
            }
        }

        @Override
        protected byte[] doInBackground(String... url) {
            try {
                // Downloads on the background thread and compresses at quality 100. Any exception
                // yields null, which onPostExecute handles with the link share.
                Bitmap bitmap = CommUtil.getInstance().downloadBitmap(url[0]);
                return CommUtil.getInstance().compressBitmapToBytes(bitmap, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(byte[] result) {
            YmzcProductInfoPresenter presenter = presenterRef.get();
            if (presenter != null){
                // Closes the loading message from onPreExecute before either share path.
                presenter.dismissLoading();
                // With bytes, it shares them as the thumbnail and adds yqm_flag=2 and the invite
                // code to the path. With null, it falls back to the default-thumbnail share.
                if(result!=null){
                    String imgUrl = "packageD/ui/goodsDetail/goodsDetail?yqm_flag=2&referral_code="+CommUtil.getInstance().getInviteCode()+"&id="+presenter.product_id+"&shopid="+presenter.shopId;
                    WxPayHelper.getInstance().shareMiniProgramWithThumb("你的好友给你推荐了一件租赁好物",imgUrl,result);
                }else{
                    presenter.shareProductLink();
                }
            }
        }

    }
}
