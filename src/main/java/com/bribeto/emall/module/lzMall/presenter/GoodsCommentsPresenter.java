/*
 * Fetches one page of goods comments and drives the paging state of a view that must implement
 * both PageView and GoodsCommentsView. The callback casts the view to each of these types.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallGoodsCommentsEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class GoodsCommentsPresenter extends BasePresenter {
    public GoodsCommentsPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadComments(String uid, String goodsId, int page) {
        addSubscription(ApiModel.getInstance().getGoodsComments(uid, goodsId, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<EMallGoodsCommentsEntity>() {
                    @Override
                    public void onNext(EMallGoodsCommentsEntity model) {
                        super.onNext(model);
                        // Every page after the first calls hideLoading, and the last-page check
                        // below runs separately. Example: page 2 of 2 calls hideLoading then
                        // showEmpty, and page 1 of 1 calls showLoading then showEmpty.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                        if (model.getData().getCurrent_page() >= model.getData().getLast_page()) {
                            ((PageView) view).showEmpty();
                        }
                        ((GoodsCommentsView) view).showComments(model, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }

                }));
    }
}
