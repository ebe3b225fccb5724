/*
 * Loads one page of articles for a type id with the overlay shown. The paging signals are taken
 * from the current_page and last_page in the response rather than from the requested page, and the
 * view must implement both PageView and BusinessArticleTypeListActivityView.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.BusinessArticleTypeListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class BusinessArticleTypeListActivityPresenter extends BasePresenter {
    public BusinessArticleTypeListActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取文章列表
     */
    public void loadArticleTypeList(int typeId, int page) {
        addSubscription(ApiModel.getInstance().getArticleTypeList("typeinfo", typeId, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<BusinessArticleTypeListEntity>() {
                    @Override
                    public void onNext(BusinessArticleTypeListEntity entity) {
                        super.onNext(entity);
                        // A current_page of 1 or less ends the refresh.
                        if (entity.getData().getList().getCurrent_page() <= 1) {
                            ((PageView) view).showLoading();
                        }
                        // Checked independently of the step above: a single page, current 1 of
                        // last 1, calls showLoading and then showEmpty, while 2 of 5 calls
                        // hideLoading.
                        if (entity.getData().getList().getCurrent_page() >= entity.getData().getList().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                        ((BusinessArticleTypeListActivityView) view).showArticleTypeList(entity, page);
                    }

                    // A failure only marks that no more data exists; nothing else is reported to
                    // the view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showEmpty();
                    }
                }));
    }
}
