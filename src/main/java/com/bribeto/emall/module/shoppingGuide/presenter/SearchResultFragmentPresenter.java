/*
 * Loads one page of goods matching a keyword, sort name, type and nav_attribute, and passes it to
 * SearchResultFragmentView, with the same paging-state rules as the hot-sell presenter. The view
 * passed in is cast to PageView and to SearchResultFragmentView in the callbacks.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class SearchResultFragmentPresenter extends BasePresenter {
    public SearchResultFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * type is sent as a string through type+"", an empty string fills the second argument of
     * getPddGoodsList, and the indicator shows only when isShowLoading is true.
     */
    public void loadSearchResult(int page, String keyword,String sortName, int type,
                                 boolean isShowLoading,String nav_attribute) {
        addSubscription(ApiModel.getInstance()
                .getPddGoodsList(page, "", keyword, sortName, type+"",nav_attribute)
                .doOnSubscribe(() -> {
                    if (isShowLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (isShowLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouPddGoodsListEntity>() {

                    // Page 1 always goes to showLoading without checking last_page; later pages
                    // compare current_page with last_page, so 4 of 4 gives showEmpty and 2 of 4
                    // gives hideLoading.
                    @Override
                    public void onNext(DaoGouPddGoodsListEntity daoGouPddGoodsListEntity) {
                        super.onNext(daoGouPddGoodsListEntity);
                        //判断是否是第一页 如果是,加载动画，如果不是，判断是否有下一页,如果有,隐藏动画,如果没有,展示EMPTY
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else if (daoGouPddGoodsListEntity.getData().getGoods_list().getCurrent_page() >= daoGouPddGoodsListEntity.getData().getGoods_list().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                        ((SearchResultFragmentView) view).showSearchResult(daoGouPddGoodsListEntity);
                    }

                    // After a failure no results are delivered; the view just receives showLoading
                    // then hideLoading.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                })
        );
    }

}
