/*
 * Presenter for three goods requests made through ApiModel: checking whether a keyword matches
 * goods, loading a share link, and a status check that can lead to a retry. Each request shows the
 * default loading dialog on subscribe and dismisses it on terminate. Each is registered with
 * addSubscription so onDestroy cancels it. Results go back through the view, which must implement
 * BaseActivityView because every callback casts it.
 */
package com.bribeto.emall.base.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.BaseException;
import com.bribeto.emall.entity.DaoGouFindGoodsEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.CommUtil;

import rx.Subscription;

public class BaseActivityPresenter extends BasePresenter {

    /**
     * Kept separately from the inherited context for the authPdd call made on error code 1001.
     */
    private Context authContext;

    public BaseActivityPresenter(Context context, BaseView view) {
        super(context, view);
        this.authContext = context;
    }

    public void checkGoodsExist(String keyword) {
        // doOnSubscribe runs before the request starts, and doOnTerminate runs on both success and
        // error, so the dialog closes either way. Unsubscribing through onDestroy skips
        // doOnTerminate, but onDestroy dismisses the dialog itself.
        Subscription subscribe = ApiModel.getInstance().getDaoGouFindGoods(keyword)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouFindGoodsEntity>() {
                    @Override
                    public void onNext(DaoGouFindGoodsEntity daoGouFindGoodsEntity) {
                        super.onNext(daoGouFindGoodsEntity);
                        // A response with null data calls neither callback, so the view hears
                        // nothing.
                        if (daoGouFindGoodsEntity.getData() != null) {
                            // Only is_exist == 1 counts as existing; any other value reports
                            // keyword as missing.
                            if (daoGouFindGoodsEntity.getData().getIs_exist() == 1) {
                                ((BaseActivityView) view).onGoodsExists(daoGouFindGoodsEntity.getData().getGoods());
                            } else {
                                ((BaseActivityView) view).onGoodsNotExist(keyword);
                            }
                        }
                    }
                });
        addSubscription(subscribe);
    }

    public void loadShareInfo(String goodsSn, int shareType, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goodsBean) {
        // The request uses goodsSn and the platform from goodsBean; shareType is only passed back
        // to the view.
        Subscription subscribe = ApiModel.getInstance().getPddShareLink(goodsSn, goodsBean.getPlatform())
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouPddGoodsShareEntity>() {
                    @Override
                    public void onNext(DaoGouPddGoodsShareEntity daoGouPddGoodsShareEntity) {
                        super.onNext(daoGouPddGoodsShareEntity);
                        ((BaseActivityView) view).onShareInfoLoaded(daoGouPddGoodsShareEntity, shareType, goodsBean);
                    }
                });
        addSubscription(subscribe);
    }

    public void handleGoodsError(int shareType, String goodsSn, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goodsBean) {
        // Only errors drive this flow: onNext does nothing beyond the base handler, so a
        // successful status leaves the view untouched.
        Subscription subscribe = ApiModel.getInstance().getDaoGouStatus()
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity nomalEntity) {
                        super.onNext(nomalEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The codes come from the response converter. 1000 arrives as a
                        // BaseException without data and asks the view to retry with the same
                        // arguments. 1001 carries the response's data object, which is passed to
                        // authPdd. Other codes and errors that are not BaseException stop at the
                        // base handler.
                        if (e instanceof BaseException) {
                            BaseException be = (BaseException) e;
                            if (be.getCode() == 1000) {
                                ((BaseActivityView) view).onGoodsRetry(shareType, goodsSn, goodsBean);
                            } else if (be.getCode() == 1001) {
                                CommUtil.getInstance().authPdd(authContext, be.getData());
                            }
                        }
                    }
                });
        addSubscription(subscribe);
    }
}
